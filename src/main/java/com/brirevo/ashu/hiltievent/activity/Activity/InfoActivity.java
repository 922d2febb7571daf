/*
 * Serves as a menu: onCreate binds five buttons and gives each a listener that starts one other
 * screen. This menu stays on the back stack, so pressing back from those screens returns here.
 * onBack closes the menu itself.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

/**
 * Class that provides user's information.
 */
public class InfoActivity extends Activity {

    /**
     * Names do not match the ids. btnorginfo is bound to btnId, btndodont to btnintract, and
     * btnassisment to btnassistance; btnmind opens IWouldLikeActivity.
     */
    private Button btnorginfo, btnmind, btndodont, btnfaq, btnassisment;

    /**
     * Invoked when activity is first created.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Must run after setContentView, because it looks up a view inside this layout.
        setHeaderTitle();
        btnorginfo = (Button) findViewById(R.id.btnId);
        btndodont = (Button) findViewById(R.id.btnintract);
        btnfaq = (Button) findViewById(R.id.btnfaq);
        btnmind = (Button) findViewById(R.id.btnmind);
        btnassisment = (Button) findViewById(R.id.btnassistance);

        btnorginfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener builds an explicit intent with no extras, so the started screens
                // receive no data from this menu.
                Intent intent = new Intent(InfoActivity.this, OrgInfoActivity.class);
                startActivity(intent);
            }
        });
        btndodont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, DosandDontActivity.class);
                startActivity(intent);

            }
        });
        btnfaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, FAQActivity.class);
                startActivity(intent);

            }
        });
        btnmind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, IWouldLikeActivity.class);
                startActivity(intent);

            }
        });
        btnassisment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, NeedAsisActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Invoked when button pressed
     *
     * @param v button view
     */
    public void onBack(View v) {
        // finish() returns to whichever screen opened the menu.
        finish();
    }

    /**
     * Invoked when set header
     */
    private void setHeaderTitle() {

        TextView viewById = (TextView) findViewById(R.id.text_title);
    }

}
