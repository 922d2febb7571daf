package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import com.brirevo.ashu.hiltievent.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VenuActivityTest extends AppTestBase {

    private LocationManager locationManager;
    private VenuActivity venue;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        venue = Robolectric.buildActivity(VenuActivity.class).setup().get();
    }

    @Test
    public void navigateOpensMapsFromLastFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        venue.findViewById(R.id.btnNavigation).performClick();
        Intent maps = shadowOf(venue).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.com/maps?saddr=12.5,77.25&daddr=28.3925,76.9761", maps.getDataString());
    }

    @Test
    public void navigateWithoutFixSaysLocationNotAvailable() {
        venue.findViewById(R.id.btnNavigation).performClick();
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roadMapAndHotelLayoutOpen() {
        pressBackButton(open(venue, R.id.btnvenu, RoadMapActitvity.class));
        HotelNavigation hotel = (HotelNavigation) open(venue, R.id.btnhotel, HotelNavigation.class);
        assertEquals(R.drawable.map, shadowOf(((ImageView) hotel.findViewById(R.id.ivlayoutimage)).getDrawable()).getCreatedFromResId());
        pressBackButton(hotel);
    }
}
