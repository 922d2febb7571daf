/*
 * Shows the organisation-info section by passing its title and text string resources to
 * SectionActivity, which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the organisation's information.
 */
public class OrgInfoActivity extends SectionActivity {

    public OrgInfoActivity() {
        super(R.string.title_org_info, R.string.text_org_info);
    }
}
