/*
 * Shared base for Robolectric tests of the app's screens. The tests reach the server through the
 * JVM proxy properties. unreachable redirects a scheme's proxy, and the @After method restores the
 * port saved when the class loaded, so each test starts reachable. Volley works on its own
 * threads, so tests use waitFor, which idles the main looper every 20 ms until a condition holds
 * or 15 s pass. loginWith, loginAs, start and open move between screens the way a user would:
 * click, read the intent the activity asked for, and build that activity from it.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers for tests that drive the app's screens against the stand-in server, which the build
 * starts and the JVM reaches through its proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String NO_NETWORK = "Please check your internet connection and try again.";
    /**
     * Read once at class load, before any test changes it. System.setProperty rejects null, so
     * reachable needs http.proxyPort to be set.
     */
    private static final String PROXY_PORT = System.getProperty("http.proxyPort");

    /** Points the proxy of each scheme at a closed port, so that the server can't be reached over it. */
    static void unreachable(String... schemes) {
        for (String scheme : schemes) {
            // Only the named schemes change; any other scheme keeps its proxy.
            System.setProperty(scheme + ".proxyPort", "1");
        }
    }

    @After
    public void reachable() {
        System.setProperty("http.proxyPort", PROXY_PORT);
        System.setProperty("https.proxyPort", PROXY_PORT);
    }

    /** Runs the main looper until the condition holds, while Volley and AsyncTask threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The sleep between polls lets background threads post their results, and idle then runs
        // what they posted to the main looper.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // fail throws AssertionError, which ends the test when the condition has not held within
        // 15000 ms.
        fail("timed out");
    }

    /** Starts the launcher, types the employee ID and clicks login. */
    static LoginActivity loginWith(String empId) {
        // setup takes the activity through create, start and resume, so its views exist before the
        // text is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_emp_id)).setText(empId);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in through the launcher and returns the hub that it opens. */
    static WelComeActivity loginAs(String empId) throws InterruptedException {
        LoginActivity login = loginWith(empId);
        // LoginActivity finishes only after a successful login, so waiting on isFinishing waits
        // for the server's answer.
        waitFor(login::isFinishing);
        return (WelComeActivity) start(login, WelComeActivity.class);
    }

    /** Starts the screen that the activity asked for, checking that it is the expected one. */
    static Activity start(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // recorded start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent carries over any extras the caller set.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the button and starts the screen that it opens. */
    static Activity open(Activity from, int button, Class<? extends Activity> screen) {
        from.findViewById(button).performClick();
        return start(from, screen);
    }

    /** Checks the screen's title and text, and that its Back button closes it. */
    static void assertSection(Activity screen, String title) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        assertFalse(((TextView) screen.findViewById(R.id.text_body)).getText().toString().isEmpty());
        pressBackButton(screen);
    }

    /** Clicks the screen's Back button and checks that it closes the screen. */
    static void pressBackButton(Activity screen) {
        ArrayList<View> views = new ArrayList<View>();
        // findViewsWithText matches substrings and ignores case, so the exact-text check below
        // filters the matches.
        screen.getWindow().getDecorView().findViewsWithText(views, "Back", View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals("Back")) {
                view.performClick();
            }
        }
        // If no Back button exists, nothing is clicked and this assertion fails.
        assertTrue(screen.isFinishing());
    }

    /** Waits for an alert to show after the progress dialog has closed, and returns its message. */
    static String awaitAlert() throws InterruptedException {
        // ProgressDialog is itself an AlertDialog, so the latest dialog may still be the progress
        // dialog. The condition waits for a real alert that is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Every progress dialog shown so far must already be closed by the time the alert is up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        return alertMessage();
    }

    static String alertMessage() {
        // Reads the message of the most recent AlertDialog, whether or not it is still showing.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
