/*
 * Opens a full-screen camera that takes a photo, and also records video when the number extra is
 * 9, uploads the result on a pool thread and hands the reply to JavaScript in a page. Launch
 * extras choose the target page (pagePath), the JS function (type) and the capture mode.
 * captureSuccess and recordSuccess set selectType before their upload starts, and that value
 * becomes the second JS argument. Worker threads report back only through handler messages: 200
 * carries JSON to deliver and closes the screen, 201 hides the progress dialog, 300 shows the
 * failure prompt and 400 replaces the progress text. init must run before any callback, because it
 * builds the dialogs and the handler.
 */
package com.nornevan.jiangxiannews.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.LocalPathUtil;
import com.nornevan.jiangxiannews.util.ThreadManager;
import com.nornevan.jiangxiannews.util.UploadUtils;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ShotActivity extends FragmentActivity {

    /**
     * Launch intent, read once in init.
     */
    private Intent intent = null;

    /**
     * Progress dialog shown while an upload runs; it cannot be cancelled, so only handler messages
     * 200 or 201 close it.
     */
    private AlertDialog dialog = null;
    /**
     * Failure prompt shown on message 300; its button only dismisses it, so the camera stays open
     * for another try.
     */
    private AlertDialog failDialog = null;

    /**
     * Created in init on the main thread, so its messages are handled on the main thread even when
     * upload workers send them.
     */
    private Handler handler = null;

    private JCameraView jCameraView;
    /**
     * Chooses the JS function in setData: 0 or 5 call getImgs, 1 calls WZImgBoxs, and any other
     * value calls nothing. For photos, type 5 also selects a separate upload address.
     */
    private int type = 0;
    /**
     * Read from the extras with default 16, but this class never passes it to the camera view.
     */
    private int recordVideoTime = 16;
    /**
     * Suffix of the target page's URL; when null or empty, the result goes to the entry activity's
     * web view instead.
     */
    private String pagePath ;
    /**
     * 1 for a photo, 2 for a video; the capture callbacks set it and setData sends it as the
     * second JS argument.
     */
    private int selectType=1;
    /**
     * 9, the default, enables both photo and video; any other value allows photos only.
     */
    private int number=9;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot);
        getActionBar().hide();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        // Both permission requests use code 1, and onRequestPermissionsResult looks only at the
        // first entry of whichever result arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //判断是否有拍照的权限，如果没有就请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        // init runs at once, even while permission requests are pending; a later denial closes the
        // screen.
        init();
    }

    private void init(){

        dialog =  new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("")
                .setMessage("")
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        failDialog =   new AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        failDialog.dismiss();
                    }
                })
                .setTitle("")
                .setMessage("上传失败,请重试")
                .create();
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message codes come from the upload workers and are handled here on the main
                // thread.
                switch (msg.what) {
                    case 200:
                        // For 200, obj is already JSON text ready to splice into the JS call, e.g.
                        // {"status":true,"data":["..."]} for a photo.
                        String data = msg.obj.toString();
                        setData(data,selectType);
                        dialog.dismiss();
                        // Success closes the camera screen after the page has been handed the
                        // data.
                        finish();
                        break;
                    // 201 only hides the progress dialog; the failure paths always send it just
                    // before 300.
                    case 201:
                        dialog.dismiss();
                        break;
                    case 300:
                        failDialog.show();
                        break;
                    // 400 replaces the progress text with obj. Only the video upload passes this
                    // handler to UploadUtils; the photo upload passes null.
                    case 400:
                        dialog.setMessage(""+msg.obj.toString());
                        break;
                }
            }
        };


        intent = getIntent();
        // Absent extras default to type 0, recordVideoTime 16 and number 9.
        type = intent.getIntExtra("type",0);
        pagePath = intent.getStringExtra("pagePath");
        recordVideoTime = intent.getIntExtra("recordVideoTime", 16);
         number=intent.getIntExtra("number",9);

        //设定全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky mode hides the status and navigation bars; a swipe shows them
            // briefly and they hide again.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // Recorded videos are saved under the video path set next, and recordSuccess receives the
        // saved file's path.
        jCameraView = (JCameraView) findViewById(R.id.view_jcameraview);

        //设置视频保存路径
        jCameraView.setSaveVideoPath(LocalPathUtil.getVideoPath());

        // Only number 9 allows both photo and video; any other count limits the camera to photos.
        if (number==9){
            jCameraView.setFeatures( JCameraView.BUTTON_STATE_BOTH);
            jCameraView.setTip("");
        }else{
            jCameraView.setFeatures( JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            jCameraView.setTip("");
        }
        jCameraView.setMediaQuality(2000000);
        // Camera errors are not acted on here; a denied permission is handled in
        // onRequestPermissionsResult.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
            }

            @Override
            public void AudioPermissionError() {
            }
        });

        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The dialog opens before saving; saveBitmap's worker or its error paths send 200
                // or 201 to close it.
                dialog.show();
                selectType=1;

                // The file name holds the current time in milliseconds, as shot_<millis>.png, so
                // each capture gets a new name.
                String path = LocalPathUtil.getImagePath()+ "shot_" + new Date().getTime() + ".png";

                try {
                    saveBitmap(bitmap, path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void recordSuccess(final String url, Bitmap firstFrame) {

                // Set before the upload starts, so message 200 reports 2 to the page.
                selectType=2;

                dialog.show();

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File file = new File(url);

                            // Blocking upload on a pool thread; the handler goes with it so the
                            // upload code can post to the main thread.
                            String result = UploadUtils.uploadFile("http://upload.example:9001/activities/videoUpload", url, file, handler);
                            // A null result means the upload failed: hide the progress dialog,
                            // then show the failure prompt, in that order.
                            if (result == null) {
                                handler.sendEmptyMessage(201);
                                handler.sendEmptyMessage(300);
                                return;
                            }
                            Message message = Message.obtain();
                            message.what = 200;
                            // The video reply is forwarded as a JS literal: objects and arrays
                            // keep their form, and anything else becomes a quoted string.
                            message.obj = toJsonLiteral(result);
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
               // Keeps the network call off the main thread.
               ThreadManager.THREAD_POOL_EXECUTOR.execute(runnable);
            }
        });

        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button leaves without sending anything to the page.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is paused and resumed along with the activity.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result entry is checked: a denial closes the screen, and an empty result,
        // as from a cancelled request, leaves it open.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }


    /**
     * 保存bitmap到本地并上传
     *
     * @param mBitmap
     */
    private void saveBitmap(Bitmap mBitmap, String bitName) throws IOException {
        final JSONObject object = new JSONObject();
        final JSONArray arr = new JSONArray();
        File f = new File(bitName);
        final String path = bitName;
        // An old file with the same name is removed first, so the new image replaces it.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fOut = new FileOutputStream(f);

            // PNG is lossless, so quality 100 does not change the output; the stream is flushed
            // and closed only when compress reports success.
            if (mBitmap.compress(Bitmap.CompressFormat.PNG,100, fOut)) {
                fOut.flush();
                fOut.close();
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = new File(path);


                        JSONObject jsonObject = null;
                        String fileUrl = null;
                        String url=type==5?"":"http://upload.example:9001/activities/fileUpload";
                        // No handler is passed, so this upload cannot post progress text.
                        String result = UploadUtils.uploadFile(url, path, file,null);
                        if (result == null) {
                            handler.sendEmptyMessage(201);
                            handler.sendEmptyMessage(300);
                            return;
                        }
                        jsonObject = new JSONObject(result);
                        // The reply must be a JSON object whose data array holds the stored file's
                        // URL at index 0; a missing key or a non-JSON reply throws into the catch
                        // below.
                        fileUrl = jsonObject.getJSONArray("data").getString(0);
                        arr.put(fileUrl);
                        // The reply is rebuilt as {"status":true,"data":[url]}; e.g.
                        // {"data":["a.png","b.png"]} becomes {"status":true,"data":["a.png"]}.
                        object.put("status", true);
                        object.put("data", arr);
                        Message message = Message.obtain();
                        message.what = 200;
                        message.obj = object.toString();
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure during upload or parsing hides the progress dialog and shows
                        // the failure prompt.
                        handler.sendEmptyMessage(201);
                        handler.sendEmptyMessage(300);
                    }

                }
            };
            ThreadManager.THREAD_POOL_EXECUTOR.execute(runnable);

        } catch (FileNotFoundException e) {
            // When the file cannot be opened, no upload starts, and the same two messages close
            // the dialog and report the failure.
            e.printStackTrace();
            handler.sendEmptyMessage(201);
            handler.sendEmptyMessage(300);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(201);
            handler.sendEmptyMessage(300);
        }
    }

    /**
     * Makes an upload reply usable as one JS argument. {"a":1} stays {"a":1}, and text abc becomes
     * "abc" with quotes. 123 parses as a number, not an object or array, so it also becomes "123"
     * in quotes. A null reply returns null.
     */
    private static String toJsonLiteral(String result) {
        if (result == null) {
            return null;
        }
        try {
            // nextValue reads only the first JSON value, so text after a complete object is
            // dropped: {"a":1} x yields {"a":1}.
            Object parsed = new JSONTokener(result).nextValue();
            if (parsed instanceof JSONObject || parsed instanceof JSONArray) {
                return parsed.toString();
            }
        } catch (JSONException e) {
            // A parse error falls through to quoting the whole reply.
            e.printStackTrace();
        }
        return JSONObject.quote(result);
    }

    /**
     * Builds call text such as getImgs({"status":true,"data":["u"]},1) and runs it in a page. data
     * is spliced in raw, so it must already be a valid JS literal.
     */
    private void setData(final String data, final int select) {
        if (TextUtils.isEmpty(pagePath)) {
            // Without a target page, the entry activity's web view gets the call; if that activity
            // or its web view is null, nothing is sent.
            if (MyPandoraEntryActivity.context != null && MyPandoraEntryActivity.context.getWebView() != null) {
                if (type == 0 || type == 5) {
                    MyPandoraEntryActivity.context.getWebView().evaluateJavascript("getImgs(" + data+","+select + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //此处为 js 返回的结果
                        }
                    });
                }else if (type==1){
                    MyPandoraEntryActivity.context.getWebView().evaluateJavascript("WZImgBoxs(" + data +"," + select + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //此处为 js 返回的结果
                        }
                    });
                }
            }
        } else {
            // With a target page, only the first web view whose full URL ends with pagePath gets
            // the call; if none match, the result is dropped.
            ArrayList<IWebview> iWebviews = SDK.obtainAllIWebview();
            if (type == 0 || type == 5) {
                for (IWebview webview : iWebviews){
                    if (webview.obtainFullUrl().endsWith(pagePath)){
                        webview.executeScript("javascript:getImgs("+ data+","+select + ")");
                        break;
                    }
                }
            }else if (type==1){
                for (IWebview webview : iWebviews){
                    if (webview.obtainFullUrl().endsWith(pagePath)){
                        webview.executeScript("javascript:WZImgBoxs(" + data +"," + select + ")" );
                        break;
                    }
                }
            }
        }
    }


}
