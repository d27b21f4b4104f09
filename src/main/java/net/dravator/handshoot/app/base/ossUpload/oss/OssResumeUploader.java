/*
 * Runs one resumable OSS upload per call, building the client and target from a per-upload config
 * merged with the global one. The constructor merges the configs. upload() then builds the client
 * through initOssClient, resolves the bucket and object key, and prepares a local record
 * directory. It then starts an asynchronous resumable task and reports prepare, progress, error
 * and success to the listeners. pause() cancels that task but keeps the uploaded parts and record
 * files, so a later upload() of the same file can resume. ossEndPoint, oss and mResumableTask are
 * left over from the last call and reused by the next one.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;

import net.dravator.handshoot.app.base.ossUpload.upload.UploadProgressListener;
import net.dravator.handshoot.app.base.ossUpload.upload.UploadStateListener;
import net.dravator.handshoot.app.base.ossUpload.upload.Uploader;
import com.blankj.utilcode.util.FileUtils;

public class OssResumeUploader implements Uploader<OssUploadInfo> {

    /**
     * Appended to the base documents directory. Resume records for all uploads of this uploader
     * live there.
     */
    public final static String PATH_OSS_UPLOAD = "/oss_record/";

    public Context mContext;
    /**
     * Cached after the first upload() that computes it, so the directory lookup happens only once
     * per uploader.
     */
    public String recordDirectoryPath;
    /**
     * Built by initOssClient. It stays null, or keeps the previous upload's client, when the
     * config has neither an STS URL nor both an access id and key.
     */
    public OSS oss;
    public OssConfig thisTimeOssConfig;//当次的oss 配置
    public String ossEndPoint;//本次上传实际使用的区域

    public OssConfig mOverallOssConfig;//全局默认的oss配置

    public UploadProgressListener uploadProgressListener;
    public UploadStateListener uploadStateListener;

    public OssResumeUploader(Context mContext) {
        this(mContext,null);
    }

    public OssResumeUploader(Context mContext, OssConfig ossConfig) {
        this.mContext = mContext;
        handleOssConfig(ossConfig);
    }

    /**
     * Merges the given config with the global one: every empty string or null field is filled from
     * the global config. When no config is given, the global object itself is used, so later
     * setters change the global config too.
     */
    public void handleOssConfig(OssConfig ossConfig){
        this.thisTimeOssConfig=ossConfig;
        mOverallOssConfig= OssConfigGlobalSetting.getGlobalOssConfig();
        if (thisTimeOssConfig==null){
            thisTimeOssConfig=mOverallOssConfig;
        }
        if (thisTimeOssConfig!=null){
            if (mOverallOssConfig!=null&&TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId())){
                thisTimeOssConfig.setOssAccessId(mOverallOssConfig.getOssAccessId());
            }
            if (mOverallOssConfig!=null&&TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey())){
                thisTimeOssConfig.setOssAccessKey(mOverallOssConfig.getOssAccessKey());
            }
            if (mOverallOssConfig!=null&&TextUtils.isEmpty(thisTimeOssConfig.getOssEndEndPoint())){
                thisTimeOssConfig.setOssEndEndPoint(mOverallOssConfig.getOssEndEndPoint());
            }
            if (mOverallOssConfig!=null&&thisTimeOssConfig.getOssEndPointValueCreator()==null){
                thisTimeOssConfig.setOssEndPointValueCreator(mOverallOssConfig.getOssEndPointValueCreator());
            }
            if (mOverallOssConfig!=null&&thisTimeOssConfig.getOssBucketNameValueCreator()==null){
                thisTimeOssConfig.setOssBucketNameValueCreator(mOverallOssConfig.getOssBucketNameValueCreator());
            }
            if (mOverallOssConfig!=null&&thisTimeOssConfig.getOssObjectKeyValueCreator()==null){
                thisTimeOssConfig.setOssObjectKeyValueCreator(mOverallOssConfig.getOssObjectKeyValueCreator());
            }
            if (mOverallOssConfig!=null&&TextUtils.isEmpty(thisTimeOssConfig.getOssSTSAccessUrl())){
                thisTimeOssConfig.setOssSTSAccessUrl(mOverallOssConfig.getOssSTSAccessUrl());
            }
            if (mOverallOssConfig!=null&&thisTimeOssConfig.getOssSTSAuthDecoder()==null){
                thisTimeOssConfig.setOssSTSAuthDecoder(mOverallOssConfig.getOssSTSAuthDecoder());
            }
            if (mOverallOssConfig!=null&&thisTimeOssConfig.getOssSTSAuthRequest()==null){
                thisTimeOssConfig.setOssSTSAuthRequest(mOverallOssConfig.getOssSTSAuthRequest());
            }
        }
    }

    //目前是一个上传器对应一个 文件上传，所以最好是要更加上传对象不同使用不同的 oss配置
    public void initOssClient(OssUploadInfo ossUploadInfo) {
        // Without a context or a config the client is not rebuilt, and oss keeps its earlier
        // value.
        if (mContext == null) return;
        if (thisTimeOssConfig==null)return;
        // A client is built only when there is an STS URL or both an access id and key. The
        // condition is false only when the STS URL is empty and one of id or key is empty.
        if (
                !(TextUtils.isEmpty(thisTimeOssConfig.getOssSTSAccessUrl())
                        &&(TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId())||TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey())))
        ){
            String endEndPoint=thisTimeOssConfig.getOssEndEndPoint();
            // The endpoint creator receives getLocalPath, while upload() gives the bucket and key
            // creators getUploadLocalUrl. When the creator returns empty, the configured endpoint
            // is used instead.
            if (ossUploadInfo!=null&&!TextUtils.isEmpty(ossUploadInfo.getLocalPath())
                    &&thisTimeOssConfig.getOssEndPointValueCreator()!=null){
                endEndPoint=thisTimeOssConfig.getOssEndPointValueCreator().valueCreate(ossUploadInfo.getLocalPath());
                if (TextUtils.isEmpty(endEndPoint)){
                    endEndPoint=thisTimeOssConfig.getOssEndEndPoint();
                }
            }
            // Kept on this uploader, not in the shared config, so that the success URL and the
            // result objects report the endpoint that was actually used, and a later upload through
            // the same config still falls back to the configured one.
            ossEndPoint = endEndPoint;
            oss = OssClientProvider.newOssProvider(mContext)
                    .ossAccessId(this.thisTimeOssConfig.getOssAccessId())
                    .ossAccessKey(this.thisTimeOssConfig.getOssAccessKey())
                    .ossEndPoint(ossEndPoint)
                    .ossSTSAccessUrl(this.thisTimeOssConfig.getOssSTSAccessUrl())
                    .ossSTSAuthDecoder(this.thisTimeOssConfig.getOssSTSAuthDecoder())
                    .ossSTSAuthRequest(this.thisTimeOssConfig.getOssSTSAuthRequest())
                    .provide();
        }
    }


    /**
     * Holds the most recent task started by upload(), and each call replaces it. pause() acts on
     * it.
     */
    public OSSAsyncTask mResumableTask;

    @Override
    public void upload(final OssUploadInfo ossUploadInfo) {
        // initOssClient runs first because the null check on oss and the endpoint used in results
        // depend on it.
        initOssClient(ossUploadInfo);
        if (oss == null || ossUploadInfo == null){
            return;
        }
        String upLoadFilePath = ossUploadInfo.getUploadLocalUrl();
        if (TextUtils.isEmpty(upLoadFilePath)) {
            return;
        }
        String ossBucketName=null;
        String ossObjectKey=null;

        // The bucket name and object key are both derived from the upload URL. A missing creator
        // leaves the value null and stops the upload silently, without any listener call.
        if (thisTimeOssConfig!=null&&thisTimeOssConfig.getOssBucketNameValueCreator()!=null){
            ossBucketName=thisTimeOssConfig.getOssBucketNameValueCreator().valueCreate(ossUploadInfo.getUploadLocalUrl());
        }
        if (thisTimeOssConfig!=null&&thisTimeOssConfig.getOssObjectKeyValueCreator()!=null){
            ossObjectKey=thisTimeOssConfig.getOssObjectKeyValueCreator().valueCreate(ossUploadInfo.getUploadLocalUrl());
        }
        //执行上传操作的前提必须是要有名字和路径
        if (ossBucketName==null||ossObjectKey==null){
            return;
        }


        // On Android Q and later the app-specific documents directory is used. It can be null, for
        // example when external storage is unavailable, and then the upload ends with
        // onUploadError before any task starts. Older versions use the public documents directory,
        // giving a path like "<documents>/oss_record/".
        if (TextUtils.isEmpty(recordDirectoryPath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File recordFile = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (recordFile == null) {
                    if (uploadStateListener != null) {
                        OssResult failOssResult = new OssResult();
                        failOssResult.setTaskId(ossUploadInfo.getTaskId());
                        failOssResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                        failOssResult.setLocalUrl(ossUploadInfo.getLocalPath());

                        failOssResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                        failOssResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                        failOssResult.setOssEndPoint(ossEndPoint);
                        uploadStateListener.onUploadError(failOssResult);
                    }
                    return;
                }
                recordDirectoryPath = recordFile.getPath() + PATH_OSS_UPLOAD;
            } else {
                File recordFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                recordDirectoryPath = recordFile.getPath() + PATH_OSS_UPLOAD;
            }
        }

        // The directory must exist before the SDK writes its resume records into it.
        FileUtils.createOrExistsDir(recordDirectoryPath);

        ResumableUploadRequest request = null;
        // Content-scheme paths are converted to a Uri, and all other strings are treated as file
        // paths.
        if (OssFileUtil.isContent(upLoadFilePath)) {
            request = new ResumableUploadRequest(ossBucketName, ossObjectKey, OssFileUtil.string2Uri(upLoadFilePath), recordDirectoryPath);
        } else {
            request = new ResumableUploadRequest(ossBucketName, ossObjectKey, upLoadFilePath, recordDirectoryPath);
        }

        // With false, cancelling through pause() keeps the multipart upload and its record, so the
        // next request for the same file and key continues where it stopped.
        request.setDeleteUploadOnCancelling(false);

        if (uploadStateListener != null) {
            uploadStateListener.onUploadPrepare();
        }

        // Progress is reported in steps of at least 10 percent and then on every change from 80
        // percent on. For example, with total 100, the sizes 35, 40, 80 and 81 report 35, skip 40
        // (below 45 and below 80), then report 80 and 81. lastProgress lives in this callback, so
        // each upload starts again at 0.
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            public int lastProgress = 0;

            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                if (uploadProgressListener != null) {
                    // The float division keeps fractions before scaling. For example, 1 of 3 gives
                    // 33.
                    int currentProgress = (int) ((float) currentSize / totalSize * 100.0);
                    if (currentProgress != lastProgress) {
                        if (currentProgress >= lastProgress + 10 || currentProgress >= 80) {
                            uploadProgressListener.onUploadProgressChange(currentProgress);
                            lastProgress = currentProgress;
                        }
                    }
                }
            }
        });

        // The completion callbacks run asynchronously on the SDK's side. Both read
        // thisTimeOssConfig and ossEndPoint when they fire, not when the task was started.
        mResumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // request异常时捕获
                if (uploadStateListener != null && request != null) {
                    OssResult failOssResult = new OssResult();
                    failOssResult.setTaskId(ossUploadInfo.getTaskId());
                    failOssResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    failOssResult.setLocalUrl(ossUploadInfo.getLocalPath());

                    failOssResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                    failOssResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                    failOssResult.setOssEndPoint(ossEndPoint);

                    failOssResult.setOssBucketName(request.getBucketName());
                    failOssResult.setOssObjectKey(request.getObjectKey());
                    uploadStateListener.onUploadError(failOssResult);
                }
            }

            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // request成功时处理
                if (uploadStateListener != null && request != null) {
                    String ossObjectUrl = ossEndPoint + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                    ossUploadInfo.setNetUrl(ossObjectUrl);

                    OssResult successOssResult = new OssResult();
                    successOssResult.setTaskId(ossUploadInfo.getTaskId());
                    successOssResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    successOssResult.setLocalUrl(ossUploadInfo.getLocalPath());

                    successOssResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                    successOssResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                    successOssResult.setOssEndPoint(ossEndPoint);

                    successOssResult.setOssBucketName(request.getBucketName());
                    successOssResult.setOssObjectKey(request.getObjectKey());
                    uploadStateListener.onUploadSuccess(successOssResult);
                }
            }
        });
        // Called right after the task is queued, not when the transfer completes.
        if (uploadStateListener != null) {
            uploadStateListener.onUploadIng();
        }
    }

    @Override
    public void pause() {
        // Cancels only a task that is still running, so repeated calls, or calls after completion,
        // do nothing.
        if (mResumableTask != null && !mResumableTask.isCanceled() && !mResumableTask.isCompleted()) {
            mResumableTask.cancel();
        }
    }

    @Override
    public void setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
    }

    @Override
    public void setUploadStateListener(UploadStateListener uploadStateListener) {
        this.uploadStateListener = uploadStateListener;
    }
}
