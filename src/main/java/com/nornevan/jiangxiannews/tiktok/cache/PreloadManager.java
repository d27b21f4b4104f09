package com.nornevan.jiangxiannews.tiktok.cache;

import android.content.Context;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 视频预加载：翻页列表里的每个视频登记一个任务，静止时在后台经缓存代理读取相邻视频的开头，
 * 滑动时按方向暂停；播放时取代理地址，边播边缓存
 */
public class PreloadManager {
    private static final String TAG = "PreloadManager";
    /** 每个视频预先读取的字节数 */
    private static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager sPreloadManager;
    /**
     * A single thread, so tasks run one at a time in the order they were submitted.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Keyed by raw URL, so each video is registered once. Iteration follows registration order.
     */
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final HttpProxyCacheServer mHttpProxyCacheServer;
    /** 列表静止时才执行预加载 */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            // Uses the application context because the singleton outlives any Activity.
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    /**
     * 登记一个预加载任务
     *
     * @param rawUrl   原始视频地址
     * @param position 在列表中的位置
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        // Null, empty or already-registered URLs are ignored.
        if (rawUrl == null || rawUrl.isEmpty() || mPreloadTasks.containsKey(rawUrl)) return;
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        // While scrolling, the task is only registered. resumePreload starts it later.
        if (mIsStartPreload) {
            task.execute();
        }
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * 滑动中暂停滑动方向上的预加载
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Reverse scroll cancels tasks at or after position; forward scroll cancels those at
            // or before it.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * 静止后继续预加载当前位置之后（反向滑动时为之前）的视频
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Strictly after (or before) position. For position 5 going forward, tasks 6, 7 and on
            // are started; task 5 is left alone.
            if (isReverseScroll ? task.mPosition < position : task.mPosition > position) {
                task.execute();
            }
        }
    }

    /**
     * 播放地址：停止该视频的预加载，经缓存代理播放（已缓存完时是本地文件）
     */
    public synchronized String getPlayUrl(String rawUrl) {
        PreloadTask task = mPreloadTasks.get(rawUrl);
        if (task != null) {
            // The task stays registered; only its run is canceled. Resume never restarts it,
            // because resume skips the current position.
            task.cancel();
        }
        return mHttpProxyCacheServer.getProxyUrl(rawUrl);
    }

    private class PreloadTask implements Runnable {
        private final String mRawUrl;
        private final int mPosition;
        private Future<?> mFuture;
        private volatile boolean mIsCanceled;
        private volatile boolean mIsDone;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void execute() {
            // Does nothing once a run has completed fully, or while one is queued or running, so
            // repeated resumes never queue duplicates.
            if (mIsDone || (mFuture != null && !mFuture.isDone())) return;
            // Reset before submitting so an earlier cancel does not stop the new run.
            mIsCanceled = false;
            mFuture = mExecutorService.submit(this);
        }

        void cancel() {
            mIsCanceled = true;
            if (mFuture != null) {
                // false does not interrupt a read in progress. It stops at the next loop check of
                // mIsCanceled.
                mFuture.cancel(false);
            }
        }

        @Override
        public void run() {
            String url = mHttpProxyCacheServer.getProxyUrl(mRawUrl);
            if (!url.startsWith("http")) {
                mIsDone = true; // 已缓存
                return;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                // The bytes are discarded; reading through the proxy is what fills its cache. It
                // can overshoot 524288 bytes by up to one 8192-byte buffer.
                while (!mIsCanceled && total < PRELOAD_LENGTH && (read = in.read(buffer)) != -1) {
                    total += read;
                }
                in.close();
                // A canceled or failed run leaves mIsDone false, so a later execute reads again.
                mIsDone = !mIsCanceled;
            } catch (Exception e) {
                Log.w(TAG, "preload failed: " + mRawUrl, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
