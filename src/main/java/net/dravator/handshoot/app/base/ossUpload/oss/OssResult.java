/*
 * A Parcelable record of one upload outcome: the task id, local path, full result URL, and the
 * credentials, endpoint, bucket and object key used. It travels in the extras of the upload
 * broadcasts, and CREATOR rebuilds it on the receiving side. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or the values land in the wrong fields.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class OssResult implements Parcelable{
    public String taskId;

    //本地存储的文件地址
    public String localUrl;
    //返回的完整的阿里云url地址
    public String completeResultUrl;

    public String ossAccessId;
    public String ossAccessKey;
    public String ossEndPoint;
    public String ossBucketName;
    public String ossObjectKey;

    public String getOssAccessId() {
        return ossAccessId;
    }
    public String getOssAccessKey() {
        return ossAccessKey;
    }
    public String getOssEndPoint() {
        return ossEndPoint;
    }
    public String getOssObjectKey() {
        return ossObjectKey;
    }
    public String getTaskId() {
        return taskId;
    }
    public String getCompleteResultUrl() {
        return completeResultUrl;
    }
    public String getLocalUrl() {
        return localUrl;
    }
    public String getOssBucketName() {
        return ossBucketName;
    }
    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }
    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }
    public void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }
    public void setOssObjectKey(String ossObjectKey) {
        this.ossObjectKey = ossObjectKey;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    public void setCompleteResultUrl(String completeResultUrl) {
        this.completeResultUrl = completeResultUrl;
    }
    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    @Override
    public String toString() {
        return "OssResult{" +
                "taskId='" + taskId + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", completeResultUrl='" + completeResultUrl + '\'' +
                ", ossAccessId='" + ossAccessId + '\'' +
                ", ossAccessKey='" + ossAccessKey + '\'' +
                ", ossEndPoint='" + ossEndPoint + '\'' +
                ", ossBucketName='" + ossBucketName + '\'' +
                ", ossObjectKey='" + ossObjectKey + '\'' +
                '}';
    }

    /**
     * Android finds the unmarshalling factory through this public static final field named
     * CREATOR. Bundle.getParcelable and getParcelableArrayList depend on it.
     */
    public static final Parcelable.Creator<OssResult> CREATOR = new Parcelable.Creator<OssResult>() {

        @Override
        public OssResult createFromParcel(Parcel source) {
            return new OssResult(source);
        }

        @Override
        public OssResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new OssResult[size];
        }

    };

    /**
     * Used by code that fills the result through its setters.
     */
    public OssResult() {
    }
    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them. A string written as null
     * reads back as null.
     */
    public OssResult(Parcel parcel) {
        this.taskId = parcel.readString();
        this.localUrl = parcel.readString();
        this.completeResultUrl = parcel.readString();
        this.ossAccessId = parcel.readString();
        this.ossAccessKey = parcel.readString();
        this.ossEndPoint = parcel.readString();
        this.ossBucketName = parcel.readString();
        this.ossObjectKey = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a field here needs the same change in the Parcel
        // constructor above.
        dest.writeString(taskId);
        dest.writeString(this.localUrl);
        dest.writeString(this.completeResultUrl);
        dest.writeString(this.ossAccessId);
        dest.writeString(this.ossAccessKey);
        dest.writeString(this.ossEndPoint);
        dest.writeString(this.ossBucketName);
        dest.writeString(this.ossObjectKey);
    }
}
