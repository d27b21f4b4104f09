// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with its controls. Without a layout of its own
// (getLayoutId() 0) it builds them in code: the video, a cover area, a top bar (back, title), a bottom bar (time,
// seek bar, total, full screen), a thin bottom progress bar, a loading ring and the start button. Each player
// state shows its set of controls; while playing they hide after 2.5 s.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;

/**
 * Each changeUiTo method here goes through showControls. It first cancels a pending hide, then
 * sets the top bar, bottom bar, start button, loading ring and cover, hides the thin progress bar
 * and calls updateStartImage; an error, for one, leaves only the start button. Only the playing
 * state queues mHideTask, so any later state change cancels it. Play in the Wi-Fi dialog calls
 * startPlayLogic, and Cancel just closes the dialog.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final Runnable mHideTask = this::hideAllWidget;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The library's player returns its standard XML layout here; this stub returns 0, so init
        // builds the controls in code instead.
        return 0;
    }

    @Override
    protected void init(Context context) {
        if (getLayoutId() == 0) {
            buildControls(context);
        }
        super.init(context);
    }

    private void buildControls(Context context) {
        int match = LayoutParams.MATCH_PARENT;
        int wrap = LayoutParams.WRAP_CONTENT;
        setBackgroundColor(Color.BLACK);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(match, match));
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(match, match));

        LinearLayout top = bar(context);
        mBackButton = icon(context, android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = label(context);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, wrap, 1));
        mTopContainer = top;
        addView(top, new LayoutParams(match, wrap, Gravity.TOP));

        LinearLayout bottom = bar(context);
        mCurrentTimeTextView = label(context);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, wrap, 1));
        mTotalTimeTextView = label(context);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = icon(context, getEnlargeImageRes());
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(match, wrap, Gravity.BOTTOM));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setVisibility(INVISIBLE);
        addView(mBottomProgressBar, new LayoutParams(match, dp(2), Gravity.BOTTOM));
        mLoadingProgressBar = new ENDownloadView(context);
        mLoadingProgressBar.setVisibility(INVISIBLE);
        addView(mLoadingProgressBar, new LayoutParams(dp(40), dp(40), Gravity.CENTER));
        mStartButton = icon(context, android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
    }

    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.setPadding(dp(8), 0, dp(8), 0);
        return bar;
    }

    private ImageView icon(Context context, int res) {
        ImageView view = new ImageView(context);
        view.setImageResource(res);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    private TextView label(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        view.setPadding(dp(4), 0, dp(4), 0);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showControls(int top, int bottom, int start, int loading, int thumb) {
        removeCallbacks(mHideTask);
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToNormal() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        postDelayed(mHideTask, 2500);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(getActivityContext())
                .setMessage("You are not on Wi-Fi: playing will use mobile data.")
                .setPositiveButton("Play", (dialog, which) -> {
                    dialog.dismiss();
                    startPlayLogic();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
