/*
 * Uploads one local file or content URI to Alibaba Cloud OSS as a single put request. The
 * constructor merges a per-upload OssConfig with the global one. Each upload call then builds a
 * fresh OSS client from that merged config and an endpoint chosen for the file, derives bucket and
 * object key from the file path, and starts an asynchronous put. Progress and state listeners, set
 * separately, receive percentage updates and prepare, in-progress, success and error events. The
 * endpoint picked by initOssClient is kept in a field so the success URL and the results use the
 * same value.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import net.dravator.handshoot.app.base.ossUpload.upload.UploadProgressListener;
import net.dravator.handshoot.app.base.ossUpload.upload.UploadStateListener;
import net.dravator.handshoot.app.base.ossUpload.upload.Uploader;

/***
 *
 * 简单的oss对象上传器
 */
public class OssSimpleUploader implements Uploader<OssUploadInfo> {

    public Context mContext;
    /**
     * Global config read at construction; it is only used to fill gaps in thisTimeOssConfig.
     */
    public OssConfig mOverallOssConfig;
    /**
     * Handle returned by the latest asyncPutObject call; each upload replaces it.
     */
    public OSSAsyncTask mOssSimpleTask;
    /**
     * Merged config used by every upload through this instance; it is the global config object
     * itself when none was passed.
     */
    public OssConfig thisTimeOssConfig;
    public String ossEndPoint;//本次上传实际使用的区域


    /***
     * 上传进度变化回调
     */
    public UploadProgressListener uploadProgressListener;

    /***
     * 上传状态改变回调
     */
    public UploadStateListener uploadStateListener;
    /**
     * Rebuilt by each initOssClient call that finds credentials; otherwise it keeps its previous
     * value (null at first), and upload then does nothing.
     */
    public OSS oss;

    public OssSimpleUploader(Context context){
        // Passing null makes the uploader use the global config object directly.
        this(context,null);
    }

    public OssSimpleUploader(Context context, OssConfig ossConfig) {
        mContext = context;
        OssConfig temp = ossConfig;
        handleOssConfig(temp);
    }

    /**
     * Fills each empty string field or null creator of the given config from the global config,
     * writing into the given object itself, so the caller's config is changed; fields already set
     * are never overwritten. If the global config is null, the given config is used as is; if both
     * are null, thisTimeOssConfig stays null and no client can ever be built.
     */
    public void handleOssConfig(OssConfig ossConfig) {
        thisTimeOssConfig = ossConfig;
        mOverallOssConfig = OssConfigGlobalSetting.getGlobalOssConfig();
        if(thisTimeOssConfig==null){
            thisTimeOssConfig = mOverallOssConfig;
        }

        if(thisTimeOssConfig != null){
            if(mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId())){
                thisTimeOssConfig.setOssAccessId(mOverallOssConfig.getOssAccessId());
            }

            if(mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey())){
                thisTimeOssConfig.setOssAccessKey(mOverallOssConfig.getOssAccessKey());
            }

            if(mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssEndEndPoint())){
                thisTimeOssConfig.setOssEndEndPoint(mOverallOssConfig.getOssEndEndPoint());
            }

            if(mOverallOssConfig != null && thisTimeOssConfig.getOssEndPointValueCreator()==null){
                thisTimeOssConfig.setOssEndPointValueCreator(mOverallOssConfig.getOssEndPointValueCreator());
            }

            if(mOverallOssConfig != null && thisTimeOssConfig.getOssBucketNameValueCreator()==null){
                thisTimeOssConfig.setOssBucketNameValueCreator(mOverallOssConfig.getOssBucketNameValueCreator());
            }

            if(mOverallOssConfig != null && thisTimeOssConfig.getOssObjectKeyValueCreator()==null){
                thisTimeOssConfig.setOssObjectKeyValueCreator(mOverallOssConfig.getOssObjectKeyValueCreator());
            }

            if(mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssSTSAccessUrl())){
                thisTimeOssConfig.setOssSTSAccessUrl(mOverallOssConfig.getOssSTSAccessUrl());
            }

            if(mOverallOssConfig != null && thisTimeOssConfig.getOssSTSAuthDecoder()==null){
                thisTimeOssConfig.setOssSTSAuthDecoder(mOverallOssConfig.getOssSTSAuthDecoder());
            }

            if(mOverallOssConfig != null && thisTimeOssConfig.getOssSTSAuthRequest()==null){
                thisTimeOssConfig.setOssSTSAuthRequest(mOverallOssConfig.getOssSTSAuthRequest());
            }
        }
    }

    @Override
    public void pause() {
        /***理论应该有的说*/
    }

    /**
     * Builds a client only when an STS URL is set or both access id and key are set. The endpoint
     * comes from the endpoint creator applied to the local path, falling back to the configured
     * endpoint when the info is null, the path is empty, no creator exists or the creator returns
     * an empty value.
     */
    public void initOssClient(OssUploadInfo uploadInfo){
        if(mContext!=null) {
            if(thisTimeOssConfig!=null) {
                if((!TextUtils.isEmpty(thisTimeOssConfig.getOssSTSAccessUrl())) || (!(TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId()))
                    &&!(TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey())))) {
                    String endPointValue;
                    if(uploadInfo == null || TextUtils.isEmpty(uploadInfo.getLocalPath())
                            || thisTimeOssConfig.getOssEndPointValueCreator()==null){
                        endPointValue = thisTimeOssConfig.getOssEndEndPoint();
                    }else{
                        endPointValue = thisTimeOssConfig.getOssEndPointValueCreator().valueCreate(uploadInfo.getLocalPath());
                        if(TextUtils.isEmpty(endPointValue)){
                            endPointValue = thisTimeOssConfig.getOssEndEndPoint();
                        }
                    }

                    // Kept on this uploader, not in the shared config, so a later upload through
                    // the same config still falls back to the configured endpoint.
                    ossEndPoint = endPointValue;
                    oss = OssClientProvider.newOssProvider(mContext).ossAccessId(thisTimeOssConfig.getOssAccessId()).ossAccessKey(thisTimeOssConfig.getOssAccessKey())
                            .ossEndPoint(ossEndPoint)
                            .ossSTSAccessUrl(thisTimeOssConfig.getOssSTSAccessUrl())
                            .ossSTSAuthDecoder(thisTimeOssConfig.getOssSTSAuthDecoder())
                            .ossSTSAuthRequest(thisTimeOssConfig.getOssSTSAuthRequest()).provide();
                }
            }
        }

    }

    @Override
    public void upload(final OssUploadInfo uploadInfo) {
        // The client is rebuilt on every call so the endpoint can differ per file.
        initOssClient(uploadInfo);
        if(oss!= null && uploadInfo!=null && !TextUtils.isEmpty(uploadInfo.getUploadLocalUrl())){
            String bucketName = null;
            if(thisTimeOssConfig!=null && thisTimeOssConfig.getOssBucketNameValueCreator()!=null){
                bucketName = thisTimeOssConfig.getOssBucketNameValueCreator().valueCreate(uploadInfo.getUploadLocalUrl());
            }
            String objectName = null;
            if(thisTimeOssConfig!=null && thisTimeOssConfig.getOssObjectKeyValueCreator()!=null){
                objectName = thisTimeOssConfig.getOssObjectKeyValueCreator().valueCreate(uploadInfo.getUploadLocalUrl());
            }
            // Without both a bucket name and an object key the call returns quietly, with no
            // listener event.
            if(bucketName!=null && objectName!=null){
                String objectUrl = uploadInfo.getUploadLocalUrl();
                // Content URIs go to the SDK as a Uri, anything else as a file path string.
                boolean isUri = OssFileUtil.isContent(objectUrl);
                PutObjectRequest put;
                if(isUri){
                    put = new PutObjectRequest(bucketName,objectName,OssFileUtil.string2Uri(objectUrl));
                }else{
                    put = new PutObjectRequest(bucketName,objectName,objectUrl);
                }

                // Fires before the request is handed to the SDK.
                if(uploadStateListener!=null){
                    uploadStateListener.onUploadPrepare();
                }

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                    /***上传进度只在增加至少1时回调*/
                    public int lastProgress = 0;

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        if(uploadProgressListener!=null){
                            // Percentage truncated toward zero, e.g. 512 of 2048 bytes gives 25;
                            // only a value above the last one reported is passed on, so repeats
                            // and lower values are dropped.
                            int progress = (int) ((currentSize*1.0f/totalSize)*100.0);
                            if(progress!=lastProgress && progress>lastProgress){
                                uploadProgressListener.onUploadProgressChange(progress);
                                lastProgress = progress;
                            }
                        }
                    }
                });
                mOssSimpleTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // With no state listener attached nothing is reported and
                        // uploadInfo.netUrl is not set.
                        if(uploadStateListener!=null && request!=null){
                            // Endpoint, bucket and key joined by the platform separator, e.g.
                            // endpoint E, bucket B and key K give E/B/K; it is stored on
                            // uploadInfo before the result copies it back.
                            String netUrl = ossEndPoint + File.separator +
                                    request.getBucketName()+File.separator+request.getObjectKey();
                            uploadInfo.setNetUrl(netUrl);
                            OssResult ossResult = new OssResult();
                            ossResult.setTaskId(uploadInfo.getTaskId());
                            ossResult.setCompleteResultUrl(uploadInfo.getNetUrl());
                            ossResult.setLocalUrl(uploadInfo.getLocalPath());
                            // The result carries the access id and key of the merged config along
                            // with the endpoint, bucket and key actually used.
                            ossResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                            ossResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                            ossResult.setOssEndPoint(ossEndPoint);
                            ossResult.setOssBucketName(request.getBucketName());
                            ossResult.setOssObjectKey(request.getObjectKey());
                            uploadStateListener.onUploadSuccess(ossResult);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if(uploadStateListener!=null && request!=null){
                            OssResult ossResult = new OssResult();
                            ossResult.setTaskId(uploadInfo.getTaskId());
                            // On failure the result URL is whatever netUrl uploadInfo already
                            // held, null unless it was set earlier.
                            ossResult.setCompleteResultUrl(uploadInfo.getNetUrl());
                            ossResult.setLocalUrl(uploadInfo.getLocalPath());
                            ossResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                            ossResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                            ossResult.setOssEndPoint(ossEndPoint);
                            ossResult.setOssBucketName(request.getBucketName());
                            ossResult.setOssObjectKey(request.getObjectKey());
                            uploadStateListener.onUploadError(ossResult);
                        }
                    }
                });
                // Fires once asyncPutObject has returned; success or error arrive later through
                // the completion callback above.
                if(uploadStateListener!=null){
                    uploadStateListener.onUploadIng();
                }

            }
        }
    }

    @Override
    public void setUploadProgressListener(UploadProgressListener progressListener) {
        this.uploadProgressListener = progressListener;
    }

    @Override
    public void setUploadStateListener(UploadStateListener stateListener) {
        this.uploadStateListener = stateListener;
    }
}
