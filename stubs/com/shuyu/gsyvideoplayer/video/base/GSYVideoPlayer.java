// Stand-in for GSYVideoPlayer's GSYVideoPlayer: the player's gestures. On the video, a tap shows or hides the
// controls, a double tap pauses or resumes, a sideways drag seeks, an up/down drag sets the volume (right half) or
// the window's brightness (left half); drags work in full screen, and inline unless touch is turned off. The seek
// bar seeks too. The progress, volume and brightness "dialogs" are a hint label over the video.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {

    private static final int THRESHOLD = 80;
    private static final int HINT_PROGRESS = 1;
    private static final int HINT_VOLUME = 2;
    private static final int HINT_BRIGHTNESS = 3;

    private GestureDetector mGestureDetector;
    private boolean mChangeVolume;
    private boolean mBrightness;
    private boolean mLockCurScreen;
    private float mDownX;
    private float mDownY;
    private int mDownPosition;
    private int mSeekTimePosition;
    private int mDownVolume;
    private float mDownBrightness;
    private TextView mHintView;
    private int mHintKind;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setSelected(mLockCurScreen);
                if (mLockCurScreen) {
                    setViewShowState(mTopContainer, INVISIBLE);
                    setViewShowState(mBottomContainer, INVISIBLE);
                    setViewShowState(mStartButton, INVISIBLE);
                } else {
                    onClickUiToggle(null);
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mLockCurScreen) {
            return true;
        }
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if (!mChangePosition && !mChangeVolume && !mBrightness && (mIfCurrentIsFullscreen || mIsTouchWiget)) {
                    boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
                    if (Math.abs(deltaX) > THRESHOLD && playing) {
                        mChangePosition = true;
                        mDownPosition = getCurrentPositionWhenPlaying();
                    } else if (Math.abs(deltaY) > THRESHOLD) {
                        if (mDownX > getWidth() / 2f) {
                            mChangeVolume = true;
                            mDownVolume = audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                        } else {
                            mBrightness = true;
                            mDownBrightness = windowBrightness();
                        }
                    }
                }
                touchSurfaceMove(deltaX, deltaY, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchSurfaceUp();
                break;
            default:
                break;
        }
        return true;
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            long position = mDownPosition + (long) (deltaX * totalTimeDuration / Math.max(1, getWidth()));
            mSeekTimePosition = (int) Math.max(0, Math.min(totalTimeDuration, position));
            showProgressDialog(deltaX, CommonUtil.stringForTime(mSeekTimePosition), mSeekTimePosition,
                    CommonUtil.stringForTime(totalTimeDuration), totalTimeDuration);
        } else if (mChangeVolume) {
            AudioManager audioManager = audioManager();
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = mDownVolume + (int) (-deltaY * max / Math.max(1, getHeight()));
            volume = Math.max(0, Math.min(max, volume));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showHint(HINT_VOLUME, "Volume " + (max > 0 ? volume * 100 / max : 0) + "%");
        } else if (mBrightness) {
            float brightness = Math.max(0.01f, Math.min(1f, mDownBrightness - deltaY / Math.max(1, getHeight())));
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.screenBrightness = brightness;
                activity.getWindow().setAttributes(params);
            }
            showHint(HINT_BRIGHTNESS, "Brightness " + (int) (brightness * 100) + "%");
        }
    }

    protected void touchSurfaceUp() {
        if (mChangePosition) {
            seekTo(mSeekTimePosition);
            int duration = getDuration();
            int progress = duration > 0 ? (int) (mSeekTimePosition * 100L / duration) : 0;
            setProgressAndTime(progress, 0, mSeekTimePosition, duration, true);
        }
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
    }

    /** A tap on the video: shows the controls, or hides them while playing. */
    protected void onClickUiToggle(MotionEvent e) {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (shown) {
                hideAllWidget();
            } else {
                changeUiToPlayingShow();
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        }
    }

    /** A double tap on the video: pause or resume. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    /**
     * The library's GSYVideoPlayer leaves showProgressDialog and the volume and brightness dialogs
     * abstract, and subclasses draw real dialogs. This stub instead shows one centred text label
     * and ignores deltaX and the numeric arguments.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        showHint(HINT_PROGRESS, seekTime + " / " + totalTime);
    }

    protected void dismissProgressDialog() {
        dismissHint(HINT_PROGRESS);
    }

    protected void dismissVolumeDialog() {
        dismissHint(HINT_VOLUME);
    }

    protected void dismissBrightnessDialog() {
        dismissHint(HINT_BRIGHTNESS);
    }

    private void showHint(int kind, String text) {
        if (mHintView == null) {
            mHintView = new TextView(getContext());
            mHintView.setTextColor(Color.WHITE);
            mHintView.setBackgroundColor(0xCC000000);
            mHintView.setPadding(24, 12, 24, 12);
            addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mHintKind = kind;
        mHintView.setText(text);
        mHintView.setVisibility(VISIBLE);
    }

    private void dismissHint(int kind) {
        if (mHintView != null && mHintKind == kind) {
            mHintView.setVisibility(GONE);
        }
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private float windowBrightness() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        float brightness = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 0.5f : brightness;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((int) ((long) getDuration() * progress / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        seekTo((long) getDuration() * seekBar.getProgress() / 100);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }
}
