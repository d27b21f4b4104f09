/*
 * Serves as a bridge of native actions that the app's hosted web pages call by method name, each
 * taking an Activity plus plain or JSON string arguments. Most methods return at once on a null
 * Activity and then either start a screen with Intent extras, ask for a runtime permission, or
 * hand off to a push, WeChat, QQ or in-house SDK. The methods work independently of each other:
 * the only state kept across calls is a lazily made FloatView, a Gson instance and the Activity
 * saved by VersionUpdate. Methods that parse JSON catch the parse error and print it, so bad input
 * ends the call without starting anything.
 */
package com.nornevan.jiangxiannews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.PictureSelector;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nornevan.jiangxiannews.activity.EditActivity;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.activity.PictureSelectActivity;
import com.nornevan.jiangxiannews.activity.RadioBroadcastActivity;
import com.nornevan.jiangxiannews.activity.ShotActivity;
import com.nornevan.jiangxiannews.activity.VideoPlayActivity;
import com.nornevan.jiangxiannews.activity.WebviewActivity;
import com.nornevan.jiangxiannews.activity.X5WebviewActivity;
import com.nornevan.jiangxiannews.bean.WebParamBean;
import com.nornevan.jiangxiannews.location.LocationActivity;
import com.nornevan.jiangxiannews.location.Mark1Activity;
import com.nornevan.jiangxiannews.location.MarkActivity;
import com.nornevan.jiangxiannews.robot.RobotActivity;
import com.nornevan.jiangxiannews.util.FileUtils;
import com.nornevan.jiangxiannews.util.LocalPathUtil;
import com.nornevan.jiangxiannews.util.PostLog;
import com.nornevan.jiangxiannews.util.ShareUtil;
import com.nornevan.jiangxiannews.util.ValueUtil;
import com.nornevan.jiangxiannews.view.BottomCirTraDialog;
import com.nornevan.jiangxiannews.view.FloatView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.HandShootManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Helper {

    /**
     * Set only by VersionUpdate; no other method reads it, since each one uses the Activity passed
     * to it.
     */
    private Activity context;
    /**
     * Made in the constructor; openVolunteer(Activity, String) remakes it if it is null before
     * parsing.
     */
    private Gson gson = null;
    private JSONArray jsonArray = null;

    public Helper() {
        gson = new Gson();
    }

    // 版本更新，保存当前页面
    public void VersionUpdate(Activity context) {
        if (null == context) {
            return;
        }
        // Only stores the Activity; nothing else happens on this call.
        this.context = context;

    }

    // APP访问功能模块
    public void accessModule(Activity context, String AccessModule) {
        if (null == context) {
            return;
        }
        // The null check above is the only use of context, so a null Activity skips the upload of
        // the module name.
        PostLog.getInstance().accessModule(AccessModule);

    }

    // 退回到手机桌面，（APP运行在后台）
    public void appBack(Activity context) {
        if (null == context) {
            return;
        }
        context.moveTaskToBack(false);
    }

    // 检查应用是否已安装
    public boolean checkApkExist(Context context, String packageName) {
        if (null == context) {
            return false;
        }
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // The lookup throws NameNotFoundException for an unknown package, which is turned into
            // false; the GET_UNINSTALLED_PACKAGES flag also counts packages that were removed but
            // kept their data.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // APP清除缓存的操作
    public void clearCache() {
        // Deletes the same two folders, plus the optional apps folder, whose sizes getCache adds
        // up, so the figure it shows should fall after this runs.
        FileUtils.deleteDir(new File(LocalPathUtil.getFilesPath()));
        FileUtils.deleteDir(new File(LocalPathUtil.getCachePath()));
        String appsPath = LocalPathUtil.getAppsPath();
        // getAppsPath may give null, in which case only the files and cache folders are cleared.
        if (appsPath != null) {
            FileUtils.deleteDir(new File(appsPath));
        }
    }

    //清空全民拍用户信息
    public void clearUserInfo() {
        Log.i("HandShoot","清空全民拍用户信息");
        HandShootManager.getInstance().clearUserInfo();
    }

    // 关闭个推推送
    public void closePush(Activity context) {
        if (null == context) {
            return;
        }
        PushManager.getInstance().turnOffPush(context);

    }

    /**
     * H5页面结束时往原生传递参数的方法
     *
     * @param endRoute h5页面终止时的路由
     */
    public void endParam(String endRoute) {
        Log.i("hyy", "endParam()");
        // Goes through the static MyPandoraEntryActivity.context rather than an argument, so the
        // route is dropped when that activity does not exist.
        MyPandoraEntryActivity myPandoraEntryActivity = MyPandoraEntryActivity.context;
        if (myPandoraEntryActivity != null) {
            myPandoraEntryActivity.endParam(endRoute);
        }
    }

    // 缓存展示
    public String getCache() {
        // Sizes are summed as floats in whatever unit FileUtils.getCacheSize returns; for example
        // 1.5 and 2.25 give the string "3.75".
        float size = FileUtils.getCacheSize(LocalPathUtil.getFilesPath())
                + FileUtils.getCacheSize(LocalPathUtil.getCachePath());
        String appsPath = LocalPathUtil.getAppsPath();
        if (appsPath != null) {
            size = size + FileUtils.getCacheSize(appsPath);
        }
        return String.valueOf(size);
    }

    // APP获取定位状态
    public void getLocationState(Activity context) {
        if (null == context) {
            return;
        }
        // Three outcomes: granted sends message 500 to the entry activity's handler; not granted
        // with no rationale shows a dialog pointing to settings; otherwise the system permission
        // prompt is shown.
        if (ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION)//查看已有权限
                != PackageManager.PERMISSION_GRANTED) {//未打开权限
            // shouldShowRequestPermissionRationale gives false when the system prompt is not
            // expected to explain itself, so the user is sent to the app's settings page to grant
            // location by hand.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, android.Manifest.permission.ACCESS_FINE_LOCATION)) {//引导到设置里手动授权
                new AlertDialog.Builder(context)//构造一个对话框
                        .setTitle("权限提醒：")
                        .setMessage("请到设置里边手动授权位置信息权限")
                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {//点击确定，跳到应用设置，可修改权限
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转到设置界面

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" scheme with this app's package name opens this
                                // app's own details screen in system settings.
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                context.startActivity(intent);

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {//点击取消按钮，结束对话框
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {//对话框消失事件监听
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        }).show();
            } else {//请求授权
                // Request code 1 comes back in the activity's onRequestPermissionsResult, where
                // the caller must finish the flow.
                ActivityCompat.requestPermissions(context,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        } else {
            // Reads the static entry activity, not the Activity argument, so that activity must
            // already exist.
            MyPandoraEntryActivity.context.handler.sendEmptyMessage(500);
        }
        //标记
        MyPandoraEntryActivity.context.isWeb = true;
    }

    // 总高
    public int getScreenHeight(Context context) {
        if (null == context) {
            return 0;
        }
        // Uses the default display's metrics; with a null context the method gives 0 rather than
        // throwing.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    // 总宽
    public int getScreenWidth(Context context) {
        if (null == context) {
            return 0;
        }
        // Same lookup as getScreenHeight but reads the width in pixels.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    // 积分定位跳转
    public void jfLocation(Activity context, String jsonString) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, Mark1Activity.class);
        // The JSON string is passed on unparsed under "data"; Mark1Activity does the parsing.
        intent.putExtra("data", jsonString);
        context.startActivity(intent);
    }

    // 机器人
    public void jump(Activity context) {

        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, RobotActivity.class);
        context.startActivity(intent);

    }

    public void jump2(Activity context, int number, int type, int selectType, int ms, int fail) {
        if (null == context) {
            return;
        }
        // selectType 0 means shooting with the camera; any other value opens the picture picker.
        if (selectType == 0) {
            // 权限处理
            if (ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {//未打开camera权限
                // 申请权限
                ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.CAMERA}, 1);
                return;
            }
            if (ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {//未打开录音权限
                // 申请权限
                ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.RECORD_AUDIO}, 1);
                return;
            }
            Intent intent = new Intent(context, ShotActivity.class);
            intent.putExtra("recordVideoTime", ms);
            intent.putExtra("type", type);
            intent.putExtra("number", number);
            // Started for a result with request code 102, so the captured media comes back to this
            // activity's onActivityResult.
            context.startActivityForResult(intent, 102);
        } else {
            Intent intent = new Intent(context, PictureSelectActivity.class);
            // selectType 2 caps the pick at one item; for example number 9 with selectType 2 sends
            // 1.
            if (selectType == 2) {// 只能拍一张照片
                intent.putExtra("number", 1);
            } else {
                intent.putExtra("number", number);
            }
            intent.putExtra("type", type);
            intent.putExtra("selectType", selectType);
            context.startActivity(intent);
        }

    }

    // 定位
    public void locationActivity(Activity context, String jsonString) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, LocationActivity.class);
        // The JSON is forwarded unparsed under "jsonData".
        intent.putExtra("jsonData", jsonString);
        context.startActivity(intent);
    }

    public void openHandShoot(Activity context,String data) {
        try {
            Log.i("hyy",""+data);
            //data示例："{"userName": "", "userAvatar", "", "userId": "111"}"
            JSONObject jsonObject = new JSONObject(data);
            // getString throws if any of the three keys is missing, which skips the user update
            // but still opens the home page below.
            String userName = jsonObject.getString("userName");//用户名称
            String userAvatar = jsonObject.getString("userAvatar");//用户头像
            String userId = jsonObject.getString("userId");//用户id
            HandShootManager.getInstance().updateUserInfo(context,userName,userAvatar,userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //打开全民拍主页
        HandShootManager.getInstance().openHome(context);
    }

    // 开启个推推送
    public void openPush(Activity context) {
        if (null == context) {
            return;
        }
        PushManager.getInstance().turnOnPush(context);

    }

    public void openVolunteer(Activity context, String url, String color, String title) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("color", color);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //打开原生跳转微信小程序
    public void openWeChatApplet(Activity context, String data){
        if (null == context) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The JSON "id" value is used as the mini program's user name, and "url" as its page
            // path; both keys are required or nothing is launched.
            String userId=jsonObject.getString("id");
            String mpUrl=jsonObject.getString("url");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userId; // 填小程序原始id
            // An empty url leaves path unset, so the mini program opens at its home page.
            if (mpUrl != null && !mpUrl.isEmpty()) {
                req.path = mpUrl; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            req.miniprogramType = 0;// 正式版
            // The WeChat app id is read from the app's meta-data entry WX_APPID through ValueUtil.
            IWXAPI wXapi = WXAPIFactory.createWXAPI(context, ValueUtil.getMetaValue(context, "WX_APPID"));
            wXapi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 操作记录日志上传
    public void operationRecordsLogs(Activity context, String param) {
        Log.e("hyy", "operationRecordsLogs");
        if (null == context) {
            return;
        }
        // A null Activity ends the call before upload, even though the Activity is not passed on.
        PostLog.getInstance().operationRecordsLogs(param);

    }

    // 播放单个音频
    public void playAudio(Activity context, String localPath) {
        if (null == context) {
            return;
        }
        // Hands the local file path to PictureSelector's built-in audio player.
        PictureSelector.create(context).externalPictureAudio(localPath);

    }

    /**
     * Created on the first playNews call with that call's Activity and reused after, even when
     * later calls pass another Activity.
     */
    private FloatView floatView;

    public void playNews(Activity context, String data) {
        if (floatView == null) {
            floatView = FloatView.getInstance(context);
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // state 1 starts a new item with the full JSON, 2 pauses, 3 resumes; any other value
            // does nothing, and a missing state throws and is caught.
            int state = jsonObject.getInt("state");
            //播放新的一条新闻
            if (state == 1) {
                // The whole JSON string, not one field, is handed to the player so it can read the
                // news details itself.
                floatView.mediaRePlay(data);
            }
            //暂停
            if (state == 2) {
                floatView.mediaPause();
            } else if (state == 3) {
                //播放
                floatView.mediaPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVideo(Activity context, String url) {

        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        // Only the URL is sent; playVideo1 also adds a cover image path.
        intent.putExtra("videoUrl", url);
        context.startActivity(intent);

    }

    // 视频播放
    public void playVideo1(Activity context, String url, String cutImgUrl) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("coverImgPath", cutImgUrl);
        context.startActivity(intent);

    }

    // APP退出
    public void quit(Activity context) {
        // Finishes only this Activity; it does not end the process, unlike reStart.
        context.finish();
    }

    // app重启
    public void reStart(Activity context) {
        if (null == context) {
            return;
        }
        // The start request is sent before System.exit(0) kills the process, so the relaunch
        // depends on the system still handling that request after exit.
        Intent intent = new Intent(context, MyPandoraEntry.class);
        context.startActivity(intent);
        System.exit(0);
    }

    // 存储权限
    public void requestWriteExternal(Activity context) {
        // Does nothing when the permission is already granted; otherwise the result comes back
        // with request code 1.
        if (ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)//查看已有权限
                != PackageManager.PERMISSION_GRANTED) {//未打开权限
            // 申请权限
            ActivityCompat.requestPermissions(context,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }

    }

    // 扫码
    public void scan(Activity context) {

        Intent intent = new Intent(context, CaptureActivity.class);
        // Request code 1000 lets the scan result be told apart in onActivityResult.
        context.startActivityForResult(intent, 1000);
    }

    // 分享
    public void share(final Activity context, final String shareParam) {

        // The list order maps dialog rows to share types: position 0 gives 1, position 1 gives 2,
        // position 2 gives 4.
        final List<Integer> shareTypes = new ArrayList<>();
        shareTypes.add(1);
        shareTypes.add(2);
        shareTypes.add(4);
        Dialog dialog = new BottomCirTraDialog(context, R.style.ActionSheetDialogStyle, new BottomCirTraDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Parsed on each tap; title, des and url are required, and a missing key is
                    // caught so nothing is shared.
                    JSONObject jsonObject = new JSONObject(shareParam);
                    ShareUtil.share(context, shareTypes.get(position), jsonObject.getString("title"), jsonObject.getString("des"), "",
                            jsonObject.getString("url"), "", null, "PNG");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, shareTypes);
        // Showing a dialog on a finishing Activity can throw a window token error, so it is
        // skipped then.
        if (!context.isFinishing()) {
            dialog.show();
        }
    }

    public void shareToQQ(Activity activity, String title, String desc, String url, String imagerUrl, int flag) {
        if (null == activity) return;
        // flag 1 shares to QQ; any other value shares to Qzone; both pass the image URL before the
        // link URL.
        if (flag == 1) {
            ShareUtil.qqShare(activity, title, desc, imagerUrl, url);
        } else {
            ShareUtil.qzoneShare(activity, title, desc, imagerUrl, url);
        }
    }

    // 编辑框
    public void startEditor(Activity context, String jsonString) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, EditActivity.class);
        // The JSON goes to EditActivity unparsed under "data".
        intent.putExtra("data", jsonString);
        context.startActivity(intent);
    }

    /**
     * H5页面启动时，传任何信息给原生的方法
     *
     * @param startRoute h5页面启动时传入的参数
     */
    public void startParam(String startRoute) {
        // Mirrors endParam: the route reaches the static entry activity only if it exists.
        MyPandoraEntryActivity myPandoraEntryActivity = MyPandoraEntryActivity.context;
        if (myPandoraEntryActivity != null) {
            myPandoraEntryActivity.startParam(startRoute);
        }
    }

    // 切换环境，仅type为1或2时打开切换页面
    public void switchPlace(Activity context, String json) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, MarkActivity.class);
        // A non-numeric string makes Integer.valueOf throw NumberFormatException, which is not
        // caught here.
        int type = Integer.valueOf(json).intValue();
        intent.putExtra("type", type);
        // Types 1 and 2 both open the same screen with the type as an extra; any other number
        // opens nothing.
        if (type == 1) {
            context.startActivity(intent);
        } else if (type == 2) {
            context.startActivity(intent);
        }
    }

    // 跳转到广播
    public void toFM(Activity context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, RadioBroadcastActivity.class);
        context.startActivity(intent);
    }

    // 统计日志
    public void useLogByAppName(Activity context, String param) {
        // Unlike most methods here, there is no null check, and the Activity is not used.
        PostLog.getInstance().operationLog(param);
        Log.e("hyy", "useLogByAppName");
    }

    // 微信支付
    public void wxPayMent(Context context, String json) {
        if (null == context) {
            return;
        }
        // The WX_APPID meta-data value is registered with the WeChat API before the payment
        // request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, ValueUtil.getMetaValue(context, "WX_APPID"));
        msgApi.registerApp(ValueUtil.getMetaValue(context, "WX_APPID"));
        PayReq request = new PayReq();
        try {
            // All seven keys are required; a missing one throws JSONException before sendReq, so
            // no payment request goes out.
            JSONObject jsonObject = new JSONObject(json);
            // The request's app id comes from the JSON, not from the meta-data value registered
            // above.
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");

            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 定位
    public void locationActivity(Activity context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, LocationActivity.class);
        // Same screen as the other locationActivity, but with no "jsonData" extra.
        context.startActivity(intent);
    }

    // 播放视频
    public void playVideo1(Activity context, String data) {
        // Logs before the null check, so a null data string reaches Log.e first.
        Log.e("hyy", data);
        if (null == context) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only "url" is read; no cover image path is sent, unlike playVideo1 with three
            // arguments.
            String videoUrl = jsonObject.getString("url");
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            context.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Android跳转公益页面
    public void openVolunteer(Activity context, String url, String color, String title, int userId) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("color", color);
        intent.putExtra("title", title);
        // The number is sent as a string; for example 42 becomes "42".
        intent.putExtra("userId", "" + userId);
        context.startActivity(intent);
    }

    public void openVolunteer(Activity context, String url, String color, String title, String callBack) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("color", color);
        intent.putExtra("title", title);
        // Differs from the other WebviewActivity overloads only by the "callBack" extra.
        intent.putExtra("callBack", callBack);
        context.startActivity(intent);
    }

    //选图或者拍摄
    public void jump2(Activity context, String data){
        if (null == context) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The key is spelled "numder"; a JSON with "number" instead throws here and nothing
            // opens.
            int number=jsonObject.getInt("numder");
            int type=jsonObject.getInt("type");
            int selectType=jsonObject.getInt("selectType");
            int recordVideoTime=jsonObject.getInt("recordVideoTime");
            // Read only so that a missing localVideoTime also stops the call through
            // JSONException.
            jsonObject.getInt("localVideoTime");
            String pagePath=null;
            // pagePath is optional: its lookup failure is caught and it stays null, which is then
            // put as a null extra.
            try {//可能没有这个参数
                pagePath=jsonObject.getString("pagePath");
            }catch (Exception e){
                e.printStackTrace();
            }
            // Same flow as the int-argument jump2, with pagePath added to both screens.
            if (selectType == 0) {
                // 拍摄，权限处理
                if (ContextCompat.checkSelfPermission(
                        context, android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {//未打开camera权限
                    // 申请权限
                    ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.CAMERA}, 1);
                    return;
                }
                if (ContextCompat.checkSelfPermission(
                        context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {//未打开录音权限
                    // 申请权限
                    ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.RECORD_AUDIO}, 1);
                    return;
                }
                Intent intent = new Intent(context, ShotActivity.class);
                intent.putExtra("recordVideoTime", recordVideoTime);
                intent.putExtra("type", type);
                intent.putExtra("number", number);
                intent.putExtra("pagePath", pagePath);
                context.startActivityForResult(intent, 102);
            } else {
                // 选图
                Intent intent = new Intent(context, PictureSelectActivity.class);
                if (selectType == 2) {// 只能拍一张照片
                    intent.putExtra("number", 1);
                } else {
                    intent.putExtra("number", number);
                }
                intent.putExtra("type", type);
                intent.putExtra("selectType", selectType);
                intent.putExtra("pagePath", pagePath);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openVolunteer(Activity context, String data) {
        if (null == context) {
            return;
        }
        if (gson == null) {
            gson = new Gson();
        }
        try {
            // Any exception, including malformed JSON or a null bean, is caught below and no page
            // opens.
            WebParamBean bean = gson.fromJson(data, WebParamBean.class);
            Intent intent = new Intent(context, X5WebviewActivity.class);
            // Each string field is copied only when non-null, so the target screen sees it missing
            // rather than null.
            if (bean.getTitle() != null) {
                intent.putExtra("title", bean.getTitle());//当前页面标题
            }
            if (bean.getDes() != null) {
                intent.putExtra("des", bean.getDes());//描述
            }
            if (bean.getUrl() != null) {
                intent.putExtra("url", bean.getUrl());
            }
            if (bean.getColor() != null) {
                intent.putExtra("color", bean.getColor());//webview标题栏颜色
            }
            if (bean.getUserId() != null) {
                intent.putExtra("userId", bean.getUserId());
            }
            if (bean.getCallback() != null) {
                intent.putExtra("callBack", bean.getCallback());
            }
            if (bean.getCookie() != null) {
                intent.putExtra("cookie", bean.getCookie());//cookie信息
            }
            if (bean.getToken() != null) {
                intent.putExtra("token", bean.getToken());//token信息
            }
            if (bean.getImages() != null) {
                intent.putExtra("thumb", bean.getImages());//分享图片地址
            }
            // interactionTime, customContent and titleNotUpdate are put on every call, whatever
            // their values.
            intent.putExtra("interactionTime", bean.getInteractionTime());//互动提醒弹出时间
            if (bean.getPagePath() != null) {
                intent.putExtra("pagePath", bean.getPagePath());
            }
            // The share URL is also skipped when empty, not just when null.
            if (bean.getZkwgShareUrl() != null && !bean.getZkwgShareUrl().isEmpty()) {
                intent.putExtra("zkwgShareUrl", bean.getZkwgShareUrl());//自定义分享链接
            }
            intent.putExtra("customContent", bean.getCustomContent());//自定义的正文
            intent.putExtra("titleNotUpdate", bean.getTitleNotUpdate());//标题不更新，true 不更新，false更新
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 选图
    public void jump2(Activity context, int numder, int type) {
        if (null == context) {
            return;
        }
        // Only count and type are sent; no selectType extra is put, unlike the other jump2
        // overloads.
        Intent intent = new Intent(context, PictureSelectActivity.class);
        intent.putExtra("number", numder);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}
