/*
 * Tests HeadoftourActivity opened from the hub after logging in with fixed employee IDs. A full
 * record fills the departure fields, with dates shown as day/month/year. An empty coach number
 * hides that row. A missing record shows an alert that closes the screen on OK, and an unreachable
 * HTTPS proxy gives the no-network alert.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HeadoftourActivityTest extends AppTestBase {

    private static HeadoftourActivity tourOf(String empId) throws Exception {
        HeadoftourActivity tour = (HeadoftourActivity) open(loginAs(empId), R.id.btn_hqtour, HeadoftourActivity.class);
        // Waits until the most recent dialog is no longer showing before the fields are read.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return tour;
    }

    private static String text(HeadoftourActivity tour, int id) {
        return ((TextView) tour.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTourDetailsWithDatesReformatted() throws Exception {
        HeadoftourActivity tour = tourOf("1001");
        assertEquals(View.VISIBLE, tour.findViewById(R.id.lldeparture).getVisibility());
        assertEquals("12/01/2017", text(tour, R.id.textViewTo));
        assertEquals("14/01/2017", text(tour, R.id.tvdeaprturetime));
        assertEquals("Hotel Grand", text(tour, R.id.tvfrom));
        assertEquals("Vikram S", text(tour, R.id.tvarrivaldate));
        assertEquals("D-04", text(tour, R.id.tvcoachnumber1));
        assertEquals(View.VISIBLE, tour.findViewById(R.id.llmycoachnumber).getVisibility());
    }

    @Test
    public void emptyCoachNumberHidesItsRow() throws Exception {
        HeadoftourActivity tour = tourOf("1003");
        assertEquals("13/01/2017", text(tour, R.id.textViewTo));
        assertEquals(View.GONE, tour.findViewById(R.id.llmycoachnumber).getVisibility());
    }

    @Test
    public void noRecordGivesUploadAlert() throws Exception {
        // Opened directly, not through tourOf, because here the alert must be caught while it is
        // still showing.
        HeadoftourActivity tour = (HeadoftourActivity) open(loginAs("1002"), R.id.btn_hqtour, HeadoftourActivity.class);
        assertEquals("To be uploaded on Jan 09,2017", awaitAlert());
        assertEquals(View.GONE, tour.findViewById(R.id.lldeparture).getVisibility());
        // Pressing OK should finish the screen, which waitFor then checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(tour::isFinishing);
    }

    @Test
    public void failedRequestSaysSo() throws Exception {
        WelComeActivity hub = loginAs("1001");
        // Only HTTPS is cut, and only after login, so the login succeeds and the failure hits the
        // tour request.
        unreachable("https");
        open(hub, R.id.btn_hqtour, HeadoftourActivity.class);
        assertEquals(NO_NETWORK, awaitAlert());
    }
}
