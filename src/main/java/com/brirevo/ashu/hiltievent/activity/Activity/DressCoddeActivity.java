/*
 * Shows the dress-code section by passing its title and text string resources to SectionActivity,
 * which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the dress code.
 */
public class DressCoddeActivity extends SectionActivity {

    public DressCoddeActivity() {
        super(R.string.title_dress, R.string.text_dress);
    }
}
