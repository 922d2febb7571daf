/*
 * Shows one employee's head-of-tour transfer and tour details fetched from the server. onCreate
 * binds the views and calls getHeadofctourdata only when a network is available; otherwise it
 * shows a network alert and the screen stays as laid out. getHeadofctourdata shows a progress
 * dialog and posts the stored employee id. Its Volley callbacks dismiss the dialog, then either
 * show a not-yet-available message or copy the response fields into the views, reformatting two
 * dates on the way. The pDialog field is shared between the request setup and both callbacks.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.AppController;
import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;
import com.brirevo.ashu.hiltievent.activity.Util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class that provides user's information about head of tour information.
 */

public class HeadoftourActivity extends Activity {

    /**
     * These views are bound once in onCreate and written only by the success callback. Field
     * names, layout ids and JSON keys each use different wording, so follow the setText calls to
     * see which key lands in which view.
     */
    private TextView tvtransferfrom, tvtransferdate, tvtransfertime, tvassemblypoint1, tvcoachnuber, tvtransferchampname;
    private TextView tvtransferchampnumber, tvmygroupname, tvmytourchamp, tvmytourtimestart, tvmytourtimeend, tvdeptym, tvassemblypoint;
    private TextView tvtvcoachnumber, tvchampname, tvchampnumber, tvtransferTo, tvdepartureDate, tvcoachnuber1;
    /**
     * llDeparture is made visible for any status other than "false". lllcoach is shown or hidden
     * depending on whether DFH_Coach_Number is empty.
     */
    private LinearLayout llDeparture, lllcoach;
    /**
     * Created in getHeadofctourdata and dismissed by whichever callback runs, so it must be
     * assigned before the request is queued.
     */
    private ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headoftour);

        tvtransferfrom = (TextView) findViewById(R.id.tvfrom);
        tvtransferdate = (TextView) findViewById(R.id.textViewTo);
        tvtransfertime = (TextView) findViewById(R.id.tvmodefJourny);
        tvassemblypoint1 = (TextView) findViewById(R.id.tvflightnumber);
        tvcoachnuber = (TextView) findViewById(R.id.tvpnr);
        tvtransferchampname = (TextView) findViewById(R.id.tvDeparutredate);
        tvtransferchampnumber = (TextView) findViewById(R.id.tvdeparturetime);
        tvmygroupname = (TextView) findViewById(R.id.tvdeparturefrom);
        tvmytourchamp = (TextView) findViewById(R.id.tvarrivaldate);
        tvmytourtimestart = (TextView) findViewById(R.id.tvarrivaltime);
        tvmytourtimeend = (TextView) findViewById(R.id.tvarriveat);
        tvdeptym = (TextView) findViewById(R.id.tvname);
        tvassemblypoint = (TextView) findViewById(R.id.tvmobilenumber);
        tvtvcoachnumber = (TextView) findViewById(R.id.tvcoachnumber);
        llDeparture = (LinearLayout) findViewById(R.id.lldeparture);
        tvchampname = (TextView) findViewById(R.id.tvchampname);
        tvchampnumber = (TextView) findViewById(R.id.tvchampnumber);
        tvtransferTo = (TextView) findViewById(R.id.tvmobilenumber1);
        tvcoachnuber1 = (TextView) findViewById(R.id.tvcoachnumber1);
        tvdepartureDate = (TextView) findViewById(R.id.tvdeaprturetime);
        lllcoach = (LinearLayout) findViewById(R.id.llmycoachnumber);

        // The views are bound before this check so the callback can write to them. The check only
        // looks at connectivity at creation time; a failure during the request reaches
        // onErrorResponse instead.
        if (Util.isNetworkAvailable(HeadoftourActivity.this))
            getHeadofctourdata();

        else
            Util.showAlertDialogNetworkError(HeadoftourActivity.this);


    }/*end of Oncreate*/


    /**
     * Fetches the head of tour details for the logged-in employee from the server
     * and shows them on screen.
     */

    private void getHeadofctourdata() {

        try {
            pDialog = Util.getProgressDialog(HeadoftourActivity.this,
                    "Please wait ...", true, false);
            // Shown before the request is queued, so the screen is covered until one of the
            // callbacks dismisses it.
            pDialog.show();

            // POST to a fixed endpoint. Volley delivers both listeners on the main thread, which
            // is why they can update the views directly.
            StringRequest strsub = new StringRequest(Request.Method.POST,
                    "https://events.example/app/HO_Tour.php",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Util.showLogD("gethead" + response);
                            // Dismissed before parsing, so a malformed body cannot leave the
                            // dialog up.
                            pDialog.dismiss();
                            try {
                                JSONObject responseJSONSelf = new JSONObject(response);
                                // getString throws JSONException when a key is absent. That jumps
                                // to the catch below and skips every remaining setText call.
                                String status = responseJSONSelf.getString("Status");
                                Util.showLogD("statusstatusstatusstatusstatus" + status);
                                // Only the exact string "false" counts as unavailable; any other
                                // value goes to the data branch.
                                if (TextUtils.equals(status, "false")) {
                                    Util.showAlertDialogOk(HeadoftourActivity.this, true, true, "Acme", "To be uploaded on Jan 09,2017");
                                } else {
                                    // Made visible before the fields are read, so if a later key
                                    // is missing the section still shows, with its layout
                                    // defaults.
                                    llDeparture.setVisibility(View.VISIBLE);
                                    String asemblypoint = responseJSONSelf.getString("Assembly_Point");
                                    String DFHAssemblyPoint = responseJSONSelf.getString("DFH_Assembly_Point");
                                    String DFHChampName = responseJSONSelf.getString("DFH_Champ_Name");
                                    String DFHChampNumber = responseJSONSelf.getString("DFH_Champ_Number");
                                    String DFHCoachNumber = responseJSONSelf.getString("TFH_Coach_Number");
                                    String DFHTime = responseJSONSelf.getString("DFH_Time");
                                    String GroupName = responseJSONSelf.getString("Group_Name");
                                    String TFHChampName = responseJSONSelf.getString("TFH_Champ_Name");
                                    String TFHChampNumber = responseJSONSelf.getString("TFH_Champ_Number");
                                    String TFHCoachNumber = responseJSONSelf.getString("TFH_Coach_Number");
                                    String TFHDate = responseJSONSelf.getString("TFH_Date");
                                    String TFHTime = responseJSONSelf.getString("TFH_Time");
                                    String TourChampion = responseJSONSelf.getString("Tour_Champion");
                                    String TourEndTime = responseJSONSelf.getString("Tour_End_Time");
                                    String TourStartTime = responseJSONSelf.getString("Tour_Start_Time");
                                    String DFHDeparturefrom = responseJSONSelf.getString("DFH_Departure_From");
                                    String DFHTransferTo = responseJSONSelf.getString("DFH_Transfer_To");
                                    String Departuredate = responseJSONSelf.getString("Departure_Date");
                                    String dfhcoachnumber = responseJSONSelf.getString("DFH_Coach_Number");
                                    String HOTID = responseJSONSelf.getString("HOT_ID");
                                    String EMP_Code = responseJSONSelf.getString("EMP_Code");
                                    Date dateb;
                                    try {

                                        // The server sends TFH_Date month first. For example,
                                        // "01/09/2017" parses as 9 January and is shown as
                                        // "09/01/2017". On ParseException, TFHDate keeps the raw
                                        // server text.
                                        dateb = new SimpleDateFormat("MM/dd/yyyy")
                                                .parse(TFHDate);
                                        SimpleDateFormat outputFormat = new SimpleDateFormat(
                                                "dd/MM/yyyy");
                                        TFHDate = outputFormat.format(dateb);

                                    } catch (ParseException e) {
                                        e.printStackTrace();

                                    }
                                    try {

                                        // Departure_Date uses a short month name, so "09-Jan-17"
                                        // becomes "09/01/2017". The month name is matched against
                                        // the device's default locale, and the two-digit year is
                                        // placed within 80 years before and 20 years after the
                                        // current date. On failure the raw string is shown.
                                        dateb = new SimpleDateFormat("dd-MMM-yy")
                                                .parse(Departuredate);
                                        SimpleDateFormat outputFormat = new SimpleDateFormat(
                                                "dd/MM/yyyy");
                                        Departuredate = outputFormat.format(dateb);

                                    } catch (ParseException e) {
                                        e.printStackTrace();

                                    }

                                    tvtransferfrom.setText(DFHDeparturefrom);
                                    tvtransferdate.setText(TFHDate);
                                    tvtransfertime.setText(TFHTime);
                                    tvassemblypoint1.setText(asemblypoint);
                                    tvcoachnuber.setText(TFHCoachNumber);
                                    tvtransferchampname.setText(TFHChampName);
                                    tvtransferchampnumber.setText(TFHChampNumber);
                                    tvmygroupname.setText(GroupName);
                                    tvmytourchamp.setText(TourChampion);
                                    tvmytourtimestart.setText(TourStartTime);
                                    tvmytourtimeend.setText(TourEndTime);
                                    tvdeptym.setText(DFHTime);
                                    tvassemblypoint.setText(DFHAssemblyPoint);
                                    tvtvcoachnumber.setText(DFHCoachNumber);
                                    tvcoachnuber1.setText(dfhcoachnumber);
                                    // TextUtils.isEmpty is true for null or "", so an empty
                                    // DFH_Coach_Number hides the whole coach row instead of
                                    // showing a blank number.
                                    if (TextUtils.isEmpty(dfhcoachnumber)) {
                                        lllcoach.setVisibility(View.GONE);
                                    } else {
                                        lllcoach.setVisibility(View.VISIBLE);


                                    }

                                    tvchampname.setText(DFHChampName);
                                    tvchampnumber.setText(DFHChampNumber);
                                    tvtransferTo.setText(DFHTransferTo);
                                    tvdepartureDate.setText(Departuredate);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every Volley failure, such as a timeout, no connection or an HTTP
                            // error status, gets the same network alert.
                            pDialog.dismiss();
                            Util.showAlertDialogNetworkError(HeadoftourActivity.this);
                        }
                    }

            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("password", PrefUtils.getInstance(HeadoftourActivity.this).getEmpId());
                    return params;
                }
            };
            // Queued on the app-wide queue. The call returns at once, and the result arrives later
            // through the listeners.
            AppController.getInstance().addToRequestQueue(strsub);
        } catch (Exception e) {
            // Covers failures while building or queueing the request, and closes the dialog if it
            // is already showing.
            e.printStackTrace();

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }

    }


    /**
     * Invoked when button pressed
     *
     * @param v button view
     */
    public void onBack(View v) {
        // Closes this screen. The request is never cancelled here, so a response that arrives
        // later still runs its callback against this activity's views.
        finish();
    }

    /**
     * Invoked when set header
     */
    private void setHeaderTitle() {

        TextView viewById = (TextView) findViewById(R.id.text_title);
    }
}
