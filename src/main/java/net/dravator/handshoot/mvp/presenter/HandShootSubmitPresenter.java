/*
 * Collects an event's attachments, uploads local image and video files through OssUploadManager,
 * then submits the event with both remote and uploaded attachments. upload() splits the given
 * paths into remote ones, which become attachments at once, and local ones, each given a task id
 * kept in taskIds and mapped to its media type in taskHashMap. It then registers
 * UploadBroadcastReceiver, fetches the storage bucket and starts the upload. The receiver's
 * all-success callback turns each result's object key into an attachment, appends it to param and
 * calls submit(). The fields param, taskIds and taskHashMap hold one batch's state, shared between
 * upload() and the receiver, and are cleared when a batch ends.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.base.ossUpload.OssUploadManager;
import net.dravator.handshoot.app.base.ossUpload.broadcast.UploadTaskReceiver;
import net.dravator.handshoot.app.base.ossUpload.oss.OssResult;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.core.HttpManager;
import net.dravator.handshoot.mvp.contract.HandShootSubmitContract;
import net.dravator.handshoot.mvp.model.data.HandShootSubmitModel;
import net.dravator.handshoot.mvp.model.entity.HandShootAreaLocateData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAttachmentParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventCreateParam;
import net.dravator.handshoot.mvp.ui.activity.HandShootSubmitActivity;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssBucket;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssBucketNameCreator;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssEndPointValueCreator;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssObjectKeyCreator;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssSTSAuthDecoder;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssSTSAuthRequest;
import net.dravator.handshoot.mvp.ui.widgets.upload.UploadTaskService;

public class HandShootSubmitPresenter extends HSBasePresenter<HandShootSubmitContract.Model, HandShootSubmitContract.View> {

    public Context mApplication;
    /**
     * Task ids of the current batch, one per local path, in the order the paths were added to the
     * upload list; replaced by a new list in upload() and set to null when a batch ends, which is
     * why the success callback checks it for null.
     */
    public ArrayList<String> taskIds = new ArrayList<>();
    /**
     * Maps each task id of the current batch to IMG_TYPE or VIDEO_TYPE, so the success callback
     * can give each uploaded object its attachment type.
     */
    public HashMap<String, Integer> taskHashMap;
    /**
     * Type codes stored in taskHashMap and in remote attachments; the success callback writes the
     * literals 1 and 2, which match these values.
     */
    public final int IMG_TYPE=1;
    public final int VIDEO_TYPE=2;
    /**
     * Event being submitted; set by upload() and read by the receiver when the batch succeeds.
     */
    public HandShootEventCreateParam param;
    /**
     * Receiver of the current batch, or null when none is registered.
     */
    public UploadBroadcastReceiver uploadBroadcastReceiver;

    public HandShootSubmitPresenter(HandShootSubmitContract.View view, Context mApplication) {
        super(new HandShootSubmitModel(), view);
        this.mApplication = mApplication;
    }

    /**
     * 获取区域定位信息
     */
    public void getAreaLocate(String provinceName,String cityName,String countyName){
        // Requests the area records for the three names; on success the list goes to the view,
        // while a failed response and a stream error both show the same network message.
        mModel.getAreaLocate(provinceName, cityName,countyName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootAreaLocateData>>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<List<HandShootAreaLocateData>> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.handleAreaLocate(baseResponse.getData());
                        }else {
                            mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before mApplication is cleared, because
        // unregisterUploadReceiver needs the context and skips the unregister once it is null.
        unregisterUploadReceiver();
        this.mApplication = null;
    }

    /**
     * 提交事件
     */
    public void  submit(HandShootEventCreateParam param){
        // Called directly when there is nothing to upload, and from the receiver after a batch
        // succeeds; a failed response shows the server's message, while a stream error shows the
        // generic network message.
        mModel.submit(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.handleSubmit();
                        }else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Entry point for submitting. With no video and no images the event is submitted at once.
     * Paths starting with http (any case) are taken as already remote and are not uploaded again;
     * they are attached as they are. Only local paths are uploaded before the submit.
     */
    public void upload( HandShootEventCreateParam param,String videoPath,List<String> imgPathList){
        this.param = param;
        if ((imgPathList==null|| imgPathList.isEmpty())&&TextUtils.isEmpty(videoPath)) {
            submit(param);
            return;
        }
        // A local map is filled while paths are sorted, since newTaskId checks it for clashes, and
        // is only stored in the field once every path has an id.
        HashMap<String, Integer> taskHashMap = new HashMap<>();
        // A fresh list per batch, so ids from an earlier batch are not passed to the new upload.
        taskIds = new ArrayList<>();

        ArrayList<String> dataList = new ArrayList<>();
        ArrayList<HandShootAttachmentParam> netAttachments = new ArrayList<>();
        // The video is handled before the images, so a local video is the first entry of dataList
        // and its id the first of taskIds; both lists grow in step, one id per local path.
        if (!TextUtils.isEmpty(videoPath)){
            if (!isNetSource(videoPath)) {
                dataList.add(videoPath);
                String taskId=newTaskId(taskHashMap);
                addTaskId(taskId);
                taskHashMap.put(taskId,VIDEO_TYPE);
            } else {
                netAttachments.add(netAttachment(videoPath, VIDEO_TYPE));
            }
        }
        if (imgPathList!=null&&imgPathList.size()>0){
            for (String path : imgPathList) {
                boolean netSource = isNetSource(path);
                if (!netSource) {
                    dataList.add(path);
                    String taskId=newTaskId(taskHashMap);
                    addTaskId(taskId);
                    taskHashMap.put(taskId,IMG_TYPE);
                } else {
                    netAttachments.add(netAttachment(path, IMG_TYPE));
                }
            }
        }
        this.taskHashMap = taskHashMap;
        // The remote files come first; the uploaded ones are added after them on success.
        param.setAttachmentList(netAttachments);
        // Every path was remote, so the attachment list is already complete and no upload is
        // needed.
        if (dataList.size()==0){
            submit(param);
            return;
        }
        // The receiver is registered before the upload starts, so no progress or result broadcast
        // is missed. It is unregistered when the batch succeeds or fails, before a new batch and on
        // destroy.
        unregisterUploadReceiver();
        uploadBroadcastReceiver = new UploadBroadcastReceiver();
        uploadBroadcastReceiver.register(mApplication);
        mRootView.showLoading();
        //获取bucket名称
        mModel.ossBucket()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<OssBucket>>() {
                    // If the bucket cannot be fetched no upload starts, and the receiver
                    // registered above stays registered until the next batch or onDestroy.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));

                    }

                    @Override
                    public void onNext(HSBaseResponse<OssBucket> ossBucketHSBaseResponse) {
                        // A null or unsuccessful bucket response also ends the batch here, with
                        // the same network message.
                        if (ossBucketHSBaseResponse==null||!ossBucketHSBaseResponse.isSuccess()){
                            mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                            return;
                        }
                        OssBucket bucket = ossBucketHSBaseResponse.getData();
                        // The STS authorization address is built from the HTTP client's base URL,
                        // with a fixed default when that is empty.
                        String ossSTSAccessUrl = HttpManager.getInstance().getBaseUrl();
                        if (TextUtils.isEmpty(ossSTSAccessUrl)){
                            ossSTSAccessUrl = "https://handshoot.example/";
                        }
                        // The cast requires the view to be a HandShootSubmitActivity; taskIds and
                        // dataList are passed in matching order, one id per local path.
                        OssUploadManager.newBuilder((HandShootSubmitActivity)mRootView)
                                .taskIds(taskIds)
                                //配置获取Sts鉴权服务器地址
                                .ossSTSAccessUrl(ossSTSAccessUrl+"gw/qmpai/sapi/upload/sts/authorize")
                                //配置STS鉴权服务器请求
                                .ossSTSAuthRequest(new OssSTSAuthRequest(mApplication))
                                //配置STS鉴权网络请求结果解码
                                .ossSTSAuthDecoder(new OssSTSAuthDecoder())
                                /*
                                    以下为完全自定义传入STS鉴权Bucket名称、Object地址、EndPoint地址
                                 */
                                 .ossBucketNameValueCreator(new OssBucketNameCreator(bucket))
                                 .ossObjectKeyValueCreator(new OssObjectKeyCreator(mApplication,bucket))
                                 .ossEndPointValueCreator(new OssEndPointValueCreator(bucket))
                                //启动OSS上传服务
                                .enableNotification(false)
                                .serviceClass(UploadTaskService.class)
                                .builder()
                                .executeUpload(dataList);
                    }
                });

    }


    /**
     * Ignores empty ids; ids made by newTaskId are never empty.
     */
    public void addTaskId(String taskId) {
        if (!TextUtils.isEmpty(taskId))
            taskIds.add(taskId);
    }

    /**
     * Draws a random decimal string from 0 to 999 and draws again while the map already holds it,
     * so ids are unique within a batch. Example: Math.random() giving 0.4172 yields (int) 417.2 =
     * 417, so "417"; if "417" is taken, the loop repeats. With all 1000 ids in the map none is
     * left, so a batch needs fewer than 1000 local files.
     */
    private String newTaskId(HashMap<String, Integer> map) {
        String taskId;
        do {
            taskId = "" + (int) (Math.random() * 1000);
        } while (map.containsKey(taskId));
        return taskId;
    }

    /**
     * The field is cleared even when the context is already null, so later calls do nothing.
     */
    private void unregisterUploadReceiver() {
        if (uploadBroadcastReceiver != null && mApplication != null) {
            uploadBroadcastReceiver.unregister(mApplication);
        }
        uploadBroadcastReceiver = null;
    }
    /**
     * Listens for the upload service's broadcasts for the current batch; only the all-error,
     * all-progress, all-success and all-complete callbacks act, the rest do nothing.
     */
    public class UploadBroadcastReceiver extends UploadTaskReceiver {

        @Override
        public void otherReceive(Context context, Intent intent) {

        }

        @Override
        public void onTaskAllError(List<OssResult> ossResults) {
            // Upload failure drops the batch state. The event is not submitted, and the receiver
            // is unregistered.
            mRootView.showMessage(mApplication.getString(R.string.hand_shoot_upload_failed));
            unregisterUploadReceiver();
            taskIds=null;
            taskHashMap=null;
        }

        @Override
        public void onTaskAllPause(List<OssResult> ossResults) {

        }

        @Override
        public void onTaskAllProgress(int allProgress) {
            // Passes the combined progress of the whole batch to the view.
            mRootView.updateProgress(allProgress);
        }

        @Override
        public void onTaskAllSuccess(List<OssResult> ossResults) {
            // Nothing is attached or submitted when there are no results, or when onTaskAllError
            // or onTaskAllComplete has already set taskIds to null.
            if (ossResults != null && !ossResults.isEmpty() && taskIds != null && !taskIds.isEmpty()) {
               // Starts from the remote attachments set in upload(), so they stay ahead of the
               // uploaded ones.
               ArrayList<HandShootAttachmentParam> paramList = new ArrayList<>(param.attachmentList);
               for (OssResult result:ossResults){
                  HandShootAttachmentParam atta = new HandShootAttachmentParam();
                   atta.setUri(result.getOssObjectKey());
                   // The result's task id selects the type recorded in upload(); example: id "417"
                   // mapped to IMG_TYPE gives type 1, and any other type is attached as 2.
                   Integer type = taskHashMap.get(result.getTaskId());
                    if (type==IMG_TYPE) {
                        atta.setType(1);
                    }else {
                        atta.setType(2);
                    }
                     paramList.add(atta);
               }

                param.setAttachmentList(paramList);
                submit(param);
                // Unregistering and clearing happen after submit() has started, so a later
                // callback for this batch finds taskIds null and does nothing.
                unregisterUploadReceiver();
                taskIds=null;
                taskHashMap = null;
            }
        }

        @Override
        public void onTaskAllComplete(List<OssResult> ossResults) {
            // Clears batch state without unregistering the receiver; an all-success callback
            // arriving after this does nothing, because taskIds is null.
            taskIds=null;
            taskHashMap = null;
        }

        @Override
        public void onTaskEachError(String taskId, OssResult ossResult) {

        }

        @Override
        public void onTaskEachPause(String taskId, OssResult ossResult) {

        }

        @Override
        public void onTaskEachProgress(String taskId, int allProgress) {

        }

        @Override
        public void onTaskEachSuccess(String taskId, OssResult ossResult) {

        }

        @Override
        public void onTaskStateChange(String taskId, int state, int preState) {

        }

    }

    /**
     * Builds an attachment that points straight at a remote URI, with the given type code and no
     * upload.
     */
    private HandShootAttachmentParam netAttachment(String uri, int type) {
        HandShootAttachmentParam atta = new HandShootAttachmentParam();
        atta.setUri(uri);
        atta.setType(type);
        return atta;
    }

    private boolean isNetSource(String s) {
        if (TextUtils.isEmpty(s)) return false;
        return s.toUpperCase().startsWith("HTTP");
    }

}
