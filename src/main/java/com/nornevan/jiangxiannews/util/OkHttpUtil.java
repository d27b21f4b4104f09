/*
 * Wraps one shared OkHttp client for multipart uploads and file downloads that report byte
 * progress on the Android main thread. The upload helpers build a form body, wrap it in
 * ProgressRequestBody and enqueue the call with the caller's Callback. The download helper derives
 * a client from the shared one, adding a network interceptor that swaps each response body for a
 * ProgressResponseBody. Both wrappers count bytes as OkHttp writes or reads them, pack the counts
 * into a ProgressModel and post it through a main-looper Handler. ProgressListener.onProgress
 * therefore runs on the UI thread, while the Callback runs on OkHttp's dispatcher threads.
 */
package com.nornevan.jiangxiannews.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class OkHttpUtil {

    /**
     * Built once in the static initializer and shared by every upload, so all calls reuse one
     * connection pool and dispatcher.
     */
    private static OkHttpClient okHttpClient = null;
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 20 * 1000 ms, i.e. 20 seconds. The client
        // derived in downloadFile inherits them.
        builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        okHttpClient = builder.build();
    }

    /**
     * Uploads one file as a single multipart part named "file", typed application/octet-stream,
     * with the file's own name as filename. It returns at once: progress goes to listener on the
     * main thread and the outcome goes to callback.
     */
    public static void postFile(String url, OkHttpUtil.ProgressListener listener, Callback callback, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        Log.i("OkHttpUtil", "files[0].getName()==" + file.getName() );
        // The file is opened only when OkHttp writes the body, so a missing path surfaces later as
        // an IOException through callback.onFailure, not here.
        builder.addFormDataPart("file",
                file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"),
                        file));
        RequestBody body = builder.build();


        Request.Builder request = new Request.Builder();
        request.url(url);
        // Wrapping the whole multipart body means progress counts include boundaries and part
        // headers as well as file bytes, and the total is the full body size.
        request.post(new ProgressRequestBody(body, listener));
        Request request1 = request.build();
        okHttpClient.newCall(request1).enqueue(callback);
    }

    /**
     * Same flow as postFile for a list of paths, each added under the same field name. files must
     * hold at least one path, since MultipartBody.Builder.build() throws IllegalStateException for
     * a form with no parts.
     */
    public static void postFiles(String url, OkHttpUtil.ProgressListener listener, Callback callback, List<String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // 所有文件使用同一个表单字段名 "files"
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            builder.addFormDataPart("files",
                    file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"),
                            file));
        }
        RequestBody body = builder.build();


        Request.Builder request = new Request.Builder();
        request.url(url);
        request.post(new ProgressRequestBody(body, listener));
        Request request1 = request.build();
        okHttpClient.newCall(request1).enqueue(callback);
    }

    /**
     * Instance method, so callers need an OkHttpUtil object; the inner ProgressResponseBody needs
     * it too. Progress is driven by the caller reading the body in callback.onResponse, not by the
     * download itself.
     */
    public void downloadFile(String url, ProgressListener listener, Callback callback) {
        // newBuilder shares the pool, dispatcher and timeouts of the static client, so only this
        // call gets the extra interceptor.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                Response.Builder builder = response.newBuilder();
                // The body is replaced before OkHttp hands the response on, so every byte the
                // callback reads passes through the counting source.
                builder.body(new ProgressResponseBody(response.body(), listener));
                return builder.build();
            }
        });
        OkHttpClient temp = builder.build();
        Request.Builder request = new Request.Builder();
        request.url(url);
        temp.newCall(request.build()).enqueue(callback);
    }

    /**
     * Decorates a RequestBody so each chunk written toward the socket is counted and reported.
     * contentLength and contentType are delegated unchanged, so the request headers stay the same.
     */
    public static class ProgressRequestBody extends RequestBody {
        private RequestBody requestBody;
        private ProgressListener mListener;
        private BufferedSink bufferedSink;
        private MyHandler myHandler;
        /**
         * Message code checked by both handlers; ProgressResponseBody also posts with this
         * constant.
         */
        public static final int UPDATE = 1;

        public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
            this.requestBody = requestBody;
            mListener = listener;
            // myHandler is null in every fresh object, so each body gets its own Handler bound to
            // the main looper.
            if(myHandler == null) {
                myHandler = new MyHandler();
            }
        }


        /**
         * Bound to the main looper, so onProgress runs on the UI thread whatever thread OkHttp
         * writes from.
         */
        class MyHandler extends Handler {
            public MyHandler() {
                super(Looper.getMainLooper());
            }

            @Override
            public void handleMessage(Message msg) {
                if(msg.what == UPDATE) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    if(mListener != null) {
                        mListener.onProgress(progressModel.getCurrentBytes(), progressModel.getContentLength(),
                                progressModel.isDone());
                    }
                }
            }
        }

        /**
         * Counts bytes as they pass into the real sink. The length is looked up on the first write
         * and cached, and done is true when the running total equals it. For example, a 3000-byte
         * body written as 2048 then 952 bytes reports (2048, 3000, false), then (3000, 3000,
         * true).
         */
        private Sink sink(BufferedSink bufferedSink) {
            return new ForwardingSink(bufferedSink) {
                long bytesWritten = 0;
                long contentLength = 0;
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are forwarded before counting, so a write that throws is never
                    // reported.
                    super.write(source, byteCount);
                    if(contentLength == 0) {
                        contentLength = contentLength();
                    }
                    bytesWritten += byteCount;
                    Message message = Message.obtain();
                    message.what = UPDATE;
                    message.obj = new ProgressModel(bytesWritten, contentLength, bytesWritten == contentLength);
                    // One message per write call; the main thread delivers updates in the order
                    // they were queued.
                    myHandler.sendMessage(message);
                }
            };
        }
        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A fresh counting sink is built on each writeTo, so every write of the body counts
            // from zero.
            bufferedSink = Okio.buffer(sink(sink));
            requestBody.writeTo(bufferedSink);
            // Flush pushes bytes still held in the buffer into the counting sink. Without it the
            // last chunk would reach neither the socket nor the listener.
            bufferedSink.flush();
        }
    }

    /**
     * Decorates a ResponseBody so that reads by the consumer are counted and posted to the
     * listener on the main thread.
     */
    public class ProgressResponseBody extends ResponseBody {
        public static final int UPDATE = 1;
        private ResponseBody responseBody;
        private ProgressListener mListener;
        private BufferedSource bufferedSource;
        private Handler myHandler;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
            this.responseBody = responseBody;
            mListener = listener;
            if(myHandler == null) {
                myHandler = new MyHandler();
            }
        }

        /**
         * Each read adds the bytes returned to the total. At end of stream read returns -1, which
         * adds 0 but still posts a final update. done is true once the total equals
         * contentLength(), which is -1 when the server sends no length, so done then stays false.
         */
        private Source mySource(Source source) {
            return new ForwardingSource(source) {//继承对source的所有处理
                long totalBytesRead = 0L;//通过覆写read，来统计总共读取文件内容的进度，然后通过接口回调
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1?bytesRead:0;
                    Message message = Message.obtain();
                    message.what = ProgressRequestBody.UPDATE;
                    message.obj = new ProgressModel(totalBytesRead, contentLength(),totalBytesRead == contentLength());
                    myHandler.sendMessage(message);
                    return bytesRead;
                }
            };
        }


        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }//文件总长度

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }//文件类型

        @Override
        public BufferedSource source() {
            // Built lazily and cached, so every caller of source() shares one counting stream and
            // one running total.
            if(bufferedSource == null) {
                bufferedSource = Okio.buffer(mySource(responseBody.source()));
            }
            return bufferedSource;
        }

        /**
         * Same main-looper delivery as the request side, keyed on the same UPDATE code.
         */
        class MyHandler extends Handler {
            public MyHandler() {
                super(Looper.getMainLooper());
            }

            @Override
            public void handleMessage(Message msg) {
                if(msg.what == ProgressRequestBody.UPDATE) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    if(mListener != null) {
                        mListener.onProgress(progressModel.getCurrentBytes(), progressModel.getContentLength(),
                                progressModel.isDone());
                    }
                }
            }
        }
    }

    /**
     * Each update creates a new instance, so a queued message keeps the counts of its own moment
     * even as later bytes arrive.
     */
    public static class ProgressModel {
        long currentBytes;
        long contentLength;
        boolean done;//进度走完,为true!

        public ProgressModel(long currentBytes, long contentLength, boolean done) {
            this.currentBytes = currentBytes;
            this.contentLength = contentLength;
            this.done = done;
        }

        public long getContentLength() {
            return contentLength;
        }

        public long getCurrentBytes() {
            return currentBytes;
        }

        public boolean isDone() {
            return done;
        }

        public void setContentLength(long contentLength) {
            this.contentLength = contentLength;
        }

        public void setCurrentBytes(long currentBytes) {
            this.currentBytes = currentBytes;
        }

        public void setDone(boolean done) {
            this.done = done;
        }
    }

    /**
     * Receives the bytes so far, the total as reported by the body, and whether the two match. It
     * is called on the main thread.
     */
    public interface ProgressListener {
        void onProgress(long currentBytes, long contentLength, boolean done);
    }
}
