package net.dravator.handshoot.app.base.ossUpload.upload;

/**
 * UploadTask passes this unchanged to notifyProgress, which does not clamp it.
 */
public interface UploadProgressListener {
    /**
     * @param progress percent, 0 to 100
     */
    void onUploadProgressChange(int progress);
}
