/*
 * Posts the stored employee ID and turns the Data array of the answer into a list of strings. It
 * sets that list as a simple-list adapter on IWouldLikeActivity's static listView. Each answer
 * replaces the list instead of adding to it, and the adapter uses the context passed to the
 * constructor.
 */
package com.brirevo.ashu.hiltievent.activity.Util;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brirevo.ashu.hiltievent.activity.Activity.IWouldLikeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the texts that the employee has shared and shows them in IWouldLikeActivity's list.
 */
public class getData {

    private final Context context;

    public getData(Context context) {
        this.context = context;
    }

    public void fethData() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://events.example/app/getData.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Util.showLogD("getData" + response);
                        try {
                            JSONArray data = new JSONObject(response).getJSONArray("Data");
                            List<String> texts = new ArrayList<String>();
                            // Each element goes through getString, so numbers in Data become text;
                            // an empty Data array gives an empty list.
                            for (int i = 0; i < data.length(); i++) {
                                texts.add(data.getString(i));
                            }
                            // Volley delivers responses on the main thread, so the view is touched
                            // from there. If listView is still null, the exception is caught and
                            // only printed.
                            IWouldLikeActivity.listView.setAdapter(new ArrayAdapter<String>(context,
                                    android.R.layout.simple_list_item_1, texts));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Read when Volley builds the body, like the employee ID in PostData.
                params.put("password", PrefUtils.getInstance(context).getEmpId());
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
