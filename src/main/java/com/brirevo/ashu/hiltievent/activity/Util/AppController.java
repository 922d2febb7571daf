/*
 * Publishes itself in a static field in onCreate and builds a single Volley RequestQueue from the
 * application context on first use. Screens and helpers reach it through getInstance and add their
 * requests there. getInstance returns null until onCreate has run.
 */
package com.brirevo.ashu.hiltievent.activity.Util;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application named in the manifest. It holds the one Volley queue that every request of the
 * app goes through.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Adds the request to the queue, which is made on first use.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
