package com.nornevan.jiangxiannews.tiktok.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.tiktok.TikTok2Activity;
import com.nornevan.jiangxiannews.tiktok.bean.CommentItemBean;
import com.nornevan.jiangxiannews.tiktok.bean.CommentMoreBean;
import com.nornevan.jiangxiannews.tiktok.bean.FirstLevelBean;
import com.nornevan.jiangxiannews.tiktok.bean.SecondLevelBean;
import com.nornevan.jiangxiannews.util.TimeUtils;

import java.util.List;

/**
 * 评论弹窗的列表：1 一级评论，2 回复，3 展开更多回复，4 暂无评论。
 * 点赞、展开回复、回复和删除交给所在的 TikTok2Activity
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Replies are fetched in pages of this size, numbered from 1.
     */
    private static final int PAGE_SIZE = 10;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        // These numbers must match the beans' getItemType values.
        addItemType(1, R.layout.item_comment_first);
        addItemType(2, R.layout.item_comment_second);
        addItemType(3, R.layout.item_comment_more);
        addItemType(4, R.layout.item_comment_empty);
    }

    /**
     * 调用方传回的常是本适配器已持有的同一个列表，所以总要刷新
     */
    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                FirstLevelBean first = (FirstLevelBean) item;
                bindComment(holder, first, first.getUserName(), 1, first, null);
                // Visible only when the count says replies exist but none are loaded. setGone
                // hides it otherwise.
                boolean repliesHidden = first.getCommentNum() > 0
                        && (first.getSecondLevelBeans() == null || first.getSecondLevelBeans().isEmpty());
                holder.setGone(R.id.tv_reply_more, !repliesHidden);
                holder.setText(R.id.tv_reply_more, "展开" + first.getCommentNum() + "条回复");
                holder.getView(R.id.tv_reply_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getItemPosition looks the row up at click time, so it stays right after
                        // rows above it change.
                        activity().getSecondComments(1, PAGE_SIZE, getItemPosition(first));
                    }
                });
                break;
            case 2:
                SecondLevelBean second = (SecondLevelBean) item;
                String name = second.getIsReply() == 1
                        ? second.getUserName() + " 回复 " + second.getReplyUserName() : second.getUserName();
                bindComment(holder, second, name, 2, null, second);
                break;
            case 3:
                CommentMoreBean more = (CommentMoreBean) item;
                FirstLevelBean owner = owner(more);
                // Number of replies already loaded: 0 when the owner is missing or has none.
                int loaded = owner == null || owner.getSecondLevelBeans() == null ? 0 : owner.getSecondLevelBeans().size();
                // 回复都已加载时不再显示
                boolean hasMore = owner != null && loaded < more.getTotalCount();
                // Height 0 hides the row without removing it, so later rows keep their positions.
                // It is set on every bind, because views are recycled.
                holder.itemView.getLayoutParams().height = hasMore ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasMore) {
                            // Next page from the loaded count: 10 loaded gives page 2, 25 loaded
                            // gives page 3.
                            activity().getSecondComments(loaded / PAGE_SIZE + 1, PAGE_SIZE, getItemPosition(owner));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /** 一级评论或回复的一行；type 1 一级评论，2 回复 */
    private void bindComment(BaseViewHolder holder, CommentItemBean bean, String name, int type, FirstLevelBean first,
                             SecondLevelBean second) {
        Glide.with(getContext()).load(bean.getHeadImg()).placeholder(R.drawable.app_icon).error(R.drawable.app_icon)
                .into((ImageView) holder.getView(R.id.iv_header));
        holder.setText(R.id.tv_user_name, name);
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, TimeUtils.getRecentTimeSpanByNow(bean.getCreateTime()));
        holder.setText(R.id.tv_like_count, String.valueOf(bean.getLikeCount()));
        holder.getView(R.id.iv_like).setSelected(bean.getIsLike());
        holder.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TikTok2Activity activity = activity();
                // Without a logged-in user, the like goes to login instead.
                if (activity.userInfo == null) {
                    activity.goLogin();
                } else {
                    activity.commentLike(type, first, second);
                }
            }
        });
        // 点击回复这一条，长按删除自己的
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type == 2 marks the target as a reply. The layout position is read at click
                // time.
                activity().initInputTextMsgDialog(v, type == 2, bean, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TikTok2Activity activity = activity();
                // Returning false leaves the long press unconsumed unless the logged-in user wrote
                // this item.
                if (activity.userInfo == null || !activity.userInfo.getUser_id().equals(bean.getUserId())) {
                    return false;
                }
                activity.initDialog(type, bean);
                return true;
            }
        });
    }

    /** “展开更多回复”所属的一级评论 */
    private FirstLevelBean owner(CommentMoreBean more) {
        // Matches on the position field, not the list index. Returns the first match, or null.
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof FirstLevelBean && ((FirstLevelBean) entity).getPosition() == more.getPosition()) {
                return (FirstLevelBean) entity;
            }
        }
        return null;
    }

    private TikTok2Activity activity() {
        // The adapter's context must be a TikTok2Activity, or every click handler throws
        // ClassCastException.
        return (TikTok2Activity) getContext();
    }
}
