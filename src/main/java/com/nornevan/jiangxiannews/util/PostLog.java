/*
 * Collects device details and analytics events, keeps pending logs in the "info" SharedPreferences
 * store and sends them as encrypted, signed form posts. getInstance lazily builds a singleton
 * holding model, OS version, brand, locale, screen size and the key from resources; the Android ID
 * is added only once the user has agreed. Some events post at once (accessModule, operation id 4).
 * Others are stored under preference keys and sent by postLastLogData on a later init, which
 * removes each key right after handing its post off. Every post goes through postLogData, whose
 * callbacks ignore the result.
 */
package com.nornevan.jiangxiannews.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nornevan.jiangxiannews.MyApp;
import com.nornevan.jiangxiannews.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostLog {
    /**
     * Stamped when getInstance finds no instance; saveLastLog measures use_duration and ft from
     * it.
     */
    private static Long startUpTime = 0L;
    private static PostLog instance = null;
    /**
     * Opened by getInstance and shared by all instance methods, so getInstance must run before any
     * read or save.
     */
    private static SharedPreferences sharedPreferences = null;
    private static SharedPreferences.Editor editor = null;
    private String country;
    private String province;
    private String city;
    private String lat;
    private String longitude;
    private String mobileSystem;
    private String osVersion;
    private String deviceModel;
    private String mobileBrand;
    private String screenWidth;
    private String screenHeight;
    private String u_cookie;
    private String key;
    private String lang;
    /**
     * Holds the JSON text passed to operationLog(); saveLastLog enriches and persists it.
     */
    private String operationLog = null;
    /**
     * Defaults to 1 and is copied into the saved use log as start_source.
     */
    private int start_source = 1;
    /**
     * Double-checked singleton. The preferences are opened on any call while still unset, and the
     * device fields are filled once, inside the lock.
     */
    public static PostLog getInstance(){
        if (sharedPreferences == null) {
            sharedPreferences = MyApp.getApplication().getSharedPreferences("info", 0);
            editor = sharedPreferences.edit();
        }
        if (instance == null){
            startUpTime = new Date().getTime();
            synchronized (PostLog.class){
                if (instance == null) {
                    instance = new PostLog();
                    instance.setDf(Build.MODEL);
                    instance.setOv(Build.VERSION.RELEASE);
                    instance.setEf(Build.BRAND);
                    // Language and country joined by a hyphen, e.g. en plus US gives en-US.
                    instance.setLang(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
                    WindowManager wm = (WindowManager) MyApp.getApplication().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    // Pixel size of the default display as the window manager reports it.
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    instance.setSw(String.valueOf(outMetrics.widthPixels));
                    instance.setSh(String.valueOf(outMetrics.heightPixels));
                    instance.setOf("android");
                    // Without agreement u_cookie stays null. JSONObject.put with a null value
                    // removes the key, so device_uuid is then left out of logs built from it.
                    boolean isAgree = sharedPreferences.getBoolean("isAgree", false);
                    if(isAgree) {
                        @SuppressLint("HardwareIds") String androidId = Settings.System.getString(MyApp.getApplication().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        instance.setU_cookie(androidId);
                    }
                    // Used both for DES encryption and inside the token of the signed posts.
                    instance.setKey(MyApp.getApplication().getString(R.string.des_key));
                }
            }
        }
        return instance;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDf() {
        return deviceModel;
    }

    public String getEf() {
        return mobileBrand;
    }

    public String getKey() {
        return key;
    }

    public String getLang() {
        return lang;
    }

    public String getLat() {
        return lat;
    }

    public String getLot() {
        return longitude;
    }

    public String getOf() {
        return mobileSystem;
    }

    public String getOv() {
        return osVersion;
    }

    public String getProvince() {
        return province;
    }

    public String getSh() {
        return screenHeight;
    }

    public String getSw() {
        return screenWidth;
    }

    public String getU_cookie() {
        return u_cookie;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDf(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setEf(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLot(String longitude) {
        this.longitude = longitude;
    }

    public void setOf(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setOv(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSh(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setStart_source(int start_source) {
        this.start_source = start_source;
    }

    public void setSw(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setU_cookie(String u_cookie) {
        this.u_cookie = u_cookie;
    }

    /**
     * Only stores the text; nothing is sent or saved until saveLastLog runs.
     */
    public void operationLog(String mRemark) {
        operationLog = mRemark;
    }

    /**
     * Merges device, location and timing fields into the stored operationLog JSON and commits it
     * under "operationLog" for postLastLogData to send on a later init. If operationLog is not
     * valid JSON, the error is caught and nothing is saved.
     */
    public void saveLastLog() {
        if(operationLog != null) {
            try {
                JSONObject jsonObject = new JSONObject(operationLog);
                jsonObject.put("device_uuid", getU_cookie());
                jsonObject.put("lt", new Date().getTime());//退出肯定比进入晚
                jsonObject.put("ft", startUpTime);
                // Elapsed milliseconds since startup, e.g. a start at 1000 and a save at 61000
                // give 60000.
                jsonObject.put("use_duration", new Date().getTime() - startUpTime);
                jsonObject.put("mobile_brand", this.getEf());
                // OS name and version are joined with no separator, e.g. android and 13 give
                // android13.
                jsonObject.put("mobile_system", this.getOf() + this.getOv());
                jsonObject.put("country", this.getCountry());
                jsonObject.put("province", this.getProvince());
                jsonObject.put("city", this.getCity());
                jsonObject.put("start_source", start_source);
                // commit writes synchronously, so the log is on disk when this returns.
                editor.putString("operationLog", jsonObject.toString()).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one download log per app version. downloadLog stores the versionName last reported,
     * and an empty or different value triggers a new post.
     */
    public void initDownloadLog() {
        // 第一次下载日志,存SharedPreferences--下载日志加加个versionName,每个版本记录一次
        final String downloadLog = sharedPreferences.getString("downloadLog", "");
        final PackageManager packageManager = MyApp.getApplication().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(MyApp.getApplication().getPackageName(), 0);

            String versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(downloadLog) || !downloadLog.equals(versionName)) {

                Map<String, String> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("device_uuid", getU_cookie());
                jsonObject.put("app_info_id", MyApp.getApplication().getString(R.string.app_info_id));
                jsonObject.put("app_name", MyApp.getApplication().getString(R.string.app_name));
                jsonObject.put("download_time", String.valueOf(System.currentTimeMillis()));

                String thisTime = System.currentTimeMillis() + "";
                map.put("time", thisTime);
                String jsonStr = jsonObject.toString();
                // Signed payload shared by the posts: json_data is the DES-encrypted JSON, and
                // token is the MD5 of json_data + time + key, so for ciphertext E and time T the
                // token is MD5(E + T + key).
                String des_string = DesUtil.encrypt(jsonStr, MyApp.getApplication().getString(R.string.des_key));
                map.put("json_data", des_string);
                String token = des_string + thisTime + MyApp.getApplication().getString(R.string.des_key);
                token = MD5Util.string2MD5(token);
                map.put("token", token);
                String requestUrl = "http://log-server.example:10018/log_api/downloadAppLog";

                postLogData(requestUrl, map);
                // Recorded right after the post is handed off, without waiting for its result.
                editor.putString("downloadLog", versionName);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Sends the download log first, then any logs held from earlier sessions.
     */
    public void init(){
        initDownloadLog();
        postLastLogData();
    }

    /**
     * Posts a module-access event at once, adding device_uuid and the app's open time as ft,
     * signed in the same way as the download log. Invalid JSON is caught and nothing is sent.
     */
    public void accessModule(String mRemark) {
        try {
            String thisTime = System.currentTimeMillis() + "";
            JSONObject jsonObject = new JSONObject(mRemark);
            jsonObject.put("device_uuid", getU_cookie());
            jsonObject.put("ft", MyApp.OPENTIME + "");

            String requestUrl = "http://log-server.example:10018/log_api/accessModuleLog";
            Map<String, String> params = new HashMap();
            params.put("time", thisTime);
            params.put("json_data", DesUtil.encrypt(jsonObject.toString(), MyApp.getApplication().getString(R.string.des_key)));
            params.put("token", MD5Util.string2MD5(DesUtil.encrypt(jsonObject.toString(), MyApp.getApplication().getString(R.string.des_key)) + thisTime + MyApp.getApplication().getString(R.string.des_key)));
            postLogData(requestUrl, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the given params and clears any stored logData entry, without waiting for the
     * response.
     */
    public void postData(String url, Map<String, String> params) {
        postLogData(url, params);
        editor.remove("logData");
        editor.commit();
    }

    /**
     * Flushes three pending stores in turn. logData is already encrypted and carries its own time,
     * token and submitUrl. operationRecordsLogs and operationLog are encrypted and signed now,
     * with a fresh time.
     */
    public void postLastLogData(){
        String logData = sharedPreferences.getString("logData", null);
        if(logData != null && !logData.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(logData);
                Map<String, String> params = new HashMap<>();
                params.put("time", jsonObject.getString("time"));
                params.put("json_data", jsonObject.getString("json_data"));
                params.put("token", jsonObject.getString("token"));
                // getString throws JSONException when submitUrl is absent, which skips the post
                // and leaves logData stored.
                if(jsonObject.getString("submitUrl") != null) {
                    postLogData(jsonObject.getString("submitUrl"), params);
                    editor.remove("logData");
                    editor.commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String operationRecordsLogs = sharedPreferences.getString("operationRecordsLogs", null);
        if(!TextUtils.isEmpty(operationRecordsLogs)){
            String thisTime = System.currentTimeMillis() + "";
            try {
                Map<String, String> params = new HashMap();
                params.put("time", thisTime);
                params.put("json_data", DesUtil.encrypt(operationRecordsLogs, MyApp.getApplication().getString(R.string.des_key)));
                params.put("token", MD5Util.string2MD5(DesUtil.encrypt(operationRecordsLogs, MyApp.getApplication().getString(R.string.des_key)) + thisTime + MyApp.getApplication().getString(R.string.des_key)));
                String requestUrl = "http://log-server.example:10018/log_api/operationRecordsLog";
                postLogData(requestUrl, params);
                editor.remove("operationRecordsLogs").commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Defaults to "" so an absent key reads as empty and is skipped.
        String operationLog = sharedPreferences.getString("operationLog", "");
        if(!TextUtils.isEmpty(operationLog)){
            String thisTime = System.currentTimeMillis() + "";
            try {
                Map<String, String> params = new HashMap();
                params.put("time", thisTime);
                params.put("json_data", DesUtil.encrypt(operationLog, MyApp.getApplication().getString(R.string.des_key)));
                params.put("token", MD5Util.string2MD5(DesUtil.encrypt(operationLog, MyApp.getApplication().getString(R.string.des_key)) + thisTime + MyApp.getApplication().getString(R.string.des_key)));
                String requestUrl = "http://log-server.example:10018/log_api/useLogByAppname";
                postLogData(requestUrl, params);
                editor.remove("operationLog").commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single exit for the log posts; success and error are both ignored, so callers cannot tell
     * whether a log arrived.
     */
    public void postLogData(String url, Map<String, String> params) {
        NetworkUtil.getInstance().postLog(url, params, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String response) {
            }

            @Override
            public void error(String error) {
            }
        });
    }

    /**
     * Adds the Android ID as device_uuid. Only operation_id "4" is posted at once; any other id
     * overwrites the stored operationRecordsLogs, so only the latest such event waits for
     * postLastLogData.
     */
    public void operationRecordsLogs(String mRemark){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(mRemark);
            @SuppressLint("HardwareIds") String androidId = Settings.System.getString(MyApp.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            jsonObject.put("device_uuid", androidId);
            // getString turns a number into text, so operation_id 4 matches whether sent as number
            // or string. A missing operation_id throws and the event is dropped.
            if(!jsonObject.getString("operation_id").equals("4")) {
                editor.putString("operationRecordsLogs", jsonObject.toString()).commit();
                return;
            }
            String thisTime = System.currentTimeMillis() + "";
            Map<String, String> params = new HashMap();
            params.put("time", thisTime);
            params.put("json_data", DesUtil.encrypt(jsonObject.toString(), MyApp.getApplication().getString(R.string.des_key)));
            params.put("token", MD5Util.string2MD5(DesUtil.encrypt(jsonObject.toString(), MyApp.getApplication().getString(R.string.des_key)) + thisTime + MyApp.getApplication().getString(R.string.des_key)));
            String requestUrl = "http://log-server.example:10018/log_api/operationRecordsLog";
            postLogData(requestUrl, params);
            // Also drops any earlier stored non-4 record, which this event does not replace.
            editor.remove("operationRecordsLogs").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
}
