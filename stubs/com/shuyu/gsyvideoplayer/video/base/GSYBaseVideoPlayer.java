// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer, the core of the player view: the URL, the player state
// (normal → preparing → playing ⇄ pause → auto-complete, or error), GSYVideoManager's decoder, the render view,
// progress and time, audio focus, and the full-screen copy shown over the activity. A subclass's layout
// (getLayoutId) is searched for the view ids start, title, back, fullscreen, progress, current, total,
// surface_container, layout_top, layout_bottom, bottom_progressbar, thumb, loading and lock_screen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements IGSYSurfaceListener,
        MeasureHelper.MeasureFormVideoParamsListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Unlike the library, this stub defines no buffering state numbered 3, so a player here never
     * leaves the playing state while it buffers.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int FULLSCREEN_ID = 0x0F5C0001;

    protected Context mContext;
    /** -1 until the first setUp. */
    protected int mCurrentState = -1;
    /** The URL that plays; mOriginUrl is the one given to setUp. */
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected boolean mLooping;
    protected long mSeekOnStart;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockLand;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mChangePosition;
    protected boolean mTouchingProgressBar;
    protected GSYSampleCallBack mVideoAllCallBack;

    protected GSYRenderView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected int mRotate;
    protected GSYVideoGLView.ShaderInterface mEffectFilter;
    protected float[] mMatrixGL;
    protected GSYVideoGLViewBaseRender mRenderer;
    protected int mMode;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected View mLockScreen;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mBufferPoint;
    private boolean mLazySetUp;
    private GSYBaseVideoPlayer mInlinePlayer;
    private int mInlineOrientation;
    private boolean mAddedFullscreenFlag;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                int position = getCurrentPositionWhenPlaying();
                int duration = getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                setProgressAndTime(progress, mBufferPoint, position, duration, false);
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, 300);
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            onGankAudio();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            mHandler.post(GSYVideoManager::releaseAllVideos);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player; 0 when a subclass builds its views itself. */
    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    /** Asks before playing over mobile data; starts playing if the user agrees. */
    protected abstract void showWifiDialog();

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            mStartButton = find("start");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mFullscreenButton = find("fullscreen");
            mProgressBar = find("progress");
            mCurrentTimeTextView = find("current");
            mTotalTimeTextView = find("total");
            mTextureViewContainer = find("surface_container");
            mTopContainer = find("layout_top");
            mBottomContainer = find("layout_bottom");
            mBottomProgressBar = find("bottom_progressbar");
            mThumbImageViewLayout = find("thumb");
            mLoadingProgressBar = find("loading");
            mLockScreen = find("lock_screen");
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> clickStartIcon());
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    onBackFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    onBackFullscreen();
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setMax(100);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (isCurrentPlayer()) {
            GSYVideoManager.releaseAllVideos();
        }
        mLazySetUp = false;
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Keeps the URL and sets it up only when playback starts. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        mLazySetUp = true;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    private void setUpIfLazy() {
        if (mLazySetUp) {
            setUp(mOriginUrl, mCache, mCachePath, mTitle);
        }
    }

    /** Plays at once, without asking about mobile data. */
    public void startPlayLogic() {
        setUpIfLazy();
        prepareVideo();
    }

    /** What the start button does: start (asking first on mobile data), pause or resume. */
    protected void clickStartIcon() {
        setUpIfLazy();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPARING) {
            if (!TextUtils.isEmpty(mUrl) && isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        prepareVideo();
    }

    /** True when the player should ask before it plays a network URL without Wi-Fi. */
    protected boolean isShowNetConfirm() {
        String url = mOriginUrl == null ? "" : mOriginUrl.toLowerCase();
        boolean network = url.startsWith("http") || url.startsWith("rtmp") || url.startsWith("rtsp");
        return mNeedShowWifiTip && network && !NetworkUtils.isWifiConnected(getContext());
    }

    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            GSYVideoManager.releaseAllVideos();
        }
        if (TextUtils.isEmpty(mUrl)) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
            return;
        }
        manager.setListener(this);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPARING);
        manager.prepare(getContext().getApplicationContext(), mUrl, mCache, mCachePath, mLooping);
    }

    protected void addTextureView() {
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    protected boolean isCurrentPlayer() {
        return GSYVideoManager.instance().listener() == this;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPARING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** Hides the controls while the video plays, leaving the thin bottom progress bar. */
    protected void hideAllWidget() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        mHandler.postDelayed(mProgressTask, 300);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (!mTouchingProgressBar || forceChange) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(progress);
                mProgressBar.setSecondaryProgress(secProgress);
            }
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setProgress(progress);
                mBottomProgressBar.setSecondaryProgress(secProgress);
            }
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        }
    }

    /** Seeks the playing video; the player hears back in onSeekComplete. */
    protected void seekTo(long position) {
        if (isCurrentPlayer() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            GSYVideoManager.instance().seekTo(position);
        }
    }

    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPARING) {
            startAfterPrepared();
        }
    }

    public void startAfterPrepared() {
        if (!isCurrentPlayer()) {
            return;
        }
        GSYVideoManager.instance().start();
        if (mSeekOnStart > 0) {
            GSYVideoManager.instance().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        setKeepScreenOn(true);
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The video played to its end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        releaseAfterStop();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Playback was stopped (released); the player goes back to its start. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        releaseAfterStop();
    }

    public void onError(int what, int extra) {
        Debuger.printfLog("play error " + what + "/" + extra + " for " + mUrl);
        setStateAndUi(CURRENT_STATE_ERROR);
        releaseAfterStop();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    private void releaseAfterStop() {
        if (isCurrentPlayer()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
        }
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(mAudioFocusListener);
        setKeepScreenOn(false);
    }

    public void onSeekComplete() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }

    public void onBufferingUpdate(int percent) {
        mBufferPoint = percent;
    }

    public void onVideoSizeChanged() {
        if (mTextureView != null && mTextureView.getShowView() != null) {
            mTextureView.getShowView().getRenderView().requestLayout();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentPlayer()) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentPlayer()) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Audio focus came back. */
    protected void onGankAudio() {
        Debuger.printfLog("audio focus gained");
    }

    /** Position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && isCurrentPlayer()) {
            return (int) GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return isCurrentPlayer() ? (int) GSYVideoManager.instance().getDuration() : 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return isCurrentPlayer() ? GSYVideoManager.instance().getVideoWidth() : 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return isCurrentPlayer() ? GSYVideoManager.instance().getVideoHeight() : 0;
    }

    /** MediaPlayer reports no sample aspect ratio: pixels count as square. */
    @Override
    public int getVideoSarNum() {
        // This stub always returns 0, while the library asks its video manager for the video's
        // sample aspect ratio numerator.
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        // This stub always returns 0, while the library asks its video manager for the sample
        // aspect ratio denominator.
        return 0;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        if (isCurrentPlayer()) {
            GSYVideoManager.instance().setDisplay(surface);
        }
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        if (isCurrentPlayer()) {
            GSYVideoManager.instance().setDisplay(null);
        }
        return true;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    public boolean isVerticalVideo() {
        return getCurrentVideoHeight() > 0 && getCurrentVideoHeight() > getCurrentVideoWidth();
    }

    protected boolean isVerticalFullByVideoSize() {
        return isVerticalVideo() && isAutoFullWithSize();
    }

    protected boolean isLockLandByAutoFullSize() {
        // This stub returns only mLockLand, while the library also locks full screen to landscape
        // when auto full size is on.
        return mLockLand;
    }

    /** In full screen with auto full size, turns the screen to the video's orientation once its size is known. */
    protected void checkAutoFullSizeWhenFull() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (mIfCurrentIsFullscreen && isAutoFullWithSize() && getCurrentVideoWidth() > 0 && activity != null) {
            activity.setRequestedOrientation(isVerticalVideo()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    protected int getFullId() {
        return FULLSCREEN_ID;
    }

    public int getEnlargeImageRes() {
        // This stub returns a fixed platform icon, while the library returns its own enlarge
        // drawable unless another one was set.
        return android.R.drawable.ic_menu_crop;
    }

    public int getShrinkImageRes() {
        // This stub returns a fixed platform icon, while the library returns its own shrink
        // drawable unless another one was set.
        return android.R.drawable.ic_menu_close_clear_cancel;
    }

    protected Context getActivityContext() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity != null ? activity : getContext();
    }

    /**
     * Shows a copy of this player over the whole activity and lets it take over playback. From a full-screen
     * player it goes back instead and returns null.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        if (mIfCurrentIsFullscreen) {
            onBackFullscreen();
            return null;
        }
        ViewGroup vp = activity.findViewById(android.R.id.content);
        View old = vp.findViewById(getFullId());
        if (old != null && old.getParent() instanceof View) {
            vp.removeView((View) old.getParent());
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            Debuger.printfLog("no full-screen copy of " + getClass().getName() + ": " + e);
            return null;
        }
        full.setId(getFullId());
        full.mInlinePlayer = this;
        int windowFlags = activity.getWindow().getAttributes().flags;
        mAddedFullscreenFlag = statusBar && (windowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
        if (mAddedFullscreenFlag) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        vp.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        GSYVideoManager.instance().enterFullscreen(this, full);
        if (full.isCurrentPlayer()) {
            full.addTextureView();
            if (mTextureViewContainer != null) {
                mTextureViewContainer.removeAllViews();
            }
        }
        cancelProgressTimer();
        full.setStateAndUi(full.mCurrentState);
        mInlineOrientation = activity.getRequestedOrientation();
        if (isLockLandByAutoFullSize()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mRotateViewAuto) {
            activity.setRequestedOrientation(mRotateWithSystem
                    ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        resolveFullVideoShow(context, full, frameLayout);
        return full;
    }

    /** Fits the full-screen copy into its frame. */
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        if (gsyVideoPlayer.mLockScreen != null) {
            gsyVideoPlayer.mLockScreen.setVisibility(gsyVideoPlayer.mNeedLockFull ? VISIBLE : GONE);
        }
        if (mShowFullAnimation) {
            frameLayout.setAlpha(0f);
            frameLayout.animate().alpha(1f).setDuration(300).start();
        }
        gsyVideoPlayer.checkAutoFullSizeWhenFull();
    }

    /** Closes the full screen this player belongs to (from the inline player or from the copy). */
    public void onBackFullscreen() {
        GSYBaseVideoPlayer inline = mInlinePlayer != null ? mInlinePlayer : this;
        Activity activity = CommonUtil.scanForActivity(inline.getContext());
        if (activity == null) {
            return;
        }
        ViewGroup vp = activity.findViewById(android.R.id.content);
        View full = vp.findViewById(getFullId());
        if (full instanceof GSYVideoPlayer) {
            inline.resolveNormalVideoShow((View) full.getParent(), vp, (GSYVideoPlayer) full);
        }
    }

    /** Removes the full-screen frame and gives playback back to this inline player. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.cancelProgressTimer();
            cloneParams(gsyVideoPlayer, this);
        }
        mIfCurrentIsFullscreen = false;
        GSYVideoManager.instance().exitFullscreen(this);
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            if (mAddedFullscreenFlag) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
            activity.setRequestedOrientation(mInlineOrientation);
        }
        if (isCurrentPlayer()) {
            addTextureView();
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
        setStateAndUi(mCurrentState);
    }

    /** Copies what the other player plays and how it is set up. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLazySetUp = from.mLazySetUp;
        to.mLooping = from.mLooping;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentState = from.mCurrentState;
        to.mBufferPoint = from.mBufferPoint;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockLand = from.mLockLand;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mRotate = from.mRotate;
        to.mEffectFilter = from.mEffectFilter;
        to.mMatrixGL = from.mMatrixGL;
        to.mRenderer = from.mRenderer;
        to.mMode = from.mMode;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(to.mTitle);
        }
    }

    /** Puts a view (usually a cover image) in the thumb area shown before playback. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    /** Full screen always in landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** In full screen, follow the device only if the system's auto-rotate is on. */
    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    /** In full screen, turn with the device. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** Position in ms to start from once prepared. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }
}
