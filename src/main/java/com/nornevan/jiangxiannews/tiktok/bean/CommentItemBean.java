package com.nornevan.jiangxiannews.tiktok.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一级评论和回复共有的内容
 */
public abstract class CommentItemBean implements MultiItemEntity {
    /**
     * Subclasses fix getItemType to match the adapter's layouts: 1 for a first-level comment, 2
     * for a reply.
     */
    private String id;
    private String headImg;
    private String userName;
    private String content;
    private long createTime;
    /**
     * isLike and likeCount drive the heart's selected state and the count shown in each row.
     */
    private boolean isLike;
    private int likeCount;
    private String commentId;
    private String pid;
    private String receiverId;
    private String userId;
    /** 一级评论在一级评论列表中的下标（回复为所属一级评论的） */
    private int position;
    /** 列表中到所属一级评论（含其回复）为止的行数 */
    private int positionCount;

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The adapter finds the owner of an expand-more row by comparing this value. It should be
     * unique among first-level comments in one list.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }
}
