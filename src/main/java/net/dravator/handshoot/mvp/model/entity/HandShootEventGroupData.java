package net.dravator.handshoot.mvp.model.entity;

/**
 * An event group (column) of the home and hot pages.
 */
public class HandShootEventGroupData {
    /**
     * Filled by Gson from the reply; any field the reply leaves out stays null.
     */
    public String id;

    public String title;
    public String content;
    public String imageUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
