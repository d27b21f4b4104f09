/*
 * Plays a live audio stream in a started service. Each start with a non-empty streamingLink extra
 * points one shared MediaPlayer at that address, and the player starts once it is prepared.
 * Destroying the service releases the player.
 */
package com.nornevan.jiangxiannews.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

/**
 * 广播播放：播放启动 Intent 中 streamingLink 的直播流，stopService 时停止
 */
public class MusicService extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent, or a missing or empty link, leaves any current playback untouched.
        String streamingLink = intent == null ? null : intent.getStringExtra("streamingLink");
        if (streamingLink != null && !streamingLink.isEmpty()) {
            play(streamingLink);
        }
        // The system does not recreate the service after killing it, so a stream is not resumed by
        // itself.
        return START_NOT_STICKY;
    }

    private void play(String streamingLink) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } else {
            // A used player must be reset before a new data source can be set; setDataSource fails
            // in its playing or prepared state.
            player.reset();
        }
        try {
            player.setDataSource(streamingLink);
            // Preparation runs asynchronously, keeping stream buffering off the main thread;
            // playback starts in the prepared listener set above.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // A stream that cannot be opened stops the service, and onDestroy then releases the
            // player.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
