/*
 * Acts as the launcher entry and hands startup over to the app's own activity. If
 * MyPandoraEntryActivity is already alive with a handler, a non-empty "pushData" extra is
 * forwarded to it as message 2, and a non-empty query of the launch URI as message 3000. The
 * incoming intent is then re-targeted to WebAppActivity or MyPandoraEntryActivity and started, and
 * this activity finishes 20 ms later. startActivity is overridden so that any launch aimed at the
 * library's PandoraEntryActivity is redirected to the app's class.
 */
package com.nornevan.jiangxiannews;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;

import io.dcloud.PandoraEntry;
import io.dcloud.WebAppActivity;

/**
 * 重写PandoraEntry，将真正的启动Activity变为app自己的入口Activity
 */

public class MyPandoraEntry extends PandoraEntry {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);;

        String receiveNewsStr = intent.getStringExtra("pushData");
        Uri data = intent.getData();
        //上报日志判断从通知栏启动
        if(MyPandoraEntryActivity.context != null) {
            if (MyPandoraEntryActivity.context.handler != null) {
                if (!TextUtils.isEmpty(receiveNewsStr)) {

                    Message msgNew = Message.obtain();
                    msgNew.what = 2;
                    msgNew.obj = receiveNewsStr;
                    // arg1 = 1 is set only on this push path; the URI message below leaves arg1 at
                    // 0.
                    msgNew.arg1 = 1;
                    MyPandoraEntryActivity.context.handler.sendMessage(msgNew);

                }
                if ( data != null){
                    String s = data.getQuery();
                    if (!TextUtils.isEmpty(s)){
                        Message msgNew = Message.obtain();
                        msgNew.what = 3000;
                        msgNew.obj = s;
                        MyPandoraEntryActivity.context.handler.sendMessage(msgNew);
                    }

                }
            }
        }

        boolean isStreamApp = false;
        // If reading the extra throws, the launch is abandoned: the activity closes without
        // starting anything.
        try {
            isStreamApp = intent.getBooleanExtra("is_stream_app", false);
        }catch (Exception e){
            e.printStackTrace();
            finish();
            return;
        }
        if(isStreamApp){
            intent.setClass(this, WebAppActivity.class);
            intent.putExtra("is_stream_app", true);
        }else{
            // The library entry class name is passed along as the shortcut class for the target
            // activity.
            intent.putExtra("short_cut_class_name",PandoraEntry.class.getName());
            intent.setClass(this, MyPandoraEntryActivity.class);
        }
        // This call goes through the override below, so the chosen component is checked against
        // the library activity name.
        startActivity(intent);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 20);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void startActivity(Intent intent) {
        // getComponent returns null for an intent without an explicit component, so this override
        // expects every intent started here to name one.
        ComponentName componentName = intent.getComponent();
        String packageName = componentName.getPackageName();
        String className = componentName.getClassName();
        if (className.equals("io.dcloud.PandoraEntryActivity")) {
            intent.setComponent(new ComponentName(packageName, getPackageName() + ".activity.MyPandoraEntryActivity"));
            // Clearing all flags drops any launch flags already on the intent, so the redirected
            // activity starts with default launch behaviour.
            intent.setFlags(0);
        }
        super.startActivity(intent);
    }
}
