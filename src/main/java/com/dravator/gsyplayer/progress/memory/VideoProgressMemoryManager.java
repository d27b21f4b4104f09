/*
 * Keeps each video's last playback position in memory behind one shared instance, keyed by an
 * MD5-derived name of the video URL. writeProgress wraps the position in a VideoProgress and puts
 * it into an LruCache. readProgress, clear(url) and clear() look up, remove from or empty that
 * same cache, and the oldest-used entries are dropped once capacity is reached.
 */
package com.dravator.gsyplayer.progress.memory;

import android.text.TextUtils;
import android.util.LruCache;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.dravator.gsyplayer.progress.point.VideoProgress;

public class VideoProgressMemoryManager implements VideoProgressMemory {
    private static volatile VideoProgressMemoryManager INSTANCE;
    private int cacheSize = 200;
    private float loadFactor = 0.9f;
    private LruCache<String, VideoProgress> mLruCache;
    private Md5FileNameGenerator md5FileNameGenerator;

    private VideoProgressMemoryManager() {
        // LruCache counts each entry as size one by default, so 200 means up to 200 videos are
        // remembered.
        mLruCache = new LruCache<>(cacheSize);
        md5FileNameGenerator = new Md5FileNameGenerator();
    }

    public static VideoProgressMemoryManager getInstance() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check inside the lock stops two threads each creating one.
        if (INSTANCE == null) {
            synchronized (VideoProgressMemoryManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoProgressMemoryManager();
                }
            }
        }

        return INSTANCE;
    }

    private String md5FileUrl(String videoUrl) {
        // Null or empty URLs throw here, so reads and clears reject them too.
        if (TextUtils.isEmpty(videoUrl)) {
            throw new IllegalArgumentException("videoUrl mast not be null");
        }
        return md5FileNameGenerator.generate(videoUrl);
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public float getLoadFactor() {
        return loadFactor;
    }

    public void setLoadFactor(float loadFactor) {
        this.loadFactor = loadFactor;
    }

    @Override
    public void writeProgress(String videoUrl, long progress) {
        if (TextUtils.isEmpty(videoUrl) || progress < 0) {
            throw new IllegalArgumentException("videoUrl maybe null or progress < 0");
        }
        VideoProgress progressPoint = new VideoProgress();
        progressPoint.setProgress(progress);
        mLruCache.put(md5FileUrl(videoUrl), progressPoint);
    }

    @Override
    public long readProgress(String videoUrl) {
        VideoProgress pointProgress = mLruCache.get(md5FileUrl(videoUrl));
        if (null == pointProgress) {
            // A missing or evicted entry reads as position 0.
            return 0;
        } else {
            return pointProgress.getProgress();
        }
    }

    @Override
    public void clear(String videoUrl) {
        mLruCache.remove(md5FileUrl(videoUrl));
    }

    @Override
    public void clear() {
        mLruCache.evictAll();
    }
}
