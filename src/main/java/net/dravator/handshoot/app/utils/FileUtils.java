/*
 * Guesses whether a file name refers to a video by looking for a few extension substrings.
 */
package net.dravator.handshoot.app.utils;

import android.text.TextUtils;

public class FileUtils {


    /**
     * 判断是否是视频文件
     *
     * @param fileName 文件名称
     * @return true/false
     */
    public static boolean isVideo(String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            return false;
        }

        // Matches anywhere in the name, so "mp4_notes.txt" counts, and only the exact case forms
        // listed are recognized.
        return fileName.contains("mp4") ||
                fileName.contains("MP4") ||
                fileName.contains("3gp") ||
                fileName.contains("3GP") ||
                fileName.contains("3gpp") ||
                fileName.contains("3gpp2");
    }

}
