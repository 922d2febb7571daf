/*
 * Sends a form POST with the stored employee ID, the text and a flag through the shared queue,
 * then shows the server's Message field as a toast. The context given to the constructor is used
 * both to read preferences and to show the toast.
 */
package com.brirevo.ashu.hiltievent.activity.Util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a text that the employee shares, and tells the user the server's answer.
 */
public class PostData {

    private final Context context;

    public PostData(Context context) {
        this.context = context;
    }

    public void SendRequest(String url, final String text, final String flag) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw answer is logged before parsing, so it can be seen even when the
                        // JSON is malformed.
                        Util.showLogD("postData" + response);
                        try {
                            // A missing Message key or malformed JSON throws and is only printed,
                            // so no toast appears.
                            String message = new JSONObject(response).getString("Message");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // getParams runs when Volley builds the request body, so the employee ID is read
                // then, not at the moment SendRequest is called.
                params.put("password", PrefUtils.getInstance(context).getEmpId());
                params.put("text", text);
                params.put("flag", flag);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
