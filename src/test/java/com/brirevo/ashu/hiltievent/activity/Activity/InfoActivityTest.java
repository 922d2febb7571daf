/*
 * Builds InfoActivity with Robolectric and taps each of its five buttons through the shared open
 * helper, checking the screen each tap reaches. It then checks the dos-and-don'ts text and font,
 * and backs out of that screen and then the info screen itself.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoActivityTest extends AppTestBase {

    @Test
    public void fiveButtonsOpenTheirScreens() {
        // setup() runs create, start and resume, so the buttons exist and respond to clicks before
        // the first open call.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertSection(open(info, R.id.btnId, OrgInfoActivity.class), "Org Info");
        assertSection(open(info, R.id.btnfaq, FAQActivity.class), "FAQ");
        assertSection(open(info, R.id.btnassistance, NeedAsisActivity.class), "Need Assistance");
        open(info, R.id.btnmind, IWouldLikeActivity.class);
        Activity dos = open(info, R.id.btnintract, DosandDontActivity.class);
        // The venu view on the dos-and-don'ts screen is checked twice: its text must contain the
        // opening instruction, and its typeface must come from the assets font path.
        TextView first = (TextView) dos.findViewById(R.id.venu);
        assertTrue(first.getText().toString().contains("Go through all the data provided"));
        assertEquals("fonts/arial.ttf", shadowOf(first.getTypeface()).getFontDescription().getFamilyName());
        pressBackButton(dos);
        pressBackButton(info);
    }
}
