/*
 * Shows the welcome section by passing its title and text string resources to SectionActivity,
 * which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the welcome note.
 */
public class HomeActivity extends SectionActivity {

    public HomeActivity() {
        super(R.string.title_home, R.string.text_home);
    }
}
