/*
 * Builds a multipart form body around the file and, if a Handler is given, wraps it so progress is
 * reported to that Handler. It then executes the POST synchronously on the shared client, so the
 * calling thread blocks until a response arrives or a timeout ends the call.
 */
package com.nornevan.jiangxiannews.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（同步，需在子线程调用）：以表单字段 file 提交，返回服务端应答的文本，失败时返回 null
 */
public class UploadUtils {

    /**
     * Shared by every upload. Read and write get 60 seconds, for slow transfers of large files,
     * against 20 seconds to connect.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * @param filePath 文件路径，用来判断文件类型
     * @param handler  不为 null 时，上传进度以 what=400、obj="已上传百分比%" 的消息发给它
     */
    public static String uploadFile(String url, String filePath, File file, final Handler handler) {
        // The MIME type is guessed from filePath's extension, not from file. "a.jpg" gives
        // image/jpeg, and an extension the guesser does not know falls back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file))
                .build();
        if (handler != null) {
            body = new OkHttpUtil.ProgressRequestBody(body, new OkHttpUtil.ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, boolean done) {
                    // Skipped when the length is unknown or zero, which also avoids dividing by
                    // zero. Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                    // sends "25%".
                    if (contentLength > 0) {
                        handler.sendMessage(Message.obtain(handler, 400, currentBytes * 100 / contentLength + "%"));
                    }
                }
            });
        }
        try {
            Request request = new Request.Builder().url(url).post(body).build();
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status and a missing body both return null, the same result as a
                // network error.
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                return response.body().string();
            }
        } catch (IOException | IllegalArgumentException e) {
            // 网络错误或地址无效
            e.printStackTrace();
            return null;
        }
    }
}
