/*
 * A topic record (cover image URI, id, title and group id) that can be passed between Android
 * components as a Parcelable. HandShootTopicDetailData builds on it. The four strings go through
 * writeToParcel and the Parcel constructor in one shared order.
 */
package net.dravator.handshoot.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HandShootTopicData implements Parcelable {

    public String coverImageUri, id, title, groupId;
    /**
     * Android rebuilds topics from a Parcel through this; both methods only delegate to the Parcel
     * constructor or allocate the array.
     */
    public static final Creator<HandShootTopicData> CREATOR = new Creator<HandShootTopicData>() {
        @Override
        public HandShootTopicData createFromParcel(Parcel in) {
            return new HandShootTopicData(in);
        }

        @Override
        public HandShootTopicData[] newArray(int size) {
            return new HandShootTopicData[size];
        }
    };

    public HandShootTopicData() {
    }

    public String getCoverImageUri() {
        return coverImageUri;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverImageUri(String coverImageUri) {
        this.coverImageUri = coverImageUri;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverImageUri);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.groupId);
    }

    /**
     * Mirrors writeToParcel; reordering either side would swap the four strings among the fields.
     */
    public HandShootTopicData(Parcel in) {
        this.coverImageUri = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.groupId = in.readString();
    }

}
