/*
 * Logs the employee in by employee ID. A click on the login button trims the ID and rejects an
 * empty one with a toast. It then checks connectivity, and only with a network calls login, which
 * shows a blocking progress dialog and posts the ID through the app's shared Volley queue. When
 * the answer's Status is "true", the whole JSON answer is stored as the profile, the hub opens and
 * this screen finishes. Any other status shows an alert, and a transport error shows the
 * no-network alert.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.AppController;
import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;
import com.brirevo.ashu.hiltievent.activity.Util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The launcher: the employee logs in with the employee ID, and the profile that comes back is
 * stored before the hub opens.
 */
public class LoginActivity extends Activity {

    private EditText edtEmpId;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtEmpId = (EditText) findViewById(R.id.edt_emp_id);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an ID of only spaces count as empty, so it gets the toast instead
                // of a request.
                String empId = edtEmpId.getText().toString().trim();
                if (empId.length() == 0) {
                    Toast.makeText(LoginActivity.this, "Please Fill details", Toast.LENGTH_SHORT).show();
                } else if (Util.isNetworkAvailable(LoginActivity.this)) {
                    login(empId);
                } else {
                    Util.showAlertDialogNetworkError(LoginActivity.this);
                }
            }
        });
    }

    private void login(final String empId) {
        // With cancelable false, Back does not close the dialog; only the dismiss calls in the two
        // listeners below remove it.
        pDialog = Util.getProgressDialog(LoginActivity.this, "Please wait ...", true, false);
        pDialog.show();
        StringRequest strsub = new StringRequest(Request.Method.POST,
                "https://events.example/app/login.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status is compared as the text "true". A missing Status key or an
                            // answer that is not JSON throws, lands in the catch below and leaves
                            // the user on this screen with no message.
                            if (jsonObject.getString("Status").equals("true")) {
                                // The profile is written before the hub starts, so it is already
                                // in preferences when the hub is created.
                                PrefUtils.getInstance(LoginActivity.this).setProfile(empId, jsonObject);
                                startActivity(new Intent(LoginActivity.this, WelComeActivity.class));
                                // finish takes the login screen off the back stack, so Back from
                                // the hub does not return here.
                                finish();
                            } else {
                                Util.showAlertDialogOk(LoginActivity.this, false, true, "Login",
                                        "This employee ID is not registered.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Util.showAlertDialogNetworkError(LoginActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The employee ID is sent as the form field named password.
                params.put("password", empId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strsub);
    }
}
