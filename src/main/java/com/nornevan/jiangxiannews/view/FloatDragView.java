/*
 * Shows one draggable audio-player overlay on top of an Activity's content area and drives a
 * MediaPlayer from JSON commands that carry a url, a title and a state. Every piece of player and
 * view state is static, so repeated addFloatDragView calls share one player, one view and one set
 * of timers, and the private constructor runs only while no view exists. Playback starts once
 * async preparation finishes. A one-second Timer then posts progress to a Handler, which updates
 * the labels. Each state change is pushed to a web page as a JavaScript call. A five-second
 * countdown collapses the overlay to the left edge.
 */
package com.nornevan.jiangxiannews.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevan.jiangxiannews.MyApp;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.util.FloatUtils;
import com.nornevan.jiangxiannews.util.TimeUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance player state; the instance exists only to build the view and own the drag
 * bookkeeping used by the touch listener.
 */
public class FloatDragView {

    /**
     * The Activity used to inflate the layout; the screen size is read from it as well.
     */
    private Activity context;
    /**
     * Looked up once from the Activity's android.R.id.content and reused until destroy clears it,
     * so a later add after destroy binds to the new Activity's container.
     */
    private static FrameLayout mViewContainer; //用来摆放提示悬浮窗体的容器
    /**
     * -1 means not yet measured; setScreenHW fills both sizes on first construction and never
     * again.
     */
    private static int mScreenHeight = -1;
    private static int mScreenWidth = -1;

    /**
     * Return value of the touch listener: true consumes the event so the view's click listener
     * does not fire, false lets a tap through.
     */
    private boolean isIntercept = false;
    private static AudioManager mAudioManager = null; // 音频管理器

    private static MediaPlayer mediaPlayer;

    private static String voiceUrl = ""; //播放地址
    private static ImageView closeIv;
    private static ImageView playIv;
    /**
     * True while the overlay is collapsed to the left edge; it switches the close icon between
     * collapsing the view's counterpart actions, expanding and closing.
     */
    private static Boolean shrink = false;

    private static AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = null;
    /**
     * Raw screen coordinates of ACTION_DOWN, kept to tell a tap from a drag on ACTION_UP.
     */
    private int startDownX;
    private int startDownY;
    /**
     * Raw coordinates of the previous touch event, so each ACTION_MOVE shifts the view by the step
     * since the last event rather than since the press.
     */
    private int relativeMoveY;
    private int relativeMoveX;
    private static TextView playProgress;
    private static TextView allProgress;

    /**
     * Created in the constructor; the Timer thread posts UPDATE and COMPLETED here so label
     * changes run on this handler's looper.
     */
    private static Handler handler = null;
    private static final int UPDATE = 0;
    private static final int COMPLETED = 1;
    private static View playView;
    private static TextView titleVoiceTv;
    private Boolean flag = false;
    /**
     * Five-second single-shot timer whose finish collapses the overlay; touching the view cancels
     * it and each snap or expand restarts it.
     */
    private static CountDownTimer countDownTimer = null;

    /**
     * Remembered {left, top} margins of the overlay, updated after every snap, collapse and expand
     * so a rebuilt view reappears in the same spot.
     */
    private static int[] lastPosition;
    /**
     * Also the number sent to the page through upPlayState.
     */
    private static int playState = 0;        // 播放状态 0未播放 1复位 2暂停 3播放 4播放完成/关闭
    private static String title = "";
    private static Timer timer = null;
    private static TimerTask timerTask = null;

    /***********************************
     *功能：私有构造，防止直接被实例化
     * 参数：上下文对象
     ***********************************
     */
    private FloatDragView(Activity context) {
        // Screen size must be known before lastPosition is set, because the default top is derived
        // from the height: a 1920 px tall content area gives a top of 1620.
        setScreenHW(context);
        this.context = context;
        lastPosition = new int[]{10,mScreenHeight - 300};
        //初始化播放器
        initMediaPlayer();
        // No-arg Handler binds to the looper of the thread running this constructor. msg.obj is a
        // boxed int of whole seconds, so the cast unboxes it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case UPDATE:
                        playProgress.setText(TimeUtils.getTime((int) msg.obj));
                        break;
                    case COMPLETED:
                        // playState was set to 4 on the Timer thread before COMPLETED was sent, so
                        // the page receives 4, and endTime stops further ticks.
                        upPlayState(playState);
                        playProgress.setText(TimeUtils.getTime((int) msg.obj));
                        playIv.setImageResource(R.drawable.voice_pause);
                        endTime();
                        break;
                }
            }
        };

        //定时器
        countDownTimer = new CountDownTimer(5000, 5000) {
            // The countdown is created with equal total and interval of 5000 ms, so only onFinish
            // matters; it collapses whatever view is stored in playView.
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                shrinkView(playView);
            }
        };

        //默认停留5秒
        countDownTimer.start();
    }

    /*********************************************************************
     * 功能：显示悬浮窗体
     ******************************************************************
     */
    public static void addFloatDragView(Activity context, String param, View.OnClickListener onClickListener) {
        // The container is cached on the first call only; a later call from another Activity
        // reuses the old one unless destroy has cleared it.
        if(null == mViewContainer){
            mViewContainer = (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // A missing key throws on that getter and skips the rest: if "state" is absent, url and
        // title are already updated but no state action runs.
        try {
            JSONObject jsonObject = new JSONObject(param);
            FloatDragView.voiceUrl = jsonObject.getString("url");
            FloatDragView.title = jsonObject.getString("title");
            FloatDragView.playState = jsonObject.getInt("state");

            // On the first call the player does not exist yet. State 3 is then skipped, and state
            // 2 only sets the pause icon and stops the timer, because mediaPause checks each field
            // for null.
            if(playState == 2) {
                // 暂停播放
                FloatDragView.mediaPause();
            } else if(playState == 3) {
                // 继续播放
                if(null != FloatDragView.mediaPlayer) {
                    FloatDragView.mediaPlay();
                }
            } else if(playState == 1) {
                // 复位：释放当前播放器并重新加载
                if(null != FloatDragView.mediaPlayer) {
                    // Reset only happens when a player exists; the new player reads the freshly
                    // parsed voiceUrl and starts itself once prepared.
                    FloatDragView.mediaRelease();
                    FloatDragView.initMediaPlayer();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Updates the title of an already shown overlay; on the first call the label is still null
        // and is set further down instead.
        if(null != FloatDragView.titleVoiceTv) FloatDragView.titleVoiceTv.setText(FloatDragView.title);

        // Focus is requested before the constructor creates the player. Because all fields are
        // static, this block runs at most once until the close button or destroy sets playView
        // back to null.
        if(null == playView) { // 默认 只添加一个
            initAudioManager(); //初始化 播放的焦点监听
            getAudioFocus(); //获取播放焦点
            View pView = new FloatDragView(context).getFloatDragView(onClickListener);
            titleVoiceTv = pView.findViewById(R.id.title_voice_tv);
            FloatDragView.titleVoiceTv.setText(FloatDragView.title);
            FloatDragView.playIv = pView.findViewById(R.id.play_voice_iv);
            FloatDragView.playProgress = pView.findViewById(R.id.play_progress);
            FloatDragView.allProgress = pView.findViewById(R.id.all_progress);

            // Toggles on the player's real isPlaying state rather than on playState, then reports
            // 2 or 3 to the page.
            FloatDragView.playIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(FloatDragView.mediaPlayer != null) {
                        if(FloatDragView.mediaPlayer.isPlaying()) {
                            FloatDragView.mediaPause();
                            playState = 2;
                        } else {
                            FloatDragView.mediaPlay();
                            playState = 3;
                        }
                        upPlayState(playState);
                    }
                }
            });

            closeIv = pView.findViewById(R.id.close_voice_iv);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close icon doubles as the expand handle while collapsed. Only an
                    // expanded overlay is torn down: player released, timers stopped, view
                    // removed, 4 reported, focus abandoned.
                    if(shrink) {
                        stretchView(pView);
                    } else {
                        mediaRelease();
                        if (countDownTimer != null) countDownTimer.cancel();
                        mViewContainer.removeView(pView);
                        playState = 4;
                        // Clearing playView lets the next addFloatDragView build a fresh overlay
                        // and player.
                        playView = null;
                        upPlayState(playState);
                        endTime();
                        abandonAudioFocus();
                    }
                }
            });
            mViewContainer.addView(pView);
        }
    }

    /***************************************************
     * 功能：设置窗口显示参数
     ****************************************************
     */
    private void setFloatDragViewParams(View view) {
        // Margins come from lastPosition, so a collapsed position with a negative left is restored
        // as-is.
        int top = lastPosition[1];
        int left = lastPosition[0];
        // Layout params are left unset only when both stored coordinates are zero.
        if(0 != left || 0 != top) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(left, top, 0, 0);
            view.setLayoutParams(params);
        }
    }

    /******************************************************
     * 功能：获取悬浮窗体，不存在时创建
     ***************************************************************
     */
    private View getFloatDragView(View.OnClickListener onClickListener) {
        // Returns the cached view so at most one overlay exists.
        if(null != FloatDragView.playView ) return FloatDragView.playView;

        // Inflated without a parent, so the params from setFloatDragViewParams decide its
        // placement in the FrameLayout.
        FloatDragView.playView = LayoutInflater.from(context).inflate(R.layout.play_voice, null);
        FloatDragView.playView.setClickable(true);
        FloatDragView.playView.setFocusable(true);
        setFloatDragViewParams(FloatDragView.playView);
        setFloatDragViewTouch(FloatDragView.playView);
        // The click listener fires only when the touch listener returns false, that is for taps of
        // at most 5 px while expanded.
        FloatDragView.playView.setOnClickListener(onClickListener);
        return FloatDragView.playView;
    }

    /**
     * 设置悬浮窗体触摸监听
     */
    private void setFloatDragViewTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch stops the auto-collapse; the snap animation restarts it when the
                // finger lifts.
                if (countDownTimer != null) countDownTimer.cancel();
                // While collapsed every event is consumed, so dragging and the outer click are
                // disabled.
                if (shrink) {
                    isIntercept = true;
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            isIntercept = false;
                            startDownX = relativeMoveX = (int) event.getRawX();
                            startDownY = relativeMoveY = (int) event.getRawY();
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // Step since the previous event, added to all four edges so the size
                            // is kept.
                            int moveX = (int) event.getRawX() - relativeMoveX;
                            int moveY = (int) event.getRawY() - relativeMoveY;

                            int l = v.getLeft() + moveX;
                            int t = v.getTop() + moveY;
                            int r = v.getRight() + moveX;
                            int b = v.getBottom() + moveY;
                            //下面判断移动是否超出屏幕
                            if (l < 0) {
                                // Each clamp rebuilds the opposite edge from the view size. For
                                // example, width 1080, view width 400, left 700, step +50 gives
                                // right 1150, clamped to 1080 with left 680.
                                l = 0;
                                r = l + v.getWidth();
                            }
                            if (r > mScreenWidth) {
                                r = mScreenWidth;
                                l = r - v.getWidth();
                            }
                            if (t < 0) {
                                t = 0;
                                b = t + v.getHeight();
                            }
                            if (b > mScreenHeight) {
                                b = mScreenHeight;
                                t = b - v.getHeight();
                            }
                            // layout() moves the view immediately without a layout pass; the
                            // position is copied into margins on ACTION_UP so a later layout does
                            // not reset it.
                            v.layout(l, t, r, b);

                            // Stored after the move so the next ACTION_MOVE measures only its own
                            // step.
                            relativeMoveX = (int) event.getRawX();
                            relativeMoveY = (int) event.getRawY();

                            break;
                        case MotionEvent.ACTION_UP:
                            //当从点击到弹起都没有移动时为点击事件
                            int differX = Math.abs((int) event.getRawX() - startDownX);
                            // Movement of at most 5 px on both axes counts as a tap and is passed
                            // on as a click; anything larger is consumed as a drag.
                            int differY = Math.abs((int) event.getRawY() - startDownY);
                            if (differX <= 5 && differY <= 5) {
                                isIntercept = false;
                            } else {
                                isIntercept = true;
                            }
                            // Turns the temporary layout() position into real margins before the
                            // snap animation measures getLeft.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            );
                            params.setMargins(v.getLeft(), v.getTop(), 0, 0);
                            v.setLayoutParams(params);
                            setImageViewNearEdge(v);
                            break;
                    }
                }
                // Returned for every action, so the value set on ACTION_DOWN, false, lets the view
                // keep receiving the gesture.
                return isIntercept;
            }
        });
    }


    /**
     ***********************************************
     *功能：执行动画，让控件回到左边
     * @param v 要移动的控件
     ***********************************************
     */
    private void setImageViewNearEdge(final View v) {
        TranslateAnimation animation;
        // Shifts horizontally by 10 minus the current left so the view ends with x = 10. A left of
        // 680 gives a shift of -670.
        animation = new TranslateAnimation(0f, -v.getLeft()+10, 0f, 0f);
        animation.setDuration(300);
        animation.setRepeatCount(0);
        // fillAfter keeps the moved image on screen until onAnimationEnd replaces the transform
        // with real margins.
        animation.setFillAfter(true);
        animation.setRepeatMode(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The transform is removed before the margins are set, otherwise the view would be
                // offset twice.
                v.clearAnimation();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(10, v.getTop(), 0, 0);
                v.setLayoutParams(params);
                v.postInvalidateOnAnimation();
                // The snapped position is saved so a rebuilt overlay appears here, and the
                // countdown is restarted to collapse it after five seconds.
                FloatDragView.lastPosition[0]=10;
                FloatDragView.lastPosition[1]=v.getTop();
                // 5秒后自动折叠
                if(countDownTimer != null) FloatDragView.countDownTimer.start();
            }
        });
        v.startAnimation(animation);
    }

    /********************************************************
     *功能：根据上下文对象获取屏幕的宽和高
     * 参数：上下文对象
     ********************************************************
     */
    private void setScreenHW(Activity activity) {
        // Only the first constructor measures; later instances reuse the stored size even on a
        // different Activity.
        if (mScreenHeight < 0) {
            Point screenPoint = FloatUtils.getScreenSize(activity);
            mScreenWidth = screenPoint.x;
            //传入的上下文必须是Activity，否则这里减去通知栏的高度是无效的
            mScreenHeight = screenPoint.y - FloatUtils.getStatusBarHeight(activity);
        }
    }

    private static void shrinkView(final View v) {
        if (null == playView || null == closeIv) return;

        TranslateAnimation animation;
        // Slides left by the view width minus the close icon and 25. With width 600 and an icon of
        // 60, the shift is -515, so from a left of 10 it ends at -505.
        animation = new TranslateAnimation(0f, -(playView.getWidth() - closeIv.getWidth() - 25), 0f, 0f);
        animation.setDuration(300);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setRepeatMode(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.clearAnimation();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                // Matches where the animation ended: 10 - (600 - 60 - 25) = -(600 - 60 - 35) =
                // -505, leaving the icon plus 35 px visible.
                params.setMargins(-(playView.getWidth() - closeIv.getWidth() - 35), v.getTop(), 0, 0);
                v.setLayoutParams(params);
                v.postInvalidateOnAnimation();
                FloatDragView.lastPosition[0] = -(playView.getWidth() - 35 - closeIv.getWidth());
                FloatDragView.lastPosition[1] = v.getTop();
                // Set only once the animation ends, so a tap on the close icon during the slide
                // still closes instead of expanding.
                shrink = true;
                closeIv.setImageResource(R.drawable.voice_open);
            }
        });
        v.startAnimation(animation);
    }

    private static void stretchView(final View v) {
        if (null == playView || null == closeIv) return;

        TranslateAnimation animation;
        // Exact reverse of the collapse shift, so a view at -505 returns to a left of 10.
        animation = new TranslateAnimation(0f, playView.getWidth() - closeIv.getWidth() - 25, 0f, 0f);
        animation.setDuration(300);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setRepeatMode(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.clearAnimation();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(10, v.getTop(), 0, 0);
                v.setLayoutParams(params);
                v.postInvalidateOnAnimation();
                FloatDragView.lastPosition[0] = 10 ;
                FloatDragView.lastPosition[1] = v.getTop();
                // Clearing the flag makes the close icon close again, and the restarted countdown
                // collapses the view after another five seconds.
                shrink = false;
                closeIv.setImageResource(R.drawable.voice_close);
                //5秒后折叠
                if (countDownTimer != null) countDownTimer.start();
            }
        });
        v.startAnimation(animation);
    }

    /**
     * Cancels and forgets both the task and its Timer thread; it is called before every restart,
     * so at most one progress timer runs.
     */
    private static void endTime(){
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if(null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Restarts the one-second progress ticks, first stopping any running ones; it does nothing
     * while no player exists.
     */
    private static void startime(){
        endTime();
        if(mediaPlayer != null) {
            // Duration is read once when ticking starts and compared with each later position.
            final int allTime = mediaPlayer.getDuration();
            timer = new Timer();
            timerTask = new TimerTask(){
                @Override
                public void run() {
                    int time = 0;
                    try {
                        if(mediaPlayer != null) {
                            time = mediaPlayer.getCurrentPosition();
                            // Positions below the duration report whole seconds, so 65000 ms sends
                            // 65. Reaching the duration sets state 4 and sends COMPLETED with the
                            // total seconds.
                            if(time < allTime) {
                                Message msg = handler.obtainMessage(UPDATE,mediaPlayer.getCurrentPosition() / 1000);
                                handler.sendMessage(msg);
                            } else {
                                playState = 4;
                                Message msg = handler.obtainMessage(COMPLETED, mediaPlayer.getDuration() / 1000);
                                handler.sendMessage(msg);
                            }
                        }
                    }catch (Exception e){
                        // An uncaught exception would end the Timer thread; catching it keeps the
                        // ticks alive if the player is in a state that throws.
                        e.printStackTrace();
                    }
                }
            };
            // First tick runs at once, then once per second.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    // 获取音频焦点
    public static void getAudioFocus() {
        // Does nothing until initAudioManager has created both the manager and the listener; it
        // requests lasting focus on the music stream.
        if(null != mAudioManager && null != audioFocusChangeListener) {
            mAudioManager
                    .requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    // 放弃音频焦点
    public static void abandonAudioFocus() {
        // Passing the same listener object releases the focus it requested.
        if (null != mAudioManager && null != audioFocusChangeListener) {
            mAudioManager.abandonAudioFocus(audioFocusChangeListener);
        }
    }

    // 初始化音频焦点Listener
    public static void initAudioManager() {
        // Uses the application context from MyApp, and both objects are created only once, so
        // repeated calls are cheap.
        if(mAudioManager == null) {
            mAudioManager = ((AudioManager)(MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)));
        }

        if(audioFocusChangeListener == null) {
            // Regaining focus resumes playback and reports 3. Permanent and transient loss both
            // pause and report 2. Other changes are ignored.
            audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            // 获得焦点
                            FloatDragView.mediaPlay();
                            playState = 3;
                            upPlayState(playState);
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            // 长时间失去焦点，暂停播放
                            FloatDragView.mediaPause();
                            playState = 2;
                            upPlayState(playState);
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            // 暂时失去焦点，暂停播放
                            FloatDragView.mediaPause();
                            playState = 2;
                            upPlayState(playState);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    // 初始化播放器
    public static void initMediaPlayer() {
        // Always creates a new player and overwrites the field, so callers release the previous
        // one first, as the reset branch does.
        mediaPlayer = new MediaPlayer();          //创建音频对象
        try {
            // Reads the static voiceUrl, which is set by the latest JSON command.
            mediaPlayer.setDataSource(voiceUrl); //装载音频路径
            mediaPlayer.setLooping(false);
            // Preparation runs asynchronously, and playback begins in the prepared callback rather
            // than here.
            mediaPlayer.prepareAsync();              //准备播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback, shows the total time as "/" plus the whole seconds, and
                    // starts the progress ticks.
                    mp.start();
                    FloatDragView.allProgress.setText("/" + TimeUtils.getTime(mp.getDuration()/1000));
                    FloatDragView.startime();
                    FloatDragView.playIv.setImageResource(R.drawable.voice_play);
                }
            });

            //设置在播放时保持屏幕常亮
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //释放音频
    private static void mediaRelease() {
        // 停止并释放
        if(mediaPlayer != null) {
            // Nulling the field after release makes every later null check skip the player until
            // initMediaPlayer creates a new one.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pauses, shows the pause icon and stops the ticks, so the label freezes at the paused
     * position.
     */
    private static void mediaPause() {
        // 暂停播放
        if(null != FloatDragView.mediaPlayer) FloatDragView.mediaPlayer.pause();
        if(null != FloatDragView.playIv) FloatDragView.playIv.setImageResource(R.drawable.voice_pause);
        FloatDragView.endTime();
    }

    /**
     * Resumes, requests focus again, shows the play icon and restarts the ticks; startime stops
     * any old ones first, so no duplicate timers remain.
     */
    private static void mediaPlay() {
        // 开启播放
        if(null != FloatDragView.mediaPlayer) FloatDragView.mediaPlayer.start();
        FloatDragView.getAudioFocus();
        if(null != FloatDragView.playIv) FloatDragView.playIv.setImageResource(R.drawable.voice_play);
        FloatDragView.startime();
    }

    // 更新播放状态
    public static void upPlayState(int playState) {
        // Calls the page function listsAudio with the state number, for example listsAudio(2)
        // after a pause; it is skipped when the entry activity or its WebView is not available.
        if(null != MyPandoraEntryActivity.context && null != MyPandoraEntryActivity.context.getWebView()) {
            MyPandoraEntryActivity.context.getWebView().evaluateJavascript("listsAudio(" + playState + ")", null);
        }
    }

    /**
     * 销毁方法
     */
    public static void destroy() {
        // Runs the same teardown as the close button apart from reporting the state to the page.
        FloatDragView.mediaRelease(); //释放媒体播放
        if(null != FloatDragView.countDownTimer) FloatDragView.countDownTimer.cancel();
        if(null != playView) mViewContainer.removeView(playView);
        playState = 4;
        FloatDragView.endTime();
        FloatDragView.playView = null;
        FloatDragView.abandonAudioFocus();
        // Clearing the container makes the next addFloatDragView look it up again from its
        // Activity.
        if(null != mViewContainer) mViewContainer = null;
    }
}
