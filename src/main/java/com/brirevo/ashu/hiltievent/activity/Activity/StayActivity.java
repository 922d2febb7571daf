/*
 * Shows the stay section by passing its title and text string resources to SectionActivity, which
 * builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the stay arrangements.
 */
public class StayActivity extends SectionActivity {

    public StayActivity() {
        super(R.string.title_stay, R.string.text_stay);
    }
}
