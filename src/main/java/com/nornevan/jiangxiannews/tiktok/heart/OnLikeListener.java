package com.nornevan.jiangxiannews.tiktok.heart;

/**
 * 点赞按钮的状态回调：点击后按钮已切换状态，再通知点赞或取消点赞
 */
public interface OnLikeListener {
    /**
     * The button is already selected when this runs, and not selected when unLiked runs.
     */
    void liked(DYLikeView likeButton);

    void unLiked(DYLikeView likeButton);
}
