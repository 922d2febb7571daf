/*
 * Tests the venue screen and its hotel layout view. Navigation builds a maps view Uri from the
 * last GPS fix, and a missing fix gives a toast instead. The road map and hotel layout screens
 * open from their buttons, and pinch gestures zoom the layout image only up to a cap. setUp grants
 * fine location and enables GPS before building VenuActivity, so every test starts with location
 * available but no fix.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brirevo.ashu.hiltievent.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VenuActivityTest extends AppTestBase {

    /**
     * Shared by the tests, which either set a last known GPS location on it or leave it unset.
     */
    private LocationManager locationManager;
    private VenuActivity venue;

    @Before
    public void setUp() {
        // The permission and provider state must be in place before buildActivity, so they are set
        // first.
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
        // The start address is the fix as latitude,longitude (12.5,77.25), while the destination
        // is fixed by the screen whatever the fix.
        assertEquals("http://maps.google.com/maps?saddr=12.5,77.25&daddr=28.3925,76.9761", maps.getDataString());
    }

    @Test
    public void navigateWithoutFixSaysLocationNotAvailable() {
        // No last location was set in this test, so the toast is shown and no maps intent is
        // started.
        venue.findViewById(R.id.btnNavigation).performClick();
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roadMapAndHotelLayoutOpen() {
        pressBackButton(open(venue, R.id.btnvenu, RoadMapActitvity.class));
        HotelNavigation hotel = (HotelNavigation) open(venue, R.id.btnhotel, HotelNavigation.class);
        ImageView map = (ImageView) hotel.findViewById(R.id.ivlayoutimage);
        // getCreatedFromResId confirms that the layout image was loaded from R.drawable.map.
        assertEquals(R.drawable.map, shadowOf(map.getDrawable()).getCreatedFromResId());
        pressBackButton(hotel);
    }

    @Test
    public void hotelLayoutZoomsUpToFourTimes() {
        ImageView map = (ImageView) Robolectric.buildActivity(HotelNavigation.class).setup().get()
                .findViewById(R.id.ivlayoutimage);
        // Each pinch spreads from 10 to 400, forty times wider, yet three of them must leave a
        // scale of exactly 4, which shows the zoom is capped at four.
        for (int i = 0; i < 3; i++) {
            pinch(map, 10, 400);
        }
        float[] values = new float[9];
        // MSCALE_X of the image matrix holds the horizontal scale factor.
        map.getImageMatrix().getValues(values);
        assertEquals(4f, values[Matrix.MSCALE_X], 0.001f);
    }

    /** Two fingers that move apart from the given distance to the other. */
    private static void pinch(View view, float from, float to) {
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        long time = SystemClock.uptimeMillis();
        // The events are first finger down, second finger (index 1) down, two moves, then second
        // finger up. The pointer index is packed into the action with ACTION_POINTER_INDEX_SHIFT.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        // Finger spacing for each event is from, from, midpoint, to, to, so with 10 and 400 the
        // two moves are at 205 and 400.
        float[] spans = {from, from, (from + to) / 2, to, to};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The fingers sit symmetric about x=200 on one line, so only their distance changes;
            // at a span of 400 they are at 0 and 400.
            coords[0].x = 200 - spans[i] / 2;
            coords[1].x = 200 + spans[i] / 2;
            coords[0].y = coords[1].y = 200;
            // Events are 50 ms apart, measured from one down time. The first event carries one
            // pointer and the rest carry two.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 * i, actions[i], i == 0 ? 1 : 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
