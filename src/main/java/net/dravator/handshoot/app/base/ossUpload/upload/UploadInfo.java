package net.dravator.handshoot.app.base.ossUpload.upload;

/**
 * What an Uploader needs to know about one file: the task it belongs to, where the file is, and
 * where it can be read once uploaded (empty until then).
 */
public abstract class UploadInfo {

    public abstract String getTaskId();

    public abstract String getUploadLocalUrl();

    public abstract String getUploadNetUrl();
}
