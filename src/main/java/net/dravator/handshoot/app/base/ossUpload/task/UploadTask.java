package net.dravator.handshoot.app.base.ossUpload.task;

import android.os.Parcelable;

import net.dravator.handshoot.app.base.ossUpload.upload.UploadInfo;
import net.dravator.handshoot.app.base.ossUpload.upload.UploadProgressListener;
import net.dravator.handshoot.app.base.ossUpload.upload.UploadStateListener;
import net.dravator.handshoot.app.base.ossUpload.upload.Uploader;

/**
 * A Task that uploads one file through the Uploader a subclass provides. The uploader and the
 * upload info are made on the first execute and kept, so a paused or failed task that is resumed
 * and executed again goes through the same uploader (a resumable one carries on from its record).
 */
public abstract class UploadTask<T extends UploadInfo> extends Task {
    public TaskExtraInfo taskExtraInfo;
    public String taskUrl;
    public boolean resumable;
    public Uploader<T> uploader;
    public T uploadInfo;

    public abstract Uploader<T> provideUploader();

    public abstract T provideUploadInfo();

    public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
        this.taskExtraInfo = taskExtraInfo;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public boolean isResumable() {
        return resumable;
    }

    @Override
    public void execute() {
        // Only a waiting task runs. A running, paused or finished one is left alone, so repeated
        // calls cannot start a second upload.
        if (getCurrentTaskState() != STATE_WAIT) {
            return;
        }
        if (uploader == null) {
            // Listeners are set only when the uploader is made; a task executed again keeps them.
            uploader = provideUploader();
            uploader.setUploadProgressListener(new UploadProgressListener() {
                @Override
                public void onUploadProgressChange(int progress) {
                    // This may arrive on the uploader's thread; notifyProgress moves the callback
                    // to the main thread.
                    notifyProgress(progress);
                }
            });
            uploader.setUploadStateListener(new UploadStateListener() {
                @Override
                public void onUploadPrepare() {
                }

                @Override
                public void onUploadIng() {
                }

                @Override
                public void onUploadSuccess(Parcelable result) {
                    notifySuccess(result);
                }

                @Override
                public void onUploadError(Parcelable result) {
                    notifyError(result);
                }
            });
        }
        if (uploadInfo == null) {
            // Kept across executes, so a retried task reuses the same info and task id.
            uploadInfo = provideUploadInfo();
        }
        // Marked running before upload starts, so a pause during the upload finds STATE_RUNNING,
        // and an uploader that reports at once finds the right state.
        changeState(STATE_RUNNING);
        uploader.upload(uploadInfo);
    }

    /**
     * A waiting task is just marked paused. A running one is marked paused and its uploader asked
     * to stop; the pause is reported when the uploader gives up the transfer.
     */
    @Override
    public void pause() {
        int state = getCurrentTaskState();
        if (state == STATE_WAIT) {
            changeState(STATE_PAUSE);
        } else if (state == STATE_RUNNING) {
            // The state changes before uploader.pause, so notifyError takes the stopped transfer's
            // error as a pause.
            changeState(STATE_PAUSE);
            if (uploader != null) {
                uploader.pause();
            }
        }
    }

    /**
     * A paused or failed task waits again, for the queue to execute it.
     */
    @Override
    public void resume() {
        int state = getCurrentTaskState();
        // Running and finished tasks are not resumed. A resumed task keeps its uploader and upload
        // info.
        if (state == STATE_PAUSE || state == STATE_ERROR) {
            changeState(STATE_WAIT);
        }
    }
}
