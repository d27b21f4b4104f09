package com.nornevan.jiangxiannews.service;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */


public class MyIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 处理透传消息
        Message message = Message.obtain();
        // what 2 and arg1 2 mark a push payload for the entry activity's handler.
        message.what = 2;
        // The payload bytes are decoded with the platform default charset.
        message.obj = new String(msg.getPayload());
        message.arg1 = 2;
        // Delivered only once the static activity reference and its handler are set; a push
        // received before then is dropped.
        if (MyPandoraEntryActivity.context != null && MyPandoraEntryActivity.context.handler != null) {
            MyPandoraEntryActivity.context.handler.sendMessage(message);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Only logs the client id; it is not stored or sent anywhere.
        Log.e("hyy","clientid:  "+ clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
