/*
 * Holds the fields of one new event as they are gathered, set only through setters before the
 * object is sent, together with whatever HSBaseParam adds.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import java.util.List;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * A new event: text, contact, place and media. With topics it is posted into those topics,
 * otherwise into the event group categoryGroupId.
 */
public class HandShootEventCreateParam extends HSBaseParam {

    /**
     * Boxed Double, so longitude and latitude can stay null when no position was set, which a
     * primitive double could not express.
     */
    public Double longitude;
    public Double latitude;
    // 定位得到的地址
    public String location;
    // 用户选择的地址
    public String address;
    public String areaCode;
    public String content;
    public String contactPhone;
    /**
     * Neither setter checks the other, so topicList and categoryGroupId can both be set on the
     * same request.
     */
    public List<String> topicList;
    public String categoryGroupId;
    /**
     * Each attachment carries its own uri and type; the list stays null if setAttachmentList is
     * never called.
     */
    public List<HandShootAttachmentParam> attachmentList;

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public List<String> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }

    public void setCategoryGroupId(String categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
    }

    public void setAttachmentList(List<HandShootAttachmentParam> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
