package net.dravator.handshoot.app.base.ossUpload.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

/**
 * One unit of work in TaskService's queue. States: 0 waiting (the only state execute runs), 1
 * running, 2 done, 3 failed (can be resumed), 4 paused. The listener hears of every change on the
 * main thread, whatever thread the work reports from.
 */
public abstract class Task {
    public static final int STATE_WAIT = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_PAUSE = 4;

    public String taskId;
    /**
     * volatile because it is written on the uploader's thread and read on the main thread.
     */
    public volatile int currentTaskState = STATE_WAIT;
    public volatile int taskProgressPercentage;
    public Parcelable taskResult;
    public TaskListener taskListener;
    /**
     * Bound to the main looper, whatever thread creates the task.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void execute();

    public abstract void pause();

    public abstract void resume();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getCurrentTaskState() {
        return currentTaskState;
    }

    public int getTaskProgressPercentage() {
        return taskProgressPercentage;
    }

    /**
     * The result the work produced last (success or failure); null before it ends.
     */
    public Parcelable getTaskResult() {
        return taskResult;
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void changeState(int newState) {
        final int oldState = currentTaskState;
        // A repeated state is not reported, so listeners see each transition once.
        if (oldState == newState) {
            return;
        }
        // The field changes at once. Off the main thread the listener hears later, when
        // currentTaskState may already be newer than newState.
        currentTaskState = newState;
        onMain(() -> {
            if (taskListener != null) {
                taskListener.onTaskStateChange(this, oldState, newState);
            }
        });
    }

    public void notifyProgress(int percentage) {
        taskProgressPercentage = percentage;
        onMain(() -> {
            if (taskListener != null) {
                taskListener.onTaskProgress(this);
            }
        });
    }

    public void notifySuccess(Parcelable result) {
        taskResult = result;
        // Progress is set to 100 before the state change, so listeners read a finished task.
        taskProgressPercentage = 100;
        changeState(STATE_SUCCESS);
        // The state change is reported first and onTaskSuccess follows, both in posting order.
        onMain(() -> {
            if (taskListener != null) {
                taskListener.onTaskSuccess(this);
            }
        });
    }

    /**
     * A failure of a task that was paused while running is the stopped transfer: it is reported as
     * a pause and the task stays paused.
     */
    public void notifyError(Parcelable result) {
        taskResult = result;
        // pause already reported the state change, so only onTaskPause follows and no error state
        // is set.
        if (currentTaskState == STATE_PAUSE) {
            onMain(() -> {
                if (taskListener != null) {
                    taskListener.onTaskPause(this);
                }
            });
            return;
        }
        changeState(STATE_ERROR);
        onMain(() -> {
            if (taskListener != null) {
                taskListener.onTaskError(this);
            }
        });
    }

    public void onMain(Runnable runnable) {
        // On the main thread callbacks run inline, nested inside the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
