/*
 * Full-screen player for one video from the videoUrl extra, showing the coverImgPath image over it
 * until playback starts. ButterKnife fills the view fields, then init attaches a standard
 * controller with error, completion, on-demand and gesture controls and starts playback at once.
 * Play-state callbacks show or hide the cover, and lifecycle events pause, resume and release the
 * player together with the screen.
 */
package com.nornevan.jiangxiannews.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.ProgressManager;
import xyz.doikki.videoplayer.player.VideoView;
import com.nornevan.jiangxiannews.R;

public class VideoPlayActivity  extends Activity {
    private  String TAG = "VideoPlayActivity";
    @BindView(R.id.player)
    VideoView videoView;

    @BindView(R.id.finish_iv)
    ImageView finishIv;
    @BindView(R.id.thumb_iv)
    ImageView thumbIv;

    @SuppressLint("ResourceType")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra("videoUrl");
        String coverImgPath = intent.getStringExtra("coverImgPath");

        // Without a URL, only a toast appears and the player is never set up; the close button
        // still works.
        if (videoUrl == null) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else {
            init(videoUrl,coverImgPath);
        }

        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void init(String videoUrl,String coverImgPath) {
        // Glide loads the cover asynchronously, so it can appear after the player has begun
        // loading.
        Glide.with(this).load(coverImgPath).into(thumbIv);
        // Assigns again the view ButterKnife bound, found by the same id.
        videoView=  findViewById(R.id.player);
        videoView.setUrl(videoUrl);
        StandardVideoController standardVideoController = new StandardVideoController(this);
        standardVideoController.addControlComponent(new ErrorView(this));
        standardVideoController.addControlComponent(new CompleteView(this));
        standardVideoController.addControlComponent(new VodControlView(this));
        standardVideoController.addControlComponent(new GestureView(this));
        // Lets the controller react to device rotation.
        standardVideoController.setEnableOrientation(true);
        videoView.setVideoController(standardVideoController);
        // Progress is only logged; getSavedProgress returns 0, so each launch plays from the
        // start.
        ProgressManager progressManager = new ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                Log.e("",""+progress);
            }

            @Override
            public long getSavedProgress(String url) {
                return 0;
            }
        };
        videoView.setProgressManager(progressManager);

        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case VideoView.STATE_IDLE:
                        // The cover shows again whenever the player returns to idle and stays
                        // hidden while playing or paused.
                        thumbIv.setVisibility(View.VISIBLE);
                        break;
                    case VideoView.STATE_PLAYING:
                        thumbIv.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PAUSED:
                        thumbIv.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PREPARED:
                        break;
                    case VideoView.STATE_BUFFERING:
                        break;
                    case VideoView.STATE_BUFFERED:
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        break;
                    case VideoView.STATE_ERROR:
                        Toast.makeText(VideoPlayActivity.this, R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        videoView.start();
    }
    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player does not
        // consume it.
        if (!videoView.onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed.
        videoView.release();
    }
}
