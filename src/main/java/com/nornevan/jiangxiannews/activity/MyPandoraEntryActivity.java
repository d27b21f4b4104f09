/*
 * Extends the PandoraEntryActivity web runtime and feeds it native features: push payloads, invite
 * links, location fixes, splash adverts and article-reading reports. initOther builds a Handler
 * whose message codes carry delayed startup steps and background-thread results to the web view or
 * to the "info" SharedPreferences. Adverts work in two phases: requestAdvert fetches, filters and
 * caches a list with downloaded images, and getRandomAdvert, which runs earlier in startup, picks
 * from the cache left by an earlier run and shows it through showFull with a countdown. Reading
 * time runs from startParam to endParam, minus the time between onPause and onResume, and is then
 * encrypted, signed and posted, or stored by backSaveLog. AMap location fixes fill the shared
 * PostLog record that every report reads.
 */
package com.nornevan.jiangxiannews.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nornevan.jiangxiannews.MyApp;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.DesUtil;
import com.nornevan.jiangxiannews.util.DownloadAdvert;
import com.nornevan.jiangxiannews.util.FileUtils;
import com.nornevan.jiangxiannews.util.LocalPathUtil;
import com.nornevan.jiangxiannews.util.MD5Util;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.NotchScreenUtil;
import com.nornevan.jiangxiannews.util.PostLog;
import com.nornevan.jiangxiannews.util.ThreadManager;
import com.nornevan.jiangxiannews.util.TimeUtil;
import com.nornevan.jiangxiannews.util.UploadApk;
import com.nornevan.jiangxiannews.view.BottomCirTraDialog;
import com.nornevan.jiangxiannews.view.FloatView;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.common.DHInterface.IApp;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.dravator.handshoot.HandShootManager;
import net.dravator.handshoot.IHandShootLoginListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyPandoraEntryActivity extends PandoraEntryActivity implements AMapLocationListener {
    /**
     * Current article's report payload. startParam builds it, endParam and backSaveLog complete
     * it, and endParam sets it back to null.
     */
    private JSONObject data = null;
    /**
     * Form parameters for endParam's post. The same map is reused, so each report overwrites the
     * time, json_data and token keys.
     */
    private Map<String, String> param = new HashMap<>();
    private String newsId = null;
    private Long startTime = 0L;
    private Long endTime = 0L;
    private String url = "";
    private RequestQueue queue;
    /**
     * Timestamps of pauses and resumes taken while an article is open. Entry i of each list forms
     * one suspended interval that is subtracted from reading time.
     */
    private List<Long> onPauseList = null;
    private List<Long> onResumeList = null;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;
    /**
     * news_id of the last VR result handled in onActivityResult. It is used to skip the next
     * identical result.
     */
    private String vrNewsId = null;
    /**
     * Main-thread handler created in initOther. Its message codes (10, 2, 500, 100, 101, 2000,
     * 3000) are the only route from delayed or background work to the web view and preferences.
     */
    public Handler handler = null;
    private Intent intent = null;
    private String pushData = null;
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;
    /**
     * When true, onLocationChanged also forwards each fix to the page via upWebLocation.
     */
    public Boolean isWeb = false;
    private CountDownTimer countDownTimer = null;
    public static boolean isPlay = false;
    public static boolean isShowTips = false;
    /**
     * The image path, click target and display seconds of the chosen splash advert.
     * getRandomAdvert or getErgodicAdvert sets them before message 2000 calls showFull.
     */
    private String advertInfo = null;
    private String advertPath = null;
    private String advertAction = null;
    private int advertTime = 4;
    /**
     * Static handle to the latest created instance. Background tasks and Volley callbacks use it
     * for resources and the external files directory.
     */
    public static MyPandoraEntryActivity context;

    /**
     * Web view cached by getWebView. It stays null until the SDK exposes one.
     */
    public WebView web;
    private PostLog postLog;
    /**
     * Sets up the portrait activity, preferences, handler, adverts and location through initOther,
     * then checks for an app update. PostLog is built eagerly only after the user has agreed
     * ("isAgree"); otherwise getPostLog builds it on first use. initOther must run first because
     * it is what reads pushData, and a non-empty push payload marks the start source as 2.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        //初始化公用方法
        initOther();
        //检查版本是否升级
        UploadApk.getIns().uploadVersion(this);
        if (sharedPreferences.getBoolean("isAgree", false) == true) {
            postLog = PostLog.getInstance();
            postLog.init();
            if (!TextUtils.isEmpty(pushData))
                getPostLog().setStart_source(2);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancels the splash countdown so its onFinish cannot dismiss a dialog after the activity is
     * gone, then tears down the FloatView instance tied to this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        FloatView.getInstance(this).destroy();
    }

    /**
     * Sends a position to the page as
     * getPosition({"params":{"type":count,"latitude":lat,"longitude":lng}}). If getWebView still
     * returns null, nothing is sent.
     */
    public void upWebLocation(final double lat, final double lng, final int count) {
        try {
            JSONObject location = new JSONObject();
            location.put("type", count);
            location.put("latitude", lat);
            location.put("longitude", lng);
            JSONObject locationData = new JSONObject();
            locationData.put("params", location);
            if (getWebView() != null)
                getWebView().evaluateJavascript("getPosition(" + locationData.toString() + ")", null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores fixes with a non-zero error code or a zero latitude or longitude. Each good fix
     * updates PostLog's coordinates. Country, province and city are stored in turn, each only when
     * the one before it was present, and the client is stopped and destroyed once all three are
     * non-empty. Until then, fixes keep arriving at the 10-second interval.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        try {
            if (location != null && location.getErrorCode() == 0 && location.getLatitude() != 0 && location.getLongitude() != 0) {
                if (isWeb) {
                    upWebLocation(location.getLatitude(), location.getLongitude(), 0);
                    isWeb = true;
                }
                getPostLog().setLat(String.valueOf(location.getLatitude()));
                getPostLog().setLot(String.valueOf(location.getLongitude()));
                if (location.getCountry() != null && !location.getCountry().isEmpty()) {
                    getPostLog().setCountry(location.getCountry());
                    if (location.getProvince() != null && !location.getProvince().isEmpty()) {
                        getPostLog().setProvince(location.getProvince());
                        if (location.getCity() != null && !location.getCity().isEmpty()) {
                            getPostLog().setCity(location.getCity());
                            locationClient.stopLocation();
                            locationClient.onDestroy();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh AMap client in continuous high-accuracy mode with a 10 000 ms interval and
     * this activity as its listener. onLocationChanged is what stops it.
     */
    public void initLocation() {

        locationClient = new AMapLocationClient(getApplicationContext());
        locationClientOption = new AMapLocationClientOption();
        locationClientOption.setInterval(10 * 1000);
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClientOption.setOnceLocation(false);
        locationClient.setLocationOption(locationClientOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Reads the launch intent, builds the message handler and schedules the delayed web calls. It
     * then shows any cached splash advert, creates the Volley queue, starts location if permission
     * is already held, and requests a fresh advert list. requestAdvert uses the queue, so the
     * queue must exist before that call.
     */
    @SuppressLint({"MissingPermission", "HandlerLeak"})
    public void initOther() {
        intent = getIntent();
        pushData = intent.getStringExtra("pushData");
        // Uses the no-argument Handler constructor, so messages run on the thread that called
        // initOther (the UI thread from onCreate). That is where web view calls and preference
        // commits happen.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Delivered 3 s after startup to call newsTabber() in the page. If the web
                    // view is not ready by then, the call is dropped, not retried.
                    case 10:
                        if (getWebView() != null)
                            getWebView().evaluateJavascript("newsTabber()", null);
                        break;
                    // Push payload. toScriptValue turns the text into a JavaScript argument, and
                    // invalid JSON ends the case without calling the page. arg1 == 1 means the
                    // payload came with the launch intent (see onAppStart); any other value passes
                    // 2 as the second argument of appPush.
                    case 2:
                        if (getWebView() != null && msg != null && msg.obj != null) {
                            String pushJson = "";
                            String pushValue;
                            try {
                                pushValue = toScriptValue(msg.obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                break;
                            }
                            if (msg.arg1 == 1)
                                pushJson = "appPush(" + pushValue + ",1)";
                            else
                                pushJson = "appPush(" + pushValue + ",2)";
                            getWebView().evaluateJavascript(pushJson, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        }
                        break;
                    // Lets other code start location updates on the UI thread, for example after a
                    // permission is granted.
                    case 500:
                        initLocation();
                        break;
                    // The advert list built by requestAdvert's background task. Committing it here
                    // keeps preference writes on the UI thread, and getRandomAdvert reads it on a
                    // later launch.
                    case 100:
                        editor.putString("advertInfo", msg.obj.toString());
                        editor.commit();
                        break;
                    // Sent when the server returns an empty advert array, so no stale cache
                    // remains.
                    case 101:
                        editor.remove("advertInfo");
                        editor.commit();
                        break;
                    // showFull creates countDownTimer as its last step, so it must run before
                    // start(). Reversing the two would start the previous timer or hit null.
                    case 2000:
                        showFull();
                        countDownTimer.start();
                        break;
                    // JSONObject.quote turns the invite query into a JavaScript string literal.
                    // For example, code=42&from=qr becomes invitePage("code=42&from=qr").
                    case 3000:
                        if (getWebView() != null)
                            getWebView().evaluateJavascript("invitePage(" + JSONObject.quote(msg.obj.toString()) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        break;
                }
            }
        };
        // Gives the page 3 s to load before newsTabber() is called.
        handler.sendEmptyMessageDelayed(10, 3000);
        //处理邀请数据
        Uri uri = intent.getData();
        // An invite link's query string is passed to the page as is, 5 s later. A link without a
        // query does nothing.
        if (uri != null) {
            String inviteQuery = uri.getQuery();
            if (!TextUtils.isEmpty(inviteQuery)) {
                android.os.Message msg = android.os.Message.obtain();
                msg.what = 3000;
                msg.obj = inviteQuery;
                handler.sendMessageDelayed(msg, 5000);
            }
        }
        // Reads only the cached advert list, so it runs before the queue exists. The fresh list
        // fetched below is used on a later launch.
        getRandomAdvert();
        if (queue == null)
            queue = Volley.newRequestQueue(this);
        onPauseList = new ArrayList<>();
        onResumeList = new ArrayList<>();
        // A value of 0 is PackageManager.PERMISSION_GRANTED. Without the permission, location
        // starts only through message 500.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0)
            initLocation();
        requestAdvert();
        // When the HandShoot SDK asks for a login, the page's clientLogin() is called and a new
        // instance of this activity is started.
        HandShootManager.getInstance().setLoginListener(new IHandShootLoginListener() {
            @Override
            public void login() {
                Log.i("HandShoot", "登录回调");
                getWebView().evaluateJavascript("clientLogin()", null);
                Intent loginIntent = new Intent(MyPandoraEntryActivity.this, MyPandoraEntryActivity.class);
                startActivity(loginIntent);
            }
        });
    }

    /**
     * 扫邀请码减一
     */
    public void inviterSubtract(String userId) {
        // Posts type -1 with the app id and user id to lower the inviter's count by one. Success
        // is ignored and failures are only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appInfoId", getString(R.string.app_info_id));
            jsonObject.put("userId", userId);
            jsonObject.put("type", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtil.getInstance().postJson("http://news-api.example:9001/appDownLoad/addData", jsonObject, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String data) {

            }

            @Override
            public void error(String data) {
                Log.e("error", data);
            }
        });
    }

    /**
     * 请求广告条信息
     */
    public void requestAdvert() {
        // Asks the server for advert slot "1". A partly built body is still sent if a put fails,
        // because the exception is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appInfoId", context.getString(R.string.app_info_id));
            jsonObject.put("adsenseId", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback runs on the main thread. File checks and image downloads happen on
        // ThreadManager's pool, and results come back through handler messages 100 or 101.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "http://news-api.example:9001/advert/selectAdvert", jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject obj) {
                try {
                    // With errorCode "0" the cached list is cleared at once. If every advert then
                    // turns out to be expired or fails to download, nothing new is stored and the
                    // cache stays empty.
                    if (obj != null && obj.getString("errorCode").equals("0")) {
                        editor.remove("advertInfo");
                        editor.commit();
                        // The local name data in the Runnable below refers to this array, not to
                        // the activity's data field.
                        JSONArray data = obj.getJSONArray("data");
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                JSONArray broadData = new JSONArray();
                                // A null array sends nothing. Only an empty array leads to message
                                // 101.
                                if (data != null && data.length() > 0) {
                                    try {
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject broad = data.getJSONObject(i);
                                            Long startTime = TimeUtil.Date2TimeStamp(broad.getString("startTime"));
                                            Long endTime = TimeUtil.Date2TimeStamp(broad.getString("endTime"));
                                            // Times are compared in seconds. An advert is dropped
                                            // only when it has a non-zero end time in the past.
                                            // For example, end 1700000000 against now 1700000500
                                            // is dropped, while end 0 is kept as having no end.
                                            if (endTime < System.currentTimeMillis() / 1000 && endTime != 0) {
                                                ;
                                            } else {
                                                JSONObject item = new JSONObject();
                                                item.put("action", broad.getString("advertUrl"));
                                                item.put("residenceTime", broad.getInt("residenceTime"));
                                                item.put("advertName", broad.getString("advertName"));
                                                item.put("startTime", startTime);
                                                item.put("endTime", endTime);
                                                String fileUrl = broad.getString("imgPath");
                                                // Images are stored under the app's external files
                                                // directory in pic/, named after the last URL
                                                // segment. For example, .../img/a1.png is stored as
                                                // pic/a1.png. Two URLs with the same file name share
                                                // one file.
                                                String filePath = MyPandoraEntryActivity.context.getExternalFilesDir(null).getPath() + "/pic/";
                                                String imageName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
                                                // A file that already exists is reused without
                                                // checking its content. Otherwise
                                                // DownloadAdvert.downloadAdvert fetches it and
                                                // returns the finished item, or null, in which case
                                                // the advert is skipped.
                                                if (fileIsExists(filePath + imageName)) {
                                                    item.put("image", filePath + imageName);
                                                    broadData.put(item);
                                                } else {
                                                    JSONObject new_item = DownloadAdvert.downloadAdvert(MyPandoraEntryActivity.context, item, broad.getString("imgPath"));
                                                    if (new_item != null)
                                                        broadData.put(new_item);
                                                }
                                            }
                                        }
                                        // Wraps the surviving items as {"data":[...]}, the shape
                                        // that getRandomAdvert and getErgodicAdvert parse.
                                        if (broadData.length() > 0) {
                                            Message msg = Message.obtain();
                                            msg.what = 100;
                                            JSONObject new_advertInfo = new JSONObject();
                                            new_advertInfo.put("data", broadData);
                                            msg.obj = new_advertInfo.toString();
                                            (handler).sendMessage(msg);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    handler.sendEmptyMessage(101);
                                }
                            }
                        };

                        // Downloads run off the main thread. Only handler messages touch the
                        // preferences.
                        ThreadManager.THREAD_POOL_EXECUTOR.execute(task);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            // Sends JSON Accept and Content-Type headers for the JSON request body.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        queue.add(request);
    }

    /**
     * 显示开屏广告
     */
    public void showFull() {
        // The notch height becomes the top padding of the decor view, so the advert starts below
        // the cutout. If the lookup throws, the padding is 0.
        int notch = 0;
        try {
            notch = NotchScreenUtil.inScreenHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A full-screen dialog on the activity. Its content is R.layout.img_dialog, which must
        // contain advert_iv and click_tv.
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = null;
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The padding and background apply to the dialog window only, not to the activity.
            window.getDecorView().setPadding(0, notch, 0, 0);
            window.getDecorView().setBackgroundColor(Color.BLACK);
            params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // From Android P, the window may draw into short-edge cutouts and lays out as full
            // screen and stable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                // Set to be stationary, the interface will always appear at the top of the screen, occupying the status bar bar
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        View advertView = LayoutInflater.from(context).inflate(R.layout.img_dialog, null);
        dialog.setContentView(advertView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // On any dismissal (timeout, skip, click or back), the activity window's alpha is set back
        // to fully opaque.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();
        ImageView advertIv = (ImageView) advertView.findViewById(R.id.advert_iv);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2;
        // Paths ending in "gif" go through Glide's GIF decoder with resource disk caching. Other
        // images use a plain load, and the request is cleared when the view detaches.
        if (advertPath.endsWith("gif")) {
            Glide.with(this).asGif().load(advertPath).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(advertIv);
        } else {
            Glide.with(this).load(advertPath).into(advertIv).clearOnDetach();
        }
        advertIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click opens the advert's URL in WebviewActivity with a white bar and an empty
                // title. An empty action makes the image inert. The dialog closes only if the
                // timer exists, which showFull guarantees by the time it can be clicked.
                if (advertAction != null && !advertAction.isEmpty()) {
                    Intent intent = new Intent(MyPandoraEntryActivity.context, WebviewActivity.class);
                    intent.putExtra("url", advertAction);
                    intent.putExtra("color", "#ffffff");
                    intent.putExtra("title", "");
                    startActivity(intent);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        dialog.dismiss();
                    }
                }
            }
        });
        final TextView advertClickTv = (TextView) advertView.findViewById(R.id.click_tv);
        advertClickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                dialog.dismiss();
            }
        });


        // Counts down advertTime seconds in 1 s ticks. For example, residenceTime 4 gives 4000 ms,
        // after which onFinish dismisses the dialog.
        this.countDownTimer = new CountDownTimer(advertTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining whole seconds; for example, 2600 ms left shows as 2. The
                // label is not updated for 0.
                int second = (int) (millisUntilFinished / 1000);
                if (second > 0) {
                    advertClickTv.setText("跳过 " + second);
                }
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };
    }

    /**
     * Turns message text into a JavaScript argument. JSON objects, arrays, numbers and booleans
     * are passed through in their JSON form, while string values, including bare words the
     * tokenizer reads as strings, are re-quoted. For example, {"id":5} stays {"id":5} and hello
     * becomes "hello". Malformed input throws JSONException.
     */
    private static String toScriptValue(String text) throws JSONException {
        Object value = new JSONTokener(text).nextValue();
        if (value instanceof String)
            return JSONObject.quote((String) value);
        return String.valueOf(value);
    }

    /**
     * Returns false both when the path does not exist and when File throws, for example on a null
     * path.
     */
    public boolean fileIsExists(String filePath) {
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Builds and initialises the shared PostLog on first use, so code that runs before the user
     * has agreed still gets a record.
     */
    public PostLog getPostLog() {
        if (postLog == null) {
            postLog = PostLog.getInstance();
            postLog.init();
        }
        return postLog;
    }

    /**
     * 添加文章参数
     */
    public void startParam(String value) {
        // Marks the start of a reading session. The page's JSON must have news_id and submit_url.
        // Device fields from PostLog and the start time as ft (epoch ms) are added. If parsing
        // fails, newsId and url keep their earlier values.
        try {
            startTime = new Date().getTime();
            data = new JSONObject(value);
            newsId = data.getString("news_id");
            url = data.getString("submit_url");
            data.put("df", getPostLog().getDf());
            data.put("ov", getPostLog().getOv());
            data.put("lang", getPostLog().getLang());
            data.put("sw", getPostLog().getSw());
            data.put("sh", getPostLog().getSh());
            data.put("of", getPostLog().getOf());
            data.put("ef", getPostLog().getEf());
            data.put("u_cookie", getPostLog().getU_cookie());
            data.put("ft", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 提交文章参数
     */
    public void endParam(String value) {
        // Finishes the session only when the page sends the same news_id that startParam stored.
        // In every other case the session state below is simply reset.
        endTime = new Date().getTime();
        if (newsId != null && value != null && newsId.equals(value)) {
            if (data != null) {
                try {
                    // Adds up the suspended intervals pairwise, which assumes each pause has a
                    // resume at the same index. For example, start 1000, pause 3000, resume 5000,
                    // end 9000 gives a duration of 9000 − 1000 − 2000 = 6000 ms.
                    Long totalSuspendTime = 0L;
                    if (onPauseList != null && onPauseList.size() > 0) {
                        for (int i = 0; i < onPauseList.size(); i++) {
                            totalSuspendTime += onResumeList.get(i) - onPauseList.get(i);
                        }
                    }
                    // lt is the end time in epoch ms, and duration is in ms.
                    data.put("duration", (endTime - startTime - totalSuspendTime));
                    data.put("lt", endTime);
                    try {
                        if (getPostLog().getLat() != null && !getPostLog().getLat().equals(""))
                            data.put("lat", getPostLog().getLat());
                        if (getPostLog().getLot() != null && !getPostLog().getLot().equals(""))
                            data.put("lot", getPostLog().getLot());
                        if (getPostLog().getCountry() != null && !getPostLog().getCountry().equals(""))
                            data.put("country", getPostLog().getCountry());
                        if (getPostLog().getProvince() != null && !getPostLog().getProvince().equals(""))
                            data.put("province", getPostLog().getProvince());
                        if (getPostLog().getCity() != null && !getPostLog().getCity().isEmpty())
                            data.put("city", getPostLog().getCity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The payload is encrypted with PostLog's key. The token is MD5Util.string2MD5
                    // of the ciphertext, then the same end time as the time parameter, then the
                    // key, so the server can rebuild it from the three values.
                    param.put("time", String.valueOf(endTime));
                    param.put("json_data", DesUtil.encrypt(data.toString(), getPostLog().getKey()));
                    String token = MD5Util.string2MD5(DesUtil.encrypt(data.toString(), getPostLog().getKey()) + endTime + getPostLog().getKey());
                    param.put("token", token);
                    if (url == null || url.equals(""))
                        return;
                    postData(url, param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Clears the session so later pause/resume events are no longer recorded until startParam
        // runs again.
        data = null;
        newsId = null;
        onResumeList.clear();
        onPauseList.clear();
    }

    /**
     * 程序退出时 记录当前浏览情况
     */
    public void backSaveLog() {
        // Saves the open session instead of sending it. The same encrypted payload and token as
        // endParam are stored under "logData", along with the submit URL, for sending later.
        endTime = new Date().getTime();
        if (url != null && !url.equals("") && data != null && newsId != null) {
            try {
                Long totalSuspendTime = 0L;
                // Walks only the resume entries, so a final pause with no resume is left out. For
                // example, pauses [3000, 7000] and resumes [5000] subtract only 2000 ms.
                if (onPauseList != null && onPauseList.size() > 0 && onResumeList != null && onResumeList.size() > 0) {
                    for (int i = 0; i < onResumeList.size(); i++) {
                        totalSuspendTime += onResumeList.get(i) - onPauseList.get(i);
                    }
                }
                data.put("duration", (endTime - startTime - totalSuspendTime));
                data.put("lt", endTime);
                if (getPostLog().getLat() != null && !getPostLog().getLat().equals(""))
                    data.put("lat", getPostLog().getLat());
                if (getPostLog().getLot() != null && !getPostLog().getLot().equals(""))
                    data.put("lot", getPostLog().getLot());
                if (getPostLog().getCountry() != null && !getPostLog().getCountry().equals(""))
                    data.put("country", getPostLog().getCountry());
                if (getPostLog().getProvince() != null && !getPostLog().getProvince().equals(""))
                    data.put("province", getPostLog().getProvince());
                if (getPostLog().getCity() != null && !getPostLog().getCity().isEmpty())
                    data.put("city", getPostLog().getCity());
                String time = String.valueOf(endTime);
                //将参数编码
                String json_data = DesUtil.encrypt(data.toString(),getPostLog().getKey());
                String token = MD5Util.string2MD5(DesUtil.encrypt(data.toString(),getPostLog().getKey()) + endTime +getPostLog().getKey());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("time",time);
                jsonObject.put("json_data",json_data);
                jsonObject.put("token",token);
                jsonObject.put("submitUrl",url);
                // Overwrites any earlier saved record. Only one pending session is kept.
                editor.putString("logData", jsonObject.toString());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * post提交
     */
    public void postData(final String url, final Map<String, String> param) {
        // A post about to be sent replaces the saved "logData" record, which is removed before the
        // request goes out.
        editor.remove("logData");
        editor.commit();
        // A Volley form POST. Both the response and errors are ignored, so a failed send is not
        // retried here.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // device_uuid is PostLog's u_cookie once PostLog exists, and the system ANDROID_ID
            // before that.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("app_info_id", MyPandoraEntryActivity.context.getString(R.string.app_info_id));
                headers.put("device_uuid", postLog == null ? Settings.System.getString(MyPandoraEntryActivity.context.getContentResolver(), Settings.System.ANDROID_ID) : postLog.getU_cookie());
                return headers;
            }

            // Returns the caller's map as the form body. Volley encodes it when the request is
            // sent, so changes made to that map before then reach the server.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }
        };
        queue.add(postRequest);
    }

    /**
     * 挑选图片广告
     */
    public void getRandomAdvert() {
        // Chooses the splash advert from the list cached by an earlier requestAdvert, which exists
        // only after message 100 was handled in an earlier run.
        advertInfo = sharedPreferences.getString("advertInfo", null);
        if (advertInfo != null && !advertInfo.isEmpty()) {
            try {
                JSONArray advertArr = new JSONObject(advertInfo).getJSONArray("data");
                Long now = System.currentTimeMillis() / 1000;
                if (advertArr != null && advertArr.length() > 0) {
                    JSONArray advertRandomArr = new JSONArray();
                    for (int i = 0; i < advertArr.length(); i++) {
                        JSONObject advert = advertArr.getJSONObject(i);
                        // Both bounds are strict and in seconds. Unlike getErgodicAdvert, an
                        // endTime of 0 fails this check, and adverts whose image file is missing
                        // are skipped.
                        if (advert.getLong("startTime") < now && advert.getLong("endTime") > now) {
                            if (FileUtils.fileIsExists(advert.getString("image")))
                                advertRandomArr.put(advert);
                        }
                    }
                    if (advertRandomArr.length() > 0) {
                        // Uniform random pick. For example, with 3 candidates and Math.random() =
                        // 0.7, the index is (int) 2.1 = 2.
                        int randomIndex = (int) (Math.random() * advertRandomArr.length());
                        JSONObject advert = advertRandomArr.getJSONObject(randomIndex);
                        advertPath = advert.getString("image");
                        advertAction = advert.getString("action");
                        advertTime = advert.getInt("residenceTime");
                        // showFull runs 1 s later through message 2000, on the UI thread.
                        handler.sendEmptyMessageDelayed(2000, 1000);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 遍历广告
     */
    public void getErgodicAdvert(String value) {
        // Takes the first advert in the given {"data":[...]} list that has started, has not ended
        // (endTime 0 counts as open-ended) and has its image on disk. advertPath changes for every
        // time-valid advert checked, even if its file is missing.
        if (value != null && !value.isEmpty()) {
            try {
                JSONArray advertArr = new JSONObject(value).getJSONArray("data");
                if (advertArr != null && advertArr.length() > 0) {
                    for (int i = 0; i < advertArr.length(); i++) {
                        JSONObject advert = advertArr.getJSONObject(i);
                        // Compares in seconds, matching the start and end times stored by
                        // requestAdvert.
                        if (advert.getLong("startTime") < System.currentTimeMillis() / 1000 && (advert.getLong("endTime") == 0 || advert.getLong("endTime") > System.currentTimeMillis() / 1000)) {
                            advertPath = advert.getString("image");
                            if (FileUtils.fileIsExists(advertPath)) {
                                advertAction = advert.getString("action");
                                advertTime = advert.getInt("residenceTime");
                                handler.sendEmptyMessageDelayed(2000, 1000);
                                break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片缓存
     */
    private void initImgCache() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appInfoId", getString(R.string.app_info_id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtil.getInstance().postJson("http://news-api.example:9001/appCloud/getAppCloudBySort", jsonObject, new NetworkUtil.RequestResponse() {
            @Override
            public void success(final String data) {
                if (data != null && !data.isEmpty()) {
                    final Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fileUrl = "";
                                String filePath = LocalPathUtil.getImagePath();
                                if (getWebView() != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 1000;
                                    msg.obj = data;
                                    handler.sendMessageDelayed(msg, 5000);
                                }
                                JSONObject resultData = new JSONObject(data);
                                if (Boolean.valueOf(resultData.getBoolean("success"))) {
                                    JSONArray appArr = resultData.getJSONArray("data");
                                    for (int i = 0; i < appArr.length(); i++) {
                                        JSONArray cloudListArr = appArr.getJSONObject(i).getJSONArray("cloudList");
                                        for (int j = 0; j < cloudListArr.length(); j++) {
                                            JSONObject item = cloudListArr.getJSONObject(j);
                                            fileUrl = item.getString("logoUrl");
                                            if (fileUrl != null && !fileUrl.isEmpty()) {
                                                try {
                                                    String imageName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);

                                                    URL url = new URL(fileUrl);
                                                    HttpURLConnection conn = (HttpURLConnection) url
                                                            .openConnection();
                                                    conn.setConnectTimeout(5 * 1000);
                                                    conn.connect();
                                                    InputStream inputStream = conn.getInputStream();

                                                    FileOutputStream outStream = new FileOutputStream(
                                                            filePath + imageName);
                                                    byte[] buffer = new byte[1024];
                                                    int len = 0;

                                                    while ((len = inputStream.read(buffer)) > 0) {
                                                        outStream.write(buffer, 0, len);
                                                    }
                                                    outStream.close();
                                                    inputStream.close();
                                                    item.put("logoUrl", filePath + imageName);


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                                if (getWebView() != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 1000;
                                    msg.obj = resultData.toString();
                                    handler.sendMessageDelayed(msg, 5000);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    ThreadManager.THREAD_POOL_EXECUTOR.execute(task);
                }

            }

            @Override
            public void error(String data) {

            }
        });
    }

    private BottomCirTraDialog showDialog(BottomCirTraDialog.SelectDialogListener listener, List<Integer> list) {
        BottomCirTraDialog dialog = new BottomCirTraDialog(this, R.style.ActionSheetDialogStyle, listener, list);
        if (!isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * Takes the first web view from SDK.obtainAllIWebview() and caches it. On that first fetch it
     * removes the three named JavaScript interfaces and turns off password saving. It returns
     * null, and retries on the next call, while the SDK has no web view or the lookup throws.
     */
    public WebView getWebView() {
        try {
            if (web == null) {
                if (SDK.obtainAllIWebview() != null && SDK.obtainAllIWebview().size() > 0) {
                    web = SDK.obtainAllIWebview().get(0).obtainWebview();
                    web.removeJavascriptInterface("searchBoxJavaBridge_");
                    web.removeJavascriptInterface("accessibility");
                    web.removeJavascriptInterface("accessibilityTraversal");
                    web.getSettings().setSavePassword(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return web;
    }

    /**
     * Any result whose first permission is WRITE_EXTERNAL_STORAGE, granted or not, records the
     * user's agreement, initialises the application and a fresh PostLog, and sets its u_cookie to
     * the device's ANDROID_ID.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            sharedPreferences.edit().putBoolean("isAgree", true).commit();
            MyApp.getApplication().init();
            postLog = PostLog.getInstance();
            postLog.init();
            postLog.setU_cookie(Settings.System.getString(MyApp.getApplication().getContentResolver(), Settings.System.ANDROID_ID));
        }
    }

    /**
     * Handles a result with request code 200 and result code 150 that carries a JSON "data" extra
     * holding news_id and submit_url. The JSON is reported at once with location fields added,
     * signed the same way as endParam.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 150) {
            if (data != null && data.getStringExtra("data") != null) {
                try {
                    Map<String, String> vrParam = new HashMap<>();
                    JSONObject vrData = new JSONObject(data.getStringExtra("data"));
                    String news_id = vrData.getString("news_id");
                    // The same news_id twice in a row is reported only once. The second result is
                    // skipped and resets vrNewsId, so a third identical result is posted again.
                    if (vrNewsId != null && vrNewsId.equals(news_id)) {
                        vrNewsId = null;
                        return;
                    } else
                        vrNewsId = news_id;
                    String submitUrl = vrData.getString("submit_url");
                    try {
                        if (getPostLog().getLat() != null && !getPostLog().getLat().equals(""))
                            vrData.put("lat", getPostLog().getLat());
                        if (getPostLog().getLot() != null && !getPostLog().getLot().equals(""))
                            vrData.put("lot", getPostLog().getLot());
                        if (getPostLog().getCountry() != null && !getPostLog().getCountry().equals(""))
                            vrData.put("country", getPostLog().getCountry());
                        if (getPostLog().getProvince() != null && !getPostLog().getProvince().equals(""))
                            vrData.put("province", getPostLog().getProvince());
                        if (getPostLog().getCity() != null && !getPostLog().getCity().equals(""))
                            vrData.put("city", getPostLog().getCity());
                    } catch (Exception e) {
                    }
                    // The time parameter and the token share this timestamp. Any change must keep
                    // them equal.
                    Long vrTime = new Date().getTime();
                    vrParam.put("time", String.valueOf(vrTime));
                    vrParam.put("json_data", DesUtil.encrypt(vrData.toString(), getPostLog().getKey()));
                    vrParam.put("token", MD5Util.string2MD5(DesUtil.encrypt(vrData.toString(), getPostLog().getKey()) + vrTime + getPostLog().getKey()));
                    postData(submitUrl, vrParam);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records a resume time only while an article session is open, giving the pair for the earlier
     * pause entry.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (newsId != null)
            onResumeList.add(new Date().getTime());
    }

    /**
     * Records a pause time only during an open session. endParam and backSaveLog subtract the
     * matching intervals.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (newsId != null)
            onPauseList.add(new Date().getTime());
    }

    /**
     * Called by the runtime once the web app has started. A push payload from the launch intent is
     * sent 5 s later as message 2 with arg1 = 1, which the handler passes to appPush as 1.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void onAppStart(IApp app) {
        super.onAppStart(app);
        if (pushData != null && !pushData.isEmpty()) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = pushData;
            msg.arg1 = 1;
            handler.sendMessageDelayed(msg, 5000);
        }
        //计算应用签名的 SHA1 指纹
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            MessageDigest md;
            md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(sign.toByteArray());
            final StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
