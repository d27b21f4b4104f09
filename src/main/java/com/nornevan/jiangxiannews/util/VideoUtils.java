/*
 * Creates and shows a horizontal progress dialog running from 0 to 100, and returns it for the
 * caller to update and dismiss.
 */
package com.nornevan.jiangxiannews.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 视频处理相关
 */
public class VideoUtils {

    /**
     * 显示视频处理（压缩）进度框，进度 0-100，由调用方更新与关闭
     */
    public static ProgressDialog openProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        // Back presses cannot close it, so it stays on screen until the caller dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage("正在处理视频...");
        dialog.show();
        return dialog;
    }
}
