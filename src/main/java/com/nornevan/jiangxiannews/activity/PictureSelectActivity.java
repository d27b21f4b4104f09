/*
 * Runs a pick-and-upload step between the app's web pages and its server. It opens a
 * PictureSelector gallery for images, video or audio, chosen by the extras the activity was
 * started with, uploads the picks on a pool thread and hands the server reply back to the caller.
 * onCreate reads the extras in init, builds the picker styles, then initSelect opens the gallery,
 * and onActivityResult takes the chosen media. Images are uploaded one by one, video is first
 * re-encoded with FFmpeg, and audio is uploaded as is. Worker code mostly reports to the UI
 * through numbered handler messages; code 200 passes the result to setData, which returns it as a
 * result intent or as a JavaScript call into a web view.
 */
package com.nornevan.jiangxiannews.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.ValueCallback;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.GlideEngine;
import com.nornevan.jiangxiannews.util.LocalPathUtil;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.util.ThreadManager;
import com.nornevan.jiangxiannews.util.UploadUtils;
import com.nornevan.jiangxiannews.util.VideoUtils;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureSelectActivity extends FragmentActivity {


    /**
     * Created in init. Background uploads and FFmpeg callbacks post numbered codes here: 200
     * success, 201 hide progress, 202 show progress, 300 failure, 400 count text, 401 open
     * compression dialog, 405 pick again.
     */
    private Handler handler = null;
    private AlertDialog dialog = null;
    private AlertDialog failDialog = null;
    /**
     * Passed to maxSelectNum, so it caps how many items the picker lets the user take; overwritten
     * by the "number" extra, which falls back to 9.
     */
    private int number = 9;// 自定义可选图片数 默认9张
    private int type = 0;//选择图片后处理页面的类型

    /**
     * These three request codes are passed to forResult and tell onActivityResult which upload
     * path to follow for the returned media.
     */
    public static final int picRequestCode = 1000;
    public static final int videoRequestCode = 2000;
    public static final int audioRequestCode = 3000;

    private int selectType = 1;//选择资源类型 1图片 2视频 3音频

    /**
     * Matched as a URL suffix against open web views in setData; when empty or null, the result
     * goes to MyPandoraEntryActivity's web view instead.
     */
    private String pagePath;//页面地址后缀

    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Stays true only while every image upload in the current batch succeeds; a false value stops
     * the 200 message after the loop. It is kept across batches and set back to true on the next
     * successful upload.
     */
    private Boolean tag = true;
    /**
     * The starting intent is reused as the result intent, so extras added in setData travel back
     * with whatever the caller sent.
     */
    private Intent intent = null;

    /**
     * 自定义主题
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Set to true in init on every system whose release string is not exactly "10"; that choice is
     * then passed to the picker.
     */
    private boolean isEnablePreviewAudio = false;
    /**
     * Assigned on the handler thread by message 401 and cancelled by the FFmpeg callbacks, so it
     * stays null until that message has been handled.
     */
    private ProgressDialog mProgressDialog;

    /**
     * 设置白色主题
     */
    private void getWhiteStyle() {
        // Must run before initSelect, because initPictureSelector passes this style and the crop
        // style straight to the picker; otherwise both would still be null.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_53575e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // The crop page takes the same status bar font switch as the gallery, so both screens
        // darken the status bar text on their white bars.
        mCropParameterStyle = new PictureCropParameterStyle(
                //裁剪页标题栏背景色
                ContextCompat.getColor(this, R.color.app_color_white),
                //裁剪页状态栏颜色
                ContextCompat.getColor(this, R.color.app_color_white),
                //裁剪页标题字体颜色
                ContextCompat.getColor(this, R.color.app_color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }


    /**
     * 界面上空间的初始化和所传值的获取
     */
    private void init() {
        // Compares the exact release string, so a release such as "10.0" would still turn audio
        // preview on.
        if (!(Build.VERSION.RELEASE.equals("10"))) {
            isEnablePreviewAudio = true;
        }
        // Every extra has a default except pagePath: 9 items, type 0 and selectType 1 (images).
        intent = getIntent();
        //获取最大可选图片数  默认9张
        number = intent.getIntExtra("number", 9);
        //获取选择图片后处理页面的类型
        type = intent.getIntExtra("type", 0);
        //获取页面地址后缀
        pagePath = intent.getStringExtra("pagePath");
        //获取选择资源类型 1图片 2视频 3音频
        selectType = intent.getIntExtra("selectType", 1);
        // Non-cancelable progress dialog. Message 202 shows it, message 400 appends the upload
        // count to it, and messages 200 and 201 dismiss it.
        dialog = new AlertDialog.Builder(PictureSelectActivity.this)
                .setCancelable(false)
                .setTitle("提示:")//标题
                .setMessage("上传中...")//内容
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Failure dialog whose only button reopens the picker through initSelect, so the user can
        // retry without leaving the activity.
        failDialog = new AlertDialog.Builder(PictureSelectActivity.this)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        failDialog.dismiss();
                        initSelect();
                    }
                })
                .setTitle("提示:")//标题
                .setMessage("上传失败,请重试")//内容
                .create();
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Every dialog change runs here on the looper thread, because the upload loops run on
        // ThreadManager's pool and cannot touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // msg.obj holds the JSON text built by the worker. setData sends it back, and
                    // finish closes the activity even when setData has already called finish.
                    case 200: {
                        //上传成功
                        String data = msg.obj.toString();
                        setData(data);
                        dialog.dismiss();
                        finish();
                        break;
                    }
                    // Only hides the progress dialog. A failure report with a message also sends
                    // 300, which shows failDialog.
                    case 201: {
                        //上传失败
                        dialog.dismiss();
                        break;
                    }
                    case 202: {
                        //上传中
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        break;
                    }
                    case 300: {
                        //上传失败
                        failDialog.setMessage("上传失败,请重试");
                        failDialog.show();
                        break;
                    }
                    // msg.obj is a "done/total" string such as "2/5", shown after the fixed text.
                    case 400: {
                        //显示数量 已上传的/总数量
                        String data = msg.obj.toString();
                        dialog.setMessage("上传中..." + data);
                        break;
                    }
                    // Sent first in compressVideo, so the progress dialog exists by the time most
                    // onProgress calls arrive; earlier calls are skipped by the null check.
                    case 401: {
                        //显示压缩进度
                        mProgressDialog = VideoUtils.openProgressDialog(PictureSelectActivity.this);
                        break;
                    }
                    // Sent from onCancel, so cancelling compression sends the user back to the
                    // gallery instead of leaving a blank activity.
                    case 405: {
                        //压缩取消后重新选择
                        initSelect();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 初始化选择控件
     */
    private void initSelect() {
        // The type picks the media kind and the picker settings; any type outside 0 to 5 opens
        // nothing. The last argument is the longest video length in seconds: 180 for video, 400
        // for audio and 60 otherwise.
        if (type == 0 || type == 1) {//0 圣经图片选择 1 上传头像 需要处理以及上传
            if (selectType == 1) {//1 选择图片   2 选择视频  3 选择音频
                initPictureSelector(PictureMimeType.ofImage(), false, picRequestCode, 180);
            } else if (selectType == 2) {
                //视频最大可选为3分钟
                initPictureSelector(PictureMimeType.ofVideo(), false, videoRequestCode, 180);

            } else if (selectType == 3) {
                // Audio uses its own request code, so onActivityResult sends it to the upload with
                // no compression.
                initPictureSelector(PictureMimeType.ofAudio(), false, audioRequestCode, 400);
            }
        } else if (type == 2) {//2 云企业背景图片
            initPictureSelector(PictureMimeType.ofImage(), false, picRequestCode, 60);
        } else if (type == 4) {//4 视频上传
            //视频最大可选为3分钟
            initPictureSelector(PictureMimeType.ofVideo(), false, videoRequestCode, 180);
        } else if (type == 3) {//3 云安全界面风险举报
            // Type 3 is the only case that passes true, which hides the picker's bottom controls.
            initPictureSelector(PictureMimeType.ofImage(), true, picRequestCode, 60);
        } else if (type == 5) {//5 问卷图片上传
            initPictureSelector(PictureMimeType.ofImage(), false, picRequestCode, 60);
        }
    }

    /**
     * 处理返回值传回各页面
     *
     * @param data
     */
    private void setData(String data) {
        // Types 2 and 3 return only the first uploaded path. With data
        // {"status":true,"data":["a.jpg","b.jpg"]}, imgPath becomes "a.jpg". If parsing fails, no
        // result is set, but the activity still finishes.
        if (type == 2 || type == 3) {
            //如果是 云企业图片选择或 云安全风险举报的图片选择 则将返回的json数据解析一下 返回头像地址
            try {
                JSONObject json = new JSONObject(data);
                JSONArray jsonArray = json.getJSONArray("data");
                String imgPath = jsonArray.get(0).toString();
                intent.putExtra("imgPath", imgPath);
                setResult(RESULT_OK, intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish();
        } else if (type == 4) {
            //视频上传
            intent.putExtra("videoInfo", data);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Types 0, 1 and 5 push the JSON into page JavaScript: getImgs for 0 and 5, WZImgBoxs
            // for 1, with selectType as the second argument. The JSON text is pasted in as a
            // literal, so it must be valid script.
            if (TextUtils.isEmpty(pagePath)) {
                //界面为自己的壳子的非云对接界面 需要设置上传的图片到该页面
                if (MyPandoraEntryActivity.context != null && MyPandoraEntryActivity.context.getWebView() != null) {
                    if (type == 0 || type == 5) {
                        MyPandoraEntryActivity.context.getWebView().evaluateJavascript("getImgs(" + data + "," + selectType + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    } else if (type == 1) {
                        MyPandoraEntryActivity.context.getWebView().evaluateJavascript("WZImgBoxs(" + data + "," + selectType + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }
            } else {
                // Searches every web view from the DCloud SDK and stops at the first whose full
                // URL ends with pagePath. If none matches, nothing is delivered.
                ArrayList<IWebview> wList = SDK.obtainAllIWebview();
                if (type == 0 || type == 5) {
                    for (IWebview w : wList) {
                        if (w.obtainFullUrl().endsWith(pagePath)) {
                            w.executeScript("javascript:getImgs(" + data + "," + selectType + ")");
                            break;
                        }
                    }
                } else if (type == 1) {
                    for (IWebview w : wList) {
                        if (w.obtainFullUrl().endsWith(pagePath)) {
                            w.executeScript("javascript:WZImgBoxs(" + data + "," + selectType + ")");
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 压缩视频
     *
     * @param videoPath
     */
    public void compressVideo(String videoPath) {
        // Opens the progress dialog through the handler before FFmpeg starts, because this method
        // runs on the UI thread but the callbacks may not.
        handler.sendEmptyMessage(401);
        // The timestamp file name gives each compression its own output file under the app's video
        // folder.
        String outputPath = LocalPathUtil.getVideoPath() + System.currentTimeMillis() + ".mp4";
        // Re-encodes to H.264 at about 2097 kbit/s and 30 fps with the superfast preset; -y
        // overwrites an existing file. A 180-second clip then comes to about 2097 × 180 / 8 ≈
        // 47,000 KB of video data.
        String[] commands = new String[]{"ffmpeg", "-y", "-i", videoPath, "-b", "2097k", "-r", "30", "-vcodec", "libx264", "-preset", "superfast", outputPath};
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {


                    // Sends 405 to reopen the picker, so cancelling compression is treated as
                    // choosing again.
                    @Override
                    public void onCancel() {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        handler.sendEmptyMessage(405);
                    }

                    @Override
                    public void onError(String message) {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        failDialog.setMessage("处理失败，请重试");
                        failDialog.show();
                    }


                    // Shows the upload dialog, then uploads on a pool thread. Only a reply whose
                    // "success" field is true becomes code 200; an empty reply, a false flag or
                    // bad JSON becomes code 300.
                    @Override
                    public void onFinish() {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        Message message = Message.obtain();
                        message.what = 202;
                        handler.sendMessage(message);
                        //视频上传
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Passing the handler lets UploadUtils post its own progress
                                // messages; the image upload passes null instead.
                                String result = UploadUtils.uploadFile("http://media-api.example:9001/activities/videoUpload", outputPath, new File(outputPath), handler); //视频上传
                                // The compressed file is deleted right after the upload call
                                // returns, whether the upload worked or not, so retries re-encode
                                // from the source video.
                                deleteFiles(outputPath);
                                Message msg = Message.obtain();
                                if (result != null && !result.isEmpty()) {
                                    JSONObject json = null;
                                    try {
                                        json = new JSONObject(result);
                                        Boolean isSuccess = json.getBoolean("success");
                                        if (isSuccess != null && isSuccess) {
                                            msg.what = 200;
                                            msg.obj = json.toString();
                                        } else {
                                            msg.what = 300;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        msg.what = 300;
                                    }
                                } else {
                                    msg.what = 300;
                                }
                                handler.sendMessage(msg);
                            }
                        };
                        ThreadManager.THREAD_POOL_EXECUTOR.execute(runnable);
                    }


                    // FFmpeg reports its progress here, and the value goes straight to the dialog.
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (mProgressDialog != null) {
                            mProgressDialog.setProgress(progress);
                            mProgressDialog.setMessage("正在处理视频...");
                        }
                    }

                });
    }

    /**
     * 删除文件
     *
     * @param path
     */
    public void deleteFiles(String path) {
        // A path that names a directory or nothing is left alone, because isFile is false for
        // both.
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }


    /**
     * 初始化选择图片的组件
     *
     * @param pictureMimeType 类型（1图片 2视频 3音频）
     * @param isHideView      是否隐藏工具栏、预览、完成按钮
     * @param requestCode     返回值
     * @param videoMaxSecond  视频最长可选时间（秒）
     */
    public void initPictureSelector(int pictureMimeType, boolean isHideView, int requestCode, int videoMaxSecond) {
        // Every media type uses the same white theme, no camera button, 4 columns, at least one
        // item, cropping with output quality 50, compression and no GIFs; only the arguments
        // change between calls.
        PictureSelector.create(this)
                .openGallery(pictureMimeType)//全部.PictureMimeType.All 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式设置
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isCamera(false)// 是否显示拍照按钮
                .maxSelectNum(number)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .videoMaxSecond(videoMaxSecond)
                .videoMinSecond(1)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .previewImage(true)// 是否可预览图片
                .isEnablePreviewAudio(isEnablePreviewAudio) // 是否可播放音频
                .isGif(false)// 是否显示gif图片
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置横屏或竖屏
                .isOriginalImageControl(false)
                .compress(true)//压缩
                .cutOutQuality(50)//裁剪输出质量
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .circleDimmedLayer(false)
                .hideBottomControls(isHideView)//确定隐藏全部还是显示完成按钮
                .forResult(requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is read before resultCode is checked, so an empty or null list closes
        // the activity on its own.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择回调
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        // Declared outside the upload runnable so the pool thread can gather the uploaded paths
        // into arr and wrap them in object.
        JSONArray arr = new JSONArray();
        JSONObject object = new JSONObject();
        if (images == null) {
            finish();
            return;
        } else if (images.size() == 0) {
            finish();
            return;
        }
        // Any result other than RESULT_OK, such as the user backing out, ends the activity with no
        // result set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case picRequestCode:
                    //图片选择成功
                    Runnable runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            // Files are uploaded in order, one request at a time. The first
                            // failure sends code 300 and leaves the loop, and paths from earlier
                            // successes are dropped, because 200 is only sent when tag is still
                            // true.
                            int listSize = images.size();
                            for (int i = 0; i < listSize; i++) {
                                // Starts from the AndroidQToPath path and falls back to getPath
                                // when it is empty; the processed copies below take its place when
                                // they exist.
                                String imgPath = images.get(i).getAndroidQToPath();
                                if (imgPath == null || imgPath.isEmpty()) {
                                    imgPath = images.get(i).getPath();
                                }
                                handler.sendEmptyMessage(202);
                                try {
                                    // Priority is compressed, then cropped, then original: the
                                    // compressed path is checked last, so it wins when both copies
                                    // exist.
                                    String imgPath1 = images.get(i).getCompressPath();
                                    String imgPath2 = images.get(i).getCutPath();
                                    if (imgPath2 != null && !imgPath2.isEmpty()) {
                                        imgPath = imgPath2;
                                    }
                                    if (imgPath1 != null && !imgPath1.equals("")) {
                                        imgPath = imgPath1;
                                    }
                                    // Type 5 (the survey) sends to its own upload endpoint, and
                                    // every other image goes to the shared file upload. Both
                                    // replies are read the same way.
                                    String result = UploadUtils.uploadFile(type == 5 ? "http://survey-api.example:30004/new/era/file/upload" : "http://media-api.example:9001/activities/fileUpload", imgPath, new File(imgPath), null);
                                    Message message = Message.obtain();
                                    if (result != null && !result.isEmpty()) {
                                        JSONObject json = new JSONObject(result);
                                        Boolean isSuccess1 = json.getBoolean("success");
                                        if (isSuccess1 != null && isSuccess1) {
                                            message.what = 400;
                                            // Concatenation runs left to right, so i + 1 is summed
                                            // as a number first. With i = 1 and listSize = 4 the
                                            // text is "2/4".
                                            message.obj = i + 1 + "/" + listSize;
                                            handler.sendMessage(message);
                                            String uploadedPath = json.getJSONArray("data").getString(0);
                                            arr.put(uploadedPath);
                                            tag = true;
                                        } else {
                                            // Sends 201 to hide the progress dialog, then 300 to
                                            // show the retry dialog. The empty-reply branch below
                                            // sends only 300.
                                            handler.sendEmptyMessage(201);
                                            handler.sendEmptyMessage(300);
                                            tag = false;
                                            break;
                                        }
                                    } else {
                                        handler.sendEmptyMessage(300);
                                        tag = false;
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    handler.sendEmptyMessage(201);
                                    handler.sendEmptyMessage(300);
                                    tag = false;
                                    break;
                                }
                            }
                            // Builds {"status":true,"data":[...]} from the paths uploaded in this
                            // batch; setData later reads that "data" array.
                            if (tag) {
                                try {
                                    object.put("status", true);
                                    object.put("data", arr);
                                    Message message = Message.obtain();
                                    message.what = 200;
                                    message.obj = object.toString();
                                    handler.sendMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    ThreadManager.THREAD_POOL_EXECUTOR.execute(runnable1);


                    break;
                case videoRequestCode:
                    //视频
                    LocalMedia media = images.get(0);
                    // Only the first picked video is compressed and uploaded; any extra selections
                    // are ignored.
                    String videoPath = media.getAndroidQToPath();
                    if (videoPath == null || videoPath.isEmpty()) {
                        videoPath = media.getPath();
                    }
                    compressVideo(videoPath);
                    break;
                case audioRequestCode:
                    Runnable runnable3 = new Runnable() {
                        @Override
                        public void run() {
                            LocalMedia media = images.get(0);
                            // Looks for a path in this order: real path, AndroidQToPath, plain
                            // path. If all three are empty, the activity finishes with no upload.
                            String audioPath = media.getRealPath();
                            if (audioPath == null || audioPath.isEmpty()) {
                                audioPath = media.getAndroidQToPath();
                            }
                            if (audioPath == null || audioPath.isEmpty()) {
                                audioPath = media.getPath();
                            }
                            if (audioPath == null || audioPath.isEmpty()) {
                                finish();
                                return;
                            }
                            Message message = Message.obtain();
                            message.what = 202;
                            handler.sendMessage(message);
                            //音频上传
                            String result = UploadUtils.uploadFile("http://media-api.example:9001/activities/fileUpload", audioPath, new File(audioPath), handler);
                            // Reads the reply the same way as the video upload: only success true
                            // becomes 200 and carries the full reply JSON, and everything else
                            // becomes 300.
                            Message msg = Message.obtain();
                            if (result != null && !result.isEmpty()) {
                                try {
                                    JSONObject json = new JSONObject(result);
                                    Boolean isSuccess1 = json.getBoolean("success");
                                    if (isSuccess1 != null && isSuccess1) {
                                        msg.what = 200;
                                        msg.obj = json.toString();
                                    } else {
                                        msg.what = 300;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg.what = 300;
                                }
                            } else {
                                msg.what = 300;
                            }
                            handler.sendMessage(msg);
                        }
                    };
                    ThreadManager.THREAD_POOL_EXECUTOR.execute(runnable3);
                    break;
                default:
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hides any action bar and sets the status bar look before the picker opens over this
        // activity.
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.background);
        // Order matters: init reads the extras and creates the handler and dialogs, getWhiteStyle
        // builds the styles, and only then can initSelect open the picker.
        init();
        getWhiteStyle();
        initSelect();
    }


    @Override
    protected void onDestroy() {
        // Dismisses both dialogs so no window stays attached to the finished activity.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (failDialog != null) {
            failDialog.dismiss();
        }
    }
}
