/*
 * Base screen for the text sections. Each subclass passes two string resource IDs to the
 * constructor, and onCreate inflates one shared layout and writes them into its title and body
 * views. onBack finishes the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

/**
 * A section screen: its title and the text of what the section holds, with a back button.
 */
public class SectionActivity extends Activity {

    private final int title;
    private final int text;

    /**
     * Subclasses call this from their public no-argument constructors, which the system needs in
     * order to create the activity.
     */
    protected SectionActivity(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        ((TextView) findViewById(R.id.text_title)).setText(title);
        ((TextView) findViewById(R.id.text_body)).setText(text);
    }

    /**
     * Invoked when button pressed
     *
     * @param v button view
     */
    public void onBack(View v) {
        finish();
    }
}
