package com.nornevan.jiangxiannews.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片到本地（需在子线程调用）
 */
public class DownLoadImageUtils {

    /**
     * 下载图片到应用缓存目录，已下载过的直接返回
     *
     * @return 本地文件路径，失败返回 null
     */
    public static String downLoadImg(Activity context, String imgUrl) {
        // Falls back to internal cache when external storage is unavailable.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Named by the MD5 of the URL, so the same URL always maps to the same file.
        File file = new File(new File(dir, "image"), MD5Util.string2MD5(imgUrl));
        // An existing file is returned without checking its content. Only fully written downloads
        // are renamed into place.
        if (file.exists() || saveUrlToFile(imgUrl, file)) {
            return file.getPath();
        }
        return null;
    }

    /**
     * 把 url 的内容写入 file；先写临时文件，完整下载后再改名，失败时不留下半个文件
     */
    static boolean saveUrlToFile(String fileUrl, File file) {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            conn = (HttpURLConnection) new URL(fileUrl).openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(20 * 1000);
            // Any non-200 response, redirects included, fails before a file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream inputStream = conn.getInputStream();
                 OutputStream outStream = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = inputStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
            }
            // The streams are closed by this point, so the renamed file is complete.
            return tmp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
