/*
 * An upload task for one local file. provideUploader picks a resumable or simple OSS uploader
 * based on isResumable(), and passes both the same context and config. provideUploadInfo builds
 * the OssUploadInfo from the file path and this task's id.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.content.Context;

import net.dravator.handshoot.app.base.ossUpload.task.UploadTask;
import net.dravator.handshoot.app.base.ossUpload.upload.Uploader;

public class OssFileUploadTask extends UploadTask<OssUploadInfo> {
    public Context mContext;
    //OSS上传配置
    public OssConfig ossConfig;
    public String fileLocalUrl;

    public OssFileUploadTask(Context context, OssConfig config, String localFileUrl) {
        fileLocalUrl = localFileUrl;
        this.mContext = context;
        ossConfig = config;
    }

    @Override
    public Uploader provideUploader() {
        Uploader ossUploader;
        // The choice is made again on every call, so it follows isResumable() at that moment.
        if (isResumable()) {
            ossUploader = new OssResumeUploader(mContext, ossConfig);
        } else {
            ossUploader = new OssSimpleUploader(mContext, ossConfig);
        }
        return ossUploader;
    }

    @Override
    public OssUploadInfo provideUploadInfo() {
        OssUploadInfo uploadInfo = new OssUploadInfo();
        uploadInfo.setLocalPath(fileLocalUrl);
        // The task id links the upload info back to this task.
        uploadInfo.setTaskId(getTaskId());
        return uploadInfo;
    }
}
