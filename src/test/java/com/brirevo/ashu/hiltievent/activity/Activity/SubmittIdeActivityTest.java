/*
 * Tests the ID-proof screen. Its document-type checkboxes act as a single choice, and submit
 * checks first for a type and then for a photo. A photo taken with the camera or picked from the
 * gallery is then sent. A small provider registered under the MediaStore authority answers the
 * camera flow's call with a file Uri. Network faults are set through the base helpers, and each
 * request's outcome is read back from the alert it shows.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.Intent;
import android.widget.CheckBox;

import com.brirevo.ashu.hiltievent.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SubmittIdeActivityTest extends AppTestBase {

    /**
     * Casts the view with the given id to CheckBox. An id the layout lacks gives null, and a view
     * that is not a checkbox throws ClassCastException.
     */
    private static CheckBox box(Activity activity, int id) {
        return (CheckBox) activity.findViewById(id);
    }

    /** The device's media store, as far as a camera intent with a file asks it: the file keeps its path. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; only call gives a real answer, and the
            // hooks below return null or zero.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void oneIdTypeAtATime() {
        SubmittIdeActivity proof = Robolectric.buildActivity(SubmittIdeActivity.class).setup().get();
        // Checking a second box clears the first: passport then driving licence leaves only the
        // licence, and voter ID then clears the licence too.
        box(proof, R.id.checkpas).setChecked(true);
        box(proof, R.id.checkdl).setChecked(true);
        assertTrue(box(proof, R.id.checkdl).isChecked());
        assertFalse(box(proof, R.id.checkpas).isChecked());
        box(proof, R.id.checkvoterid).setChecked(true);
        assertFalse(box(proof, R.id.checkdl).isChecked());
    }

    @Test
    public void submitNeedsTypeThenPhoto() {
        SubmittIdeActivity proof = Robolectric.buildActivity(SubmittIdeActivity.class).setup().get();
        // With no type chosen, the toast asks for one; only after a type is set does the photo
        // check give its own toast.
        proof.findViewById(R.id.btnsubmiit).performClick();
        assertEquals("Please Select Id Type", ShadowToast.getTextOfLatestToast());
        box(proof, R.id.checkadhar).setChecked(true);
        proof.findViewById(R.id.btnsubmiit).performClick();
        assertEquals("Please Click Image of Your Id Proof", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraOrGalleryPhotoIsSubmittedWhileItIsThere() throws Exception {
        loginAs("1002");
        // The provider is registered before the activity is built, so the camera tap can reach it
        // through the MediaStore authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        SubmittIdeActivity proof = Robolectric.buildActivity(SubmittIdeActivity.class).setup().get();
        box(proof, R.id.checkdl).setChecked(true);
        proof.findViewById(R.id.ivideimage).performClick();
        Intent camera = shadowOf(proof).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent's EXTRA_OUTPUT names the file the screen expects the picture in, which
        // must be the fixed image.png path under external storage.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "hilti/image.png"), photo);
        // Writes a real 400 by 300 PNG at that path, as the camera would, before the RESULT_OK
        // result is delivered.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(proof).receiveResult(camera, Activity.RESULT_OK, null);
        // Deleting the image clears it, so the next submit asks for a photo again even though one
        // was taken.
        proof.findViewById(R.id.ivdeleteImage).performClick();
        proof.findViewById(R.id.btnsubmiit).performClick();
        assertEquals("Please Click Image of Your Id Proof", ShadowToast.getTextOfLatestToast());
        proof.findViewById(R.id.buttonBrowse).performClick();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery result is a content Uri whose stream holds the same PNG bytes. The camera
        // file is deleted before that result arrives, so it no longer exists when the picked image
        // is handled.
        shadowOf(proof.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(Files.readAllBytes(photo.toPath())));
        photo.delete();
        shadowOf(proof).receiveResult(shadowOf(proof).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The first submit, with both schemes unreachable, must show the no-network alert, and its
        // positive button dismisses it before the retry.
        unreachable("http", "https");
        proof.findViewById(R.id.btnsubmiit).performClick();
        assertEquals(NO_NETWORK, awaitAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After reachable, only http is marked unreachable, and the retry must end in the success
        // alert.
        reachable();
        unreachable("http");
        proof.findViewById(R.id.btnsubmiit).performClick();
        assertEquals("Your Id Proof Submmited Successfully", awaitAlert());
    }
}
