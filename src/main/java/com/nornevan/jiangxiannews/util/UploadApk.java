/*
 * Checks a server for a newer app version and, when one exists, prompts the user and downloads the
 * package. uploadVersion stores the Context and calls update. update reads the installed
 * versionName, posts the app id to the version endpoint and compares the reply with VersionUtil.
 * When the server is newer, initOther builds the dialogs from the isUpdate and isLoading flags.
 * Its positive button passes the stored apkPath to download, which enqueues the file with
 * DownloadManager and registers a DownloadBroadcast. State passes between these steps through the
 * instance fields.
 */
package com.nornevan.jiangxiannews.util;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.bean.UpBean;
import com.nornevan.jiangxiannews.robot.DownloadBroadcast;
import com.nornevan.jiangxiannews.view.CommonDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadApk {

    /**
     * Built only when single or showProgress is set, and shown only when showProgress is set.
     */
    private ProgressDialog mProgressDialog;
    private CommonDialog updateDialog;
    /**
     * Keeps the receiver most recently registered by download.
     */
    private DownloadBroadcast mDownloadBroadcast;
    private Context context;
    private RequestQueue queue;
    private String appVersion; //app当前版本
    /**
     * Set in the response handler before initOther runs, and read later when the user taps the
     * update button.
     */
    private String apkPath; //更新地址


    /*每次返回新实例*/
    public static UploadApk getIns() {

        // Each check therefore gets its own dialogs, path and receiver fields.
        return new UploadApk();
    }

    /*自建版本进度 + 弹窗*/
    private void initOther(boolean single, boolean showProgress) {

        if (single || showProgress) {//单选
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage("更新安装包...");
        }
        // The prompt is rebuilt on every call. single comes from isUpdate being "1" and is passed
        // to CommonDialog.setSingle.
        updateDialog = new CommonDialog(context);
        updateDialog.setCancelable(false); //不可取消
        updateDialog.setTitle("发现新版本");
        updateDialog.setPositive("更新");
        updateDialog.setNegtive("忽略");
        updateDialog.setMessage("");
        updateDialog.setSingle(single);
        updateDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // apkPath is read at click time, so it holds whatever the response handler stored.
                updateDialog.dismiss();
                download(apkPath);//下载更新包
                if (showProgress)
                    mProgressDialog.show();//进度框
            }

            @Override
            public void onNegtiveClick() {
                updateDialog.dismiss();
            }
        });
    }


    /*更新方法*/
    private void update() {

        queue = Volley.newRequestQueue(context);
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // If the lookup fails, appVersion stays null. The later comparison then throws, the
            // inner catch handles it, and no dialog appears.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName; //当前版本
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            // The request body carries the app id from a string resource and the fixed type "5".
            object.put("appInfoId", context.getString(R.string.app_info_id));
            object.put("type", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkUtil.getInstance().postJson("http://update.example:9001/appVerson/getAppVersion", object, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String response) {
                try {
                    Gson gson = new Gson();
                    //获取数据
                    JSONObject jsonObject = new JSONObject(response);
                    //判断返回的参数
                    if (jsonObject.getString("errorCode") != null) {
                        if (jsonObject.getString("errorCode").equals("0")) {
                            //得到json对象
                            UpBean upBean = gson.fromJson(response, UpBean.class);

                            if (upBean != null) {
                                try {
                                    // Only the first data entry is used. An empty or null list
                                    // throws, the inner catch handles it, and no prompt appears.
                                    UpBean.DataBean dataBean = upBean.getData().get(0);
                                    if (dataBean != null) {
                                        String code = dataBean.getAppVersion();//实际版本
                                        apkPath = dataBean.getAppPath();//路径
                                        String isUpdate = dataBean.getIsUpdate();
                                        boolean single = false; // 是否立即更新
                                        if (isUpdate != null && isUpdate.equals("1")) {
                                            single = true;
                                        }
                                        boolean showProgress = false; // 是否显示更新进度框
                                        final Integer isLoading = dataBean.getIsLoading();
                                        if (isLoading != null && isLoading == 1) {
                                            showProgress = true;
                                        }
                                        // The dialog appears only on -1. For example, installed
                                        // "1.2" against server "1.10" gives -1 because parts
                                        // compare as numbers.
                                        if (VersionUtil.compareVersion(appVersion, code) == -1) { //当前版本低于服务器版本
                                            initOther(single, showProgress);
                                            updateDialog.show();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
            }
        });


    }

    /*下载apk*/
    public void download(String url) {
        try {
            // apkName holds the absolute path of a "dl" entry in internal storage. It is then used
            // as a name relative to the app's external Downloads directory, both for the old-file
            // check and for the download destination, so those two paths match.
            String apkName = new File(context.getFilesDir(), "dl").getAbsolutePath();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle("安装包下载");
            request.setMimeType("application/vnd.android.package-archive");

            // 删除已存在的旧安装包
            File oldApkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
            // Removes a package left at the same destination by an earlier download before the new
            // one is enqueued.
            if (oldApkFile.exists()) {
                oldApkFile.delete();
            }

            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);
            downloadManager.enqueue(request);

            //监听下载的广播
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
            //注册下载广播
            DownloadBroadcast downloadBroadcast = new DownloadBroadcast(oldApkFile);
            mDownloadBroadcast = downloadBroadcast;
            context.registerReceiver(downloadBroadcast, intentFilter);
        } catch (Exception e) {
            // Any failure, such as a malformed URL, is printed and the download is skipped.
            e.printStackTrace();
        }
    }

    /*入口方法*/
    public void uploadVersion(Context c){
        // Must be set before update, because every later step reads this context.
        context = c;

        update();

    }

}
