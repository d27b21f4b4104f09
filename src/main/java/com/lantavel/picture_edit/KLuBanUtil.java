package com.lantavel.picture_edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lantavel.picture_edit.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a picture in the manner of Luban: the file is decoded with a sample size chosen from
 * its long side and aspect, and written as a JPEG of quality 60 to a new file in the cache folder,
 * so the caller's own file is never touched.
 */
public final class KLuBanUtil {

    public static final KLuBanUtil INSTANCE = new KLuBanUtil();

    private KLuBanUtil() {
    }

    public void compress(Context context, String path, CompressListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, so no pixels are decoded yet.
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFile(new File(path), options);
        // For example, 3000 x 4000 gives a short/long ratio of 0.75, long side under 4990, so
        // sample size 2.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapUtils.decodeFile(new File(path), options);
        File file = null;
        if (bitmap != null) {
            file = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } catch (IOException e) {
                file = null;
            }
            // The bitmap is recycled once written and must not be used after this.
            bitmap.recycle();
        }
        if (file != null) {
            // On a decode or write failure only onCompletion is called.
            listener.onSuccess(file);
        }
        listener.onCompletion();
    }

    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // Sizes that couldn't be read come back as zero or negative; decode at full size then.
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        if (scale > 0.5625f) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            // For example, a 12800 long side gives 12800 / 1280 = 10.
            return longSide > 10240 ? longSide / 1280 : 4;
        }
        if (scale > 0.5f) {
            return Math.max(1, longSide / 1280);
        }
        // Long thin pictures: 1000 x 3000 has ratio 0.333, 1280 / 0.333 = 3840, 3000 / 3840 =
        // 0.78, rounded up to 1.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }
}
