/*
 * Sharing data for an event: the link to share, a title, a description and an image URL, each a
 * public field with a getter and setter that do no checking, so any of them may be null.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootEventShareData {

    public String shareUrl;
    public String title;
    public String description;
    public String shareImageUrl;

    public String getDescription() {
        return description;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
