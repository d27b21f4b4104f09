/*
 * The overlay for one short-video page, inflated from its own layout and attached to a player as a
 * control component. The player reports play states to onPlayStateChanged, which switches the
 * cover image and the play icon. A tap anywhere on the view asks the attached controller to toggle
 * playback. The remaining component callbacks are empty, so visibility, progress and lock changes
 * do nothing here.
 */
package com.nornevan.jiangxiannews.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nornevan.jiangxiannews.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 一页短视频的界面（封面、标题、作者、点赞、评论、分享、关注），同时是播放器的控制组件：
 * 开始播放时隐藏封面，暂停时显示播放图标，点击画面切换播放和暂停
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private final ImageView thumb;
    private final ImageView playBtn;
    /**
     * Set by attach; until then a tap does nothing.
     */
    private ControlWrapper mControlWrapper;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the layout's children become its children and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        playBtn = findViewById(R.id.play_btn);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Empty on purpose here: the overlay's views do not change when the player's controls show or
     * hide.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle and error show the cover with no play icon.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                thumb.setVisibility(VISIBLE);
                playBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                playBtn.setVisibility(GONE);
                break;
            // Paused hides the cover and shows the play icon; any state not listed, such as
            // preparing or buffering, leaves both views as they were.
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                playBtn.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
