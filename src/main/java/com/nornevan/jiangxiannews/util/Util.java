/*
 * Encodes a Bitmap as PNG, JPEG or WEBP bytes and optionally recycles the bitmap once the bytes
 * are written.
 */
package com.nornevan.jiangxiannews.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    /**
     * Bitmap 转字节数组（分享缩略图）
     *
     * @param needRecycle 转换后是否回收 bmp
     * @param format      "PNG"、"JPG"/"JPEG" 或 "WEBP"，其他按 PNG
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle, String format) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // Matching ignores case. A null format fails each test, because equalsIgnoreCase is called
        // on the constant, and so stays PNG.
        if ("JPG".equalsIgnoreCase(format) || "JPEG".equalsIgnoreCase(format)) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if ("WEBP".equalsIgnoreCase(format)) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 is the highest setting. PNG is lossless and does not use it.
        bmp.compress(compressFormat, 100, output);
        if (needRecycle) {
            // Recycling comes after compress, because a recycled bitmap can no longer be read.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
