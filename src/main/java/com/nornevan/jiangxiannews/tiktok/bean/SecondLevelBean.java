package com.nornevan.jiangxiannews.tiktok.bean;

/**
 * 回复：对一级评论或其回复的回复
 */
public class SecondLevelBean extends CommentItemBean {
    /**
     * Shown after 回复 only when isReply is 1.
     */
    private String replyUserName;
    /** 1 回复的是回复，0 回复的是一级评论 */
    private int isReply;
    private int totalCount;
    /** 在所属一级评论的回复列表中的下标 */
    private int childPosition;

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    @Override
    public int getItemType() {
        // Selects the item_comment_second layout.
        return 2;
    }
}
