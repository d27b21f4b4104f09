/*
 * A single reported event as shown in a list, carrying its text, author, area, category, status
 * flags, feedback, evaluation and media, plus a pinned flag. It serves as an item of type 1 for a
 * multi-type list adapter and as a Parcelable so it can be passed between Android components. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, with
 * booleans sent as single bytes; CREATOR ties the two together for the framework. The topic and
 * attachment lists are not written to the parcel, so a copy rebuilt from one holds null for them.
 */
package net.dravator.handshoot.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HandShootEventListData implements MultiItemEntity, Parcelable {
    ///////////////////////////////////////////////////////////////////////////
    // 爆料亭事件
    /////////////////////////////////////////////////////////////////////////

    public boolean isTop;

    public String content;
    public String id;
    public boolean isFocus;
    public String phone;
    public String remarks;
    public String shareImg;
    public String shareUrl;
    public String topic;


    public String areaName;
    public String categoryName;
    public String commentUrl;
    public String feedback;
    public int followType;
    public int hasFeedback;
    public String hotCommentUrl;
    public String memberAvatarUrl;
    public String memberNickname;
    public String shareImageUrl;
    public String title;
    public int handleStatus;
    /**
     * isPublished is an int here; the isPublished() and isPublish() methods both turn it into a
     * boolean by checking for exactly 1, so any other value, 0 included, reads as not published.
     */
    public int isPublished;
    public String createTime;
    public int isEvaluate;
    public String evaluate;
    public String evaluateTime;
    public String feedbackTitle;
    public String feedbackContent;

    /**
     * Null until assigned, and also null on any copy rebuilt from a parcel, so check before
     * iterating.
     */
    public List<HandShootEventTopicData> topicList;
    public List<AttachmentListBean> attachmentList;

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names; swapping two reads, or adding a field on only one side, shifts every later value into
     * the wrong field or type. Any byte other than 0 becomes true, matching the 1 or 0 written for
     * isFocus and isTop.
     */
    public HandShootEventListData(Parcel in) {
        content = in.readString();
        id = in.readString();
        isFocus = in.readByte() != 0;
        phone = in.readString();
        remarks = in.readString();
        shareImg = in.readString();
        shareUrl = in.readString();
        topic = in.readString();
        areaName = in.readString();
        categoryName = in.readString();
        commentUrl = in.readString();
        feedback = in.readString();
        followType = in.readInt();
        hasFeedback = in.readInt();
        hotCommentUrl = in.readString();
        memberAvatarUrl = in.readString();
        memberNickname = in.readString();
        shareImageUrl = in.readString();
        title = in.readString();
        handleStatus = in.readInt();
        isPublished = in.readInt();
        createTime = in.readString();
        isEvaluate = in.readInt();
        evaluate = in.readString();
        evaluateTime = in.readString();
        feedbackTitle = in.readString();
        feedbackContent = in.readString();
        isTop = in.readByte() != 0;
    }

    /**
     * Public static field the Android framework looks up to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<HandShootEventListData> CREATOR = new Creator<HandShootEventListData>() {
        @Override
        public HandShootEventListData createFromParcel(Parcel in) {
            return new HandShootEventListData(in);
        }

        @Override
        public HandShootEventListData[] newArray(int size) {
            return new HandShootEventListData[size];
        }
    };

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getHasFeedback() {
        return hasFeedback;
    }

    public void setHasFeedback(int hasFeedback) {
        this.hasFeedback = hasFeedback;
    }

    public String getHotCommentUrl() {
        return hotCommentUrl;
    }

    public void setHotCommentUrl(String hotCommentUrl) {
        this.hotCommentUrl = hotCommentUrl;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<AttachmentListBean> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * isIsFocus, isFocus, setIsFocus and setFocus all read or write the same isFocus field, so
     * either pair gives the same result.
     */
    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isPublished() {
        return isPublished == 1;
    }

    public boolean isPublish() {
        return isPublished == 1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<HandShootEventTopicData> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<HandShootEventTopicData> topicList) {
        this.topicList = topicList;
    }

    /**
     * Every instance reports view type 1, so an adapter that maps types to layouts must bind 1 to
     * this item's layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }


    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; strings may be null, since writeString accepts null and
     * readString returns it, so unset text fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(id);
        dest.writeByte((byte) (isFocus ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(remarks);
        dest.writeString(shareImg);
        dest.writeString(shareUrl);
        dest.writeString(topic);
        dest.writeString(areaName);
        dest.writeString(categoryName);
        dest.writeString(commentUrl);
        dest.writeString(feedback);
        dest.writeInt(followType);
        dest.writeInt(hasFeedback);
        dest.writeString(hotCommentUrl);
        dest.writeString(memberAvatarUrl);
        dest.writeString(memberNickname);
        dest.writeString(shareImageUrl);
        dest.writeString(title);
        dest.writeInt(handleStatus);
        dest.writeInt(isPublished);
        dest.writeString(createTime);
        dest.writeInt(isEvaluate);
        dest.writeString(evaluate);
        dest.writeString(evaluateTime);
        dest.writeString(feedbackTitle);
        dest.writeString(feedbackContent);
        // isTop goes last, after feedbackContent, and the Parcel constructor reads it last too; a
        // new field must be added at the same position on both sides.
        dest.writeByte((byte) (isTop ? 1 : 0));
    }

    /**
     * One media item of the event: URLs for the original file and its thumbnail, and an int kind
     * whose values the field note lists; type stays 0 until set, which matches none of those
     * kinds.
     */
    public static class AttachmentListBean {
        //        rawUrl	String		原始文件
        public String rawUrl;
        //        thumbnailUrl	String		缩略图
        public String thumbnailUrl;
        //        type	int		文件类型：1=视频，2=音频，3=图片
        public int type;

        public String getRawUrl() {
            return rawUrl;
        }

        public void setRawUrl(String rawUrl) {
            this.rawUrl = rawUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
