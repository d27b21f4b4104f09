/*
 * Holds two URLs, one for the first comment JSON and one for the hot comment JSON, as plain fields
 * with accessors.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootCommentJsonData {

    public String firstJsonUrl;
    public String hotJsonUrl;

    public String getFirstJsonUrl() {
        return firstJsonUrl;
    }

    public void setFirstJsonUrl(String firstJsonUrl) {
        this.firstJsonUrl = firstJsonUrl;
    }

    public String getHotJsonUrl() {
        return hotJsonUrl;
    }

    public void setHotJsonUrl(String hotJsonUrl) {
        this.hotJsonUrl = hotJsonUrl;
    }
}
