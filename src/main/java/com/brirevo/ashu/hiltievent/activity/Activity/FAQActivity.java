/*
 * Shows the FAQ section by passing its title and text string resources to SectionActivity, which
 * builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the frequently asked questions.
 */
public class FAQActivity extends SectionActivity {

    public FAQActivity() {
        super(R.string.title_faq, R.string.text_faq);
    }
}
