// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects a player's options and applies them to a player in
// build(). With mSetUpLazy the URL is only set up when playback starts.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {

    protected String mUrl;
    protected View mThumbImageView;
    protected GSYSampleCallBack mVideoAllCallBack;
    /** Cache the file while it plays (see CacheFactory). */
    protected boolean mCacheWithPlay = false;
    /** In full screen, turn the screen to the video's orientation. */
    protected boolean mAutoFullWithSize = false;
    /** Drag gestures (seek, volume, brightness) also outside full screen. */
    protected boolean mIsTouchWiget = true;
    protected boolean mSetUpLazy = false;
    protected boolean mShowFullAnimation = true;
    /** Offer the lock button in full screen. */
    protected boolean mNeedLockFull = false;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        this.mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(GSYBaseVideoPlayer gsyVideoPlayer) {
        if (mThumbImageView != null) {
            gsyVideoPlayer.setThumbImageView(mThumbImageView);
        }
        gsyVideoPlayer.setAutoFullWithSize(mAutoFullWithSize);
        gsyVideoPlayer.setIsTouchWiget(mIsTouchWiget);
        gsyVideoPlayer.setShowFullAnimation(mShowFullAnimation);
        gsyVideoPlayer.setNeedLockFull(mNeedLockFull);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        // This stub passes no cache path and a fixed title; the library's builder passes the ones
        // set on it.
        if (mSetUpLazy) {
            gsyVideoPlayer.setUpLazy(mUrl, mCacheWithPlay, null, "");
        } else {
            gsyVideoPlayer.setUp(mUrl, mCacheWithPlay, null, "");
        }
    }
}
