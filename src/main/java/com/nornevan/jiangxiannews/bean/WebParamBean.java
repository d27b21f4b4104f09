/*
 * Options for opening an in-app web page, read from a JSON string. They cover the page look
 * (title, color, titleNotUpdate), what to load (url, cookie, token) and what to share (des,
 * images, zkwgShareUrl). Further values such as userId, callback, pagePath and customContent are
 * carried through as read.
 */
package com.nornevan.jiangxiannews.bean;

/**
 * 网页打开参数（Helper.openVolunteer(Activity, String) 的 json）
 */
public class WebParamBean {
    private String title;
    private String des;
    private String url;
    private String color;
    private String userId;
    private String callback;
    private String cookie;
    private String token;
    private String images;
    /**
     * A primitive, so it reads 0 rather than null whenever nothing sets it.
     */
    private int interactionTime;
    private String pagePath;
    private String zkwgShareUrl;
    private String customContent;
    /**
     * A primitive that stays false unless set; it matches the titleNotUpdate extra that
     * X5WebviewActivity reads.
     */
    private boolean titleNotUpdate;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }

    public String getUserId() {
        return userId;
    }

    public String getCallback() {
        return callback;
    }

    public String getCookie() {
        return cookie;
    }

    public String getToken() {
        return token;
    }

    public String getImages() {
        return images;
    }

    public int getInteractionTime() {
        return interactionTime;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getZkwgShareUrl() {
        return zkwgShareUrl;
    }

    public String getCustomContent() {
        return customContent;
    }

    public boolean getTitleNotUpdate() {
        return titleNotUpdate;
    }
}
