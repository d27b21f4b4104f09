/*
 * Runs a queue of upload tasks one at a time inside an Android bound service, and reports progress
 * and outcomes both as broadcasts scoped to this app's package and through abstract hooks that
 * subclasses implement. Callers add URL groups through executeTaskGroup, which builds
 * OssFileUploadTask objects, and control the queue through the nested binder. notifyExecuteTask
 * drives the queue: checkExecute decides whether the position is inside the queue, the task at
 * currentTaskPosition gets a listener, and each success, error or pause moves the position forward
 * through callNextTaskExecute, which calls notifyExecuteTask again. When the last position is
 * reached, the success, error and pause lists plus the whole queue are reported, and then the
 * queue either wraps to run tasks still in state 0 or is reset. Task ids arrive through the start
 * intent and are read by index in addTaskGroup, so they must be set before tasks are added.
 */
package net.dravator.handshoot.app.base.ossUpload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.ossUpload.oss.OssConfig;
import net.dravator.handshoot.app.base.ossUpload.oss.OssFileUploadTask;
import net.dravator.handshoot.app.base.ossUpload.oss.OssUploadInfo;
import net.dravator.handshoot.app.base.ossUpload.task.Task;
import net.dravator.handshoot.app.base.ossUpload.task.TaskExtraInfo;
import net.dravator.handshoot.app.base.ossUpload.task.TaskListener;
import net.dravator.handshoot.app.base.ossUpload.task.UploadTask;
import com.blankj.utilcode.util.EncryptUtils;

/**
 * 上传服务
 */
public abstract class TaskService extends Service {
    /**
     * Id of the channel created on Android O and later and passed to the notification builder.
     */
    public static final String CHANNEL_ID = "upload_service_id";
    public static final CharSequence CHANNEL_NAME = "upload_service_channel";
    /**
     * A single notification id is reused, so each progress update replaces the previous
     * notification instead of adding a new one.
     */
    public static final int NOTIFY_ID = 0;
    /**
     * Created together with the service; the binder holds the service only weakly, so its methods
     * return false or null once that reference is cleared.
     */
    public final ServiceBinder mBinder = new ServiceBinder(this);
    /**
     * 上传任务对列
     */
    public List<Task> mUploadTasks;
    /**
     * 保存 taskId values
     */
    public List<String> mTaskIds = new ArrayList<>();
    /**
     * Created in initNotification and reused by notificationProgress; stays null while
     * notifications are disabled.
     */
    public NotificationCompat.Builder mBuilder;
    /**
     * Set when notifyExecuteTask starts a pass and cleared only by the two reset methods; while it
     * is true, the public control methods leave the restart of the queue to the task listener.
     */
    public boolean hasTaskUploadIng = false;
    /**
     * True from onBind until onDestroy.
     */
    public boolean isServiceActive = false;
    /**
     * Index into mUploadTasks of the task being run; it is advanced only by callNextTaskExecute
     * and set back to 0 on a wrap or reset.
     */
    public volatile int currentTaskPosition = 0;
    public NotificationManager mNotificationManager;
    /**
     * Read from the start intent extras; while it is false, every notification method returns at
     * once.
     */
    public boolean enableNotification = false;
    public int totalProgress;
    /**
     * Highest overall percentage reported so far; updates are sent only when the new value exceeds
     * it.
     */
    public int mOldProgress;
    /**
     * Number of positions stepped over in this pass, by a pause or by a task not in state 0; these
     * positions are left out of both the numerator and the divisor of the overall percentage.
     */
    public int skipCount;
    /**
     * 上传成功的队列
     */
    public List<Task> mSuccessTasks;
    /**
     * 上传失败的队列
     */
    public List<Task> mErrorTasks;
    /**
     * Filled by pauseAll, pauseOrResume and the pause callback; if it is non-empty at the end of a
     * pass, the queue is kept instead of cleared.
     */
    public List<Task> mPauseTasks;
    /**
     * Handed to every OssFileUploadTask built in addTaskGroup, so setOssConfig must come before
     * tasks are added for them to use it.
     */
    public OssConfig ossConfig;

    public TaskService()
    {
    }

    private void callNextTaskExecute()
    {
        callNextTaskExecute(false);
    }

    /**
     * Moves to the next position and starts it; isIgnore marks the finished position as skipped so
     * that onTaskProgress leaves it out of the overall percentage.
     */
    private void callNextTaskExecute(boolean isIgnore)
    {
        if (isIgnore)
        {
            skipCount++;
        }
        currentTaskPosition++;
        // The next task is started from inside the previous task's callback, or directly when a
        // position is stepped over, so the queue advances by nested calls.
        notifyExecuteTask();
    }

    /**
     * Returns whether the task at currentTaskPosition may run. Past the end, it clears the
     * notification and wraps to 0 if any task is still in state 0. Example: with three tasks,
     * position 3 and no task in state 0, a non-empty pause list only resets the counters and keeps
     * the queue, while an empty one clears everything and calls stopSelf.
     */
    private boolean checkExecute()
    {
        if (mUploadTasks == null || mUploadTasks.isEmpty())
            return false;
        if (currentTaskPosition >= mUploadTasks.size())
        {
            notificationCancel();
            if (checkHasNeedResume())
            {
                // Wrapping lets tasks that were resumed behind the current position run in a new
                // pass.
                currentTaskPosition = 0;
                return true;
            }
            if (mPauseTasks == null || mPauseTasks.isEmpty())
            {
                resetForFinish();
            } else
            {
                // Paused tasks stay in mUploadTasks so resumeAll or pauseOrResume can restart them
                // later.
                resetForPositionEnd();
            }
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * 判断是否有需要恢复的任务
     */
    private boolean checkHasNeedResume()
    {
        if (mUploadTasks == null || mUploadTasks.isEmpty())
            return false;
        for (Task task : mUploadTasks)
        {
            // State 0 is the same state notifyExecuteTask requires before it calls execute, so the
            // queue only wraps when some task would actually run.
            if (task.getCurrentTaskState() == 0)
                return true;
        }
        return false;
    }

    private Task getCurrentTask()
    {
        // Returns null instead of throwing for an empty queue or an out-of-range position;
        // pauseOrResume relies on this when it compares tasks.
        if (mUploadTasks == null || mUploadTasks.isEmpty() || currentTaskPosition < 0 || currentTaskPosition >= mUploadTasks.size())
            return null;
        return mUploadTasks.get(currentTaskPosition);
    }

    /**
     * Linear search by id; if ids repeat, as when the same URL is added twice without supplied
     * ids, the first match in queue order wins.
     */
    private Task getTask(String taskId)
    {
        if (TextUtils.isEmpty(taskId))
            return null;
        if (mUploadTasks == null || mUploadTasks.isEmpty())
            return null;
        for (Task task : mUploadTasks)
        {
            if (task.getTaskId().equals(taskId))
                return task;
        }
        return null;
    }

    /**
     * Creates the channel on Android O and later, builds the starting notification and posts it
     * under NOTIFY_ID; it is called only when a pass begins.
     */
    private void initNotification()
    {
        if (!enableNotification)
            return;
        if (mNotificationManager == null)
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            //只在Android O之上需要渠道
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // Vibration and lights are off so that repeated progress updates stay quiet despite
            // the high importance.
            channel.enableVibration(false);
            channel.enableLights(false);
            //通知管理器创建渠道
            mNotificationManager.createNotificationChannel(channel);
        }
        //获取 NotificationCompat.Builder 实例
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle(getString(R.string.hand_shoot_start_upload));
        mBuilder.setContentText(getString(R.string.hand_shoot_start_connection_service));
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);                     // 设置为true 当用户点击或清除通知栏目时 会自动调用 cancel函数
        // Only the first post alerts; later notify calls with the same id update silently.
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setWhen(System.currentTimeMillis());
        //弹出通知
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    /**
     * cancelAll removes every notification this app posted, not only NOTIFY_ID; it is called when
     * the position runs past the end of the queue.
     */
    private void notificationCancel()
    {
        if (!enableNotification)
            return;
        if (mNotificationManager != null)
            mNotificationManager.cancelAll();
    }

    /**
     * Rebuilds the notification with a determinate bar from 0 to 100; does nothing before
     * initNotification has created the builder.
     */
    private void notificationProgress(int progress)
    {
        if (!enableNotification)
            return;
        if (mBuilder != null)
        {
            mBuilder.setContentTitle(getString(R.string.hand_shoot_uploading));
            mBuilder.setContentText(progress + "%");
            mBuilder.setProgress(100, progress, false);
            mBuilder.setWhen(System.currentTimeMillis());
            Notification notification = mBuilder.build();
            // The flags are assigned on the built object, replacing whatever flags the builder
            // set.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if (mNotificationManager != null)
                mNotificationManager.notify(NOTIFY_ID, notification);
        }
    }

    /**
     * Removes the task if present; does nothing for a null or empty list.
     */
    private void popPauseList(Task task)
    {
        if (mPauseTasks == null || mPauseTasks.isEmpty())
            return;
        if (mPauseTasks.contains(task))
            mPauseTasks.remove(task);
    }

    /**
     * Creates the list on first use, and the contains check keeps a task from being listed twice
     * when it is paused more than once.
     */
    private void pushToPauseList(Task task)
    {
        if (mPauseTasks == null)
            mPauseTasks = new ArrayList<>();
        if (!mPauseTasks.contains(task))
            mPauseTasks.add(task);
    }

    /**
     * Full reset when nothing is left paused: counters go back to 0, all lists and ids are
     * emptied, and the service stops itself. mUploadTasks is non-null here because checkExecute
     * returns earlier otherwise.
     */
    private void resetForFinish()
    {
        hasTaskUploadIng = false;
        skipCount = 0;
        currentTaskPosition = 0;
        mOldProgress = 0;
        totalProgress = 0;
        if (mSuccessTasks != null)
            mSuccessTasks.clear();
        if (mErrorTasks != null)
            mErrorTasks.clear();
        if (mPauseTasks != null)
            mPauseTasks.clear();
        mUploadTasks.clear();
        mTaskIds.clear();
        stopSelf();
    }

    /**
     * Partial reset used when paused tasks remain: counters and the success and error lists are
     * cleared, while the queue, the pause list and the task ids are kept so the paused tasks can
     * be resumed.
     */
    private void resetForPositionEnd()
    {
        hasTaskUploadIng = false;
        skipCount = 0;
        currentTaskPosition = 0;
        mOldProgress = 0;
        totalProgress = 0;
        if (mSuccessTasks != null)
            mSuccessTasks.clear();
        if (mErrorTasks != null)
            mErrorTasks.clear();
    }

    /**
     * Each hook is called right after the broadcast of the matching call method; the list hooks
     * get null when that result list was never created.
     */
    public abstract void allCompleteTask(List<Task> tasks);

    public abstract void allCompleteTaskError(List<Task> tasks);

    public abstract void allCompleteTaskPause(List<Task> tasks);

    public abstract void allCompleteTaskSuccess(List<Task> tasks);

    public abstract void allTaskProgress(int percent);

    public abstract void eachTaskError(Task task);

    public abstract void eachTaskPause(Task task);

    public abstract void eachTaskProgress(Task task);

    public abstract void eachTaskSuccess(Task task);

    /**
     * Appends one task per non-empty URL, all sharing the same extra info and resumable flag. Ids
     * are taken from mTaskIds by the URL's index in taskUrls, counting skipped empty entries, and
     * fall back to the URL's MD5 when the list is shorter. Example: URLs [a, "", c] with ids [x,
     * y] give a the id x and give c its MD5, because c sits at index 2.
     */
    public void addTaskGroup(TaskExtraInfo taskExtraInfo, boolean isResumable, List<String> taskUrls)
    {
        if (mUploadTasks == null)
        {
            // Created lazily, so a service that never received tasks keeps mUploadTasks null,
            // which every reader checks for.
            mUploadTasks = Collections.synchronizedList(new ArrayList<Task>());
        }
        if (taskUrls == null || taskUrls.isEmpty())
            return;
        for (int i = 0; i < taskUrls.size(); i++)
        {
            String taskUrl = taskUrls.get(i);
            if (!TextUtils.isEmpty(taskUrl))
            {
                UploadTask<OssUploadInfo> task = new OssFileUploadTask(this, ossConfig, taskUrl);
                task.setTaskExtraInfo(taskExtraInfo);
                task.setTaskUrl(taskUrl);
                task.setResumable(isResumable);
                mUploadTasks.add(task);
                // 没有传入对应的 taskId 时，用地址的 MD5 作为 taskId
                if (i >= mTaskIds.size())
                    task.setTaskId(EncryptUtils.encryptMD5ToString(taskUrl));
                else
                    task.setTaskId(mTaskIds.get(i));
            }
        }
    }

    /**
     * When tasks is null or empty, the intent has no extras, so receivers must handle a missing
     * TASK_UPLOAD_OSS_RET_LIST. The listener passes the whole queue here.
     */
    public void callAllCompleteTask(List<Task> tasks)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.completeTaskAll");
        intent.setPackage(getPackageName());
        if (tasks != null && !tasks.isEmpty())
        {
            ArrayList<Parcelable> resultRets = new ArrayList<>();
            for (Task task : tasks)
            {
                // One result per task in list order, so the extra lines up index by index with the
                // given list.
                resultRets.add(task.getTaskResult());
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", resultRets);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        allCompleteTask(tasks);
    }

    /**
     * Receives the error list, which is null if no task has failed yet.
     */
    public void callAllCompleteTaskError(List<Task> tasks)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskAll");
        intent.setPackage(getPackageName());
        if (tasks != null && !tasks.isEmpty())
        {
            ArrayList<Parcelable> resultRets = new ArrayList<>();
            for (Task task : tasks)
                resultRets.add(task.getTaskResult());
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", resultRets);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        allCompleteTaskError(tasks);
    }

    /**
     * Receives the pause list, which can hold tasks that pauseAll paused before their turn came.
     */
    public void callAllCompleteTaskPause(List<Task> tasks)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskAll");
        intent.setPackage(getPackageName());
        if (tasks != null && !tasks.isEmpty())
        {
            ArrayList<Parcelable> resultRets = new ArrayList<>();
            for (Task task : tasks)
                resultRets.add(task.getTaskResult());
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", resultRets);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        allCompleteTaskPause(tasks);
    }

    /**
     * Receives mSuccessTasks, which is null until the first success.
     */
    public void callAllCompleteTaskSuccess(List<Task> tasks)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskAll");
        intent.setPackage(getPackageName());
        if (tasks != null && !tasks.isEmpty())
        {
            ArrayList<Parcelable> resultRets = new ArrayList<>();
            for (Task task : tasks)
                resultRets.add(task.getTaskResult());
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", resultRets);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
        allCompleteTaskSuccess(tasks);
    }

    /**
     * Carries the overall percentage from onTaskProgress and is sent only when that value rises.
     */
    public void callAllTaskProgress(int percent)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressAll");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("TASK_UPLOAD_ALL_PROGRESS", percent);
        intent.putExtras(bundle);
        sendBroadcast(intent);
        allTaskProgress(percent);
    }

    /**
     * Per-task broadcasts carry the task id so receivers can tell tasks apart; the error, pause
     * and success broadcasts also carry the task result.
     */
    public void callEachTaskError(Task task)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        eachTaskError(task);
    }

    public void callEachTaskPause(Task task)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        eachTaskPause(task);
    }

    /**
     * Sent on every progress callback, whereas the overall broadcast is sent only when the value
     * increases.
     */
    public void callEachTaskProgress(Task task)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_EACH_PROGRESS", task.getTaskProgressPercentage());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        eachTaskProgress(task);
    }

    /**
     * Has no matching abstract hook, so state changes are reported only by broadcast, including
     * for tasks that got a listener in pauseOrResume.
     */
    public void callEachTaskStateChange(Task task, int oldState, int currentState)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.state");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_OLD_STATE", oldState);
        bundle.putInt("TASK_UPLOAD_CURRENT_STATE", currentState);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    public void callEachTaskSuccess(Task task)
    {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        eachTaskSuccess(task);
    }

    /**
     * Starts the queue only if nothing is running; otherwise the new tasks are reached when the
     * running pass advances to them.
     */
    public void executeTaskGroup(TaskExtraInfo taskExtraInfo, boolean isResumable, List<String> taskUrls)
    {
        addTaskGroup(taskExtraInfo, isResumable, taskUrls);
        if (!hasTaskUploadIng)
            notifyExecuteTask();
    }

    /**
     * Collects the tasks in states 0, 1 or 4 into a new list, so callers can change the result
     * without touching the queue; an empty or missing queue gives an empty list.
     */
    public List<Task> getUnFinishTaskList()
    {
        List<Task> noFinish = new ArrayList<>();
        if (mUploadTasks != null && !mUploadTasks.isEmpty())
            for (Task task : mUploadTasks)
            {
                if (task.getCurrentTaskState() == 0 || task.getCurrentTaskState() == 1 || task.getCurrentTaskState() == 4)
                {
                    noFinish.add(task);
                }
            }
        return noFinish;
    }

    public boolean isRunningTask()
    {
        return hasTaskUploadIng;
    }

    public boolean isServiceActive()
    {
        return isServiceActive;
    }

    /**
     * 通知执行任务
     */
    public void notifyExecuteTask()
    {
        // Stops here when the queue is empty, or when checkExecute has reset the queue after the
        // last position.
        if (!checkExecute())
            return;
        if (!hasTaskUploadIng)
        {
            // The notification is posted once at the start of a pass, not once per task.
            initNotification();
        }
        hasTaskUploadIng = true;
        Task currentTask = getCurrentTask();
        if (currentTask == null)
            return;
        // Each task gets a fresh listener when its position is reached, which replaces any
        // listener set by pauseOrResume.
        currentTask.setTaskListener(new TaskListener()
        {
            @Override
            public void onTaskError(Task task)
            {
                callEachTaskError(task);
                //移入对列
                if (mErrorTasks == null)
                    mErrorTasks = new ArrayList<>();
                // The contains check keeps each task in the error list at most once.
                if (!mErrorTasks.contains(task))
                    mErrorTasks.add(task);
                // Removes the task from the pause list so that a failed task is not reported as
                // paused in the summary.
                if (mPauseTasks != null && !mPauseTasks.isEmpty())
                    if (mPauseTasks.contains(task))
                        mPauseTasks.remove(task);
                // The batch summaries fire only when the last task by position finishes or is
                // stepped over. A task that ends at an earlier position does not trigger them.
                if (mUploadTasks != null && currentTaskPosition == (mUploadTasks.size() - 1))
                {
                    // Summaries go out in the order success, error, pause, then the whole queue;
                    // each is broadcast before its hook runs.
                    callAllCompleteTaskSuccess(mSuccessTasks);
                    callAllCompleteTaskError(mErrorTasks);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);
                }
                // No skip is counted, so the failed position stays in the divisor of the overall
                // percentage.
                callNextTaskExecute();
            }

            @Override
            public void onTaskPause(Task task)
            {
                callEachTaskPause(task);
                //移入对列
                if (mPauseTasks == null)
                    mPauseTasks = new ArrayList<>();
                if (!mPauseTasks.contains(task))
                    mPauseTasks.add(task);
                if (mUploadTasks != null && currentTaskPosition == (mUploadTasks.size() - 1))
                {
                    callAllCompleteTaskSuccess(mSuccessTasks);
                    callAllCompleteTaskError(mErrorTasks);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);
                }
                // A pause counts as a skip, so the paused position drops out of the overall
                // percentage.
                callNextTaskExecute(true);
            }

            @Override
            public void onTaskProgress(Task task)
            {
                callEachTaskProgress(task);
                // Each position already passed counts as 100, the current task adds its own
                // percentage, and the sum is divided by the positions not skipped. Example: with 4
                // tasks, position 2, one skip and the current task at 50, the result is (50 + 100
                // * 1) / 3 = 50, using integer division.
                int oldItemProgress = task.getTaskProgressPercentage();
                totalProgress = oldItemProgress + 100 * (currentTaskPosition - skipCount);
                totalProgress /= mUploadTasks.size() - skipCount;
                // Only a rise is reported, so the bar does not move back until a reset sets
                // mOldProgress to 0.
                if (mOldProgress != totalProgress && totalProgress > mOldProgress)
                {
                    notificationProgress(totalProgress);
                    callAllTaskProgress(totalProgress);
                    mOldProgress = totalProgress;
                }
            }

            @Override
            public void onTaskStateChange(Task task, int oldState, int currentState)
            {
                callEachTaskStateChange(task, oldState, currentState);
            }

            @Override
            public void onTaskSuccess(Task task)
            {
                callEachTaskSuccess(task);
                //移入对列
                if (mSuccessTasks == null)
                    mSuccessTasks = new ArrayList<>();
                if (!mSuccessTasks.contains(task))
                    mSuccessTasks.add(task);
                if (mPauseTasks != null && !mPauseTasks.isEmpty())
                    if (mPauseTasks.contains(task))
                        mPauseTasks.remove(task);
                if (mUploadTasks != null && currentTaskPosition == (mUploadTasks.size() - 1))
                {
                    callAllCompleteTaskSuccess(mSuccessTasks);
                    callAllCompleteTaskError(mErrorTasks);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);
                }
                callNextTaskExecute();
            }
        });
        // Only a task in state 0 is executed. A task in any other state is stepped over as a skip
        // without running, and the summaries are still sent if it sits at the last position.
        if (currentTask.getCurrentTaskState() == 0)
        {
            currentTask.execute();
        } else
        {
            if (currentTaskPosition == (mUploadTasks.size() - 1))
            {
                callAllCompleteTaskSuccess(mSuccessTasks);
                callAllCompleteTaskError(mErrorTasks);
                callAllCompleteTaskPause(mPauseTasks);
                callAllCompleteTask(mUploadTasks);
            }
            // Stepping over calls notifyExecuteTask again directly, so a run of tasks that cannot
            // start is walked through by nested calls until one starts or the end is reached.
            callNextTaskExecute(true);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Backs the binder's isActive; the same binder instance is returned to every client.
        isServiceActive = true;
        return mBinder;
    }

    @Override
    public void onDestroy()
    {
        // After this, the binder's isActive returns false even while it still holds the service.
        isServiceActive = false;
        mNotificationManager = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent, as on a sticky restart, changes nothing and asks not to be restarted
        // again.
        if (intent == null)
            return START_NOT_STICKY;
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            // getBoolean returns false when the key is missing, which keeps notifications off.
            enableNotification = bundle.getBoolean("ENABLE_NOTIFICATION");
            // The ids replace any earlier list, so this intent must arrive before addTaskGroup for
            // the ids to line up with the URLs.
            mTaskIds.clear();
            ArrayList<String> taskIds = bundle.getStringArrayList("TASK_ID_LIST");
            if (taskIds != null)
                mTaskIds.addAll(taskIds);
        }
        return START_STICKY;
    }

    /**
     * 暂停所有
     */
    public boolean pauseAll()
    {
        // Pauses every task in state 0 or 1 and adds it to the pause list. The result tells
        // whether the queue has tasks, not whether any task was paused.
        if (mUploadTasks != null && !mUploadTasks.isEmpty())
        {
            for (Task task : mUploadTasks)
            {
                if (task.getCurrentTaskState() == 0 || task.getCurrentTaskState() == 1)
                {
                    task.pause();
                    pushToPauseList(task);
                }
            }
        }
        // When no pass is running, the queue is re-evaluated from currentTaskPosition.
        if (!hasTaskUploadIng)
            notifyExecuteTask();
        return mUploadTasks != null && !mUploadTasks.isEmpty();
    }

    /**
     * 暂停或恢复任务
     */
    public boolean pauseOrResume(String taskId)
    {
        if (TextUtils.isEmpty(taskId))
            return false;
        Task task = getTask(taskId);
        if (task == null)
            return false;
        // A task that is not the current one gets a listener that only forwards state changes, so
        // pausing or resuming it outside its turn does not advance the queue.
        if (!task.equals(getCurrentTask()))
        {
            task.setTaskListener(new TaskListener()
            {
                @Override
                public void onTaskError(Task task)
                {
                }

                @Override
                public void onTaskPause(Task task)
                {
                }

                @Override
                public void onTaskProgress(Task task)
                {
                }

                @Override
                public void onTaskStateChange(Task task, int oldState, int currentState)
                {
                    callEachTaskStateChange(task, oldState, currentState);
                }

                @Override
                public void onTaskSuccess(Task task)
                {
                }
            });
        }
        // A task in state 2 cannot be toggled, and the method returns false for it.
        if (task.getCurrentTaskState() == 2)
        {
            return false;
        }
        // States 1 and 0 are paused; every other state is resumed.
        if (task.getCurrentTaskState() == 1 || task.getCurrentTaskState() == 0)
        {
            task.pause();
            pushToPauseList(task);
        } else
        {
            task.resume();
            popPauseList(task);
            // A resumed task sitting before the current position will not be reached again in this
            // pass; it was already counted as skipped when the scan passed it, so the progress
            // divisor stays right. Once the queue wraps, checkHasNeedResume runs it.
        }
        // When idle, restarts the queue from currentTaskPosition, which is 0 after a reset.
        if (!hasTaskUploadIng)
            notifyExecuteTask();
        return true;
    }

    /**
     * 重启所有
     */
    public boolean resumeAll()
    {
        // Resumes every task in state 4 and takes it off the pause list; the return value works as
        // in pauseAll.
        if (mUploadTasks != null && !mUploadTasks.isEmpty())
        {
            for (Task task : mUploadTasks)
            {
                if (task.getCurrentTaskState() == 4)
                {
                    task.resume();
                    popPauseList(task);
                }
            }
        }
        if (!hasTaskUploadIng)
            notifyExecuteTask();
        return mUploadTasks != null && !mUploadTasks.isEmpty();
    }

    public void setOssConfig(OssConfig ossConfig)
    {
        this.ossConfig = ossConfig;
    }

    /**
     * Every method reads the weak reference and falls back to false, null or no action once the
     * service has been collected.
     */
    public static final class ServiceBinder extends Binder
    {
        public final WeakReference<TaskService> mService;

        private ServiceBinder(TaskService service)
        {
            mService = new WeakReference<>(service);
        }

        public TaskService getService()
        {
            if (mService == null || mService.get() == null)
                return null;
            return mService.get();
        }

        public List<Task> getUnFinishTaskList()
        {
            return mService.get() == null ? null : mService.get().getUnFinishTaskList();
        }

        public boolean isActive()
        {
            return mService.get() != null && mService.get().isServiceActive();
        }

        public boolean isRunningTask()
        {
            return mService.get() != null && mService.get().isRunningTask();
        }

        public boolean pauseAll()
        {
            return mService.get() != null && mService.get().pauseAll();
        }

        public boolean pauseOrResume(String taskId)
        {
            return mService.get() != null && mService.get().pauseOrResume(taskId);
        }

        public boolean resumeAll()
        {
            return mService.get() != null && mService.get().resumeAll();
        }

        /**
         * Calls stopSelf without clearing the queue or pausing any task first.
         */
        public void stopService()
        {
            if (mService.get() != null)
            {
                mService.get().stopSelf();
            }
        }
    }

}
