package net.dravator.handshoot.app.base.ossUpload.task;

/**
 * Whatever a caller wants to travel with a group of upload tasks; the upload layer only hands it on
 * (OssUploadManager → TaskService → each UploadTask). Callers subclass it for their own data.
 */
public class TaskExtraInfo {
}
