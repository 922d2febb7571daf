/*
 * Shows the road-map layout and closes through onBack. onBack is public and takes one View, which
 * is the signature that an android:onClick attribute in a layout requires.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brirevo.ashu.hiltievent.R;

/**
 * Road map to the venue.
 */
public class RoadMapActitvity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_map);
    }

    /**
     * Invoked when button pressed
     *
     * @param v button view
     */
    public void onBack(View v) {
        finish();
    }
}
