/*
 * Shows the departure section by passing its title and text string resources to SectionActivity,
 * which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the departure travel details.
 */
public class DepartureActivity extends SectionActivity {

    public DepartureActivity() {
        super(R.string.title_departure, R.string.text_departure);
    }
}
