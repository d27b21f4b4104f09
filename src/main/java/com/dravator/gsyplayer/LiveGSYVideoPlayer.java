/*
 * Extends the GSY standard player so one view handles both live and on-demand streams. setUp marks
 * a URL as live from its scheme or extension. That flag then hides the time labels and seek bar,
 * stops the progress timer, and blocks drag-to-seek and its dialog. When memoryProgress is on, the
 * position is written to VideoProgressMemoryManager on pause, seek and completion, read back in
 * startAfterPrepared to seek on start, and cleared on auto-completion. Full screen runs in a
 * second instance: cloneParams copies the live, full-screen-play and right-icon flags, and
 * startWindowFullscreen then sets up the copy's title, right icon and time views.
 */
package com.dravator.gsyplayer;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.gsyplayer.progress.memory.VideoProgressMemoryManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Looked up in init, and made visible only on the full-screen copy, and only when
     * isShowRightIconForFullWindow is set there.
     */
    protected ImageView mRightImageView;
    /**
     * Kept so that startWindowFullscreen can attach the same listener to the full-screen copy's
     * right icon.
     */
    protected View.OnClickListener mRightMoreListener;

    // 全屏下是否显示右边按钮
    protected boolean isShowRightIconForFullWindow = false;

    // 是否为直播地址（m3u8、rtmp、rtsp）
    protected boolean isLiveAddress;

    // 是否记忆播放进度
    private boolean memoryProgress;

    /**
     * Nothing here sets it to true, so init hides the title text view.
     */
    private boolean isShowTitleForSmallWindow = false;


    // 是否显示错误提示
    private boolean isShowErrTip = true;
    /**
     * changeUiToNormal uses it to make the top bar visible or invisible in the normal state.
     * isSmallerWindowForJJRB overrides it and forces the bar invisible.
     */
    private boolean isShowTopContainer = false;

    /**
     * When set, the top bar stays hidden in the normal, paused and playing states, and the bottom
     * bar in the paused and playing states. A single tap runs the base double-tap action, and a
     * double tap does nothing.
     */
    private boolean isSmallerWindowForJJRB = false;

    /**
     * When set, starting through the start button or startPlayLogic also opens full screen. The
     * notch padding then comes from onVideoSizeChanged instead of resolveFullVideoShow.
     */
    private boolean isFullScreenPlay = false;

    /**
     * resolveFullVideoShow gives this id to the full-screen FrameLayout, so onVideoSizeChanged can
     * find it again under the activity's content view.
     */
    private int getFullScreenPlayerContainerId() {
        return R.id.gsy_player_full_screen_container;
    }

    public LiveGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 检测网络
    public static boolean hasInternet(Context context) {
        // A null service is treated as having no network.
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager == null) return false;
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    // 检测应用是否处于前台
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the entry whose process name equals the package name decides the result, and the
        // first match returns. Importance must be exactly IMPORTANCE_FOREGROUND; any other level
        // counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        if (appProcessInfos == null || appProcessInfos.isEmpty()) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {

            if (appProcessInfo.processName.equals(context.getPackageName())) {
                if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Pads the full-screen player clear of the cutout, but only on devices that report the
     * screen-heteromorphism system feature. The container's position is known only after layout,
     * so the check runs in a one-shot global-layout listener.
     */
    private void resolveOppoNotch(Context context, GSYBaseVideoPlayer player, FrameLayout parent) {
        final boolean verticalFullByVideoSize = isVerticalFullByVideoSize();
        boolean isOppo = false;
        try {
            // If the package-manager query throws, the error is logged and the device is treated
            // as having no such feature, so no padding is set.
            isOppo = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isOppo) {
            if (parent == null) return;
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener is removed first so it runs once; later layouts, including
                    // those caused by setPadding, do not pad again.
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int[] location = new int[2];
                    parent.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    // 全屏容器位于屏幕左上角时，按状态栏高度留出刘海区域
                    if (x <= 70 && y <= 70) {
                        // Reached only when the container sits within 70 px of the screen's
                        // top-left corner on both axes: location (0, 0) qualifies, (0, 120) does
                        // not. The status bar height is used as the cutout size. A vertical full
                        // screen pads the top; otherwise the left edge is padded, so a height of
                        // 80 gives padding (80, 0, 0, 0).
                        int statusBarHeight = getStatusBarHeight(mContext);
                        if (verticalFullByVideoSize) {
                            player.setPadding(0, statusBarHeight, 0, 0);

                        } else {
                            player.setPadding(statusBarHeight, 0, 0, 0);

                        }
                    }
                }
            });

        }
    }


    /**
     * mRightImageView is dereferenced directly, so init must have run first. The listener is also
     * stored for the full-screen copy.
     */
    public void addRightMoreListener(OnClickListener listener) {
        this.mRightMoreListener = listener;
        this.mRightImageView.setOnClickListener(this.mRightMoreListener);
    }

    @Override
    protected void addTextureView() {
        // Swaps in CustomRenderView and passes it the same container, rotation, filter, matrix,
        // renderer and mode as before.
        mTextureView = new CustomRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this,
                this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    /**
     * Re-applies the visibility of the time labels and seek bar for the new state. It then calls
     * startProgressTimer, which returns at once while the address is live.
     */
    protected void callChangeLiveState(boolean isLive) {
        this.isLiveAddress = isLive;
        setProgressAndTimeShowState(this, this.isLiveAddress);

        startProgressTimer();
    }

    /**
     * Empty hook that onPrepared calls with getDuration(); subclasses can override it to receive
     * the duration.
     */
    protected void callVideoDuration(int duration) {

    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // 播放出错时显示封面
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Runs after super, so the choice made here replaces the base class's top-bar visibility.
        if (isShowTopContainer) {
            setViewShowState(mTopContainer, VISIBLE);
        } else {
            setViewShowState(mTopContainer, INVISIBLE);
        }

        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, INVISIBLE);
        }

    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();

        // Hidden after super shows the controls, leaving only the video surface in the small
        // window.
        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();


        // The bottom bar stays hidden while preparing, whatever the base class showed.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both casts require the two players to be this class or a subclass; any other player type
        // throws ClassCastException.
        LiveGSYVideoPlayer sf = (LiveGSYVideoPlayer) from;
        LiveGSYVideoPlayer st = (LiveGSYVideoPlayer) to;
        st.isShowRightIconForFullWindow = sf.isShowRightIconForFullWindow;
        st.isLiveAddress = sf.isLiveAddress;
        st.isFullScreenPlay = sf.isFullScreenPlay;
    }

    public ViewGroup getBottomContainer() {
        return mBottomContainer;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.noah_gsy_ic_video_enlarge;
    }

    @Override
    public int getLayoutId() {
        return R.layout.noah_gsy_video_layout;
    }

    public ImageView getRightShareIcon() {
        return mRightImageView;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.noah_gsy_ic_video_shrink;
    }

    @SuppressLint("PrivateApi")
    public int getStatusBarHeight(Context context) {
        // 38 px is returned when the internal dimension cannot be read.
        int result = 38; // 读取失败时的默认值

        try {
            // Reads the internal resource id by reflection and resolves it through the context's
            // resources. Any exception leaves the fallback value in place.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public ViewGroup getTopContainer() {
        return mTopContainer;
    }

    @Override
    protected void init(Context context) {
        super.init(context);


        // Looked up after super.init, which builds the view from getLayoutId().
        mRightImageView = (ImageView) findViewById(R.id.imageViewRight);


        // 底部进度条默认隐藏
        setViewShowState(mBottomProgressBar, INVISIBLE);


        // Forces the cover visible when the state is -1, normal or error. In other states the
        // cover keeps whatever the base class set.
        if (mThumbImageViewLayout != null
                && (mCurrentState == -1
                || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }


        // 全屏按钮点击进入全屏
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(mContext, true, true);
            }
        });

        // The top bar starts GONE; changeUiToNormal later sets it to VISIBLE or INVISIBLE.
        mTopContainer.setVisibility(GONE);
        if (isShowTitleForSmallWindow) {
            getTitleTextView().setVisibility(VISIBLE);
        } else {
            getTitleTextView().setVisibility(INVISIBLE);
        }

    }

    public boolean isFullScreenPlay() {
        return isFullScreenPlay;
    }

    public boolean isLiveAddress() {
        return this.isLiveAddress;
    }

    @Override
    protected boolean isLockLandByAutoFullSize() {
        // With auto full-size on, the landscape lock follows the video shape: it is on only when
        // the base class reports the video as not vertical. Otherwise mLockLand is used as set.
        boolean lockLand = mLockLand;
        if (isAutoFullWithSize()) {
            lockLand = !isVerticalVideo();
        }
        return lockLand;
    }

    public boolean isMemoryProgress() {
        return this.memoryProgress;
    }

    public void isShowErrTip(boolean isShow) {
        this.isShowErrTip = isShow;
    }

    @Override
    protected boolean isShowNetConfirm() {
        // In wifi-only-first mode the prompt is skipped once the user has agreed, which
        // showWifiDialog records on confirm. Otherwise the base decision stands.
        if (GSYWifiTipsManager.isShowWifiOnlyFirst()) {
            return super.isShowNetConfirm() && !GSYWifiTipsManager.isAlreadyAgreeForShowWifi();
        }

        return super.isShowNetConfirm();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        //播放完成时，移除缓存播放进度
        if (memoryProgress && !TextUtils.isEmpty(mOriginUrl)) {
            VideoProgressMemoryManager.getInstance().clear(mOriginUrl);
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        if (isSmallerWindowForJJRB) {
            super.touchDoubleUp(e);
        } else {
            super.onClickUiToggle(e);
        }
    }

    @Override
    public void onCompletion() {

        // Written before super.onCompletion runs. A zero position is not stored, so an entry
        // appears only after playback has moved.
        if (memoryProgress && !TextUtils.isEmpty(mOriginUrl) && getCurrentPositionWhenPlaying() > 0) {
            VideoProgressMemoryManager.getInstance().writeProgress(mOriginUrl, getCurrentPositionWhenPlaying());
        }

        super.onCompletion();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);

        // Shows one toast in priority order: no network, then empty URL, then a generic failure.
        // For example, an empty URL while offline shows the network message.
        if (isShowErrTip) {
            if (!hasInternet(getContext())) {
                Toast.makeText(getContext(), R.string.noah_gsy_video_current_net_error, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mUrl)) {
                Toast.makeText(getContext(), R.string.noah_gsy_video_empty_url_tips, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.noah_gsy_video_play_fail_tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onGankAudio() {
        super.onGankAudio();
        // Resumes after the base audio-focus handling only when the app's process is in the
        // foreground, so playback is not resumed from the background.
        if (getContext() != null && isAppForeground(getContext())) {
            onVideoResume();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // The duration hook fires after super.onPrepared has finished.
        callVideoDuration(getDuration());
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();


        // Each seek overwrites the stored position with the new one, so a later session resumes
        // from the last seek target.
        if (memoryProgress && !TextUtils.isEmpty(mOriginUrl)) {
            VideoProgressMemoryManager.getInstance().writeProgress(mOriginUrl, getCurrentPositionWhenPlaying());
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();

        if (memoryProgress && !TextUtils.isEmpty(mOriginUrl)) {
            VideoProgressMemoryManager.getInstance().writeProgress(mOriginUrl, getCurrentPositionWhenPlaying());
        }
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        // Returns early while either dimension is 0, so the fullscreen-button and notch handling
        // wait for a real size.
        if (getCurrentVideoWidth() == 0 || getCurrentVideoHeight() == 0) {
            return;
        }

        checkAutoFullSizeWhenFull();
        if (isIfCurrentIsFullscreen()) {
            mFullscreenButton.setImageResource(getShrinkImageRes());

            // In full-screen-play mode the notch padding is applied here, once the video size is
            // known. The container is found by the id set in resolveFullVideoShow, and if either
            // lookup fails the padding is skipped.
            if (isFullScreenPlay) {
                FrameLayout view = (FrameLayout) ((ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id
                        .content)).findViewById(getFullScreenPlayerContainerId());
                if (view == null) {
                    return;
                }
                GSYBaseVideoPlayer gsyVideoPlayer = (GSYBaseVideoPlayer) view.findViewById(getFullId());

                if (gsyVideoPlayer == null) {
                    return;
                }
                resolveOppoNotch(mContext, gsyVideoPlayer, view);
            }
        } else {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
    }

    protected boolean shouldResolveOppoNotch(){
        return true;
}

    @Override
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
        // The id is set on every full-screen entry, including full-screen-play, because
        // onVideoSizeChanged looks the container up by it.
        frameLayout.setId(getFullScreenPlayerContainerId());
        if (isFullScreenPlay) {
            return;
        }
        if (shouldResolveOppoNotch()){
            resolveOppoNotch(context, gsyVideoPlayer, frameLayout);
        }
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The dialogs are dismissed on the full-screen player before super swaps back, so no
        // gesture popup outlives it. The cast requires that player to be a LiveGSYVideoPlayer.
        if (gsyVideoPlayer != null) {
            // 退出全屏前关闭进度、音量、亮度弹窗
            LiveGSYVideoPlayer liveGsyVideoPlayer = (LiveGSYVideoPlayer) gsyVideoPlayer;
            liveGsyVideoPlayer.dismissProgressDialog();
            liveGsyVideoPlayer.dismissVolumeDialog();
            liveGsyVideoPlayer.dismissBrightnessDialog();
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public void setFullScreenPlay(boolean fullScreenPlay) {
        isFullScreenPlay = fullScreenPlay;
    }

    public void setLiveAddress(boolean isLiveAddress) {
        this.isLiveAddress = isLiveAddress;
    }

    public void setMemoryProgress(boolean memoryProgress) {
        this.memoryProgress = memoryProgress;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // 总时长以"/时长"的形式显示
        mTotalTimeTextView.setText("/" + CommonUtil.stringForTime(totalTime));
    }

    /**
     * Acts on the player it is given, so this player's live flag can be applied to the full-screen
     * copy.
     */
    protected void setProgressAndTimeShowState(LiveGSYVideoPlayer videoPlayer, boolean isLive) {
        if (isLive) {
            videoPlayer.mCurrentTimeTextView.setVisibility(INVISIBLE);
            videoPlayer.mTotalTimeTextView.setVisibility(INVISIBLE);
            videoPlayer.mProgressBar.setVisibility(INVISIBLE);
        } else {
            videoPlayer.mCurrentTimeTextView.setVisibility(VISIBLE);
            videoPlayer.mTotalTimeTextView.setVisibility(VISIBLE);
            videoPlayer.mProgressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * 处于全屏状态下才会显示右边的view
     */
    public void setShowRightIcon(boolean showRightIcon) {
        this.isShowRightIconForFullWindow = showRightIcon;
    }

    public void setShowTopContainer(boolean showTopContainer) {
        isShowTopContainer = showTopContainer;
    }

    public void setSmallerWindowForJJRB(boolean smallerWindowForJJRB) {
        isSmallerWindowForJJRB = smallerWindowForJJRB;
    }

    @Override
    public boolean setUp(String url, boolean cacheFile, File cachePath, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (super.setUp(url, cacheFile, cachePath, title)) {
            // 设置url的格式，有m3u8则默认为直播，rtmp和rtsp也为直播
            if (mUrl.contains(".m3u8") || mUrl.contains(".M3U8")
                    || mUrl.startsWith("rtmp") || mUrl.startsWith("RTMP")
                    || mUrl.startsWith("rtsp") || mUrl.startsWith("RTSP")) {
                this.isLiveAddress = true;
            } else {
                this.isLiveAddress = false;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Each time the bottom bar is made visible, the time views are re-synced to the live flag,
        // so showing the bar never reveals a seek bar for live content.
        if (view == mBottomContainer && visibility == VISIBLE) {
            setProgressAndTimeShowState(this, this.isLiveAddress);
        }

        // The thin bottom progress bar is kept GONE for live addresses even when VISIBLE is
        // requested. Other views and visibilities pass straight through.
        if (view == mBottomProgressBar && visibility == VISIBLE) {
            if (this.isLiveAddress) {
                mBottomProgressBar.setVisibility(GONE);
            } else {
                super.setViewShowState(view, visibility);
            }
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // No seek preview dialog is shown while the address is live.
        if (isLiveAddress) {
            return;
        }
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }

    @Override
    protected void showWifiDialog() {
        // With no network available, playback starts without the prompt.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // Confirm records consent in GSYWifiTipsManager, which lets isShowNetConfirm skip later
        // prompts in wifi-only-first mode, and then starts playback. Cancel only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GSYWifiTipsManager.setAlreadyAgreeForShowWifi(true);
                dialog.dismiss();
                startPlayLogic();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 开启进度记忆时，从记录的播放进度开始播放
     */
    @Override
    public void startAfterPrepared() {

        // The stored position is used only when it is positive and below duration times the load
        // factor. With a duration of 100000 ms and a factor of 0.9, the limit is 90000: 30000
        // seeks there on start, while 95000 or 0 clears the entry. The seek position is set before
        // super.startAfterPrepared runs.
        if (memoryProgress) {
            long loadProgress = VideoProgressMemoryManager.getInstance().readProgress(mOriginUrl);
            if (loadProgress > 0 && loadProgress < getDuration() * VideoProgressMemoryManager.getInstance().getLoadFactor()) {
                setSeekOnStart(VideoProgressMemoryManager.getInstance().readProgress(mOriginUrl));
            } else {
                VideoProgressMemoryManager.getInstance().clear(mOriginUrl);
            }
        }

        super.startAfterPrepared();
    }

    @Override
    protected void startButtonLogic() {
        super.startButtonLogic();
        // Full screen opens after the base start logic; startWindowFullscreen disables the start
        // button while it switches.
        if (isFullScreenPlay) {
            startWindowFullscreen(mContext, true, true);
        }
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (isFullScreenPlay) {
            startWindowFullscreen(mContext, true, true);
        }
    }


    public void startPlayLogicJudgeWifi() {
        clickStartIcon();
    }

    @Override
    protected void startProgressTimer() {
        // Live addresses get no progress timer, so the current time and progress are not
        // refreshed.
        if (isLiveAddress) {
            return;
        }
        super.startProgressTimer();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, final boolean actionBar, final boolean statusBar) {
        // The start button is unclickable during the switch and is re-enabled below whether or not
        // a player came back.
        if (mStartButton != null) {
            mStartButton.setClickable(false);
        }
        GSYBaseVideoPlayer videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);

        if (videoPlayer != null) {
            // The cast requires the base class to have created a LiveGSYVideoPlayer. The right
            // icon appears only when the copied flag is set and the copy is in full screen, and it
            // gets this player's listener if one was added.
            LiveGSYVideoPlayer sampleVideo = (LiveGSYVideoPlayer) videoPlayer;

            if (sampleVideo.isShowRightIconForFullWindow) {
                if (sampleVideo.mIfCurrentIsFullscreen) {
                    if (sampleVideo.mRightImageView != null) {
                        sampleVideo.mRightImageView.setVisibility(VISIBLE);
                        if (mRightMoreListener != null) {
                            sampleVideo.mRightImageView.setOnClickListener(mRightMoreListener);
                        }
                    }
                }
            }

            sampleVideo.getTitleTextView().setVisibility(VISIBLE);
            sampleVideo.getTitleTextView().setText(mTitle);

            // Uses this player's live flag, not the copy's.
            setProgressAndTimeShowState(sampleVideo, this.isLiveAddress);
        }

        if (mStartButton != null) {
            mStartButton.setClickable(true);
        }
        return videoPlayer;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        if (isSmallerWindowForJJRB) {
            return;
        }

        super.touchDoubleUp(e);
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // While the address is live, a drag the base class has marked as a position change is
        // dropped, so it cannot seek. Other drags still reach super.
        if (this.isLiveAddress) {
            if (mChangePosition) {
                return;
            }
        }

        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    @Override
    protected void touchSurfaceUp() {
        // Applies the same rule on finger up, so a live drag never ends in a seek.
        if (this.isLiveAddress) {
            if (mChangePosition) {
                return;
            }
        }

        super.touchSurfaceUp();
    }

    @Override
    protected void updateStartImage() {
        // Playing shows the selector drawable; the error state and every other state show the
        // small play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.noah_gsy_selector_video_play_button);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.noah_gsy_ic_player_small_play);
            } else {
                imageView.setImageResource(R.drawable.noah_gsy_ic_player_small_play);
            }
        }
    }
}
