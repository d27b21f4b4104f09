/*
 * Parcelable holder for one OSS upload: the local path the uploader reads, the URL it writes back
 * after success, and a task id copied into results.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import net.dravator.handshoot.app.base.ossUpload.upload.UploadInfo;

public class OssUploadInfo extends UploadInfo implements Parcelable {

    /***
     * 本地文件路径
     */
    public String localPath;

    /***
     * 网络可访问路径（上传成功后可通过该路径进行访问）
     */
    public String netUrl;

    /***
     * 任务id
     */
    public String taskId;

    public OssUploadInfo() {
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * The uploader derives endpoint, bucket name and object key from this value.
     */
    @Override
    public String getUploadLocalUrl() {
        return localPath;
    }

    @Override
    public String getUploadNetUrl() {
        return netUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only path and URL are parcelled, in this order, which the Parcel constructor must read
        // back in the same order; taskId is not written, so it is null after a round trip.
        dest.writeString(localPath);
        dest.writeString(netUrl);
    }

    public OssUploadInfo(Parcel in) {
        localPath = in.readString();
        netUrl = in.readString();
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OssUploadInfo> CREATOR = new Parcelable.Creator<OssUploadInfo>() {
        @Override
        public OssUploadInfo createFromParcel(Parcel source) {
            return new OssUploadInfo(source);
        }

        @Override
        public OssUploadInfo[] newArray(int size) {
            return new OssUploadInfo[size];
        }
    };
}
