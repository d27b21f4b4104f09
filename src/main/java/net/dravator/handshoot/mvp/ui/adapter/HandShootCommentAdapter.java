package net.dravator.handshoot.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.utils.NumberUtils;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.ui.widgets.DoubleCommaTextView;
import net.dravator.handshoot.mvp.ui.widgets.HandShootExpandableTextView;

/**
 * 描述: 聚合评论的
 */

public class HandShootCommentAdapter extends BaseExpandableListAdapter {

    public LayoutInflater inflater;
    public Context mContext;

    public List<HandShootCommentData> listData = new ArrayList<>();

    /**
     * 存放点赞状态的Map
     */
    public Map<String, HandShootCommentLikeData> likeDataMap = new HashMap<>();
    /**
     * 点赞点击事件
     */
    public LikeClickListener likeClickListener = null;

    /**
     * Not read by any code in this adapter.
     */
    public String userId = "0";

    public boolean showLike = true;
    public boolean showFloors = true;
    public boolean showNewsSrc = false;

    /**
     * The context is kept for Glide, string lookups and inflation.
     */
    public HandShootCommentAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    public HandShootCommentData getGroup(int groupPosition) {
        return listData == null ? null : listData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final HandShootCommentData commentEntity = getGroup(groupPosition);
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.hand_shoot_list_item_report_comment, null);
            holder.ivCommentUserHead = convertView.findViewById(R.id.ivCommentUserHead);
            holder.tvCommnetUserName = convertView.findViewById(R.id.tvCommnetUserName);
            holder.tvCommentDate = convertView.findViewById(R.id.tvCommentDate);
            holder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvLove = convertView.findViewById(R.id.tvLoveCount);
            holder.ivLoveAdd = convertView.findViewById(R.id.ivLove);
            if (showLike) {
                holder.ivLoveAdd.setVisibility(View.VISIBLE);
                holder.tvLove.setVisibility(View.VISIBLE);
            } else {
                holder.ivLoveAdd.setVisibility(View.GONE);
                holder.tvLove.setVisibility(View.GONE);
            }
            holder.rl_main_info = convertView.findViewById(R.id.rl_main_info);

            holder.groupCommaView = convertView.findViewById(R.id.doubleCommaTextView);
            holder.hotEndDivider = convertView.findViewById(R.id.hotEndDivider);

            holder.mLLSupport = convertView.findViewById(R.id.mLLSupportRoot);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        if (commentEntity != null) {

            // The ids "-1", "-2" and "-3" mark header rows, so these rows must be routed here
            // before any comment binding happens.
            if (commentEntity.getId() != null &&
                    (commentEntity.getId().equals("-1") || commentEntity.getId().equals("-2") || commentEntity.getId().equals("-3"))) {
                //最热、全部
                showNoCommentView(commentEntity, holder);
            } else {

                showCommentView(commentEntity, holder, groupPosition);
            }
        }

        return convertView;

    }

    /**
     * The header pieces are hidden first so that a recycled header row does not leak its divider
     * or title into a real comment.
     */
    private void showCommentView(HandShootCommentData commentEntity, GroupViewHolder holder, int groupPosition) {
        holder.hotEndDivider.setVisibility(View.GONE);
        holder.groupCommaView.setVisibility(View.GONE);

        holder.rl_main_info.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(commentEntity.getAvatarUrl()).placeholder(R.mipmap.hand_shoot_login_default_user_head).circleCrop().into(holder.ivCommentUserHead);

        holder.tvCommnetUserName.setText(commentEntity.getNickname());


        // When a comment has replies, its own text is shown under the last reply by getChildView,
        // not here.
        if (commentEntity.getReplySimple() != null && commentEntity.getReplySimple().size() != 0) {//有楼层的时候不显示content，不然就显示content并且没有下方楼层。

            holder.tvCommentContent.setVisibility(View.GONE);
        } else {

            holder.tvCommentContent.setVisibility(View.VISIBLE);

            holder.tvCommentContent.setText(commentEntity.getContent());

            //点击评论
            holder.tvCommentContent.setOnClickListener(new CommentContentClickListener(commentEntity));

        }
        setLoveBusiness(holder.mLLSupport, holder.ivLoveAdd, holder.tvLove, commentEntity);

    }

    private void showNoCommentView(HandShootCommentData commentEntity, GroupViewHolder groupViewHolder) {
        // Every header part is reset before the matching one is shown, because the row may be a
        // recycled one.
        if (commentEntity == null) return;

        groupViewHolder.rl_main_info.setVisibility(View.GONE);
        groupViewHolder.groupCommaView.setVisibility(View.GONE);


        groupViewHolder.hotEndDivider.setVisibility(View.GONE);

        int viewType = -1;
        // The marker id is mapped to a view type: "-1" is the hot title, "-2" is the all-comments
        // title and "-3" is the divider. Any other id leaves everything hidden.
        switch (commentEntity.getId()) {
            case "-1":
                viewType = 1;
                break;
            case "-2":
                viewType = 0;
                break;
            case "-3":
                viewType = 2;
                break;
        }
        switch (viewType) {//分别是 全部评论，最热，评论正式开始

            case 0://全部
                groupViewHolder.groupCommaView.setVisibility(View.VISIBLE);
                groupViewHolder.groupCommaView.text(mContext.getResources().getString(R.string.hand_shoot_commentClassifyTotal));
                break;
            case 1://最热
                groupViewHolder.groupCommaView.setVisibility(View.VISIBLE);
                groupViewHolder.groupCommaView.text(mContext.getResources().getString(R.string.hand_shoot_commentClassifyHot));
                break;
            case 2://评论正式开始的横线
                groupViewHolder.hotEndDivider.setVisibility(View.VISIBLE);
                break;

        }

    }


    // ===========================================================
    // child
    // ===========================================================
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This assumes getReplySimple is non-null. That holds whenever getChildrenCount reports a
        // child at this position.
        return listData == null ? null : listData.get(groupPosition).getReplySimple().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.hand_shoot_list_item_report_child_comment, null);
            holder.tvReplyContent = (TextView) convertView.findViewById(R.id.tvReplyContent);
            holder.tvReplyUserName = (TextView) convertView.findViewById(R.id.tvReplyUserName);
            holder.tvFloor = (TextView) convertView.findViewById(R.id.tvFloor);

            holder.ll_show_floors = convertView.findViewById(R.id.ll_show_floors);
            holder.tvLove = convertView.findViewById(R.id.tvLoveCount);
            holder.ivLoveAdd = convertView.findViewById(R.id.ivLove);
            holder.exp_user_said = convertView.findViewById(R.id.tv_current_user_said);

            holder.rlFloorRoot = (RelativeLayout) convertView.findViewById(R.id.rlFloorBody);

            holder.mLLSupport = convertView.findViewById(R.id.mLLSupportRoot);
            if (showLike) {
                holder.mLLSupport.setVisibility(View.VISIBLE);
            } else {
                holder.mLLSupport.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The cast is safe only if the reply list holds HandShootCommentData entries.
        HandShootCommentData commentEntity = (HandShootCommentData) getChild(groupPosition, childPosition);

        //当前楼层
        boolean showFloors = (commentEntity == null);
        // The visibilities set here run after the creation-time like visibility and override it.
        showSeeMoreLine(holder, showFloors);

        holder.exp_user_said.setVisibility(View.GONE);

        if (commentEntity instanceof HandShootCommentData) {
            HandShootCommentData childBean = (HandShootCommentData) commentEntity;

            holder.tvReplyUserName.setText(childBean.getNickname());
            holder.tvReplyContent.setText(childBean.getContent());
            // Floors are numbered from 1: child 0 is shown as floor 1.
            holder.tvFloor.setText(String.format("%d楼", childPosition + 1));
            changeFloortBg(holder.rlFloorRoot, childPosition, isLastChild);
            setLoveBusiness(holder.mLLSupport, holder.ivLoveAdd, holder.tvLove, childBean);

            holder.ll_show_floors.setVisibility(View.GONE);
            // The parent comment's text is attached under the last reply. Its expand state is kept
            // per group in mCollapsedStatus, so it survives recycling.
            if (isLastChild) {//只在最后一个楼层下显示当前评论
                holder.exp_user_said.setVisibility(View.VISIBLE);
                holder.exp_user_said.setOnExpandStateChangeListener(((textView, isExpanded) -> setCollapsedStatus(groupPosition, textView, isExpanded)));

                HandShootCommentData group = getGroup(groupPosition);
                if (group != null) {
                    holder.exp_user_said.setText(group.getContent(), mCollapsedStatus, groupPosition);
                    holder.exp_user_said.setOnClickListener(new CommentContentClickListener(group));
                }
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null reply list counts as 0 children. This keeps getChild from being called on it.
        return listData == null ? 0 : listData.get(groupPosition).getReplySimple() == null ? 0 : listData.get(groupPosition).getReplySimple().size();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when rows are inserted at the top, so they are not
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class GroupViewHolder {

        public ImageView ivCommentUserHead;

        public TextView tvCommnetUserName;

        public TextView tvCommentDate;

        public TextView tvCommentContent;

        public TextView tvLove;
        public LinearLayout mLLSupport;


        public ImageView ivLoveAdd;

        public RelativeLayout rl_main_info;

        public DoubleCommaTextView groupCommaView;

        public View hotEndDivider;
    }

    public class ChildViewHolder {

        public TextView tvReplyContent;

        public TextView tvReplyUserName;

        public TextView tvFloor;

        public RelativeLayout rlFloorRoot;

        public TextView tvLove;
        public LinearLayout mLLSupport;

        public ImageView ivLoveAdd;

        public LinearLayout ll_show_floors;//看整个楼的入口

        public HandShootExpandableTextView exp_user_said;//当前楼层的评论

    }

    /**
     * Holds the comment that was tapped; a tap posts it, and the comment list opens a reply to it.
     */
    public class CommentContentClickListener implements View.OnClickListener {

        public HandShootCommentData commentEntity;

        public CommentContentClickListener(HandShootCommentData commentEntity) {
            this.commentEntity = commentEntity;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(commentEntity);
        }
    }

    /******************************************数据设置和调用******************************************/

    /**
     * 设置整体数据
     *
     * @param data
     */
    public void setData(List<HandShootCommentData> data) {
        // Null or empty input is ignored, so this method cannot clear the list. The first notify
        // may cause an extra redraw.
        if (data == null || data.size() == 0) return;

        if (listData != null) {
            listData.clear();
            notifyDataSetChanged();
        }
        listData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加顶部数据
     *
     * @param data
     */
    public void addHeaderData(List<HandShootCommentData> data) {
        // New items are inserted at the front, which shifts every group position. As a result,
        // mCollapsedStatus, which is keyed by position, no longer matches its rows.
        if (data == null || data.size() == 0) return;
        listData.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * 添加底部数据
     *
     * @param data
     */
    public void addFooterData(List<HandShootCommentData> data) {
        if (data == null || data.size() == 0) return;
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public List<HandShootCommentData> getListData() {
        return listData;
    }

    public void setShowFloors(boolean showFloors) {
        this.showFloors = showFloors;
    }

    public boolean isShowFloors() {
        return showFloors;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public boolean isShowLike() {
        return showLike;
    }

    /******************************************点赞******************************************/

    /**
     * 追加点赞数据
     *
     * @param likeData
     */
    public void addLikeData(Map<String, HandShootCommentLikeData> likeData) {
        if (likeData == null || likeData.isEmpty()) {
            return;
        }
        likeDataMap.putAll(likeData);
        notifyDataSetChanged();
    }

    public void setLikeData(Map<String, HandShootCommentLikeData> likeData) {
        if (likeData == null || likeData.isEmpty()) {
            return;
        }
        likeDataMap.clear();
        likeDataMap.putAll(likeData);
        notifyDataSetChanged();
    }

    /**
     * An unknown id gets a new entry that starts from the default like count, which a decrement
     * can push below 0. The method returns the updated count, or 0 for an empty id.
     */
    public int commentLike(String id, boolean isSupport) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        HandShootCommentLikeData likeData = likeDataMap.get(id);
        if (likeData == null) {
            likeData = new HandShootCommentLikeData();
            likeData.setCommentId(id);
            likeDataMap.put(id, likeData);
        }
        likeData.setIsLike(isSupport ? 1 : 0);
        likeData.setLikeNum(isSupport ? likeData.getLikeNum() + 1 : likeData.getLikeNum() - 1);
        notifyDataSetChanged();
        return likeData.getLikeNum();
    }

    /**
     * 实际点赞方法，开放接口
     */
    public interface LikeClickListener {

        void updateLike(String commentId, int isSupport);
    }

    /**
     * 点赞点击事件
     *
     * @param likeClickListener
     */
    public void setLikeClickListener(LikeClickListener likeClickListener) {
        // When likes are hidden, the listener is dropped silently. For this reason,
        // setShowLike(true) must come before this call.
        if (!showLike) return;
        this.likeClickListener = likeClickListener;
    }

    /**
     * 点赞点击事件处理方法，1秒内只能点击一次
     *
     * @param isLiked
     * @param ivLoveAdd
     * @param tvLove
     * @param commentEntity
     * @param v
     */
    private void applyLikeState(boolean isLiked, ImageView ivLoveAdd, TextView tvLove, HandShootCommentData
            commentEntity, View v) {
        ivLoveAdd.setImageResource(isLiked ? R.mipmap.hand_shoot_ic_love_unpressed : R.mipmap.hand_shoot_ic_love_pressed);
        tvLove.setTextColor(Color.parseColor(isLiked ? "#999999" : "#FF3951"));
        if (likeClickListener != null) {
            likeClickListener.updateLike(commentEntity.getId(), isLiked ? 0 : 1);
        }
        v.setClickable(false);
        v.postDelayed(() -> v.setClickable(true), 1000);
    }

    /**
     * bot楼层背景处理方法
     *
     * @param view
     * @param currentPostion 当前下标
     * @param isLastchild    当前item是否是最后一位
     */
    private void changeFloortBg(RelativeLayout view, int currentPostion, boolean isLastchild) {
        if (null == view) {
            return;
        }
        if (0 == currentPostion) {//第一个
            if (isLastchild) {

                view.setBackgroundResource(R.drawable.hand_shoot_comment_floor_bg_radius_all);
            } else {
                view.setBackgroundResource(R.drawable.hand_shoot_comment_floor_bg_radius_top);
            }
        } else {//剩下几个
            if (isLastchild) {
                view.setBackgroundResource(R.drawable.hand_shoot_comment_floor_bg_radius_bottom);
            } else {
                view.setBackgroundResource(R.drawable.hand_shoot_comment_floor_bg_radius_none);
            }
        }
    }

    /**
     * 点赞数据绑定
     *
     * @param mLLSupport
     * @param ivLoveAdd
     * @param tvLove
     * @param commentEntity
     */
    private void setLoveBusiness(LinearLayout mLLSupport, ImageView ivLoveAdd, TextView tvLove, HandShootCommentData
            commentEntity) {
        if (showLike) {
            HandShootCommentLikeData likeData = likeDataMap.get(commentEntity.getId());
            long likeNumLong = likeData == null ? 0 : likeData.getLikeNum();
            tvLove.setText(NumberUtils.formatNum(likeNumLong));
            boolean isLiked = likeData == null ? false : likeData.getIsLike() == 1;
            ivLoveAdd.setImageResource(isLiked ? R.mipmap.hand_shoot_ic_love_pressed : R.mipmap.hand_shoot_ic_love_unpressed);
            tvLove.setTextColor(Color.parseColor(isLiked ? "#FF3951" : "#999999"));
            mLLSupport.setOnClickListener((v) -> applyLikeState(isLiked, ivLoveAdd, tvLove, commentEntity, v));
        } else {
            tvLove.setVisibility(View.GONE);
            ivLoveAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 点击去楼层
     *
     * @param holder
     * @param showAllLine
     */
    private void showSeeMoreLine(ChildViewHolder holder, boolean showAllLine) {
        if (showAllLine) {
            holder.ll_show_floors.setVisibility(View.VISIBLE);
            holder.tvReplyUserName.setVisibility(View.GONE);
            holder.tvReplyContent.setVisibility(View.GONE);
            holder.tvFloor.setVisibility(View.GONE);
            holder.tvLove.setVisibility(View.GONE);
            holder.ivLoveAdd.setVisibility(View.GONE);
        } else {
            holder.ll_show_floors.setVisibility(View.GONE);
            holder.tvReplyUserName.setVisibility(View.VISIBLE);
            holder.tvReplyContent.setVisibility(View.VISIBLE);
            holder.tvFloor.setVisibility(View.VISIBLE);
            holder.tvLove.setVisibility(View.VISIBLE);
            holder.ivLoveAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * adapter设置新闻来源
     *
     * @param showNewsSrc
     */
    public void setShowNewsSrc(boolean showNewsSrc) {
        this.showNewsSrc = showNewsSrc;
    }

    public boolean isShowNewsSrc() {
        return this.showNewsSrc;
    }

    private void hideNoLastFloorItemLine() {
    }

    /**
     * 收起/展开 都会回调这个事务
     *
     * @param groupPosition
     * @param view
     * @param isExpanded
     */
    private void setCollapsedStatus(final int groupPosition, TextView view, boolean isExpanded) {
        mCollapsedStatus.append(groupPosition, isExpanded);
    }

    /*用来存储全文状态的数组*/
    public SparseBooleanArray mCollapsedStatus;
}
