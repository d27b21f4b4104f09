package com.lantavel.picture_edit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap and file helpers of the editor. Each step's bitmap is written as a PNG to the cache
 * folder; its file Uri is what the tools load and what the editor deletes at the end.
 */
public class BitmapUtils {

    public static Bitmap getBitmapByFile(File file) {
        return decodeFile(file, null);
    }

    /** Decodes a picture file; null if it can't be read. */
    public static Bitmap decodeFile(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            // With inJustDecodeBounds set, this returns null and fills only the options' size
            // fields.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static Uri convertBitmapToUri(Context context, Bitmap bitmap) {
        // The nanoTime name keeps files from steps saved in quick succession apart.
        File file = new File(context.getCacheDir(), "picture_edit_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The caller gets null and no Uri when the file can't be written.
            return null;
        }
        return Uri.fromFile(file);
    }

    public static Bitmap convertUriToBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Null for undecodable data as well as for a missing or unreadable Uri.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Only for file Uris: the path is taken as a file path, and a failed delete is ignored.
     */
    public static void deleteByUri(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }
}
