/*
 * Exercises the travel screen reached from the hub after login. The ticket button shows only for
 * an employee whose stored location allows it, and a ticket tap passes a per-employee PDF URL to
 * SubmittIdeActivity. The overview file is saved to external storage and handed to a viewer, and
 * failed requests show the no-network alert. The arrival and departure screens also open.
 * Employees 1001 and 1002 differ in stored location, and that difference alone decides whether the
 * ticket button is shown.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.brirevo.ashu.hiltievent.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TravelActivityTest extends AppTestBase {

    @Test
    public void ticketButtonHiddenOutsideNonDelhiNcr() throws Exception {
        TravelActivity travel = (TravelActivity) open(loginAs("1002"), R.id.btn_travel, TravelActivity.class);
        // Employee 1002's location is not Non Delhi/NCR, so the button must be GONE, which takes
        // no layout space, not merely invisible.
        assertEquals(View.GONE, travel.findViewById(R.id.btndownloadticket).getVisibility());
    }

    @Test
    public void ticketOpensIdProofScreenWithItsUrl() throws Exception {
        TravelActivity travel = (TravelActivity) open(loginAs("1001"), R.id.btn_travel, TravelActivity.class);
        assertEquals(View.VISIBLE, travel.findViewById(R.id.btndownloadticket).getVisibility());
        // Only http is cut off, yet the ticket request still leads to the next screen. waitFor
        // polls for it because the start does not happen within the click.
        unreachable("http");
        travel.findViewById(R.id.btndownloadticket).performClick();
        waitFor(() -> shadowOf(travel).peekNextStartedActivity() != null);
        Intent intent = shadowOf(travel).peekNextStartedActivity();
        // The URL ends in the employee ID as the file name, 1001.pdf here, and travels under the
        // extra key strUrl.
        assertEquals("http://www.event-portal.example/event/tickets/1001.pdf", intent.getStringExtra("strUrl"));
        start(travel, SubmittIdeActivity.class);
    }

    @Test
    public void overviewIsDownloadedAndHandedToAViewer() throws Exception {
        TravelActivity travel = (TravelActivity) open(loginAs("1002"), R.id.btn_travel, TravelActivity.class);
        travel.findViewById(R.id.btntoverview).performClick();
        // The viewer is started from the application context rather than the activity, so the test
        // polls the application's shadow and later checks FLAG_ACTIVITY_NEW_TASK.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        File file = new File(Environment.getExternalStorageDirectory(), "hilti/Travel_Overview.xlsx");
        // Matching the length of the copy in stubs checks that the whole body was written to
        // Travel_Overview.xlsx.
        assertEquals(new File("stubs/Travel_Overview.xlsx").length(), file.length());
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(file.getPath(), viewer.getData().getPath());
        assertTrue((viewer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void failedOverviewAndTicketRequestsSaySo() throws Exception {
        TravelActivity travel = (TravelActivity) open(loginAs("1001"), R.id.btn_travel, TravelActivity.class);
        unreachable("http", "https");
        travel.findViewById(R.id.btntoverview).performClick();
        assertEquals(NO_NETWORK, awaitAlert());
        // A failed download must start no viewer, and the alert is dismissed so that the ticket
        // tap can raise its own.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        travel.findViewById(R.id.btndownloadticket).performClick();
        assertEquals(NO_NETWORK, awaitAlert());
    }

    @Test
    public void arrivalAndDepartureOpenAndGoBack() throws Exception {
        TravelActivity travel = (TravelActivity) open(loginAs("1002"), R.id.btn_travel, TravelActivity.class);
        assertSection(open(travel, R.id.btnarrival, ArrivalActivity.class), "Arrival");
        assertSection(open(travel, R.id.btndep, DepartureActivity.class), "Departure");
    }
}
