/*
 * Server settings for one tenant, held as public fields with getters and setters.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootConfigData {
//        auditMechanism	int		审稿功能：0：关闭；1：开启
    public int auditMechanism;
//        clientComment	int		用户评论：0：关闭；1：开启
    public int clientComment;
//        hotSortRule	int		爆料策划热度排序-0：评论量-1：点赞量
    public int hotSortRule;
//        lesseeId	String		租户id
    public String lesseeId;
//        setAcceptUnit	int		稿源采集：0：为关闭；1：为开启
    public int setAcceptUnit;

    /**
     * Each switch is a plain int, so callers compare it with 1 rather than test it as a boolean; a
     * field never set stays 0, which the field notes give as off, or for hotSortRule as ordering
     * by comment count.
     */
    public int getAuditMechanism() {
        return auditMechanism;
    }

    public int getClientComment() {
        return clientComment;
    }

    public int getHotSortRule() {
        return hotSortRule;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getSetAcceptUnit() {
        return setAcceptUnit;
    }


    public void setAuditMechanism(int auditMechanism) {
        this.auditMechanism = auditMechanism;
    }

    public void setClientComment(int clientComment) {
        this.clientComment = clientComment;
    }

    public void setHotSortRule(int hotSortRule) {
        this.hotSortRule = hotSortRule;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setSetAcceptUnit(int setAcceptUnit) {
        this.setAcceptUnit = setAcceptUnit;
    }
}
