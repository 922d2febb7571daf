/*
 * Static helpers with no shared state besides the log tag: a connectivity check, two alert
 * builders, a progress-dialog factory that does not show the dialog, a debug logger and a sampled
 * bitmap decoder.
 */
package com.brirevo.ashu.hiltievent.activity.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Helpers shared by the screens: network state, alerts, progress dialogs, logging and bitmaps.
 */
public class Util {

    private static final String TAG = "EventApp";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that is present but not
        // connected.
        return info != null && info.isConnected();
    }

    public static void showAlertDialogNetworkError(Context context) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle("No network")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null).show();
    }

    /**
     * Shows a message with an OK button; with finishOnOk, OK also closes the screen.
     */
    public static void showAlertDialogOk(final Activity activity, final boolean finishOnOk, boolean cancelable,
                                         String title, String message) {
        // With cancelable false, Back does not close the alert, so OK is the way out. When
        // finishOnOk is set, OK also finishes the activity.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnOk) {
                            activity.finish();
                        }
                    }
                }).show();
    }

    /**
     * Returns a progress dialog that is not shown yet.
     */
    public static ProgressDialog getProgressDialog(Context context, String message, boolean indeterminate,
                                                   boolean cancelable) {
        // The caller must call show on the returned dialog and dismiss it when its work ends.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static void showLogD(String message) {
        Log.d(TAG, message);
    }

    /**
     * Decodes the file, halving its size while it stays at least reqWidth by reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while the next halving still meets both requested sides.
        // Example: a 4000×3000 image asked for at 1000×700 goes to 2 (2000×1500), then 4
        // (1000×750). At 8 the width would be 500, so the loop stops at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes the pixels with the chosen power-of-two sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
