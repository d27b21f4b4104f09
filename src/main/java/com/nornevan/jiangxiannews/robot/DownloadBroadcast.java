/*
 * Handles download-manager broadcasts for the install package held in apkFile. A completion or a
 * notification click yields a download id. When that id is found and the file exists, the system
 * installer is started on the package.
 */
package com.nornevan.jiangxiannews.robot;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 安装包下载广播：下载完成（或点击下载通知）后打开系统安装界面安装 apk
 */
public class DownloadBroadcast extends BroadcastReceiver {

    private File apkFile;

    public DownloadBroadcast(File apkFile) {
        this.apkFile = apkFile;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 means no usable id; it stays -1 for any other action or for an empty click list, and
        // handling then ends below.
        long downloadId = -1;
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            if (ids != null && ids.length > 0) {
                // When several notifications are clicked together, only the first id is used.
                downloadId = ids[0];
            }
        }
        if (downloadId == -1 || !apkFile.exists()) {
            return;
        }
        installApk(context, downloadId);
    }

    private void installApk(Context context, long downloadId) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起不能把 file:// 交给其他应用，改用下载管理器提供的 content:// 地址
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Returns null when the id has no finished file; the installer is then not opened.
            uri = downloadManager.getUriForDownloadedFile(downloadId);
            if (uri == null) {
                return;
            }
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // A receiver's context is not an activity, so NEW_TASK is needed; the read grant lets the
        // installer open the content uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
