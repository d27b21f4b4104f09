/*
 * Shows a list of live radio programs fetched from a web endpoint, and plays or stops the stream
 * by starting and stopping MusicService. onCreate binds the views, builds the permission dialog
 * and a floating-window builder in initView, and then fetches data. Each successful fetch stores
 * the streaming link, refills the list and calls play. The playing state lives in the static flag
 * MyPandoraEntryActivity.isPlay, so the icon and the play/stop toggle here follow whatever value
 * that flag last had.
 */
package com.nornevan.jiangxiannews.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.adapter.RadioRvAdapter;
import com.nornevan.jiangxiannews.bean.RadioBean;
import com.nornevan.jiangxiannews.service.MusicService;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.view.CommonDialog;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.enums.EMoveType;
import com.yhao.floatwindow.enums.EScreen;
import com.yhao.floatwindow.interfaces.BaseFloatWindow;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RadioBroadcastActivity extends Activity implements View.OnClickListener {

    TextView radioTodayTv;
    TextView radioTodayLine;
    RelativeLayout radioTodayLayout;
    TextView tomorrowTv;
    TextView tomorrowLine;
    RelativeLayout tomorrowLayout;
    RecyclerView radioRv;
    ImageView radioPlay;
    ImageView radioFinishIv;

    private RadioRvAdapter adapter;
    /**
     * This same list instance is passed to RadioRvAdapter, and initData clears and refills it in
     * place, so the adapter and the activity share it.
     */
    private List<RadioBean.DataBean.LiveProgramsBean> data = new ArrayList<>();
    private CommonDialog dialog;

    //float window
    private ImageView mImageView = null;
    private FloatWindow.Builder mBuilderA = null;
    private BaseFloatWindow mFirstWindow = null;

    private Gson gson = null;
    /**
     * Set only from a response whose program list is non-empty; while it is null or empty, the
     * play button refetches instead of playing.
     */
    private String streamingLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_broadcast);
        // Binding must happen before initView, which uses the bound views;
        // RadioBroadcastActivity_ViewBinding fills them and throws if any id is missing from the
        // layout.
        ButterKnife.bind(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.colorWhite);
        initView();
        initData(0);
    }


    /**
     * The callback parses the response with Gson and reads only the first entry of its data list.
     * Any parse failure is caught and printed, including the exception get(0) throws on an empty
     * list, and the previous list and link stay in place.
     */
    private void initData(int type) {
        if (gson == null)
            gson = new Gson();
        NetworkUtil.getInstance().get("http://news-api.example:9001/liveInfo/appInfoId/50", new NetworkUtil.RequestResponse() {
            @Override
            public void error(String message) {

            }

            @Override
            public void success(String response) {
                try {
                    if (data == null)
                        return;
                    RadioBean radioBean = gson.fromJson(response, RadioBean.class);
                    List<RadioBean.DataBean.LiveProgramsBean> livePrograms = radioBean.getData().get(0).getLivePrograms();
                    if (livePrograms != null && livePrograms.size() > 0) {
                        streamingLink = radioBean.getData().get(0).getStreamingLink();
                        data.clear();
                        data.addAll(livePrograms);
                        adapter.addData(data);
                    }
                    // Checked outside the list block, so a link stored by an earlier fetch still
                    // triggers play when this response has no programs; every successful fetch
                    // calls play, including those started by the tab buttons.
                    if (streamingLink != null && !streamingLink.isEmpty()) {
                        play();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @SuppressLint("WrongConstant")
    private void initView() {
        dialog = new CommonDialog(this);
        dialog.setCancelable(false);
        dialog.setTitle("开启悬浮功能");
        dialog.setPositive("开启");
        dialog.setNegtive("暂不开启");
        dialog.setMessage("播放效果悬浮在其它页面之上，需要您在系统设置中手动开通系统权限。点击取消后关闭悬浮效果。");
        dialog.setSingle(false);
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Reuses the window registered under this tag, or builds one from mBuilderA and
                // looks it up again; play uses the same get-or-build sequence.
                mFirstWindow = FloatWindow.get("mFirstWindow");
                if (mFirstWindow == null) {
                    mBuilderA.build();
                    mFirstWindow = FloatWindow.get("mFirstWindow");
                }
                mFirstWindow.show();
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        // The starting icon mirrors the shared static flag, so the pause image shows if isPlay is
        // already true when this screen opens.
        if (MyPandoraEntryActivity.isPlay) {
            radioPlay.setImageDrawable(getDrawable(R.drawable.play_pause));
        } else {
            radioPlay.setImageDrawable(getDrawable(R.drawable.radio_paly));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        radioRv.setLayoutManager(layoutManager);
        radioPlay.setOnClickListener(this);
        radioTodayLayout.setOnClickListener(this);
        tomorrowLayout.setOnClickListener(this);
        radioFinishIv.setOnClickListener(this);

        adapter = new RadioRvAdapter(this, data);
        radioRv.setAdapter(adapter);
        adapter.addData(data);

        //悬浮
        mImageView = new ImageView(getApplicationContext());

        // Glide is given the application context, so the load is not tied to this activity;
        // clearOnDetach drops the request when the view is detached.
        Glide.with(getApplicationContext())
                .load(R.drawable.play_gif_b)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImageView).clearOnDetach();

        // Width and height are both fractions of the screen width, which makes the badge square;
        // on a 1080×1920 screen it is 216×216 px at x 864, y 576.
        mBuilderA = FloatWindow.with(getApplicationContext())
                .setView(mImageView)
                .setWidth(EScreen.WIDTH, 0.2f)
                .setHeight(EScreen.WIDTH, 0.2f)
                .setX(EScreen.WIDTH, 0.8f)
                .setY(EScreen.HEIGHT, 0.3f)
                .setMoveType(EMoveType.SLIDE)
                .setMoveStyle(500, new BounceInterpolator())
                .setDesktopShow(true)
                .setAutoRotate(false)
                .setTag("mFirstWindow");
        // Tapping the floating badge starts this activity through an intent built on the
        // application context; a newly created instance fetches again in onCreate and so calls
        // play.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RadioBroadcastActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Calls AppOpsManager.checkOp through reflection for operation 24, the calling uid and this
     * package, and returns true only for MODE_ALLOWED. If the service is missing, or the lookup or
     * the call fails, it returns false, and play then takes the dialog path.
     */
    public boolean getAppOps(Context context) {
        try {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return false;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return false;
            }
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(24);
            arrayOfObject[1] = Binder.getCallingUid();
            arrayOfObject[2] = context.getPackageName();
            int m = (Integer) method.invoke(object, arrayOfObject);
            return m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        // initView registers this activity as the click listener for the play button, both tab
        // layouts and the close icon, so clicks are matched here by id.
        switch (view.getId()) {
            case R.id.radio_finish_iv:
                finish();
                break;
            case R.id.radio_play:
                // With no link yet, a tap only refetches; the fetch's success handler calls play,
                // so playback starts when the response arrives.
                if (streamingLink == null || streamingLink.isEmpty()) {
                    initData(0);
                    return;
                }
                if (MyPandoraEntryActivity.isPlay) {
                    radioPlay.setImageDrawable(getDrawable(R.drawable.radio_paly));
                    stopService(new Intent(RadioBroadcastActivity.this, MusicService.class));
                    mFirstWindow = FloatWindow.get("mFirstWindow");
                    if (mFirstWindow != null) {
                        mFirstWindow.hide();
                    }
                    // This branch runs only while isPlay is true, so the toggle sets it to false.
                    MyPandoraEntryActivity.isPlay = !MyPandoraEntryActivity.isPlay;
                } else {
                    // play() sets isPlay itself
                    if (streamingLink != null && !streamingLink.isEmpty()) {
                        play();
                    }
                }
                break;
            // Both tab cases refetch and then swap the highlight: the chosen tab's text and
            // underline take radioColor and its underline shows, while the other tab turns
            // timeText and its underline is hidden.
            case R.id.radio_today_layout:
                initData(0);
                radioTodayLine.setBackgroundColor(getColor(R.color.radioColor));
                radioTodayLine.setVisibility(View.VISIBLE);
                radioTodayTv.setTextColor(getColor(R.color.radioColor));

                tomorrowTv.setTextColor(getColor(R.color.timeText));
                tomorrowLine.setBackgroundColor(getColor(R.color.timeText));
                tomorrowLine.setVisibility(View.GONE);
                break;
            case R.id.tomorrow_layout:
                initData(1);

                radioTodayLine.setBackgroundColor(getColor(R.color.timeText));
                radioTodayLine.setVisibility(View.GONE);
                radioTodayTv.setTextColor(getColor(R.color.timeText));

                tomorrowTv.setTextColor(getColor(R.color.radioColor));
                tomorrowLine.setBackgroundColor(getColor(R.color.radioColor));
                tomorrowLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog is offered only while isShowTips is false, and every call then sets that flag
     * true, so later calls without permission skip it. The service gets the link as the
     * "streamingLink" extra, and isPlay becomes true whether or not a window was shown.
     */
    public void play() {
        if (getAppOps(this)) {
            mFirstWindow = FloatWindow.get("mFirstWindow");
            if (mFirstWindow == null) {
                mBuilderA.build();
                mFirstWindow = FloatWindow.get("mFirstWindow");
            }
            mFirstWindow.show();
        } else if (!MyPandoraEntryActivity.isShowTips) {
            dialog.show();
        }
        MyPandoraEntryActivity.isShowTips = true;
        radioPlay.setImageDrawable(getDrawable(R.drawable.play_pause));
        Intent radioIntent = new Intent(RadioBroadcastActivity.this, MusicService.class);
        radioIntent.putExtra("streamingLink", streamingLink);
        startService(radioIntent);
        MyPandoraEntryActivity.isPlay = true;
    }
}
