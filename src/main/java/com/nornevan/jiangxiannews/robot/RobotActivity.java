/*
 * Runs a chat screen where a question comes from a tapped preset, from text typed into the
 * question field, or from speech while the speak button is held, and shows server answers in a
 * scrolling list. Each question takes the same path: a type-1 RecycleBean is appended to the
 * shared data list, the whole list is handed to the adapter, the list scrolls to its last row, and
 * requestData posts the question. The reply becomes a type-2 bean appended the same way, then a
 * notification sound plays. onCreate binds the views before initView and initOther run, because
 * both dereference the bound fields.
 */
package com.nornevan.jiangxiannews.robot;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.robot.MyView.WaveView;
import com.nornevan.jiangxiannews.robot.adapter.RecyclerViewAdapter;
import com.nornevan.jiangxiannews.robot.bean.Answer;
import com.nornevan.jiangxiannews.robot.bean.NewsAnswer;
import com.nornevan.jiangxiannews.robot.bean.RecycleBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so one onClick can dispatch by view id. The view fields are
 * package-private so that RobotActivity_ViewBinding can assign them directly.
 */
public class RobotActivity extends FragmentActivity implements View.OnClickListener {
    TextView tipsTv;
    TextView preset1Tv;
    TextView preset2Tv;
    TextView preset3Tv;
    LinearLayout presetQLayout;
    RecyclerView recyclerView;
    ImageView clickToSpeek;
    ImageView circle1;
    ImageView circle2;
    ImageView speekIv;
    WaveView waveViews;
    LinearLayout fLayout;
    EditText questionEt;
    ImageView finishIv;


    /**
     * Conversation in display order. After each append the whole list, not just the new row, is
     * passed to adapter.addData.
     */
    private List<RecycleBean> data = new ArrayList<>();
    private RequestQueue queue;
    private Gson gson;
    private RecyclerViewAdapter adapter;

    /**
     * Stays null here and is passed to the adapter as is.
     */
    private OnRecyclerviewItemClickListener itemClickListener = null;

    /**
     * Created in initOther. The touch handler on speekIv starts and stops it.
     */
    private SpeechRecognizer mIat = null;


    @SuppressLint("WrongConstant")
    private void floatAnim(View imageView, int delay) {
        List<Animator> animatorList = new ArrayList<>();

        ObjectAnimator pxtx = ObjectAnimator.ofFloat(imageView, "translationX", -10, 10, -10);
        pxtx.setDuration(1000);
        pxtx.setRepeatCount(ObjectAnimator.INFINITE);
        pxtx.setRepeatMode(ObjectAnimator.INFINITE);
        pxtx.setInterpolator(new LinearInterpolator());
        pxtx.start();
        animatorList.add(pxtx);
        ObjectAnimator pxty = ObjectAnimator.ofFloat(imageView, "translationY", -6, 6, -6);
        pxty.setDuration(1000);
        pxty.setRepeatCount(ObjectAnimator.INFINITE);
        pxty.setRepeatMode(ObjectAnimator.INFINITE);
        pxty.setInterpolator(new LinearInterpolator());
        pxty.start();
        animatorList.add(pxty);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    @SuppressLint("WrongConstant")
    private void floatAnim1(View imageView, int delay) {
        List<Animator> animatorList = new ArrayList<>();

        ObjectAnimator pxtx = ObjectAnimator.ofFloat(imageView, "translationX", 10, -10, 10);
        pxtx.setDuration(1000);
        pxtx.setRepeatCount(ObjectAnimator.INFINITE);
        pxtx.setRepeatMode(ObjectAnimator.INFINITE);
        pxtx.setInterpolator(new LinearInterpolator());
        pxtx.start();
        animatorList.add(pxtx);
        ObjectAnimator pxty = ObjectAnimator.ofFloat(imageView, "translationY", 6, -6, 6);
        pxty.setDuration(1000);
        pxty.setRepeatCount(ObjectAnimator.INFINITE);
        pxty.setRepeatMode(ObjectAnimator.INFINITE);
        pxty.setInterpolator(new LinearInterpolator());
        pxty.start();
        animatorList.add(pxty);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    @SuppressLint("WrongConstant")
    private void initOther() {

        // Runs on the main thread. what 0 loads the Chinese preset questions with the third left
        // blank, and 1 loads the English ones. 1000 copies msg.obj's text into questionEt and
        // shows the field so the text can be edited and sent again. Any other code is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        preset1Tv.setText("北京今日新闻");
                        preset2Tv.setText("北京今日天气");
                        preset3Tv.setText("");
                        break;
                    case 1:
                        preset1Tv.setText("Beijing Today News");
                        preset2Tv.setText("Today's weather in Beijing");
                        preset3Tv.setText("In the Quiet Night");
                        break;
                    case 1000:
                        String question = msg.obj.toString();
                        questionEt.setText(question);
                        questionEt.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };

        queue = Volley.newRequestQueue(this);
        gson = new Gson();
        // The adapter starts with its own empty list and receives the handler, so it can post the
        // messages handled above.
        adapter = new RecyclerViewAdapter(this, new ArrayList<RecycleBean>(), itemClickListener, handler);


        // Vertical list. After every append the code scrolls to getItemCount() - 1; with two rows
        // that is position 1, the newest.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        // The init callback ignores its status code.
        mIat = SpeechRecognizer.createRecognizer(RobotActivity.this, new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        // Requests plain-text results with a Mandarin accent and turns voice activity detection
        // on.
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        mIat.setParameter("result_type", "plain");
        mIat.setParameter("language", "");
        mIat.setParameter("accent", "mandarin");

        mIat.setParameter("", "4000");
        mIat.setParameter("vad_enable", "1");
        mIat.setParameter("", "5000");
        mIat.setParameter("", "0");

        // Only onResult does anything. Volume, begin and end of speech, errors and events are
        // ignored.
        mRecogListener = new RecognizerListener() {

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult result, boolean arg1) {
                // A null result string is dropped. The last-result flag is not checked, so every
                // result callback becomes its own question row and request, by the same steps as
                // clickQuestion.
                String question = result.getResultString();
                if (question == null) {
                    return;
                }
                presetQLayout.setVisibility(View.GONE);
                RecycleBean bean = new RecycleBean();
                bean.setQuestion(question);
                bean.setType(1);
                data.add(bean);
                adapter.addData((ArrayList<RecycleBean>) data);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                requestData(question);

            }

            @Override
            public void onError(SpeechError error) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        };
    }

    private void initView() {
        // Registers onClick for the close button and the three presets, and starts both circles
        // floating after a 15 ms delay.
        finishIv.setOnClickListener(this);
        floatAnim(circle1, 15);
        floatAnim1(circle2, 15);
        preset1Tv.setOnClickListener(this);
        preset2Tv.setOnClickListener(this);
        preset3Tv.setOnClickListener(this);
        // Press-and-hold recording. ACTION_DOWN starts listening and shows the wave only when
        // RECORD_AUDIO is granted, and calls stopSpeaking on adapter.mTts if it exists. ACTION_UP
        // stops listening and hides the wave. Returning true consumes the gesture, so the later UP
        // event comes back to this listener.
        speekIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ContextCompat.checkSelfPermission(RobotActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(RobotActivity.this, new String[]{}, 1);
                    } else {
                        mIat.startListening(mRecogListener);
                        waveViews.setVisibility(View.VISIBLE);
                        if (adapter != null && adapter.mTts != null) {
                            adapter.mTts.stopSpeaking();
                        }
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mIat.stopListening();
                    waveViews.setVisibility(View.GONE);
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                }
                return true;
            }
        });


        // The keyboard's send action submits non-empty text: it hides the field and the keyboard,
        // then passes the text to clickQuestion. Returning false leaves the default editor
        // handling in place.
        questionEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {//按下发送问题
                    if (questionEt.getText() != null && !questionEt.getText().toString().isEmpty()) {
                        questionEt.setVisibility(View.GONE);
                        closeInputMethod();
                        clickQuestion(questionEt.getText().toString());
                    }
                }
                return false;
            }
        });

    }

    /**
     * Created on the first play and reused for later calls.
     */
    private MediaPlayer mpMediaPlayer;

    /**
     * Plays the tips sound after each answer. Errors from prepare are only printed, and start is
     * called anyway.
     */
    private void play() {
        if (mpMediaPlayer == null) {
            mpMediaPlayer = MediaPlayer.create(this, R.raw.tips);
        }
        try {
            mpMediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mpMediaPlayer.start();
    }

    /**
     * Posts the question as form fields built in getParams. The error listener is empty, so a
     * failed request adds no row and plays no sound.
     */
    private void requestData(final String question) {
        StringRequest request = new StringRequest(StringRequest.Method.POST, "http://qa-server.example:8335" + "/qa", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if match_type is missing or not numeric. In that
                    // case no answer row is added, but play() still runs because it comes after
                    // the catch.
                    int matchType = jsonObject.getInt("match_type");
                    RecycleBean bean = new RecycleBean();
                    bean.setType(2);
                    // match_type 4 is parsed as a news answer and its news list is stored. Any
                    // other value is parsed as a text answer and its answer string is stored.
                    if (matchType == 4) {
                        NewsAnswer answer = gson.fromJson(response, NewsAnswer.class);
                        bean.setMatchType(answer.getMatch_type());
                        bean.setNewsList(answer.getNews_str());
                    } else {
                        Answer answer = gson.fromJson(response, Answer.class);
                        bean.setMatchType(answer.getMatch_type());
                        bean.setAnswer(answer.getAnswer_str());
                    }
                    // Replies are appended in the order they arrive, after the question rows
                    // already added.
                    data.add(bean);
                    adapter.addData((ArrayList<RecycleBean>) data);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                play();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            //重写getParams()来添加请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the POST body, using the question captured from
                // the enclosing call.
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", "666666");
                map.put("u_cookie", "");
                map.put("lang", "");
                map.put("time", "");
                map.put("", question);
                map.put("token", "");
                map.put("device_type", "1");
                return map;
            }
        };
        queue.add(request);
    }


    /**
     * Shared entry point for presets, typed text and the message-1000 resend. It hides the preset
     * panel, appends a type-1 row, scrolls to it and sends the text. It checks for no emptiness
     * itself; only the typed path checks before calling.
     */
    public void clickQuestion(String s) {
        presetQLayout.setVisibility(View.GONE);
        RecycleBean bean = new RecycleBean();
        bean.setQuestion(s);
        bean.setType(1);
        data.add(bean);
        adapter.addData((ArrayList<RecycleBean>) data);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        requestData(s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preset1_tv:
                clickQuestion(preset1Tv.getText().toString());
                break;
            case R.id.preset2_tv:
                clickQuestion(preset2Tv.getText().toString());
                break;
            case R.id.preset3_tv:
                clickQuestion(preset3Tv.getText().toString());
                break;
            case R.id.clickToSpeek:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{}, 1);
                }
                break;
            case R.id.finish_iv:
                finish();
                break;
            case R.id.speek_iv://语音转文字
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{}, 1);
                }
                break;
        }
    }

    /**
     * 默认加载
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; requesting it after content
        // is added throws.
        this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_robot);
        // Fills the view fields through RobotActivity_ViewBinding. It has to come before initView
        // and initOther, which use those fields.
        ButterKnife.bind(this);
        // The speech utility is set up before initOther creates the recognizer.
        SpeechUtility.createUtility(getApplicationContext(), "");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{}, 1);
        }
        initView();
        initOther();
    }

    /**
     * 系统退出
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any speech still playing through adapter.mTts when the screen goes away.
        if (adapter != null && adapter.mTts != null) {
            adapter.mTts.stopSpeaking();
        }
    }


    int screenHeight = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the decor view's height at resume time. It can be 0 if the window has not been
        // laid out yet.
        screenHeight = getWindow().getDecorView().getHeight(); //获取屏幕的高度
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });
    }


    /**
     * Hides the soft keyboard from the question field's window, but only when the input method
     * manager reports it is active.
     */
    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive(); //isOpen若返回true，则表示输入法打开
        if (isOpen) {
            imm.hideSoftInputFromWindow(questionEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Built in initOther and passed to startListening on each press.
     */
    private RecognizerListener mRecogListener;


    /**
     * Assigned in initOther and handed to the adapter.
     */
    private Handler handler = null;
}
