/*
 * Follow and share state of one event, with counts, the follow flag and which action the record
 * describes.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootEventStatusData {


    //    followQty	int		关注量
    public long followQty;
    //    eventId	路由不可省略		活动id
    public String eventId;
    //    hasFollow	String		是否关注1:已关注 0未关注
    public String hasFollow;
    //    shareQty	int		分享量
    public long shareQty;
    //    type	int	1	1关注操作 2分享
    public int type;

    public String getEventId() {
        return eventId;
    }

    public long getFollowQty() {
        return followQty;
    }

    /**
     * hasFollow is a String, so test it with "1".equals(hasFollow); that form also gives false
     * when it is null.
     */
    public String getHasFollow() {
        return hasFollow;
    }

    public long getShareQty() {
        return shareQty;
    }

    /**
     * type stays 0 when never set, a value outside the 1 and 2 listed in its note.
     */
    public int getType() {
        return type;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFollowQty(long followQty) {
        this.followQty = followQty;
    }

    public void setHasFollow(String hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setShareQty(long shareQty) {
        this.shareQty = shareQty;
    }

    public void setType(int type) {
        this.type = type;
    }
}
