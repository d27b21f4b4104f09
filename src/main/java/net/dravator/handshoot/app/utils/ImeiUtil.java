/*
 * Produces a device identifier and caches it. The identifier is a UUID computed from Build field
 * lengths, the Android ID and the serial, not from random data. getIMEI caches it only in private
 * SharedPreferences. getIMEIFromStorage also keeps a copy in a file: it tries preferences, then
 * the file (copying a hit into preferences), and otherwise computes a fresh value and writes it to
 * both stores.
 */
package net.dravator.handshoot.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

/**
 * <p>
 * ImeiManager,生成新设备唯一标识
 */

public class ImeiUtil {

  public static final String SP_KEY = "IMEI";

  public static final String FIELD_NAME = "SERIAL";

  public static final String START_CHAR = "35";

  public static final String FILE_CACHE_DIR = "system/cache/devices";

  public static final String FILE_DEVICES_NAME = ".DEVICES";

  public static final String CHARSET_NAME = "UTF-8";

  /**
   * 方法描述：
   * 获取设备固定唯一标识号，可以重装、升级、刷机之后
   */
  public static String getIMEI(Context context) {
    String imei = getIMEIFromSP(context);
    if (TextUtils.isEmpty(imei)) {
      imei = getIMEIByDevice(context);
      saveIMEIToSP(context, imei);
    }
    return imei;
  }

  public static String getIMEIByDevice(Context context) {
    // One digit per Build field, each the field's length modulo 10, after the prefix; e.g. a BRAND
    // of length 7 adds "7" and a MODEL of length 12 adds "2".
    String md5M2 = START_CHAR + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI
      .length() % 10 + Build.DEVICE
      .length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT
      .length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER
      .length() % 10;
    String serial = null;
    String m_szAndroidID = Settings.Secure
      .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    try {
      // The serial is read by reflection; if the lookup or toString throws, the catch hashes the
      // field name in its place.
      serial = Build.class.getField(FIELD_NAME).get(null).toString();
      // Each 64-bit half comes from a 32-bit String hashCode sign-extended to long, so each half
      // has only 2^32 possible values.
      return new UUID(md5M2.hashCode(), (m_szAndroidID + serial).hashCode()).toString();
    } catch (Exception e) {
      return new UUID(md5M2.hashCode(), (m_szAndroidID + FIELD_NAME).hashCode()).toString();
    }
  }

  public static void saveIMEIToSP(Context context, String imei) {
    // The preferences file and the key inside it use the same name.
    SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(SP_KEY, imei);
    // apply writes to disk asynchronously, but a read right afterwards already sees the new value
    // in memory.
    editor.apply();
  }

  public static String getIMEIFromSP(Context context) {
    SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
    return sp.getString(SP_KEY, null);
  }

  public static File getDevicesDir(Context context) {
    String E_STATE = Environment.getExternalStorageState();
    File devicesDir;
    // With external storage mounted, the path lies under the shared external root; otherwise it
    // lies under app-private files. The returned File is the .DEVICES file itself, and its parent
    // directory is created first if missing.
    if (E_STATE.equals(Environment.MEDIA_MOUNTED)) {
      File filesDir = new File(Environment.getExternalStorageDirectory(), FILE_CACHE_DIR);
      if (!(filesDir.exists())) {
        filesDir.mkdirs();
      }
      devicesDir = new File(filesDir, FILE_DEVICES_NAME);
    } else {
      File cacheDir = new File(context.getFilesDir(), FILE_CACHE_DIR);
      if (!cacheDir.exists()) {
        cacheDir.mkdirs();
      }
      devicesDir = new File(cacheDir, FILE_DEVICES_NAME);
    }
    return devicesDir;
  }

  public static void saveIMEIToFile(Context context, String imei) {
    File file = getDevicesDir(context);
    try {
      // Overwrites the whole file; IO failures are only printed.
      FileOutputStream fos = new FileOutputStream(file);
      OutputStreamWriter osw = new OutputStreamWriter(fos, CHARSET_NAME);
      osw.write(imei);
      osw.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static String getIMEIFromFile(Context context) {
    File file = getDevicesDir(context);
    StringBuffer sb = new StringBuffer();
    try {
      FileInputStream stream = new FileInputStream(file);
      InputStreamReader reader = new InputStreamReader(stream, CHARSET_NAME);
      BufferedReader bf = new BufferedReader(reader);
      // Reads one character at a time up to end of stream; a missing file returns null through the
      // IOException path, and an empty file returns "".
      int str = 0;
      while ((str = bf.read()) > -1) {
        sb.append((char) str);
      }
      bf.close();
      return sb.toString();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String getIMEIFromStorage(Context context) {
    String imei = getIMEIFromSP(context);
    if (!TextUtils.isEmpty(imei)) {
      return imei;
    } else {
      imei = getIMEIFromFile(context);
      if (!TextUtils.isEmpty(imei)) {
        saveIMEIToSP(context, imei);
        return imei;
      }
    }
    // Reached only when neither store holds a value; the new id goes to the file and to
    // preferences.
    imei = getIMEIByDevice(context);
    saveIMEIToFile(context, imei);
    saveIMEIToSP(context, imei);
    return imei;
  }

}
