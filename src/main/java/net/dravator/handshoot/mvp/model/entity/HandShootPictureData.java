/*
 * Holds one image group or video item (its description, cover, size, thumbnail, original URL and
 * type) and can be passed between Android components either through Java serialization or as a
 * Parcelable. The Parcel constructor and writeToParcel form a matched pair. getHeigt2Width turns
 * the stored size into a height-to-width ratio.
 */
package net.dravator.handshoot.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HandShootPictureData implements Serializable, Parcelable {

    /**
     * The two values meant for type; nothing in this class checks that type actually holds one of
     * them.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";

    /**
     * Kept fixed so that data serialized earlier still deserializes; changing it makes Java
     * serialization reject instances written with the old value.
     */
    public static final long serialVersionUID = 4013740094501002895L;

    public String descriptor;   //图片或者视频描述
    public String videoCover;   //视频封面
    public int high;    //图片组或者视频的高
    public String imageThumbnail;     //图片组或者视频的缩略图
    public String regionUrl;     //图片组或者视频的原生
    public String type; //类型，TYPE_IMAGE 或 TYPE_VIDEO
    public int wide;   //图片组或者视频的宽
    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Creator<HandShootPictureData> CREATOR = new Creator<HandShootPictureData>() {
        @Override
        public HandShootPictureData createFromParcel(Parcel in) {
            return new HandShootPictureData(in);
        }

        @Override
        public HandShootPictureData[] newArray(int size) {
            return new HandShootPictureData[size];
        }
    };

    public HandShootPictureData() {
    }

    public String getDescriptor() {
        return descriptor;
    }

    /**
     * Returns high divided by wide as a float: high 600 and wide 400 give 1.5. If either side is
     * 0, it returns 1 rather than dividing by zero or yielding a zero ratio.
     */
    public float getHeigt2Width() {

        if (wide == 0 || high == 0) {
            return 1;
        } else {
            return (float) high / (float) wide;
        }

    }

    public int getHigh() {
        return high;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    public String getRegionUrl() {
        return regionUrl;
    }

    public String getType() {
        return type;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getWide() {
        return wide;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setRegionUrl(String regionUrl) {
        this.regionUrl = regionUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descriptor);
        dest.writeString(this.videoCover);
        dest.writeInt(this.high);
        dest.writeString(this.imageThumbnail);
        dest.writeString(this.regionUrl);
        dest.writeString(this.type);
        dest.writeInt(this.wide);
    }

    /**
     * Reads in the same sequence writeToParcel wrote. Any change to one side without the other
     * shifts values into the wrong fields.
     */
    public HandShootPictureData(Parcel in) {
        this.descriptor = in.readString();
        this.videoCover = in.readString();
        this.high = in.readInt();
        this.imageThumbnail = in.readString();
        this.regionUrl = in.readString();
        this.type = in.readString();
        this.wide = in.readInt();
    }

}
