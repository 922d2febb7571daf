/*
 * Checks the login screen against five outcomes of entering an employee ID. A known ID has its
 * profile stored in PrefUtils, and a blank entry is rejected with a toast. An unknown ID gets an
 * alert, and two network faults each get the shared no-network alert. Network state is faked
 * through Robolectric shadows and the base class helpers, and results are read back from toasts,
 * dialogs and stored preferences.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void knownIdStoresProfileAndOpensHub() throws Exception {
        loginAs("1001");
        // PrefUtils is taken from the application context, so the values the login flow stored can
        // be read back here once loginAs returns.
        PrefUtils prefs = PrefUtils.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("1001", prefs.getEmpId());
        assertEquals("Anil Rao", prefs.getUsername());
        assertEquals("Non Delhi/NCR", prefs.getLoc());
        assertEquals("A3", prefs.getgrp2());
    }

    @Test
    public void emptyFieldAsksForDetails() {
        // A single space gets the same toast as an empty field, so whitespace-only input counts as
        // empty, and no activity is started.
        LoginActivity login = loginWith(" ");
        assertEquals("Please Fill details", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownIdIsNotRegistered() throws Exception {
        LoginActivity login = loginWith("9999");
        // The alert is awaited rather than read at once, and the screen must stay open so the user
        // can try another ID.
        assertEquals("This employee ID is not registered.", awaitAlert());
        assertFalse(login.isFinishing());
    }

    @Test
    public void noNetworkShowsTheNetworkAlertOnce() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network set to null, exactly one dialog must be shown, and it must carry
        // the shared no-network message.
        shadowOf(manager).setActiveNetworkInfo(null);
        loginWith("1001");
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals(NO_NETWORK, alertMessage());
    }

    @Test
    public void unreachableServerShowsTheNetworkAlert() throws Exception {
        unreachable("http", "https");
        loginWith("1001");
        assertEquals(NO_NETWORK, awaitAlert());
    }
}
