package net.dravator.handshoot.app.base.ossUpload.upload;

import android.os.Parcelable;

/**
 * States of one upload in the order an Uploader reports them: prepare, ing, then success or error
 * with the uploader's result.
 */
public interface UploadStateListener {
    void onUploadPrepare();

    void onUploadIng();

    void onUploadSuccess(Parcelable result);

    /**
     * UploadTask reports an error that arrives after a pause as that pause.
     */
    void onUploadError(Parcelable result);
}
