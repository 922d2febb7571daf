/*
 * Travel menu with four actions. Two buttons open the arrival and departure screens, one downloads
 * a travel overview spreadsheet into the hilti folder and opens it, and one asks the server for a
 * ticket URL. The download runs in DownloadFileFromURL, which shows managed dialog 0 built by
 * onCreateDialog and reports percentages through pDialog. getTicket posts the stored employee id;
 * when the reply has a non-empty URL, it opens SubmittIdeActivity with that URL as the strUrl
 * extra. pDialog is shared between the download dialog and the ticket request's wait dialog.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.AppController;
import com.brirevo.ashu.hiltievent.activity.Util.FileOpen;
import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;
import com.brirevo.ashu.hiltievent.activity.Util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TravelActivity extends Activity {
	private Button btnArrival,btnDeparture,btnoverView,btndwnloadtickt;
	private ProgressDialog pDialog;
    /**
    * Progress Dialog for download files
    */
   public static final int progress_bar_type = 0;
	private File folder;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel);
		setHeaderTitle();
		btnArrival=(Button)findViewById(R.id.btnarrival);
		btnDeparture=(Button)findViewById(R.id.btndep);
		btnoverView=(Button)findViewById(R.id.btntoverview);
		btndwnloadtickt=(Button)findViewById(R.id.btndownloadticket);

		// Creates the folder the download writes into. A failure only shows an alert; the later
		// FileOutputStream then throws, and the download reports a network error.
		try {
			// Location
			folder = new File(Environment.getExternalStorageDirectory()
					+ "/hilti");

			boolean success = true;
			if (!folder.exists()) {
				success = folder.mkdir();
			}
			if (!success) {
				Util.showAlertDialogOk(TravelActivity.this, false, true,
						"Hilti",
						"Unable to create directory, make sure you have empty space in your device.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The ticket button stays visible only when the stored location is exactly Non Delhi/NCR;
		// getLoc() must not return null, or this line throws.
		if(!PrefUtils.getInstance(TravelActivity.this).getLoc().equals("Non Delhi/NCR")){
			btndwnloadtickt.setVisibility(View.GONE);
		}

		btnArrival.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TravelActivity.this,ArrivalActivity.class));
			}
		});
		btnDeparture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TravelActivity.this,DepartureActivity.class));
			}
		});
		btnoverView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				   // Whatever this URL names, the file is always saved as Travel_Overview.xlsx in
				   // the hilti folder, and each run overwrites it.
				   new DownloadFileFromURL().execute("http://www.event-portal.example/event/Travel_Overview.xlsx");

			}
		});
		btndwnloadtickt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When offline, a tap does nothing and shows no message.
				if (Util.isNetworkAvailable(TravelActivity.this)) {
					getTicket();
				}
			}
		});

	}

	private void getTicket() {
		try {
			pDialog = Util.getProgressDialog(TravelActivity.this,
					"Please wait ...", true, false);
			pDialog.show();
			StringRequest strsub = new StringRequest(Request.Method.POST,
					"https://www.event-portal.example/event/Ticket.php",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							Util.showLogD("getAgenda" + response);
							// The dialog is dismissed before parsing, so every reply closes it.
							pDialog.dismiss();
							try {
								JSONObject jsonObject = new JSONObject(response);
								// getString throws when the URL key is absent, and the catch below
								// handles it; an empty URL starts nothing.
								String strUrl = jsonObject.getString("URL");
								if (!TextUtils.isEmpty(strUrl)){
									Intent idProofIntent = new Intent(TravelActivity.this, SubmittIdeActivity.class);
									idProofIntent.putExtra("strUrl", strUrl);
									startActivity(idProofIntent);
								}
							} catch (Exception e) {
								e.printStackTrace();
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
							}

						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					pDialog.dismiss();
					Util.showAlertDialogNetworkError(TravelActivity.this);
				}
			}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					// The field named password carries the stored employee id, as in the ID-proof
					// upload.
					params.put("password", PrefUtils.getInstance(TravelActivity.this).getEmpId());
					// only the keys are logged so the password value stays out of the log
					Util.showLogD(params.keySet().toString());
					return params;
				}
			};
			AppController.getInstance().addToRequestQueue(strsub);

		} catch (Exception e) {
			e.printStackTrace();
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
		}
	}

	   /**
    * Background Async Task to download file
    * */
   class DownloadFileFromURL extends AsyncTask<String, String, String> {

       /**
        * Before starting background thread Show Progress Bar Dialog
       * */
      @Override
      protected void onPreExecute() {
          super.onPreExecute();
          // showDialog makes the Activity call onCreateDialog(0) the first time, which assigns the
          // pDialog used for progress below.
          showDialog(progress_bar_type);
      }

      /**
       * Downloading file in background thread
       * */
      @Override
      protected String doInBackground(String... f_url) {
          int count;
          try {
              URL url = new URL(f_url[0]);
              // This first connection only supplies the content length; url.openStream() then
              // opens a second connection for the bytes.
              URLConnection conection = url.openConnection();
              conection.connect();

              // this will be useful so that you can show a tipical 0-100% progress bar
              int lenghtOfFile = conection.getContentLength();

              // download the file
              InputStream input = new BufferedInputStream(url.openStream(), 8192);

              // Output stream
              OutputStream output = new FileOutputStream(Environment
                      .getExternalStorageDirectory().toString()
                      + "/hilti/Travel_Overview.xlsx");

              byte data[] = new byte[1024];

              // Worked example: 51200 of 204800 bytes gives (51200*100)/204800 = 25. Because total
              // is a long, total*100 is computed as a long. An unknown length of -1 skips progress
              // updates.
              long total = 0;

              while ((count = input.read(data)) != -1) {
                  total += count;
                  // publishing the progress....
                  // After this onProgressUpdate will be called
                  if (lenghtOfFile > 0) {
                      publishProgress(""+(int)((total*100)/lenghtOfFile));
                  }

                  // writing data to file
                  output.write(data, 0, count);
              }

              // flushing output
              output.flush();

              // closing streams
              output.close();
              input.close();
              // Returning the URL marks success; any exception returns null instead, which
              // onPostExecute turns into a network error alert.
              return f_url[0];

          } catch (Exception e) {
              Util.showLogD(e.toString());
          }

          return null;
      }

      /**
       * Updating progress bar
       * */
      @Override
      protected void onProgressUpdate(String... progress) {
          // setting progress percentage
          pDialog.setProgress(Integer.parseInt(progress[0]));
     }

      /**
       * After completing background task Dismiss the progress dialog
       * **/
      @Override
      protected void onPostExecute(String file_url) {
          // dismiss the dialog after the file was downloaded
          dismissDialog(progress_bar_type);
          // Runs on the main thread after doInBackground; null means the download failed, so
          // nothing is opened.
          if (file_url == null) {
              Util.showAlertDialogNetworkError(TravelActivity.this);
              return;
          }

          // Rebuilds the fixed path written in doInBackground and passes it to FileOpen.openFile
          // with the application context.
          File myFile = new File(Environment
                  .getExternalStorageDirectory()
                  .toString()
                  + "/hilti/Travel_Overview.xlsx");
          try {
              FileOpen.openFile(getApplicationContext(), myFile);
          } catch (IOException e) {
              e.printStackTrace();
          }
      }

  }

  /**
   * Showing Dialog
   * */
  @Override
  protected Dialog onCreateDialog(int id) {
      switch (id) {
      case progress_bar_type: // we set this to 0
          // Horizontal style with a maximum of 100 matches the percentage strings sent through
          // onProgressUpdate; the Activity keeps the returned dialog, and dismissDialog(0) hides
          // it.
          pDialog = new ProgressDialog(this);
          pDialog.setMessage("Downloading file. Please wait...");
          pDialog.setIndeterminate(false);
          pDialog.setMax(100);
          pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
          pDialog.setCancelable(true);
          pDialog.show();
          return pDialog;
      default:
          return null;
      }
  }



	public void onBack(View v) {
		finish();
	}

	private void setHeaderTitle()  {
		TextView header_title = (TextView) findViewById(R.id.text_title);
	}

}
