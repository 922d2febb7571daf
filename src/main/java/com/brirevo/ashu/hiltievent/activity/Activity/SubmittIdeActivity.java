/*
 * Collects an identity-proof photo and posts it to the event server. Four check boxes act as one
 * choice and store the chosen box's label in idtype. Each of two image slots takes a camera shot
 * or a gallery pick. Every result passes through the same image.png in the hilti folder, is
 * decoded in onActivityResult and is kept as a Base64 PNG string for that slot. The submit button
 * runs validateIddata and checks the network, then submitImage sends the type, both strings and
 * the stored employee id in one POST. The first slot is required and the second is optional.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.AppController;
import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;
import com.brirevo.ashu.hiltievent.activity.Util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SubmittIdeActivity extends Activity {
	private LinearLayout linearLayout;
    private ProgressDialog pDialog;
	private ImageView ivcameraicon,ivcameraicon1,ivbrowsIcon,ivDeleteImg;
	private CheckBox chDl,chPass,chUid,chVid;
	/**
	 * isImageSet and isImageSet1 track whether each slot holds an image, but validation reads the
	 * strings, not these flags.
	 */
	private boolean isImageSet = false;
	/**
	 * imagePickBmpStr holds slot one's Base64 PNG and is null until a picture arrives or after it
	 * is deleted; idtype holds the label text of the most recently checked box.
	 */
	private String imagePickBmpStr,idtype;
	private Button btnsubmitt,btnaddmore;
	private boolean isImageSet1=false;
	Bitmap bitmap;
	private ImageView ivIdeImage,ivIdeImage1,ivbrowsicon1,ivdelete1;
	/**
	 * Starts as an empty string rather than null, so an unfilled second slot is still sent as an
	 * empty parameter; its delete handler also resets it to an empty string.
	 */
	private String imagePickBmpStr1 ="";
	/**
	 * Directory that every capture and pick passes through; onCreate assigns it whether or not
	 * mkdir succeeds, so later paths still point at it.
	 */
	private File folder;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submitt_id);

		chDl = (CheckBox)findViewById(R.id.checkdl);
		chPass= (CheckBox)findViewById(R.id.checkpas);
		chUid = (CheckBox)findViewById(R.id.checkadhar);
		chVid = (CheckBox)findViewById(R.id.checkvoterid);
		ivcameraicon=(ImageView)findViewById(R.id.btnCameraimage);
		ivcameraicon1=(ImageView)findViewById(R.id.btnCameraimage2);
		ivIdeImage=(ImageView)findViewById(R.id.ivideimage);
		ivIdeImage1=(ImageView)findViewById(R.id.ivIdeImage2);
		ivbrowsIcon = (ImageView)findViewById(R.id.buttonBrowse);
		ivbrowsicon1=(ImageView)findViewById(R.id.buttonBrowse2);
		ivDeleteImg = (ImageView)findViewById(R.id.ivdeleteImage);
		ivdelete1=(ImageView)findViewById(R.id.ivdeleteImage2);
		btnsubmitt=(Button)findViewById(R.id.btnsubmiit);
		linearLayout=(LinearLayout)findViewById(R.id.lladdSecond);


		// mkdir creates only the hilti level under external storage; if it fails, an alert is
		// shown but the screen still opens.
		try {
			// Location
			folder = new File(Environment.getExternalStorageDirectory()
					+ "/hilti");

			boolean success = true;
			if (!folder.exists()) {
				success = folder.mkdir();
			}
			if (!success) {
				Util.showAlertDialogOk(SubmittIdeActivity.this, true, true,
						"Error!",
						"Unable to create directory, make sure you have empty space in your device.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ivIdeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera writes its full-size shot to image.png, and request code 110011 tells
				// onActivityResult to fill slot one.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(folder + File.separator + "image.png")));
				startActivityForResult(intent, 110011);
			}
		});
		ivIdeImage1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same file as slot one, so each result is decoded in onActivityResult
				// before the next capture overwrites it; 110044 selects slot two.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(folder + File.separator + "image.png")));
				startActivityForResult(intent, 110044);
			}
		});

		ivbrowsIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Gallery pick for slot one; after the picked image is copied into image.png,
				// 110022 is turned into 110011.
				Intent galleryIntent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(galleryIntent, 110022);
			}
		});
		ivbrowsicon1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Gallery pick for slot two; 110055 is turned into 110044 in the same way.
				Intent galleryIntent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(galleryIntent, 110055);
			}
		});


		btnsubmitt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Validation runs first, so no dialog or request is created without a type and a
				// first image; the fields are passed as arguments, so the request keeps the values
				// they had at this tap.
				if(validateIddata()){
					if (Util.isNetworkAvailable(SubmittIdeActivity.this)) {
						submitImage(idtype,imagePickBmpStr,imagePickBmpStr1);

					} else {
						Util.showAlertDialogNetworkError(SubmittIdeActivity.this);

					}
				}
			}
		});

		// The four listeners keep at most one box checked. Checking one unchecks the others, which
		// fires their listeners with isChecked false; those listeners do nothing because their own
		// isChecked() test fails.
		chVid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(chVid.isChecked()){
					if(chDl.isChecked()){
						chDl.setChecked(false);
					}
					if(chPass.isChecked()){
						chPass.setChecked(false);
					}
					if(chUid.isChecked()){
						chUid.setChecked(false);
					}
					idtype=chVid.getText().toString();
				}

			}
		});
		chUid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(chUid.isChecked()){
					if(chDl.isChecked()){
						chDl.setChecked(false);
					}
					if(chPass.isChecked()){
						chPass.setChecked(false);
					}
					if(chVid.isChecked()){
						chVid.setChecked(false);
					}
					idtype=chUid.getText().toString();
				}

			}
		});
		chPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(chPass.isChecked()){
					if(chDl.isChecked()){
						chDl.setChecked(false);
					}
					if(chUid.isChecked()){
						chUid.setChecked(false);
					}
					if(chVid.isChecked()){
						chVid.setChecked(false);
					}
					idtype=chPass.getText().toString();
				}

			}
		});
		chDl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(chDl.isChecked()){
					// Here idtype is set before the others are unchecked; the order does not
					// matter, because unchecking a box never writes idtype.
					idtype=chDl.getText().toString();
					if(chPass.isChecked()){
						chPass.setChecked(false);
					}
					if(chUid.isChecked()){
						chUid.setChecked(false);
					}
					if(chVid.isChecked()){
						chVid.setChecked(false);
					}
				}

			}
		});
	}

	/**
	 * Asks MediaStore for a new image entry and gives its content URI to the camera, with read and
	 * write grants; the result comes back under 110011, the same code as slot one's capture.
	 */
	private void captureImage() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			Uri mUri = null;
			ContentValues values = new ContentValues(1);
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
			File photoFile = new File(folder + File.separator + "image.png");
			mUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
			takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(takePictureIntent, 110011);
		} else {
			Toast.makeText(SubmittIdeActivity.this, "Camera Not open",Toast.LENGTH_LONG).show();
		}

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	}


	private boolean validateIddata() {
		boolean isvalidate=false;
		// TextUtils.isEmpty covers both null (the initial value, or after a delete) and an empty
		// string, so either one blocks submission; the second image is not checked.
		if (TextUtils.isEmpty(idtype)){
			Toast.makeText(SubmittIdeActivity.this, "Please Select Id Type",Toast.LENGTH_LONG).show();
		}else if (TextUtils.isEmpty(imagePickBmpStr)){
			Toast.makeText(SubmittIdeActivity.this, "Please Click Image of Your Id Proof",Toast.LENGTH_LONG).show();

		}else {
			isvalidate=true;
		}
		return isvalidate;
	}
	private void submitImage(final String idtype, final String imagePickBmpStr, final String imagePickBmpStr1) {
		try {
			// pDialog is dismissed on every path: success, parse failure, network error, and an
			// exception while building the request.
			pDialog = Util.getProgressDialog(SubmittIdeActivity.this,
					"Please wait ...", true, false);
			pDialog.show();
			StringRequest strsub = new StringRequest(Request.Method.POST,
					"https://www.event-portal.example/event/Proof.php",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							Util.showLogD("getlogindetail" + response);
							pDialog.dismiss();
							try {
								JSONObject jsonObject = new JSONObject(response);
								String status = jsonObject.getString("Status");
								// Only the exact strings true and false show a message, and any
								// other Status value ends silently. A missing Status key throws
								// into the catch below.
								if(status.equals("true")){
									Util.showAlertDialogOk(SubmittIdeActivity.this, false,
											true, "Hilti",
											"Your Id Proof Submmited Successfully");
								}else if(status.equals("false")){
									Util.showAlertDialogOk(SubmittIdeActivity.this, false,
											false, "Hilti",
											"Some Error Occure");
								}

							}catch (Exception e) {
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
					Util.showAlertDialogNetworkError(SubmittIdeActivity.this);
				}
			}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					// The server field named password receives the stored employee id from
					// PrefUtils.
					params.put("password",PrefUtils.getInstance(SubmittIdeActivity.this).getEmpId());
					params.put("genim1base64", imagePickBmpStr);

					params.put("genim2base64", imagePickBmpStr1);
					params.put("genim1", idtype);
					// only the keys are logged so the password value stays out of the log
					Util.showLogD(params.keySet().toString());
					Util.showLogD("imagePickBmpStr1imagePickBmpStr1"+imagePickBmpStr1);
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



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 110022 || requestCode == 110055) && resultCode == Activity.RESULT_OK) {
			// A picked image is copied to the camera's file, and the camera's branch below takes it from there.
			try {
				// data.getData() is the picked item's content URI, and its bytes are copied in 8
				// KB chunks over any earlier capture. If the copy throws, requestCode stays 110022
				// or 110055, no branch below matches, and nothing changes.
				InputStream input = getContentResolver().openInputStream(data.getData());
				OutputStream output = new FileOutputStream(folder + File.separator + "image.png");
				byte[] buffer = new byte[8192];
				int count;
				while ((count = input.read(buffer)) != -1) {
					output.write(buffer, 0, count);
				}
				output.close();
				input.close();
				// For example, 110022 becomes 110011 and 110055 becomes 110044, so the camera
				// branches decode the copied file.
				requestCode = requestCode == 110022 ? 110011 : 110044;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(requestCode==110011 &&resultCode==Activity.RESULT_OK){
			File photoFileImage1 = new File(folder + File.separator + "image.png");
			Bitmap myBitmap = Util.decodeSampledBitmapFromFile(photoFileImage1.getAbsolutePath(), 250, 250);
			ivIdeImage.setImageBitmap(myBitmap);
			// The second slot is revealed only after the first image arrives, so users reach the
			// slots in that order.
			ivIdeImage1.setVisibility(View.VISIBLE);
			BitmapFactory.Options optionsImage = new BitmapFactory.Options();
			optionsImage.inPreferredConfig = Bitmap.Config.ARGB_8888;
			myBitmap = Util.decodeSampledBitmapFromFile(folder + File.separator + "image.png", 800, 600);
			ByteArrayOutputStream blob = new ByteArrayOutputStream();
			// The PNG bytes become a Base64 string with Base64.DEFAULT, which inserts line breaks;
			// that string is what submitImage posts.
			myBitmap.compress(Bitmap.CompressFormat.PNG, 80, blob);
			byte[] bydata = blob.toByteArray();
			imagePickBmpStr = Base64.encodeToString(bydata, Base64.DEFAULT);
			ivDeleteImg.setVisibility(View.VISIBLE);
			isImageSet = true;
			// A new listener replaces the previous one on every result; deleting sets the string
			// to null, which validateIddata then rejects.
			ivDeleteImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ivIdeImage.setImageBitmap(null);
					ivDeleteImg.setVisibility(View.INVISIBLE);
					imagePickBmpStr = null;
					isImageSet = false;
				}
			});
		}else if(requestCode==110044 &&resultCode==Activity.RESULT_OK){
			File photoFileImage1 = new File(folder + File.separator + "image.png");
			Bitmap myBitmap = Util.decodeSampledBitmapFromFile(photoFileImage1.getAbsolutePath(), 250, 250);
			ivIdeImage1.setImageBitmap(myBitmap);
			BitmapFactory.Options optionsImage = new BitmapFactory.Options();
			optionsImage.inPreferredConfig = Bitmap.Config.ARGB_8888;
			myBitmap = Util.decodeSampledBitmapFromFile(folder + File.separator + "image.png", 800, 600);
			ByteArrayOutputStream blob = new ByteArrayOutputStream();
			myBitmap.compress(Bitmap.CompressFormat.PNG, 80, blob);
			byte[] bydata = blob.toByteArray();
			imagePickBmpStr1 = Base64.encodeToString(bydata, Base64.DEFAULT);
			ivdelete1.setVisibility(View.VISIBLE);
			isImageSet1 = true;
			// Deleting slot two resets its string to an empty string, so the optional parameter is
			// still sent.
			ivdelete1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ivIdeImage1.setImageBitmap(null);
					ivdelete1.setVisibility(View.INVISIBLE);
					imagePickBmpStr1 = "";
					isImageSet1 = false;
				}
			});
		}else if ((requestCode == 110011 || requestCode == 110044) && resultCode == Activity.RESULT_CANCELED) {
			Toast.makeText(SubmittIdeActivity.this, "You haven't picked Image",Toast.LENGTH_LONG).show();
		}else if (requestCode == 110033 && resultCode == Activity.RESULT_CANCELED) {
			SubmittIdeActivity.this.finish();
		}
	}


	public void onBack(View v) {
		finish();
	}

	private void setHeaderTitle()  {
		TextView header_title = (TextView) findViewById(R.id.text_title);
	}

}
