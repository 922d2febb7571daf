/*
 * Lets the user submit a free-text entry to the server and view a list loaded through getData. It
 * asks getData to fetch on creation and again on each View button press, but only when a network
 * is available. The Submit button posts the text of editText1 through PostData and then clears it.
 * The ListView is kept in a static field that other classes can reach.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.PostData;
import com.brirevo.ashu.hiltievent.activity.Util.Util;
import com.brirevo.ashu.hiltievent.activity.Util.getData;

public class IWouldLikeActivity extends Activity {

    EditText editText2;
    EditText edtText;
    Button btnSubmit;
    Button btnView;
    /**
     * Static, so it refers to the ListView of the most recently created instance and keeps that
     * reference after the activity finishes.
     */
    public static ListView listView;
    String url = "https://events.example/app/postData.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iwould_like);
        if (Util.isNetworkAvailable(IWouldLikeActivity.this))
        {
            new getData(this).fethData();

        }
        else
            Util.showAlertDialogNetworkError(IWouldLikeActivity.this);

        btnSubmit = (Button) findViewById(R.id.button1);
        btnView = (Button) findViewById(R.id.button2);
        edtText = (EditText) findViewById(R.id.editText1);
        editText2 = (EditText) findViewById(R.id.editText2);
        listView = (ListView) findViewById(R.id.listView);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String personname = editText2.getText().toString();
                String purpose = edtText.getText().toString();

                // Only editText1 is checked. Any non-empty text passes, even spaces alone, while
                // an empty field shows a toast and sends nothing.
                if (edtText.length() > 0) {
                    if (Util.isNetworkAvailable(IWouldLikeActivity.this)) {

                        PostData sendPost = new PostData(IWouldLikeActivity.this);
                        // Only the purpose text and the literal "0" are passed, together with the
                        // url field above.
                        sendPost.SendRequest(url, purpose, "0");
                        // Cleared as soon as SendRequest returns, not when a reply comes back.
                        edtText.setText("");
                    } else {
                        Util.showAlertDialogNetworkError(IWouldLikeActivity.this);

                    }

                } else {
                    Toast.makeText(IWouldLikeActivity.this,
                            "Please Fill details", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Util.isNetworkAvailable(IWouldLikeActivity.this)) {
                    // The same fetch as in onCreate, repeated on every press while a network is
                    // available.
                    new getData(IWouldLikeActivity.this).fethData();
                } else {
                    Util.showAlertDialogNetworkError(IWouldLikeActivity.this);

                }
            }
        });

    }
}
