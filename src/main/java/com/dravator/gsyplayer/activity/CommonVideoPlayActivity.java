/*
 * Activity that plays one video full screen, using a path and a title passed as Intent extras. The
 * static startActivity packs the extras. onCreate sets the layout, reads the extras through
 * initBundle, and then calls initView, which finds the player and hands it to initVideo. The
 * extras must therefore be read before initVideo uses them. The isFullScreen flag is set by the
 * fullscreen button, and onBackPressed uses it to choose between leaving the player's window
 * fullscreen and finishing. Pause, resume and destroy are passed on to the shared GSYVideoManager.
 */
package com.dravator.gsyplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.gsyplayer.R;

public class CommonVideoPlayActivity extends Activity {

    /**
     * Extra keys shared by startActivity and initBundle, so both sides must use the same
     * constants.
     */
    private static final String VIDEO_PATH = "VIDEO_PATH";
    private static final String VIDEO_TITLE = "VIDEO_TITLE";
    private static final String VIDEO_RATIO = "VIDEO_RATIO";

    private String mVideoPath = "";
    private String mVideoTitle;

    StandardGSYVideoPlayer player;
    /**
     * True only while the player's window fullscreen is open; onBackPressed reads and clears it.
     */
    private boolean isFullScreen = false;

    private void initVideo() {
        // A null or empty title reaches the player as an empty string.
        player.setUp(mVideoPath, true, TextUtils.isEmpty(mVideoTitle) ? "" : mVideoTitle);
        player.setLooping(false);
        player.setNeedShowWifiTip(true);

        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFullScreen = true;
                player.setLockLand(false);
                player.setRotateWithSystem(false);
                player.setRotateViewAuto(true);
                player.startWindowFullscreen(CommonVideoPlayActivity.this, true, true);
            }
        });
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                isFullScreen = false;
            }
        });
        player.startPlayLogic();
    }

    private void initView() {
        // Hides the status bar before the player view is configured.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player = findViewById(R.id.gsy_video_view);
        initVideo();
    }

    public static void startActivity(Context context, String videoPath, String videoTitle) {
        Intent i = new Intent(context, CommonVideoPlayActivity.class);
        i.putExtra(VIDEO_PATH, videoPath);
        i.putExtra(VIDEO_TITLE, videoTitle);
        context.startActivity(i);
    }

    protected void initBundle() {
        mVideoPath = getIntent().getStringExtra(VIDEO_PATH);
        mVideoTitle = getIntent().getStringExtra(VIDEO_TITLE);
    }

    @Override
    public void onBackPressed() {
        // The first back leaves window fullscreen and clears the flag; only a back with the flag
        // false finishes the activity.
        if(isFullScreen){
            GSYVideoManager.backFromWindowFull(this);
            isFullScreen = false;
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_play);
        initBundle();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, so playback stops when the activity
        // closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
