/*
 * Turns upload broadcasts into typed callbacks. The constructor collects the action strings, and
 * register() puts them in an IntentFilter and registers this receiver with the given Context.
 * unregister() undoes that, but only after a register. When a broadcast arrives, onReceive checks
 * the intent, action and extras bundle, and reads TASK_ID. It then switches on the action to call
 * one abstract callback with values taken from the bundle. Any other action goes to the
 * overridable otherReceive hook.
 */
package net.dravator.handshoot.app.base.ossUpload.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.app.base.ossUpload.oss.OssResult;

public abstract class UploadTaskReceiver extends BroadcastReceiver {
    public static final String TAG = UploadTaskReceiver.class.getSimpleName();

    /**
     * The sender must use these exact strings, because onReceive switches on them and register
     * builds its filter from the constructor's list.
     */
    public static final String ACTION_TASK_UPLOAD_CHANGE_STATE = "com.dravator.upload.state";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS = "com.dravator.upload.successTaskAll";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS = "com.dravator.upload.successTaskEach";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_FAILURE = "com.dravator.upload.failureTaskAll";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_FAILURE = "com.dravator.upload.failureTaskEach";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_PAUSE = "com.dravator.upload.pauseTaskAll";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_PAUSE = "com.dravator.upload.pauseTaskEach";

    public static final String ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS = "com.dravator.upload.progressAll";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS = "com.dravator.upload.progressEach";

    public static final String ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE = "com.dravator.upload.completeTaskAll";

    /**
     * Set by register and cleared by unregister, so unregisterReceiver is called only while this
     * receiver is registered. Android throws IllegalArgumentException when unregistering a
     * receiver that isn't registered.
     */
    public boolean hasByRegister;
    public List<String> mReceiverAction;

    /**
     * Adds eight of the ten actions. ALL_PAUSE and EACH_PAUSE are not added, so their cases in
     * onReceive run only if registerReceiverAction adds them before register.
     */
    public UploadTaskReceiver() {
        mReceiverAction = new ArrayList<>();
        mReceiverAction.add(ACTION_TASK_UPLOAD_CHANGE_STATE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_FAILURE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_FAILURE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // Every branch reads from the extras, so an intent without any is dropped before dispatch,
        // even one meant for otherReceive.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // Read for every action. Bundle.getString returns null when the key is absent, and the
        // all-task callbacks don't use it.
        String taskId = bundle.getString("TASK_ID");

        switch (action) {
            //个体状态改变
            case ACTION_TASK_UPLOAD_CHANGE_STATE:
                // getInt yields 0 for a missing key, so an absent state reads as 0 instead of
                // failing.
                int oldState = bundle.getInt("TASK_UPLOAD_OLD_STATE");
                int currentState = bundle.getInt("TASK_UPLOAD_CURRENT_STATE");
                onTaskStateChange(taskId, oldState, currentState);
                break;
            //个体成功
            case ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS:
                // getParcelable rebuilds the OssResult through its CREATOR and returns null if the
                // key is absent, so callbacks must accept null.
                OssResult successOssResult = bundle.getParcelable("TASK_UPLOAD_OSS_RET");
                onTaskEachSuccess(taskId, successOssResult);
                break;
            //个体暂停
            case ACTION_TASK_UPLOAD_TASK_EACH_PAUSE:
                OssResult pauseOssResult = bundle.getParcelable("TASK_UPLOAD_OSS_RET");
                onTaskEachPause(taskId, pauseOssResult);
                break;
            //个体进度
            case ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS:
                int eachProgress = bundle.getInt("TASK_UPLOAD_EACH_PROGRESS");
                onTaskEachProgress(taskId, eachProgress);
                break;
            //个体失败
            case ACTION_TASK_UPLOAD_TASK_EACH_FAILURE:
                OssResult failOssResult = bundle.getParcelable("TASK_UPLOAD_OSS_RET");
                onTaskEachError(taskId, failOssResult);
                break;
            //整体暂停
            case ACTION_TASK_UPLOAD_TASK_ALL_PAUSE:
                // A missing list arrives as null, not as an empty list.
                ArrayList<OssResult> pauseResultList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllPause(pauseResultList);
                break;
            //整体成功
            case ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS:
                ArrayList<OssResult> successList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllSuccess(successList);
                break;
            //整体失败
            case ACTION_TASK_UPLOAD_TASK_ALL_FAILURE:
                ArrayList<OssResult> failList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllError(failList);
                break;
            //整体进度
            case ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS:
                int allProgress = bundle.getInt("TASK_UPLOAD_ALL_PROGRESS");
                onTaskAllProgress(allProgress);
                break;
            //整体已经结束
            case ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE:
                ArrayList<OssResult> resultList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllComplete(resultList);
                break;

            default:
                // Reached by actions added through registerReceiverAction that match none of the
                // cases above.
                otherReceive(context,intent);
                break;
        }
    }

    /**
     * No-op by default; override it to handle custom actions.
     */
    public void otherReceive(Context context, Intent intent){

    }

    public abstract void onTaskAllComplete(List<OssResult> retList);

    public abstract void onTaskAllError(List<OssResult> failResultList);

    public abstract void onTaskAllPause(List<OssResult> pauseResultList);

    public abstract void onTaskAllProgress(int progress);

    public abstract void onTaskAllSuccess(List<OssResult> successResultList);

    public abstract void onTaskEachError(String taskId, OssResult failResult);

    public abstract void onTaskEachPause(String taskId, OssResult pauseResult);

    public abstract void onTaskEachProgress(String taskId, int progress);

    public abstract void onTaskEachSuccess(String taskId, OssResult successResult);

    public abstract void onTaskStateChange(String taskId, int oldState, int newState);

    /**
     * 注册任务的广播
     * @param context
     */
    public void register(Context context) {
        if (context == null) {
            return;
        }

        // The filter is a snapshot of mReceiverAction taken now. Actions added later take effect
        // only if register runs again.
        final IntentFilter intentFilter = new IntentFilter();
        if (mReceiverAction != null && !mReceiverAction.isEmpty()) {
            for (String action : mReceiverAction) {
                intentFilter.addAction(action);
            }
        }
        // On Android 13 (TIRAMISU) and later, the flag form is used. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
        hasByRegister = true;
    }

    /**
     * 添加注册广播的action
     */
    public void registerReceiverAction(String action) {
        // Null or empty strings are ignored and duplicates are not checked. Call this before
        // register, or the new action won't be in the filter.
        if (!TextUtils.isEmpty(action)) {
            if (mReceiverAction != null) {
                mReceiverAction.add(action);
            }
        }
    }

    /**
     * 反注册
     *
     * @param context
     */
    public void unregister(Context context) {
        if (context == null) {
            return;
        }
        // Without this guard, a second unregister, or one with no register before it, would make
        // unregisterReceiver throw.
        if (hasByRegister) {
            context.unregisterReceiver(this);
            hasByRegister = false;
        }
    }
}
