/*
 * Comment entry with author details, like count and like state, and two nested lists of the same
 * type for replies, so a comment and its replies form a tree of these objects.
 */
package net.dravator.handshoot.mvp.model.entity;

import java.util.List;

public class HandShootCommentData {
    public static final int STATE_GOOD_NO = 0;
    public static final int STATE_GOOD_YES = 1;

    /**
     * Reserved id values stored as strings of negative numbers; because id is a String, checks
     * against them must use equals, not ==, and a real comment id with the same text would match
     * them too.
     */
    public static final String ID_ALL_COMMENT_ROW = "-2";
    public static final String ID_HOT_COMMENT_ROW = "-1";
    public static final String ID_HOT_COMMENT_END_LINE = "-3";
    public static final int HOT_DATA_FLAG = 1;
    public String content;
    public String nickname;
    public List<HandShootCommentData> replySimple;
    public String avatarUrl;
    public String id;
    /**
     * likeNum, position and isLike are primitives, so a value never set reads as 0.
     */
    public int likeNum;
    public int position;
    public int isLike;
    /**
     * replyTo and replySimple stay null until assigned, so code walking the reply tree needs a
     * null check before iterating.
     */
    public List<HandShootCommentData> replyTo;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPosition() {
        return position;
    }

    public List<HandShootCommentData> getReplySimple() {
        return replySimple;
    }

    public List<HandShootCommentData> getReplyTo() {
        return replyTo;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReplySimple(List<HandShootCommentData> replySimple) {
        this.replySimple = replySimple;
    }

    public void setReplyTo(List<HandShootCommentData> replyTo) {
        this.replyTo = replyTo;
    }
}
