/*
 * Downloads an advert image into a pic folder under the app's external files directory and writes
 * the local path into the advert's JSON item. It returns null when either the download or the JSON
 * write fails.
 */
package com.nornevan.jiangxiannews.util;

import android.content.Context;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏广告图片下载（需在子线程调用）
 */
public class DownloadAdvert {

    /**
     * 把广告图片下载到 外部files目录/pic/（文件名取 url 最后一段），并写入 item 的 "image"
     *
     * @return 带本地图片路径的 item，下载失败返回 null
     */
    public static JSONObject downloadAdvert(Context context, JSONObject item, String imgUrl) {
        String filePath = context.getExternalFilesDir(null).getPath() + "/pic/";
        String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        File file = new File(filePath + fileName);
        if (!DownLoadImageUtils.saveUrlToFile(imgUrl, file)) {
            return null;
        }
        try {
            // The item is changed in place, and the same object is returned.
            item.put("image", file.getPath());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return item;
    }
}
