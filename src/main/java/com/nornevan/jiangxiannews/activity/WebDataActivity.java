/*
 * Displays content handed over in the launching Intent: onCreate binds views, initView copies the
 * title, text, HTML and related extras into fields, and initWebView renders the HTML in a WebView
 * that exposes a JavaScript bridge named "android". initVideo and initAudio wire a VideoView and a
 * MediaPlayer to custom seek bars, and handler runnables poll the playback position every 500 ms.
 * One shared clickListener handles the play button, the save text and the zoom icon. Saving posts
 * the stored fields with a JSESSIONID cookie read from the "userInfo" preferences; on success it
 * opens EditActivity and finishes. onPause stops and releases the audio player only when it is
 * playing.
 */
package com.nornevan.jiangxiannews.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.view.MySeekBar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WebDataActivity extends Activity {
    private TextView load;
    private TextView saveTv;
    private ImageView btnPlay;
    private ImageView yuyin;
    private MySeekBar seekBar;
    private MySeekBar seekBar2;
    private MediaPlayer mediaPlayer;
    private LinearLayout audioLayout;
    private RelativeLayout videoLayout;
    private ImageView imageView;
    private ImageView zoom;
    private LinearLayout finish;
    private VideoView videoView;
    /**
     * Optional upload values; the save handler adds each one to the request only when it is
     * non-empty, so the initial null leaves them out.
     */
    private String firstFrameUrl = null;
    private String fileId = null;
    private TextView titleTv;
    /**
     * Filled by the view binding during ButterKnife.bind, not by findViewById, so it is null until
     * onCreate has bound the activity.
     */
    TextView titleTv1;
    /**
     * Copied from Intent extras in initView; htmlContent comes from the "diarys" extra, and the
     * length of content is sent as the word count.
     */
    String htmlContent;
    String title;
    String from;
    String content;
    String reference;
    String storyId;
    String libraryId;

    String type;
    /**
     * Set once the VideoView reports it is prepared; the play-button handler reads it to decide
     * whether the loading text stays visible.
     */
    boolean isPrepare = false;
    /**
     * Created while the activity is constructed on the main thread, so both progress runnables and
     * the delayed button hide run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Video progress poller: while the video plays it copies the position in milliseconds into the
     * seek bar and its mm:ss label, and it reposts itself every 500 ms whether or not playback is
     * running.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int currentPosition = videoView.getCurrentPosition();                //获取当前的播放位置
                seekBar.setProgress(currentPosition);
                seekBar.setValue(time(videoView.getCurrentPosition()));
            }
            //每0.5秒刷新显示播放位置信息
            handler.postDelayed(runnable, 500);
        }
    };
    /**
     * Audio counterpart of the poller above; it stops rescheduling as soon as mediaPlayer becomes
     * null, which happens when onPause or a successful save releases the player.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    int currentPosition = mediaPlayer.getCurrentPosition();                //获取当前的播放位置
                    seekBar2.setProgress(currentPosition);
                    seekBar2.setValue(time(mediaPlayer.getCurrentPosition()));
                }
                //每0.5秒刷新显示播放位置信息
                handler.postDelayed(runnable2, 500);
            }
        }
    };
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is in milliseconds because play sets the bar's max to the video duration,
            // so it goes straight to seekTo. Seeking only happens while the video plays; a drag
            // while paused moves the bar but not the video.
            int progress = seekBar.getProgress();
            if (videoView.isPlaying()) {
                videoView.seekTo(progress);
                // The callback parameter shadows the field, so the activity's bar is reached
                // through the qualified reference to update its label.
                WebDataActivity.this.seekBar.setValue(time(progress));
            }
        }
    };

    /**
     * Shows the audio row and prepares a MediaPlayer for the "audioUrl" extra asynchronously; the
     * seek bar is configured only once preparation completes, because the duration is unknown
     * before then.
     */
    private void initAudio() {
        audioLayout = (LinearLayout) findViewById(R.id.audio_layout);
        yuyin = (ImageView) findViewById(R.id.yuyin);
        seekBar2 = (MySeekBar) findViewById(R.id.seekBar2);
        seekBar2.setTextColor(R.color.colorBlack);
        audioLayout.setVisibility(View.VISIBLE);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("audioUrl"));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Max is the duration in milliseconds, so a progress of 90,000 shows as 01:30
                    // through time and can be passed unchanged to seekTo.
                    seekBar2.setMax(mediaPlayer.getDuration());
                    seekBar2.setTotal(time(mediaPlayer.getDuration()));
                    seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            mediaPlayer.seekTo(seekBar.getProgress());
                            seekBar2.setValue(time(seekBar.getProgress()));
                        }
                    });
                }
            });
        } catch (IOException e) {
            // Only setDataSource throws IOException here; in that case nothing is prepared, but
            // the click listener below is still attached.
            e.printStackTrace();
        }
        yuyin.setOnClickListener(clickListener);
    }


    /**
     * Shows the video area, with the first-frame image and the play button laid over a VideoView
     * that loads the "videoUrl" extra; the button stays disabled until the player is prepared.
     */
    private void initVideo() {
        videoLayout = (RelativeLayout) findViewById(R.id.layout_video);
        videoView = (VideoView) findViewById(R.id.videoView);
        seekBar = (MySeekBar) findViewById(R.id.seekBar);
        imageView = (ImageView) findViewById(R.id.image_video);
        btnPlay = (ImageView) findViewById(R.id.buttonPlay);
        zoom = (ImageView) findViewById(R.id.zoom);
        load = (TextView) findViewById(R.id.loading);
        videoLayout.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(getIntent().getStringExtra("videoUrl"));
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        // Glide loads the "firstFrameFullUrl" extra as a still that covers the video until
        // playback starts, and again after it completes.
        Glide.with(this).load(getIntent().getStringExtra("firstFrameFullUrl")).into(imageView);
        seekBar.setValue("0.00");                 //视频时间数
        seekBar.setProgress(0);
        imageView.setVisibility(View.VISIBLE);    //显示第一帧图片
        btnPlay.setImageResource(R.drawable.play_video1);
        btnPlay.setVisibility(View.VISIBLE);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {      //准备
            @Override
            public void onPrepared(MediaPlayer m) {
                // The duration is known only from this point, so the total label is set here and
                // the play button becomes usable.
                isPrepare = true;
                seekBar.setTotal(time(videoView.getDuration()));
                btnPlay.setEnabled(true);
                load.setVisibility(View.GONE);
            }
        });

        // Any touch reveals the play button, and while playing it is hidden again 3 seconds later;
        // returning false leaves the event unconsumed for the VideoView.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                btnPlay.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnPlay.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
                return false;
            }
        });

        //播放完成后加载首帧图片

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restores the state from before playback: play icon, first frame and a zero
                // position.
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setImageResource(R.drawable.play_video1);
                imageView.setVisibility(View.VISIBLE);
                seekBar.setValue("0.00");                 //视频时间数
                seekBar.setProgress(0);
                Toast toast = Toast.makeText(WebDataActivity.this, "播放完成", Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        //播放错误后重新播放
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Restarts playback and returns false, so the error is not reported as handled.
                play();
                Toast toast = Toast.makeText(WebDataActivity.this, "播放出错", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        });
        seekBar = (MySeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Disabled here and re-enabled in onPrepared, so a tap cannot start a video that is not
        // yet prepared.
        btnPlay.setEnabled(false);
        btnPlay.setOnClickListener(clickListener);
    }

    /**
     * One listener serves several views and dispatches on the clicked view's id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonPlay:
                    // Starting hides the first frame and the button; pausing only swaps the icon
                    // back and leaves the button visible.
                    if (!videoView.isPlaying()) {
                        imageView.setVisibility(View.GONE);
                        play();
                        btnPlay.setImageResource(R.drawable.video_pause);
                        btnPlay.setVisibility(View.GONE);
                    } else {
                        btnPlay.setImageResource(R.drawable.play_video1);
                        stop();
                    }
                    // If playback was requested before onPrepared ran, the loading text stays on
                    // screen until onPrepared hides it.
                    if (isPrepare) {
                        load.setVisibility(View.GONE);
                    } else {
                        load.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.save_tv:
                    // Parameters come from the extras stored by initView; content must be non-null
                    // because its length becomes wordCount, and level is always "1".
                    HashMap<String, String> params = new HashMap<>();
                    params.put("title", title);
                    params.put("content", content);
                    params.put("htmlContent", htmlContent);
                    params.put("reference", reference);
                    params.put("wordCount", String.valueOf(content.length()));
                    params.put("level", "1");
                    if (!TextUtils.isEmpty(fileId)) {
                        params.put("fileId", fileId);
                    }
                    if (!TextUtils.isEmpty(firstFrameUrl)) {
                        params.put("firstFrameUrl", firstFrameUrl);
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
                    // The session id stored under "moni" is sent as the JSESSIONID cookie; a
                    // missing value yields an empty id rather than no cookie at all.
                    String jsessionId = sharedPreferences.getString("moni", "");

                    Map<String, String> headers = new HashMap<>();
                    headers.put("Cookie", "JSESSIONID=" + jsessionId);
                    NetworkUtil.getInstance().post(null,
                        headers,
                        params,
                        new NetworkUtil.RequestResponse() {
                            @Override
                            public void error(String e) {
                                Toast.makeText(WebDataActivity.this, "上传稿件失败：", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void success(String data) {
                                // On success the editor opens, a playing audio player is released
                                // and this activity closes; a failure only shows a toast, so the
                                // user can try again.
                                Toast.makeText(WebDataActivity.this, "上传稿件成功", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(WebDataActivity.this, EditActivity.class);
                                startActivity(intent);
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                WebDataActivity.this.finish();
                            }
                        });

                    break;
                case R.id.zoom:
                    // Hands the same video URL to VideoPlayActivity.
                    Intent intent = new Intent(WebDataActivity.this, VideoPlayActivity.class);
                    intent.putExtra("videoUrl", getIntent().getStringExtra("videoUrl"));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the text extras into fields before initWebView uses htmlContent, and puts the title on
     * both title views; titleTv1 must already be bound.
     */
    private void initView() {
        finish = findViewById(R.id.img_finish);
        titleTv = findViewById(R.id.tv_title);
        saveTv = findViewById(R.id.save_tv);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        htmlContent = getIntent().getStringExtra("diarys");
        reference = getIntent().getStringExtra("reference");
        libraryId = getIntent().getStringExtra("libraryId");
        storyId = getIntent().getStringExtra("storyId");
        from = getIntent().getStringExtra("from");

        titleTv.setText(title);
        titleTv1.setText(title);

        saveTv.setOnClickListener(clickListener);
        // The back image behaves like the system back button.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Renders the given HTML with JavaScript enabled and the "android" bridge attached; the plain
     * WebViewClient makes links load inside this WebView rather than in an external browser.
     */
    public void initWebView(String htmlContent) {
        WebView mWebView = (WebView) findViewById(R.id.showdiarys);
        final WebSettings mWebSettings = mWebView.getSettings();
        //自适应
        mWebSettings.setLoadWithOverviewMode(true);
        //去除滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");

        //自适应
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The prepended style forces every img to the full view width; with a null base URL,
        // relative links resolve against about:blank.
        mWebView.loadDataWithBaseURL(null, "</Div><head><style>img{ width:100% !important;}</style></head>" + htmlContent, "text/html", "utf-8", null);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_diarys);
        // Binding must come before initView, which writes the title into titleTv1.
        ButterKnife.bind(this);
        getActionBar().hide();
        //设置状态栏字体为深色
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.background);
        // initView must run first because it fills htmlContent from the Intent.
        initView();
        initWebView(htmlContent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the player also ends the runnable2 loop on its next run.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void play() {
        // A zero delay starts the 500 ms progress loop right away.
        handler.postDelayed(runnable, 0);              //准备好了就显示进度条并显示时间

        videoView.start();
        // The max is the duration in milliseconds, which matches the position values the poller
        // writes.
        seekBar.setMax(videoView.getDuration());                                 //设置进度条的max
    }


    protected void stop() {
        videoView.pause();
    }

    /**
     * Formats a millisecond count as minutes:seconds by treating it as a timestamp in the default
     * time zone; in UTC, 83,000 ms gives 01:23, and hours are not shown.
     */
    protected String time(long mss) {
        String str = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");  //分秒
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(mss);
        Date date = instance.getTime();
        str = simpleDateFormat.format(date);

        return str;
    }

    //JS调用安卓方法
    private class AndroidJavaScript {
        Context mContext;

        /**
         * initWebView exposes an instance of this class to page scripts under the name "android".
         */
        public AndroidJavaScript(Context c) {
            mContext = c;
        }

        //JS调用android方法
        @JavascriptInterface
        public void returnAndroid(String str) {
            // Page JavaScript calls this on a WebView background thread, not the UI thread. An
            // empty string is ignored; any other value is shown in a toast and passed to
            // EditActivity as the "name" extra.
            if (!str.isEmpty() && !str.equals("")) {
                Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(WebDataActivity.this, EditActivity.class);
                intent.putExtra("name", str);
                startActivity(intent);
            }
        }
    }
}
