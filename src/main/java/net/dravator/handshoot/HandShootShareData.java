/*
 * Holds what the host should share: link, title, description and image URL. The fields are public,
 * so they can be read and set directly as well as through the setters, and no setter checks its
 * value.
 */
package net.dravator.handshoot;

/**
 * What the host is asked to share: link, title, description and image.
 */
public class HandShootShareData {

    public String shareUrl;
    public String shareTitle;
    public String shareDescription;
    public String shareImageUrl;

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }
}
