/*
 * Shows the map drawable in a ZoomableImageView with its maximum zoom set to 4f; onBack just
 * closes the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

public class HotelNavigation extends Activity {
    private ZoomableImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_navigation2);
        imageView = (ZoomableImageView) findViewById(R.id.ivlayoutimage);
        // The image comes from app resources at creation, so the map needs no network or file
        // access.
        imageView.setImageResource(R.drawable.map);
        imageView.setMaxZoom(4f); // Change this to your max zoom level

    }

    /**
     * Invoked when button pressed
     *
     * @param v button view
     */
    public void onBack(View v) {
        // finish() returns to whichever screen started this one.
        finish();
    }

    /**
     * Invoked when set header.*/

    private void setHeaderTitle() {

        TextView viewById = (TextView) findViewById(R.id.text_title);
    }
}
