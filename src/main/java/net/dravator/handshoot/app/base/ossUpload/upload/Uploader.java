package net.dravator.handshoot.app.base.ossUpload.upload;

/**
 * Uploads one file described by an UploadInfo; results come through the listeners, possibly on
 * another thread.
 */
public interface Uploader<T extends UploadInfo> {
    /**
     * UploadTask calls this again with the same info after a resume, so it may run more than once
     * per file.
     */
    void upload(T uploadInfo);

    /**
     * Stops a running upload; an uploader that cannot stop lets it finish.
     */
    void pause();

    void setUploadProgressListener(UploadProgressListener progressListener);

    void setUploadStateListener(UploadStateListener stateListener);
}
