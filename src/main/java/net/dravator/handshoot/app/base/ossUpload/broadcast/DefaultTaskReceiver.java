/*
 * A do-nothing UploadTaskReceiver. Every callback override is empty, so a registered instance
 * takes in the upload broadcasts and drops them. A caller can subclass it and override only the
 * events it cares about, instead of implementing all ten abstract methods.
 */
package net.dravator.handshoot.app.base.ossUpload.broadcast;

import java.util.List;

import net.dravator.handshoot.app.base.ossUpload.oss.OssResult;

public class DefaultTaskReceiver extends UploadTaskReceiver {
    @Override
    public void onTaskAllComplete(List<OssResult> retList) {

    }

    @Override
    public void onTaskAllError(List<OssResult> failResultList) {

    }

    @Override
    public void onTaskAllPause(List<OssResult> pauseResultList) {

    }

    /**
     * Gets the overall progress from ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS and ignores it, like
     * every other callback here.
     */
    @Override
    public void onTaskAllProgress(int progress) {

    }

    @Override
    public void onTaskAllSuccess(List<OssResult> successResultList) {

    }

    @Override
    public void onTaskEachError(String taskId, OssResult failResult) {

    }

    @Override
    public void onTaskEachPause(String taskId, OssResult pauseResult) {

    }

    @Override
    public void onTaskEachProgress(String taskId, int progress) {

    }

    @Override
    public void onTaskEachSuccess(String taskId, OssResult successResult) {

    }

    @Override
    public void onTaskStateChange(String taskId, int oldState, int newState) {

    }
}
