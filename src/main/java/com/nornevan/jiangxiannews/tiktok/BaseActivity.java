/*
 * Base for video screens. onCreate sets the subclass's layout and title, then calls initView, the
 * hook where mVideoView is set. The lifecycle methods then pause, resume and release that player,
 * and back presses go to it first.
 */
package com.nornevan.jiangxiannews.tiktok;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放页的基类：子类给出布局和标题，在 initView 里创建 mVideoView；播放器随页面暂停、恢复和释放
 */
public abstract class BaseActivity<T extends VideoView> extends AppCompatActivity {

    /**
     * Stays null until a subclass sets it; each lifecycle method below checks for null first.
     */
    protected T mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setTitle(getTitleResId());
        // initView runs after setContentView, so views from the layout can be looked up there.
        initView();
    }

    protected abstract int getTitleResId();

    protected abstract int getLayoutResId();

    protected void initView() {
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    protected void setStatusBarTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE keeps
        // the insets steady when the bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at a back press; if it handles the press, the activity
        // stays open.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
