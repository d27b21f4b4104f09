/*
 * Handling feedback for one event: its text, attached images as attachment parameter objects, and
 * a flag for whether any feedback exists.
 */
package net.dravator.handshoot.mvp.model.entity;

import java.util.List;

import net.dravator.handshoot.mvp.model.entity.param.HandShootAttachmentParam;

public class HandShootFeedbackData {
//    content	String		反馈内容
    public String content;
//    attachments		反馈图片
    public List<HandShootAttachmentParam> attachments;
//    hasFeedback	int		0表示没有反馈
    public int hasFeedback;

    public List<HandShootAttachmentParam> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    /**
     * A value never set stays 0, which the field note treats as no feedback; content and
     * attachments may then be null.
     */
    public int getHasFeedback() {
        return hasFeedback;
    }

    public void setAttachments(List<HandShootAttachmentParam> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasFeedback(int hasFeedback) {
        this.hasFeedback = hasFeedback;
    }
}
