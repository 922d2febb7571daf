/*
 * Opens an existing file in whatever app handles its type, working out the MIME type from the
 * extension of the file's URI.
 */
package com.brirevo.ashu.hiltievent.activity.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Hands a downloaded file to a viewer app.
 */
public class FileOpen {

    /**
     * Opens the file with ACTION_VIEW and the type of its extension. It starts a new task, as it
     * is called with the application context.
     */
    public static void openFile(Context context, File file) throws IOException {
        // Fails early with FileNotFoundException instead of sending a viewer a path that is not
        // there.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        Uri uri = Uri.fromFile(file);
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // A start from a non-activity context needs a new task, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
