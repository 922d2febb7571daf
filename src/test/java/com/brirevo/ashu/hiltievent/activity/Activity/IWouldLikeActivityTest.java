/*
 * Tests the share screen. Submitting a uniquely stamped text should bring the thank-you toast, and
 * pressing view should then list that text as the last item. Submitting nothing gives the
 * fill-details toast.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brirevo.ashu.hiltievent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IWouldLikeActivityTest extends AppTestBase {

    @Test
    public void submittedTextShowsInListAfterView() throws Exception {
        IWouldLikeActivity share = (IWouldLikeActivity) open(loginAs("1003"), R.id.btnmind, IWouldLikeActivity.class);
        // nanoTime makes the text unique on each run, so the last list item can only match this
        // run's submission.
        String text = "A session on safety " + System.nanoTime();
        ((EditText) share.findViewById(R.id.editText1)).setText(text);
        share.findViewById(R.id.button1).performClick();
        waitFor(() -> "Thank you for sharing".equals(ShadowToast.getTextOfLatestToast()));
        share.findViewById(R.id.button2).performClick();
        // The check waits for the list to fill and for the newest item to be the text just sent.
        waitFor(() -> IWouldLikeActivity.listView.getCount() > 0
                && text.equals(IWouldLikeActivity.listView.getItemAtPosition(IWouldLikeActivity.listView.getCount() - 1)));
    }

    @Test
    public void emptyTextAsksForDetails() throws Exception {
        IWouldLikeActivity share = (IWouldLikeActivity) open(loginAs("1003"), R.id.btnmind, IWouldLikeActivity.class);
        share.findViewById(R.id.button1).performClick();
        // There is no waitFor here, because the toast is expected straight from the click.
        assertEquals("Please Fill details", ShadowToast.getTextOfLatestToast());
    }
}
