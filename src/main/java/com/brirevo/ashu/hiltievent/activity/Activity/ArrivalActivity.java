/*
 * Shows the arrival section by passing its title and text string resources to SectionActivity,
 * which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the arrival travel details.
 */
public class ArrivalActivity extends SectionActivity {

    public ArrivalActivity() {
        super(R.string.title_arrival, R.string.text_arrival);
    }
}
