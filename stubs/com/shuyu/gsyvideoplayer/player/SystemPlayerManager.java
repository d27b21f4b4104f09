// Stand-in for GSYVideoPlayer's SystemPlayerManager: plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.IOException;

/**
 * Plays through android.media.MediaPlayer: prepare routes its callbacks to the manager, uses a
 * context-based source for content and android.resource URIs, and prepares asynchronously; until
 * the prepared callback sets mPrepared, start, pause and seek do nothing, and position and
 * duration read 0.
 */
public class SystemPlayerManager implements IPlayerManager {

    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;

    @Override
    public void prepare(Context context, String url, boolean looping, Surface surface, final GSYVideoManager manager) throws IOException {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).setUsage(AudioAttributes.USAGE_MEDIA).build());
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            manager.onPrepared(mp);
        });
        mMediaPlayer.setOnCompletionListener(manager);
        mMediaPlayer.setOnErrorListener(manager);
        mMediaPlayer.setOnSeekCompleteListener(manager);
        mMediaPlayer.setOnVideoSizeChangedListener(manager);
        mMediaPlayer.setOnBufferingUpdateListener(manager);
        Uri uri = Uri.parse(url);
        if ("content".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme())) {
            mMediaPlayer.setDataSource(context, uri);
        } else {
            mMediaPlayer.setDataSource(url);
        }
        mMediaPlayer.setLooping(looping);
        if (surface != null) {
            mMediaPlayer.setSurface(surface);
        }
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void setSurface(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface != null && surface.isValid() ? surface : null);
        }
    }

    @Override
    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mPrepared) {
            mMediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }
}
