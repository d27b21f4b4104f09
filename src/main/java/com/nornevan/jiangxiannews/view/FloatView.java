/*
 * Shows one floating audio-player panel over the current activity's content area, plays a remote
 * audio URL with MediaPlayer, and reports a play-state number to the hybrid web page through a
 * JavaScript call to listsAudio. getInstance builds the panel once: the constructor measures the
 * screen and sets a starting position, and init inflates the view, wires its buttons, creates a
 * main-thread Handler and starts a 5-second countdown that slides the panel mostly off the left
 * edge. mediaRePlay parses a JSON string, rebuilds the player and starts it once it is prepared. A
 * one-second Timer then posts progress to the Handler, which updates the text and stops polling at
 * the end of the track. destroy tears everything down and clears the singleton, so the next
 * getInstance builds a fresh panel.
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
import android.text.TextUtils;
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

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FloatView {

    /**
     * Returned from the touch listener; true consumes the event, so a drag, or any touch while the
     * panel is shrunk, is not treated as a tap.
     */
    private boolean isIntercept = false;
    private FrameLayout mViewContainer;
    /**
     * Static but assigned in the constructor, so it always holds the activity of the most recently
     * built instance.
     */
    private static Activity context;
    private View playView;
    private ImageView closeIv;
    /**
     * Raw pointer coordinates at ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    private int startDownX, startDownY;
    private static FloatView instance;
    /**
     * -1 means not yet measured; because these fields are static, setScreenHW measures only once
     * and later instances reuse the values.
     */
    private static int mScreenWidth  = -1;
    private static int mScreenHeight = -1;
    /**
     * Holds the left and top margins of the panel; each animation end writes it, and
     * setFloatViewParams reads it.
     */
    private static int lastPosition[] = null;
    /**
     * True once shrinkView has finished and false after stretchView; it decides whether the close
     * button expands the panel or destroys it.
     */
    private Boolean shrink = false;
    private ImageView playIv;
    /**
     * Raw pointer position from the previous touch event; each ACTION_MOVE shifts the view by the
     * difference.
     */
    private int relativeMoveX, relativeMoveY;
    private MediaPlayer mediaPlayer;
    private TextView titleVoiceTv;
    private TextView playProgress;
    private TextView allProgress;
    private CountDownTimer countDownTimer;
    private Handler handler = null;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    /**
     * Value sent to the page: 0 after destroy, 2 when paused, 3 when playing, 4 when the track has
     * ended or the panel was closed.
     */
    private int playState = 0;
    /**
     * Progress poll; startime always calls endTime first, so at most one timer is scheduled.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    private String pagePath = null;
    /**
     * The last JSON string accepted by mediaRePlay; the play button reuses it to restart a
     * finished track.
     */
    private String data = null;

    /**
     * 懒汉式单例模式
     */
    public static FloatView getInstance(Activity activity) {
        // The activity argument is used only when no instance exists; until destroy clears the
        // instance, later calls return the existing panel even for another activity.
        if (instance == null) {
            synchronized (FloatView.class) {
                if (instance == null) {
                    instance = new FloatView(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 私有化构造方法
     */
    private FloatView(Activity activity) {
    	// The screen size must be known before the start position is computed; for example, a
    	// usable height of 1800 gives a top margin of 1500.
    	setScreenHW(activity);
    	this.context = activity;
    	lastPosition = new int[]{10, mScreenHeight -300};
        init();
    }

    private View getFloatView() {
		if(playView != null){
			return playView;
		}
		// Returns the cached view when there is one; otherwise it inflates and positions a new one
		// but does not attach it.
		playView = LayoutInflater.from(context).inflate(R.layout.play_voice, null);
    	playView.setClickable(true);
		playView.setFocusable(true);
		setFloatViewParams(playView);
		return playView;
	}

    /**
     * 初始化方法
     */
    private void init(){
        if(mViewContainer == null){
            // The panel is added to this activity's content FrameLayout, so it floats over that
            // activity only.
            mViewContainer = (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (playView == null){
			// The focus listener has to exist first, because getAudioFocus does nothing while it
			// is null.
			initAudioManager();  //初始化音频管理器
			getAudioFocus();  //获取音频焦点
			playView = LayoutInflater.from(context).inflate(R.layout.play_voice, null);
			playView.setClickable(true);
			playView.setFocusable(true);
			setFloatViewParams(playView);
			titleVoiceTv = (TextView) playView.findViewById(R.id.title_voice_tv);
			playIv = (ImageView)playView.findViewById(R.id.play_voice_iv);
			playProgress = (TextView)playView.findViewById(R.id.play_progress);
			allProgress = (TextView)playView.findViewById(R.id.all_progress);

			playIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap pauses a playing track. Otherwise it either rebuilds the player from
					// data when the track has finished (state 4) or resumes it. The new state is
					// sent to the page in both cases.
					if(mediaPlayer!= null){
						if (mediaPlayer.isPlaying()) {
							mediaPause();
							playState = 2;
						} else {
							if(playState == 4 && data != null){
								mediaRePlay(data);
							} else {
								// Otherwise the current, already prepared player is resumed here.
								mediaPlay();
							}
							playState = 3;
						}
						upPlayState(playState);
					}
				}
			});

			closeIv = (ImageView) playView.findViewById(R.id.close_voice_iv);
			closeIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(shrink){
						stretchView(playView);
					}else{
						// State 4 is reported before destroy, which resets playState to 0.
						playState = 4;
						upPlayState(playState);
						destroy();
					}
				}
			});

			mViewContainer.addView(playView);
		}
		if(handler == null){
			// Created on the thread that runs init, so messages posted from the Timer thread
			// update the views on that thread. A message with what 0 carries the elapsed seconds;
			// what 1 marks the end of the track.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
						case 0:
							try{
								playProgress.setText(TimeUtils.getTime((Integer)msg.obj));
							}catch (Exception e){
								e.printStackTrace();
							}
							break;
						case 1:
							// At the end of the track this reports the state the timer task set,
							// shows the final time, switches the icon to the pause image and stops
							// polling.
							upPlayState(playState);
							try{
								playProgress.setText(TimeUtils.getTime((Integer)msg.obj));
								playIv.setImageResource(R.drawable.voice_pause);
							}catch (Exception e){
								e.printStackTrace();
							}
							endTime();
							break;
						default:
							break;
					}
				}
			};
		}
		if(countDownTimer == null){
			// Interval equals duration, so this acts as a single 5-second delay before the panel
			// auto-shrinks. It is restarted after a drag snaps to the edge and after stretchView.
			countDownTimer = new CountDownTimer(5000, 5000) {
				@Override
				public void onTick(long l) {

				}
				@Override
				public void onFinish() {
					shrinkView(playView);
				}
			}.start();
		}
    }

	/**
     * 设置floatView的布局参数
     */
    private void setFloatViewParams(View view){

        int left = lastPosition[0];
        int top = lastPosition[1];

        // A stored position of (0,0) leaves the view's existing layout params unchanged.
        if (left == 0 && top == 0){

        }else{
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(left, top, 0, 0);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置触摸监听
     */
    private void setFloatViewTouch(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
				// Any touch cancels the auto-shrink countdown; setImageViewNearEdge restarts it
				// after a drag ends.
				if(countDownTimer!=null){
					countDownTimer.cancel();
				}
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
							// For example, if the previous raw x was 200 and is now 230, moveX is
							// 30, and a view whose left edge was at 50 moves to 80.
							int moveX = (int) event.getRawX() - relativeMoveX;
							int moveY = (int) event.getRawY() - relativeMoveY;
							int left = v.getLeft() + moveX;
							int top = v.getTop() + moveY;
							int right = v.getRight() + moveX;
							int bottom = v.getBottom() + moveY;
							// The four clamps keep the view inside the measured screen area
							// without changing its size; for example, left -15 with width 300
							// becomes left 0 and right 300.
							if (left < 0) {
								left = 0;
								right = left + v.getWidth();
							}
							if (right > mScreenWidth) {
								right = mScreenWidth;
								left = right - v.getWidth();
							}
							if (top < 0) {
								top = 0;
								bottom = top + v.getHeight();
							}
							if (bottom > mScreenHeight) {
								bottom = mScreenHeight;
								top = bottom - v.getHeight();
							}
							// layout() moves the view immediately but leaves its layout params
							// unchanged, which is why ACTION_UP writes the new position into
							// margins.
							v.layout(left, top, right, bottom);
							relativeMoveX = (int) event.getRawX();
							relativeMoveY = (int) event.getRawY();
							break;
						case MotionEvent.ACTION_UP:
							int differenceValueX = (int) event.getRawX() - startDownX;
							int differenceValueY = (int) event.getRawY() - startDownY;
							// 判断是否是点击事件
							if (Math.abs(differenceValueX) <= 5 && Math.abs(differenceValueY) <= 5) {
								isIntercept = false;
							} else {
								isIntercept = true;
							}
							// Saves the dragged position as margins so that the next layout pass
							// does not put the view back.
							FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
							layoutParams11.setMargins(view.getLeft(), view.getTop(), 0, 0);
							view.setLayoutParams(layoutParams11);
							setImageViewNearEdge(view);
							break;
					}
				}
                return isIntercept;
            }
        });
    }

    /**
     * 设置浮动窗口靠近左边缘的方法
     */
    private void setImageViewNearEdge(final View v) {
        // Slides from the current left edge to x=10; for example, left 400 gives a shift of -390.
        // Fill-after keeps the moved image in place until the end handler sets the real margins.
        TranslateAnimation trans = new TranslateAnimation(0, -v.getLeft() + 10 , 0, 0);
        trans.setDuration(300);
        trans.setRepeatCount(0);
        trans.setFillAfter(true);
        trans.setRepeatMode(Animation.RESTART);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared before the margins are set; otherwise the fill-after
                // offset would be drawn on top of the new margin and the view would be shifted
                // twice.
                v.clearAnimation();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, v.getTop(), 0, 0);
                v.setLayoutParams(layoutParams);
                v.postInvalidateOnAnimation();
                lastPosition[0] = 10;
                lastPosition[1] = v.getTop();   //设置位置缓存
               if(countDownTimer!=null){
					countDownTimer.start(); //恢复隐藏计时器计数
				}
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(trans);
    }

    /**
     * 获取屏幕高宽
     */
	private void setScreenHW(Activity activity){
		// The height excludes the status bar, so the drag clamps match the content area.
		if(mScreenHeight < 0){
			Point point = FloatUtils.getScreenSize(activity);
			mScreenWidth = point.x;
			mScreenHeight = point.y - FloatUtils.getStatusBarHeight(activity);
		}
	}

	/**
	 * 移除浮动窗口并置空
	 */
	public void destroy(){
		// Steps of the teardown in order: release the player, cancel the countdown so shrinkView
		// cannot fire on a removed view, detach the panel, stop polling and drop audio focus.
		mediaRelease();
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		if (playView != null) {
			mViewContainer.removeView(playView);
		}
		endTime();
		playView = null;
		abandonAudioFocus();  //放弃对音频的管理
		playState = 0;
		if (mViewContainer != null) {
			mViewContainer = null;
		}
		// Clearing the singleton makes the next getInstance build a new panel for whatever
		// activity it is given.
		instance = null;
	}

	/**
	 * 暂停语音播放
	 */
	public void mediaPause(){
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		if(playIv != null){
			// The pause image is shown while paused and the play image while playing.
			playIv.setImageResource(R.drawable.voice_pause);
		}
		endTime();
	}

	/**
	 * 语音播放
	 */
	public void mediaPlay(){
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		// Focus is requested again on every resume, because it may have been lost or abandoned
		// since the last play.
		getAudioFocus();  //获取音频焦点
		if(playIv != null) {
			playIv.setImageResource(R.drawable.voice_play);
		}
		startime();
	}

	/**
	 * 语音跳转播放
	 */
	public void mediaRePlay(String data){
		// The old player is stopped and released and its polling cancelled before the new source
		// is parsed.
		mediaRelease();
		endTime();
		try {
			// Expects url, title and pagePath keys. A missing key throws and is caught below,
			// which leaves no player and keeps the previous data.
			JSONObject jsonObject = new JSONObject(data);
			String url = jsonObject.getString("url");
			String title = jsonObject.getString("title");
			pagePath = jsonObject.getString("pagePath");
			initMediaPlayer(url);
			this.data = data;
			if(titleVoiceTv != null){
				titleVoiceTv.setText(title);
			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 停止语音并释放资源
	 */
	private void mediaRelease(){
		// The field is set to null so that the null checks in the other methods see that no player
		// exists.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 浮动窗口隐藏动画
	 */
	private void shrinkView(final View v){
		// Slides left by the panel width minus the close icon width minus 25. For a 600 px panel
		// with a 60 px icon that is -515, so from a left margin of 10 the panel ends at -505.
		int distance = 0;
		if (playView == null || closeIv == null) {
			return ;
		}
		try{
			distance = -(playView.getWidth() - closeIv.getWidth() - 25);
		}catch (Exception e){
			e.printStackTrace();
		}
		TranslateAnimation trans = new TranslateAnimation(0, distance , 0, 0);
		trans.setDuration(300);
		trans.setRepeatCount(0);
		trans.setFillAfter(true);
		trans.setRepeatMode(Animation.RESTART);
		trans.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				try{
					v.clearAnimation();
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					int distance = 0;
					if (playView != null && closeIv != null) {
						// The offset of 35 instead of 25 accounts for the 10 px left margin: with
						// the numbers above the margin is -(600-60-35) = -505, the same place the
						// animation ended.
						distance = -(playView.getWidth() - closeIv.getWidth() - 35);
					}
					layoutParams.setMargins(distance, v.getTop(), 0, 0);
					v.setLayoutParams(layoutParams);
					v.postInvalidateOnAnimation();
					lastPosition[0] = distance;
					lastPosition[1] = v.getTop();
					shrink = true;
					// With shrink set to true, the close button now expands the panel instead of
					// closing it.
					closeIv.setImageResource(R.drawable.voice_open);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		v.startAnimation(trans);
	}

	/**
	 * 浮动窗口显示动画
	 */
	private void stretchView(final View v){
		int distance = 0;
		if (playView == null || closeIv == null) {
			return ;
		}
		try{
			// The reverse shift: from -505, moving by +515 reaches 10, which matches the margin
			// set when the animation ends.
			distance = playView.getWidth() - closeIv.getWidth() - 25;
		}catch (Exception e){
			e.printStackTrace();
		}
		TranslateAnimation trans = new TranslateAnimation(0, distance , 0, 0);
		trans.setDuration(300);
		trans.setRepeatCount(0);
		trans.setFillAfter(true);
		trans.setRepeatMode(Animation.RESTART);
		trans.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				try{
					v.clearAnimation();
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(10, v.getTop(), 0, 0);
					v.setLayoutParams(layoutParams);
					v.postInvalidateOnAnimation();
					lastPosition[0] = 10;
					lastPosition[1] = v.getTop();
					shrink = false;
					closeIv.setImageResource(R.drawable.voice_close);
					if(countDownTimer!=null){
						countDownTimer.start();
					}
				}catch (Exception e){
					e.printStackTrace();
				}

			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		v.startAnimation(trans);
	}

	/**
	 * 初始化语音管理器
	 */
	public void initAudioManager(){
		if(mAudioManager == null){
			mAudioManager = (AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE);
		}
		if(audioFocusChangeListener == null){
			audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener(){
				@Override
				public void onAudioFocusChange(int focusChange) {
					// Both transient and permanent loss pause the player and report 2; regaining
					// focus resumes it and reports 3. Other focus changes are ignored.
					switch(focusChange) {
						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
							mediaPause();
							playState = 2;
							upPlayState(playState);
							break;
						case AudioManager.AUDIOFOCUS_LOSS:
							mediaPause();
							playState = 2;
							upPlayState(playState);
							break;
						case AudioManager.AUDIOFOCUS_GAIN:
							mediaPlay();
							playState = 3;
							upPlayState(playState);
							break;
						default:break;
					}
				}
			};
		}
	}

	/**
	 * 获取音频焦点
	 */
	public void getAudioFocus(){
		if(mAudioManager != null && audioFocusChangeListener!=null) {
			// Requests lasting focus for the music stream; the result of the request is not
			// checked.
			mAudioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		}
	}

	/**
	 * 放弃对音频焦点的管理
	 */
	public void abandonAudioFocus(){
		if(mAudioManager != null && audioFocusChangeListener!=null) {
			mAudioManager.abandonAudioFocus(audioFocusChangeListener);
		}
	}

	/**
	 * 初始化音频播放器
	 */
	public void initMediaPlayer(String url){
		// Replaces the mediaPlayer field, so the previous player has to be released first, as
		// mediaRePlay does. Playback begins only in onPrepared.
		mediaPlayer = new MediaPlayer();
		try{
			mediaPlayer.setDataSource(url);
			mediaPlayer.setLooping(false);
			mediaPlayer.prepareAsync();  //进行缓冲
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//监听缓冲完成事件
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();//开始播放
					// The duration is converted from milliseconds to seconds and prefixed with "/"
					// so that it follows the elapsed-time text.
					allProgress.setText("/" + TimeUtils.getTime(mp.getDuration() / 1000));
					// Polling starts once the player is prepared, because the duration is known
					// from then on.
					startime();
					playIv.setImageResource(R.drawable.voice_play);
				}
			});
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
				}
			});
		}catch (IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * 启动定时器在每秒
	 */
	private void startime() {
		endTime();
		if (mediaPlayer != null) {
			// The duration is read once per startime call, and every tick compares the current
			// position against it.
			final int allTime = mediaPlayer.getDuration();
			timer = new Timer();
			timerTask = new TimerTask() {
				@Override
				public void run() {
					try{
						if (mediaPlayer != null) {
							// With a duration of 90000 ms, a position of 45123 sends 45, while a
							// position of 89999 or more sets state 4 and sends what 1 with 90.
							if (mediaPlayer.getCurrentPosition() < allTime - 1) {
								Message message = handler.obtainMessage(0, mediaPlayer.getCurrentPosition() / 1000);
								handler.sendMessage(message);
							} else {
								playState = 4;
								Message message = handler.obtainMessage(1, mediaPlayer.getDuration() / 1000);
								handler.sendMessage(message);
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			};
			// The first tick runs immediately and then every 1000 ms on the Timer's own thread;
			// the views are updated only through the handler.
			timer.schedule(timerTask, 0, 1000);
		}
	}

	/**
	 * 清除定时器并销毁
	 */
	private void endTime() {
		// Both references are set to null after cancelling, so startime can schedule a fresh
		// timer.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 返回动态事件通知H5播放器状态
	 */
	public void upPlayState(int state) {
		// When pagePath is set, only the first webview whose full URL contains it receives
		// listsAudio(state). Otherwise the call goes to the webview of MyPandoraEntryActivity.
		if(!TextUtils.isEmpty(pagePath)){
			for(IWebview webview:SDK.obtainAllIWebview()){
				String url = webview.obtainFullUrl();
				if(url.contains(pagePath)){
					webview.executeScript("javascript:listsAudio("+state+")");
					break;
				}
			}
		}else if(MyPandoraEntryActivity.context!=null && MyPandoraEntryActivity.context.getWebView()!=null) {
			try {
				MyPandoraEntryActivity.context.getWebView().evaluateJavascript("listsAudio(" + state + ")", null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

}
