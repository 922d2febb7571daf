/*
 * Shows the venue screen, whose three buttons open a road-map screen, a hotel screen, or a maps
 * directions route from the device's position to fixed destination coordinates. The activity is
 * its own LocationListener: onResume registers it for updates and onPause and onStop remove it.
 * Each fix lands in onLocationChanged, which stores it in the latitude and longitude fields that
 * updateGUI reads to build the route. The navigate button also pushes the provider's cached last
 * fix through onLocationChanged, so a route can open before any live update arrives.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brirevo.ashu.hiltievent.R;

public class VenuActivity extends Activity implements LocationListener {
    private Button btnvenu, btnnavigate,btnhotellayout;
    private LocationManager locationManager=null;
    /**
     * Minimum distance between updates, in meters, passed to requestLocationUpdates: 500 m.
     */
    private static final int MIN_DIST = 500;
    /**
     * Minimum time between updates, in milliseconds, passed to requestLocationUpdates: 50000 ms is
     * 50 seconds.
     */
    private static final int MIN_PERIOD = 50000;
    public String bestProvider;
    /**
     * Latitude and longitude start at 0.0 and hold the latest fix written by onLocationChanged.
     */
    public double latitude;
    public double longitude;
    Location latlng;
    public Criteria criteria;
/**
 * One provider serves both the last-known lookup in the navigate handler and the update
 * registration in onResume.
 */
private String providerId= LocationManager.GPS_PROVIDER;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venu);
        // The GPS provider needs the fine permission; with only the coarse one the network provider is used.
        if (ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            providerId = LocationManager.NETWORK_PROVIDER;

        btnvenu = (Button) findViewById(R.id.btnvenu);
        btnnavigate = (Button) findViewById(R.id.btnNavigation);
        btnhotellayout = (Button)findViewById(R.id.btnhotel);

        btnvenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VenuActivity.this, RoadMapActitvity.class));
            }
        });
        btnnavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The manager may already be set by onResume; fetching it here keeps the handler
                // independent of that order.
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // When GPS is off the user is sent to location settings; the handler does not
                // return but goes on to read the last known location.
                if (!providerEnabled) {
                    // Create new Intent object for launching the Settings activity
                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                    // Navigate user to the Settings activity to enable GPS
                    startActivity(settingsIntent);
                }



                Criteria criteria = new Criteria();
                // Either permission is enough because providerId was matched to the granted
                // permission in onCreate.
                if (ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Location location = locationManager.getLastKnownLocation(providerId);

                    // If there is a location available
                    if (location != null) {
                        System.out.println("Provider " + providerId + " has been selected.");
                        // Routing the cached fix through onLocationChanged copies it into the
                        // fields, so updateGUI sees the same values live updates would write.
                        onLocationChanged(location);
                        updateGUI(latitude, longitude);
                          } else {
                        // A null last known location means the provider holds no cached fix, so no
                        // route is opened.
                        Toast.makeText(VenuActivity.this, "Location not available", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        btnhotellayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VenuActivity.this,HotelNavigation.class));
            }
        });
        setHeaderTitle();
    }
    private void updateGUI( double latitude,  double longitude) {
        // The saddr parameter is the current position and daddr is fixed; for example, latitude
        // 12.5 and longitude 77.25 give saddr=12.5,77.25.
        String loc="http://maps.google.com/maps?saddr="+latitude+","+longitude+"&daddr=28.3925,76.9761";
        // An ACTION_VIEW intent on this URI lets whichever installed app handles it, a browser or
        // a maps app, show the route.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loc));
        startActivity(myIntent);
    }

    /**
     * Ends this activity so the previous screen in the back stack shows again.
     */
    public void onBack(View view) {
        finish();
    }

    private void setHeaderTitle() {
        TextView tv_header_title = (TextView) findViewById(R.id.text_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run before any button click, so the manager is fetched here when still
        // null.
        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // Registers this activity for updates; each one reaches onLocationChanged, and
                // onPause or onStop removes the registration.
                locationManager.requestLocationUpdates(providerId, MIN_PERIOD, MIN_DIST, this);


        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (locationManager != null) {

            if (ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // Stopping updates on pause keeps the provider from running while the screen
                    // is hidden; onResume registers again.
                    locationManager.removeUpdates(VenuActivity.this);

            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (locationManager != null) {

            if (ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(VenuActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // Repeats the removal done in onPause, so updates also stop when onStop runs.
                locationManager.removeUpdates(VenuActivity.this);

            }
        }

    }
    @Override
    public void onLocationChanged(Location location) {

        // Reads the fix's coordinates in degrees before copying them into the fields.
        double  _latitude = location.getLatitude();
        double _longitude = location.getLongitude();

        if (!TextUtils.isEmpty(String.valueOf(_latitude)) && !TextUtils.isEmpty(String.valueOf(_longitude))) {
            latitude = _latitude;
            longitude = _longitude;
        }
    }

    /**
     * Required by LocationListener; status, enable and disable events are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
