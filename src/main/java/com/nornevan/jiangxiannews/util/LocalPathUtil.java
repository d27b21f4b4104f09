/*
 * Resolves the app's storage directories through the Application returned by Utils.getApp(). It
 * prefers external storage and falls back to internal storage. The getters other than getAppsPath
 * go through toDirPath, which creates the directory if needed and appends a separator. getAppsPath
 * neither falls back nor creates its folder.
 */
package com.nornevan.jiangxiannews.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 本地存储目录，返回的路径都以 "/" 结尾；外部存储不可用时退回应用内部目录
 */
public class LocalPathUtil {

    /**
     * 应用文件目录（Android/data/包名/files/）
     */
    public static String getFilesPath() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return toDirPath(dir);
    }

    /**
     * 应用缓存目录（Android/data/包名/cache/）
     */
    public static String getCachePath() {
        Context context = Utils.getApp();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return toDirPath(dir);
    }

    /**
     * 5+应用资源目录（Android/data/包名/apps/），外部存储不可用时为 null
     */
    public static String getAppsPath() {
        File filesDir = Utils.getApp().getExternalFilesDir(null);
        if (filesDir == null) {
            return null;
        }
        // The apps folder sits beside files, inside the same package directory on external
        // storage.
        return new File(filesDir.getParentFile(), "apps").getPath() + File.separator;
    }

    /**
     * 图片目录（拍照、缓存的图片）
     */
    public static String getImagePath() {
        // Built on getFilesPath, so the image folder inherits its internal-storage fallback. The
        // same holds for the video folder.
        return toDirPath(new File(getFilesPath(), "image"));
    }

    /**
     * 视频目录（录制、压缩的视频）
     */
    public static String getVideoPath() {
        return toDirPath(new File(getFilesPath(), "video"));
    }

    private static String toDirPath(File dir) {
        if (!dir.exists()) {
            // mkdirs also creates missing parents. The returned string is the same whether or not
            // creation succeeded.
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }
}
