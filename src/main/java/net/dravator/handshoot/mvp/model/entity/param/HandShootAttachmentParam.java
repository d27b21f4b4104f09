package net.dravator.handshoot.mvp.model.entity.param;

/**
 * A media file of an event: uri is its stored object key or URL, type 1 an image, 2 a video.
 */
public class HandShootAttachmentParam {

    public String uri;
    /**
     * 0 until set, which is neither image nor video.
     */
    public int type;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setType(int type) {
        this.type = type;
    }
}
