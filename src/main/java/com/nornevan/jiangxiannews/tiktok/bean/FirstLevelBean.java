package com.nornevan.jiangxiannews.tiktok.bean;

import java.util.List;

/**
 * 一级评论：评论列表里的一行，以及它下面已经加载的回复
 */
public class FirstLevelBean extends CommentItemBean {
    private int commentNum;
    private boolean getSecond;
    /**
     * With commentNum above 0 and this list null or empty, the adapter shows the expand link. The
     * list's size also sets the next page to fetch.
     */
    private List<SecondLevelBean> secondLevelBeans;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setGetSecond(boolean getSecond) {
        this.getSecond = getSecond;
    }

    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    public void setSecondLevelBeans(List<SecondLevelBean> secondLevelBeans) {
        this.secondLevelBeans = secondLevelBeans;
    }

    @Override
    public int getItemType() {
        // Selects the item_comment_first layout.
        return 1;
    }
}
