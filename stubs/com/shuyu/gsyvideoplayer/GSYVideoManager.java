// Stand-in for GSYVideoPlayer's GSYVideoManager: the one decoder that plays (PlayerFactory's, android.media.MediaPlayer
// by default) and the player view it reports to. Starting another player stops the one before; in full screen the
// full-screen copy is reported to and the inline player waits to take over again.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener {

    private static GSYVideoManager sInstance;

    private IPlayerManager mPlayer;
    private GSYBaseVideoPlayer mListener;
    private GSYBaseVideoPlayer mLastListener;
    private Surface mSurface;
    private int mVideoWidth;
    private int mVideoHeight;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Stops whatever plays and puts its player (and the inline one behind a full screen) back to the start. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.mListener != null) {
            manager.mListener.onCompletion();
        }
        if (manager.mLastListener != null) {
            manager.mLastListener.onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().mListener != null) {
            instance().mListener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().mListener != null) {
            instance().mListener.onVideoResume();
        }
    }

    /** Leaves the full screen shown in this context's activity; false if there is none. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer inline = instance().mLastListener;
        Activity activity = CommonUtil.scanForActivity(context);
        if (inline == null || activity == null || activity != CommonUtil.scanForActivity(inline.getContext())) {
            return false;
        }
        inline.onBackFullscreen();
        return true;
    }

    public GSYBaseVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
    }

    /** The full-screen copy takes over from the inline player. */
    public void enterFullscreen(GSYBaseVideoPlayer inline, GSYBaseVideoPlayer full) {
        mLastListener = inline;
        if (mListener == inline) {
            mListener = full;
        }
    }

    /** The inline player takes over again. */
    public void exitFullscreen(GSYBaseVideoPlayer inline) {
        if (mListener != null && mListener != inline && mLastListener == inline) {
            mListener = inline;
        }
        mLastListener = null;
    }

    /**
     * Prepares on the calling thread, and the player's events reach the view on whatever thread
     * MediaPlayer reports them; GSYVideoManager itself prepares on its own worker thread and posts
     * those events to the main thread.
     */
    public void prepare(Context context, String url, boolean cacheWithPlay, File cachePath, boolean looping) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mVideoWidth = 0;
        mVideoHeight = 0;
        mPlayer = PlayerFactory.getPlayManager();
        try {
            String playUrl = cacheWithPlay ? CacheFactory.getCacheManager().cacheUrl(context, url, cachePath) : url;
            mPlayer.prepare(context, playUrl, looping, mSurface, this);
        } catch (Exception e) {
            Debuger.printfLog("can't play " + url + ": " + e);
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mPlayer != null) {
            mPlayer.setSurface(surface);
        }
    }

    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void seekTo(long time) {
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mListener = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.onError(what, extra);
        }
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (mListener != null) {
            mListener.onVideoSizeChanged();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mListener != null) {
            mListener.onBufferingUpdate(percent);
        }
    }
}
