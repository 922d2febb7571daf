/*
 * Shows the need-assistance section by passing its title and text string resources to
 * SectionActivity, which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with whom to ask for assistance.
 */
public class NeedAsisActivity extends SectionActivity {

    public NeedAsisActivity() {
        super(R.string.title_need_assistance, R.string.text_need_assistance);
    }
}
