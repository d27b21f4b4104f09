/*
 * Wraps one shared OkHttpClient for asynchronous GET, JSON POST and form POST requests. Each
 * public method builds a Request and passes it to enqueue, and OkHttp runs the call on its own
 * threads. Each outcome (a build error, a network failure, an unreadable body, a non-2xx status or
 * success) is reposted through a main-looper Handler to the caller's RequestResponse, so the
 * callbacks may update views. Each request leads to one call of either success or error.
 */
package com.nornevan.jiangxiannews.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 网络请求工具类：异步请求，结果在主线程回调（调用方直接更新界面）
 */
public class NetworkUtil {

    /**
     * Content type given to postJson bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily in getInstance with double-checked locking on the class object.
     */
    private static NetworkUtil instance;
    private OkHttpClient okHttpClient;
    private Handler mainHandler;

    private NetworkUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 20 seconds (20 x 1000 ms).
        builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        okHttpClient = builder.build();
        // Bound to the main looper, so onSuccess and onError run on the UI thread whichever thread
        // OkHttp calls back on.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static NetworkUtil getInstance() {
        if (instance == null) {
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new NetworkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * GET请求
     */
    public void get(String url, RequestResponse requestResponse) {
        try {
            Request request = new Request.Builder().url(url).get().build();
            enqueue(request, requestResponse);
        } catch (RuntimeException e) {
            // An invalid URL makes Request.Builder throw IllegalArgumentException. It is delivered
            // through error instead of escaping to the caller.
            onError(requestResponse, e.toString());
        }
    }

    /**
     * POST请求，请求体为json
     */
    public void postJson(String url, JSONObject jsonObject, RequestResponse requestResponse) {
        try {
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder().url(url).post(body).build();
            enqueue(request, requestResponse);
        } catch (RuntimeException e) {
            // A null jsonObject also lands here, as a NullPointerException from toString().
            onError(requestResponse, e.toString());
        }
    }

    /**
     * POST表单请求，可带请求头
     */
    public void post(String url, Map<String, String> headers, Map<String, String> params, RequestResponse requestResponse) {
        try {
            FormBody.Builder formBody = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    formBody.add(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder builder = new Request.Builder().url(url).post(formBody.build());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces any earlier value with the same name, so each map key
                    // yields one header.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            enqueue(builder.build(), requestResponse);
        } catch (RuntimeException e) {
            onError(requestResponse, e.toString());
        }
    }

    /**
     * 上报日志（表单提交）
     */
    public void postLog(String url, Map<String, String> params, RequestResponse requestResponse) {
        // Same as post with no extra headers.
        post(url, null, params, requestResponse);
    }

    private void enqueue(Request request, final RequestResponse requestResponse) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(requestResponse, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // try-with-resources closes the body, which releases the connection, whether or
                // not reading succeeds.
                try (ResponseBody body = response.body()) {
                    // A missing body is read as empty text.
                    text = body != null ? body.string() : "";
                } catch (IOException e) {
                    onError(requestResponse, e.toString());
                    return;
                }
                if (response.isSuccessful()) {
                    onSuccess(requestResponse, text);
                } else {
                    // The body is still read for non-2xx replies. A 404 with body "not found" is
                    // reported as "404 not found".
                    onError(requestResponse, response.code() + " " + text);
                }
            }
        });
    }

    private void onSuccess(final RequestResponse requestResponse, final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestResponse.success(data);
            }
        });
    }

    private void onError(final RequestResponse requestResponse, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestResponse.error(error);
            }
        });
    }

    /**
     * Both methods receive plain text: the raw body on success, or on failure an exception's text
     * or the status code followed by the body.
     */
    public interface RequestResponse {
        void success(String data);

        void error(String error);
    }
}
