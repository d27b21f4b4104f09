/*
 * Holds one URL to a JSON resource, read and set through plain accessors.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootFirstJsonData {

    public String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }
}
