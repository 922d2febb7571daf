/*
 * Displays a fixed list of event dos and don'ts: onCreate inflates the layout, binds the text rows
 * by id, fills most of them with hard-coded text, then applies one typeface loaded from the app's
 * assets to every bound row. Nothing is fetched or saved, and onBack only closes the screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;

/**
 * Class that provides user's information about dos and Donts.
 */
public class DosandDontActivity extends Activity {
    /**
     * Each field is assigned once in onCreate. The field names do not follow the layout ids, so
     * the id passed to findViewById, not the field name, decides which on-screen row a field
     * controls.
     */
    private TextView textView, textView1, textViewexpness, textViewexpness1, textViewinstruction, textViewinstruction1, textViewstayarragment, textViewstayarragment1;
    private TextView texttravelform, texttravelform1, textViewemrgency, textViewemrgency1, textviewemrgency2, textviewemrgency3, textviewemrgency4, textViewemrgency5;
    private TextView textviewemrgency6, textviewemrgency7, textviewemrgency8, textViewemrgency9, textviewemrgency10, textviewemrgency11, textviewemrgency12;


    /**
     * Invoked when activity is first created.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById below searches it and
        // would return null if called earlier.
        setContentView(R.layout.activity_dosand_dont);
        // The font is read from the assets folder once, and the same Typeface object is shared by
        // all rows in the loop at the end of onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        textView = (TextView) findViewById(R.id.venu);
        textView1 = (TextView) findViewById(R.id.venu1);
        textViewexpness = (TextView) findViewById(R.id.expness);
        textViewexpness1 = (TextView) findViewById(R.id.expness1);
        textViewinstruction = (TextView) findViewById(R.id.instruction);
        textViewinstruction1 = (TextView) findViewById(R.id.instruction1);
        textViewstayarragment = (TextView) findViewById(R.id.stayarragment);
        textViewstayarragment1 = (TextView) findViewById(R.id.stayarragment1);
        texttravelform = (TextView) findViewById(R.id.travelform);
        texttravelform1 = (TextView) findViewById(R.id.travelform1);
        textViewemrgency = (TextView) findViewById(R.id.emrgency);
        // From here the fields are bound to travelform2..8 and emrgency2..4 ids. For example,
        // textViewemrgency1 is the travelform2 row, not an emrgency row.
        textViewemrgency1 = (TextView) findViewById(R.id.travelform2);
        textviewemrgency2 = (TextView) findViewById(R.id.travelform3);
        textviewemrgency3 = (TextView) findViewById(R.id.emrgency2);
        textviewemrgency4 = (TextView) findViewById(R.id.travelform4);
        textViewemrgency5 = (TextView) findViewById(R.id.travelform5);
        textviewemrgency6 = (TextView) findViewById(R.id.emrgency3);
        textviewemrgency7 = (TextView) findViewById(R.id.travelform6);
        textviewemrgency8 = (TextView) findViewById(R.id.travelform7);
        textViewemrgency9 = (TextView) findViewById(R.id.emrgency4);
        textviewemrgency10 = (TextView) findViewById(R.id.travelform8);

        textView.setText("\t\uf0d8\tGo through all the data provided on Kick off 2017 App/ Share-point Kick off 2017 Webpage");
        textView1.setText("\t\uf0d8\tCheck your ticket before hand and in case of any discrepancy, please send your concern through the App under travel related query or write at  events.team@events.example");
        textViewexpness.setText("\t\uf0d8\tDownload your ticket and keep it safe with you and plan to carry your Identity proof with you");
        textViewexpness1.setText("\t\uf0d8\tPlan to arrive at the Airport 2 hours to avoid missing your flight.");
        textViewinstruction.setText("\t\uf0d8\tCarry your Employee ID card");
        textViewinstruction1.setText("\t\uf0d8\trequest to change the room sharing or travel plan on your personal account.");
        textViewstayarragment.setText("\t\uf0d8\tCall us to just know the details which are already there in the Kick off App / Share-point Kick off 2017 Webpage.");
        textViewstayarragment1.setText("\t\uf0d8\tBe punctual to meeting timing and arrive at the venue at-least 15 minutes prior to the meeting time.");
        texttravelform.setText("\t\uf0d8\tKeep your mobile on silent mode during meeting");
        texttravelform1.setText("\t\uf0d8\tCome prepared to celebrate, connect, contemplate");
        textViewemrgency.setText("\t\uf0d8\tCheck-out in the morning on the day of departure. Should there is delay in check-out, then the late checkout charges to be borne by the individual.");
        textViewemrgency1.setText("\t\uf0d8\tDisplay professionalism");
        textviewemrgency2.setText("\t\uf0d8\tTreat Hotel Staff with Dignity");
        textviewemrgency3.setText("\t\uf0d8\tTake care of Cleanlines.");
        textviewemrgency4.setText("\t\uf0d8Use Ash Trays.");
        textviewemrgency6.setText("\t\uf0d8\tHold yourself back and ask as many questions as you want until you get your queries answered.");
        textviewemrgency7.setText("\t\uf0d8\tMiss the opportunity to connect with the Acme team");
        textviewemrgency8.setText("\t\uf0d8\tSleep/Yawn during meetings");
        textViewemrgency9.setText("\t\uf0d8\tRequest to change your room sharing and/or travel plan for personal reasons");
        // The array lists the 21 bound rows, including two that get no text above. Every one of
        // them gets the asset font whatever text it holds. The order of setText and setTypeface
        // does not matter.
        for (TextView view : new TextView[]{textView, textView1, textViewexpness, textViewexpness1, textViewinstruction,
                textViewinstruction1, textViewstayarragment, textViewstayarragment1, texttravelform, texttravelform1,
                textViewemrgency, textViewemrgency1, textviewemrgency2, textviewemrgency3, textviewemrgency4,
                textViewemrgency5, textviewemrgency6, textviewemrgency7, textviewemrgency8, textViewemrgency9,
                textviewemrgency10}) {
            view.setTypeface(typeface);
        }

    }

    /**
     * Invoked when button pressed
     *
     * @param v button view
     */
    public void onBack(View v) {
        // Public with a single View parameter, which is the signature a layout's android:onClick
        // attribute needs. finish() removes this screen and returns to the one that started it.
        finish();
    }

    /**
     * Invoked when set header
     */
    private void setHeaderTitle() {
        TextView viewById = (TextView) findViewById(R.id.text_title);
    }
}
