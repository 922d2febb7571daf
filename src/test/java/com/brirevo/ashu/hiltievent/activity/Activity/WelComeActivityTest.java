/*
 * Tests the hub screen after login. The drawer header and group rows show the stored profile, and
 * empty group and category rows are hidden. Nine buttons reach their screens, and back closes the
 * drawer before asking to exit. Destroying the hub unregisters its token receiver, and logout
 * clears name and email but keeps the employee ID. Most tests start from loginAs with ID 1001 or
 * 1002, whose profiles differ in group and category.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class WelComeActivityTest extends AppTestBase {

    /**
     * Returns the NavigationView's menu, which holds both the profile rows and the logout item.
     */
    private static Menu drawerMenu(WelComeActivity hub) {
        return ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void drawerShowsProfileAndGroupRows() throws Exception {
        WelComeActivity hub = loginAs("1001");
        NavigationView nav = (NavigationView) hub.findViewById(R.id.nav_view);
        // Each header field is shown with two tabs and a space before its value.
        assertEquals("\t\t Anil Rao", ((TextView) nav.getHeaderView(0).findViewById(R.id.dlUserName)).getText().toString());
        assertEquals("\t\t anil.rao@events.example", ((TextView) nav.getHeaderView(0).findViewById(R.id.textView)).getText().toString());
        assertEquals("\t\t 9000000001", ((TextView) nav.getHeaderView(0).findViewById(R.id.textViewmobienumber)).getText().toString());
        Menu menu = drawerMenu(hub);
        // Rows read as value, three spaces, colon and then the label; for example, group A3 shows
        // as "A3   :WAVE 1 GROUP".
        assertEquals("North   :Team", menu.findItem(R.id.profile0).getTitle().toString());
        assertEquals("A3   :WAVE 1 GROUP", menu.findItem(R.id.profile1).getTitle().toString());
        assertEquals("Sales   :Category", menu.findItem(R.id.profile2).getTitle().toString());
    }

    @Test
    public void emptyGroupAndCategoryHideTheirRows() throws Exception {
        Menu menu = drawerMenu(loginAs("1002"));
        assertEquals("South   :Team", menu.findItem(R.id.profile0).getTitle().toString());
        // Employee 1002 has no group or category, so those rows are hidden rather than shown
        // blank.
        assertFalse(menu.findItem(R.id.profile1).isVisible());
        assertFalse(menu.findItem(R.id.profile2).isVisible());
    }

    @Test
    public void nineButtonsOpenTheirScreens() throws Exception {
        WelComeActivity hub = loginAs("1002");
        assertSection(open(hub, R.id.btn_welcome, HomeActivity.class), "Home");
        open(hub, R.id.btn_travel, TravelActivity.class);
        assertSection(open(hub, R.id.btn_agenda, AgendaActivity.class), "Agenda");
        assertSection(open(hub, R.id.btn_stay, StayActivity.class), "Stay");
        assertSection(open(hub, R.id.btn_dress, DressCoddeActivity.class), "Dress Code");
        open(hub, R.id.btn_hqtour, HeadoftourActivity.class);
        open(hub, R.id.btn_venue, VenuActivity.class);
        open(hub, R.id.btn_orginfo, InfoActivity.class);
        open(hub, R.id.btnmind, IWouldLikeActivity.class);
    }

    @Test
    public void backClosesOpenDrawerElseAsksToExit() throws Exception {
        WelComeActivity hub = loginAs("1002");
        DrawerLayout drawer = (DrawerLayout) hub.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Counting dialogs before the first back press lets the test prove that this press opens
        // none.
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        hub.onBackPressed();
        // Robolectric draws no frames, so the test runs the drawer's frame step itself.
        for (int frame = 0; frame < 50; frame++) {
            // Fifty steps of 20 ms give the closing drawer one second of simulated time, each step
            // idling the looper and then calling computeScroll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());
        // With the drawer shut, a second back press asks to exit, and the activity keeps running
        // until the positive button is pressed.
        hub.onBackPressed();
        assertEquals("Do you want to exit?", alertMessage());
        assertFalse(hub.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(hub::isFinishing);
    }

    @Test
    public void destroyedHubUnregistersItsReceiver() throws Exception {
        ActivityController<WelComeActivity> hub = Robolectric.buildActivity(WelComeActivity.class).setup().destroy();
        // LocalBroadcastManager keeps its registered receivers in the private mReceivers map,
        // which reflection reads.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(hub.get()));
        // After destroy, tokenReceiver must no longer be a key in that map.
        assertFalse(registered.containsKey(hub.get().tokenReceiver));
    }

    @Test
    public void logoutClearsNameAndEmailAndOpensLogin() throws Exception {
        WelComeActivity hub = loginAs("1001");
        // R.id.welcome in the drawer menu acts as logout: it must start LoginActivity and finish
        // the hub.
        drawerMenu(hub).performIdentifierAction(R.id.welcome, 0);
        start(hub, LoginActivity.class);
        assertTrue(hub.isFinishing());
        PrefUtils prefs = PrefUtils.getInstance(hub);
        // Name and email become empty strings, while the employee ID stays 1001.
        assertEquals("", prefs.getUsername());
        assertEquals("", prefs.getUserEmail());
        assertEquals("1001", prefs.getEmpId());
    }
}
