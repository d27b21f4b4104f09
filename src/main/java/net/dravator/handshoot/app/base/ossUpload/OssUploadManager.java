/*
 * Uploads local files by starting and binding a task service, configured through a fluent Builder.
 * executeUpload checks or wraps the paths and calls bindService, which requires an Activity
 * context. bindService starts the service with the notification flag and task-id list as extras,
 * then binds it with a fresh UploadConnection holding the OssConfig, paths, extra info and
 * resumable flag. When the binder arrives, the connection stores it in the outer mServiceBinder,
 * gives the config to the service and starts the task group. stopSelf and unBindService act on the
 * binder and connection from the latest upload, so before any upload they do nothing.
 */
package net.dravator.handshoot.app.base.ossUpload;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.app.base.ossUpload.oss.KeyConfigValueCreator;
import net.dravator.handshoot.app.base.ossUpload.oss.OssConfig;
import net.dravator.handshoot.app.base.ossUpload.oss.OssSTSAuthDecoder;
import net.dravator.handshoot.app.base.ossUpload.oss.OssSTSAuthRequest;
import net.dravator.handshoot.app.base.ossUpload.service.DefaultTaskService;
import net.dravator.handshoot.app.base.ossUpload.service.TaskService;
import net.dravator.handshoot.app.base.ossUpload.task.TaskExtraInfo;

public class OssUploadManager {

    public Context context;
    public Class<?> serviceClass;
    public OssConfig mOssConfig;
    /**
     * Replaced in the constructor by the builder's own list, which is then sent to the service in
     * the start intent.
     */
    public ArrayList<String> mTaskIds = new ArrayList<>();
    /**
     * Set by UploadConnection when the service connects and cleared when it disconnects; stopSelf
     * relies on it.
     */
    public TaskService.ServiceBinder mServiceBinder = null;
    /**
     * Holds the connection from the most recent bindService call; each upload replaces it, so
     * unBindService releases only the newest binding.
     */
    public UploadConnection mUploadConnection = null;
    /**
     * Created on the first upload around the top-level activity and reused for every later start,
     * bind and unbind.
     */
    public ContextWrapper contextWrapper;
    public boolean resumable;
    public boolean enableNotification;
    public TaskExtraInfo taskExtraInfo;

    /**
     * With a null builder every field keeps its default, leaving context null, so any later upload
     * throws.
     */
    private OssUploadManager(Builder builder) {
        if (builder != null) {
            this.context = builder.getContext();
            this.serviceClass = builder.getServiceClass();
            // When no service class was given, DefaultTaskService is used.
            if (serviceClass == null) {
                serviceClass = DefaultTaskService.class;
            }
            // Credentials, endpoint, value creators and STS settings are gathered into one
            // OssConfig, which reaches the service only once the binding connects.
            this.mOssConfig = new OssConfig();
            mOssConfig.setOssAccessId(builder.getOssAccessId());
            mOssConfig.setOssAccessKey(builder.getOssAccessKey());
            mOssConfig.setOssEndEndPoint(builder.getOssEndPoint());
            mOssConfig.setOssEndPointValueCreator(builder.getOssEndPointValueCreator());
            mOssConfig.setOssBucketNameValueCreator(builder.getOssBucketNameValueCreator());
            mOssConfig.setOssObjectKeyValueCreator(builder.getOssObjectKeyValueCreator());
            mOssConfig.setOssSTSAccessUrl(builder.getOssSTSAccessUrl());
            mOssConfig.setOssSTSAuthDecoder(builder.getOssSTSAuthDecoder());
            mOssConfig.setOssSTSAuthRequest(builder.getOssSTSAuthRequest());
            // Assigns the builder's list reference without copying, so both objects share it.
            this.mTaskIds = builder.getTaskIds();
            this.resumable = builder.isResumable();
            this.enableNotification = builder.isEnableNotification();
            this.taskExtraInfo = builder.getTaskExtraInfo();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }


    /**
     * A null or empty path is ignored; otherwise it is wrapped in a one-item list, e.g. "a.jpg"
     * becomes ["a.jpg"].
     */
    public void executeUpload(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(filePath);
            executeUpload(filePaths);
        }
    }

    /**
     * A null or empty list is ignored silently; each non-empty call starts and binds the service
     * again.
     */
    public void executeUpload(List<String> filePaths) {
        if (filePaths != null && !filePaths.isEmpty()) {
            bindService(filePaths);
        }
    }

    public TaskExtraInfo getTaskExtraInfo() {
        return taskExtraInfo;
    }

    public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
        this.taskExtraInfo = taskExtraInfo;
    }

    /**
     * Starts the service before binding, so it keeps running on its own after an unbind. The file
     * paths reach it only later, through the connection.
     */
    private void bindService(List<String> filePaths) {
        if (filePaths != null && !filePaths.isEmpty()) {
            // Requires an Activity context; null or any other Context type throws
            // IllegalArgumentException.
            if (context == null || !(context instanceof Activity)) {
                throw new IllegalArgumentException("the context must be null or not is activity");
            }
            Activity activity = (Activity) context;
            // getParent is non-null only for an embedded child activity; otherwise the activity
            // itself is used.
            Activity parent = activity.getParent();
            if (parent == null) {
                parent = activity;
            }
            // Built only once, so later uploads keep using the first activity even if context is
            // changed afterwards.
            if (contextWrapper == null) {
                contextWrapper = new ContextWrapper(parent);
            }
            Intent startServiceIntent = new Intent(contextWrapper, serviceClass);
            // Only the notification flag and task ids travel in the start intent; the config and
            // file paths go through the binder connection instead.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ENABLE_NOTIFICATION", enableNotification);
            bundle.putStringArrayList("TASK_ID_LIST", mTaskIds);
            startServiceIntent.putExtras(bundle);
            contextWrapper.startService(startServiceIntent);

            // A new connection per upload carries this call's paths, extra info and resumable
            // flag, and overwrites the previous one.
            mUploadConnection = new UploadConnection(mOssConfig);
            mUploadConnection.setFileLocalUrls(filePaths);
            mUploadConnection.setTaskExtraInfo(taskExtraInfo);
            mUploadConnection.setResumable(resumable);
            Intent bindServiceIntent = new Intent().setClass(contextWrapper, serviceClass);
            // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected is
            // called later, asynchronously, on the main thread.
            contextWrapper.bindService(
                    bindServiceIntent,
                    mUploadConnection,
                    Context.BIND_AUTO_CREATE
            );
        }
    }

    /**
     * Asks the bound service to stop through its binder; before the first connection, or after a
     * disconnect, it does nothing.
     */
    public void stopSelf() {
        if (mServiceBinder != null) {
            mServiceBinder.stopService();
        }
    }

    /**
     * Releases only the latest binding; Android throws IllegalArgumentException when unbinding a
     * connection that is no longer registered, so call it once per bind.
     */
    public void unBindService() {
        if (contextWrapper != null && mUploadConnection != null) {
            contextWrapper.unbindService(mUploadConnection);
        }
    }

    /**
     * Fluent setters return this, and the manager's constructor reads the plain getters; nothing
     * is validated until an upload runs.
     */
    public static class Builder {

        public Context context;
        public String ossAccessId;
        public String ossAccessKey;
        public String ossEndPoint;
        public KeyConfigValueCreator ossEndPointValueCreator;
        public KeyConfigValueCreator ossBucketNameValueCreator;
        public KeyConfigValueCreator ossObjectKeyValueCreator;
        public String ossSTSAccessUrl;
        public OssSTSAuthDecoder ossSTSAuthDecoder;
        public OssSTSAuthRequest ossSTSAuthRequest;
        public Class<?> serviceClass;
        /**
         * Starts empty; taskIds can replace it with any list, including null.
         */
        public ArrayList<String> mTaskIds = new ArrayList<>();
        public boolean resumable;
        public boolean enableNotification;
        public TaskExtraInfo taskExtraInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Unlike the other setters, it returns nothing, so it cannot be chained.
         */
        public void setContext(Context context) {
            this.context = context;
        }

        public String getOssAccessId() {
            return ossAccessId;
        }

        public Builder ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public String getOssAccessKey() {
            return ossAccessKey;
        }

        public Builder ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public String getOssEndPoint() {
            return ossEndPoint;
        }

        public Builder ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public KeyConfigValueCreator getOssEndPointValueCreator() {
            return ossEndPointValueCreator;
        }

        public Builder ossEndPointValueCreator(KeyConfigValueCreator ossEndPointValueCreator) {
            this.ossEndPointValueCreator = ossEndPointValueCreator;
            return this;
        }

        public KeyConfigValueCreator getOssBucketNameValueCreator() {
            return ossBucketNameValueCreator;
        }

        public Builder ossBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
            this.ossBucketNameValueCreator = ossBucketNameValueCreator;
            return this;
        }

        public KeyConfigValueCreator getOssObjectKeyValueCreator() {
            return ossObjectKeyValueCreator;
        }

        public Builder ossObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
            this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
            return this;
        }

        public String getOssSTSAccessUrl() {
            return ossSTSAccessUrl;
        }

        public Builder ossSTSAccessUrl(String ossSTSAccessUrl) {
            this.ossSTSAccessUrl = ossSTSAccessUrl;
            return this;
        }

        public OssSTSAuthDecoder getOssSTSAuthDecoder() {
            return ossSTSAuthDecoder;
        }

        public Builder ossSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
            this.ossSTSAuthDecoder = ossSTSAuthDecoder;
            return this;
        }

        public OssSTSAuthRequest getOssSTSAuthRequest() {
            return ossSTSAuthRequest;
        }

        public Builder ossSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
            this.ossSTSAuthRequest = ossSTSAuthRequest;
            return this;
        }

        public Class<?> getServiceClass() {
            return serviceClass;
        }

        /**
         * Class that the manager both starts and binds; null means DefaultTaskService.
         */
        public Builder serviceClass(Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public ArrayList<String> getTaskIds() {
            return mTaskIds;
        }

        /**
         * Keeps the given list itself, so later changes to it are still seen when an upload builds
         * its start intent.
         */
        public Builder taskIds(ArrayList<String> taskIds) {
            this.mTaskIds = taskIds;
            return this;
        }

        public boolean isResumable() {
            return resumable;
        }

        /**
         * Passed to executeTaskGroup by the connection on each upload.
         */
        public Builder resumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public boolean isEnableNotification() {
            return enableNotification;
        }

        /**
         * Sent as the ENABLE_NOTIFICATION extra of the start intent.
         */
        public Builder enableNotification(boolean enableNotification) {
            this.enableNotification = enableNotification;
            return this;
        }

        public TaskExtraInfo getTaskExtraInfo() {
            return taskExtraInfo;
        }

        public Builder taskExtraInfo(TaskExtraInfo taskExtraInfo) {
            this.taskExtraInfo = taskExtraInfo;
            return this;
        }

        /**
         * Each call makes a new manager from the current settings; such managers share the same
         * task-id list and value-creator objects.
         */
        public OssUploadManager builder() {
            return new OssUploadManager(this);
        }

    }

    /**
     * Non-static inner class, so its callbacks can write the enclosing manager's mServiceBinder.
     */
    public class UploadConnection implements ServiceConnection {

        public OssConfig uploadOssConfig;
        public List<String> fileLocalUrls;
        public TaskExtraInfo taskExtraInfo;
        public boolean resumable;

        public UploadConnection(OssConfig uploadOssConfig) {
            this.uploadOssConfig = uploadOssConfig;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binders of any other type are ignored, so a custom serviceClass must return a
            // TaskService.ServiceBinder from onBind or the upload never starts.
            if (service instanceof TaskService.ServiceBinder) {
                mServiceBinder = (TaskService.ServiceBinder) service;
                TaskService taskService = mServiceBinder.getService();
                // The binder is already stored at this point, so stopSelf can still reach it even
                // when no service is attached.
                if (taskService == null) {
                    return;
                }
                // The config is set first, so the service already holds it when executeTaskGroup
                // begins.
                taskService.setOssConfig(uploadOssConfig);
                taskService.executeTaskGroup(
                        taskExtraInfo,
                        resumable,
                        fileLocalUrls
                );
            }
        }

        /**
         * Android calls this only when the service is lost unexpectedly, not on unBindService;
         * afterwards stopSelf does nothing.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceBinder = null;
        }

        public List<String> getFileLocalUrls() {
            return fileLocalUrls;
        }

        /**
         * Filled by bindService before binding, because the paths are consumed only in
         * onServiceConnected.
         */
        public void setFileLocalUrls(List<String> fileLocalUrls) {
            this.fileLocalUrls = fileLocalUrls;
        }

        public TaskExtraInfo getTaskExtraInfo() {
            return taskExtraInfo;
        }

        public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
            this.taskExtraInfo = taskExtraInfo;
        }

        public boolean isResumable() {
            return resumable;
        }

        public void setResumable(boolean resumable) {
            this.resumable = resumable;
        }
    }

}
