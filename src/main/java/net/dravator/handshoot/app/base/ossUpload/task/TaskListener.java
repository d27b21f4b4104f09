package net.dravator.handshoot.app.base.ossUpload.task;

/**
 * Callbacks of one Task, delivered on the main thread.
 */
public interface TaskListener {
    void onTaskError(Task task);

    void onTaskPause(Task task);

    void onTaskProgress(Task task);

    /**
     * oldState and currentState are Task.STATE_* values and never equal.
     */
    void onTaskStateChange(Task task, int oldState, int currentState);

    void onTaskSuccess(Task task);
}
