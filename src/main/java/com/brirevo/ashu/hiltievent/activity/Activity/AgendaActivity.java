/*
 * Shows the agenda section by passing its title and text string resources to SectionActivity,
 * which builds the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import com.brirevo.ashu.hiltievent.R;

/**
 * Section screen with the event's agenda.
 */
public class AgendaActivity extends SectionActivity {

    public AgendaActivity() {
        super(R.string.title_agenda, R.string.text_agenda);
    }
}
