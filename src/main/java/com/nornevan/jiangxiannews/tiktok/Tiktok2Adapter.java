/*
 * Binds a list of short-video entries to ViewPager pages, one full-screen page per entry.
 * instantiateItem reuses a page from mViewPool or inflates a new one, then hands the entry's video
 * URL to PreloadManager. It also fills the cover, avatar, counts, author, time and follow state,
 * and sets listeners that call back into TikTok2Activity. destroyItem removes the page, drops its
 * preload task and returns the view to the pool. Like and unlike go through videoLick, which posts
 * to the server and then either commits the new state to the entry or rolls the button back.
 */
package com.nornevan.jiangxiannews.tiktok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.tiktok.bean.ShortVideo;
import com.nornevan.jiangxiannews.tiktok.cache.PreloadManager;
import com.nornevan.jiangxiannews.tiktok.heart.DYLikeView;
import com.nornevan.jiangxiannews.tiktok.heart.OnLikeListener;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tiktok2Adapter extends PagerAdapter {
    /**
     * Pages removed by destroyItem wait here until instantiateItem takes them again, so a page's
     * layout is inflated only when the pool is empty.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Entries indexed by ViewPager position; the constructor keeps the caller's list itself, not a
     * copy.
     */
    private List<ShortVideo.DataBean> mVideoBeans;
    /**
     * Supplies login state (userInfo), followMap and the follow, share, comment, login and upData
     * callbacks used by the listeners below.
     */
    public TikTok2Activity tikTok2Activity = null;

    /**
     * Holds the views of one page so a reused page is refilled without new findViewById lookups.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public TextView mTitle;
        public ImageView mThumb;
        public int mPosition;
        public FrameLayout mPlayerContainer;
        public DYLikeView heartIv;//点赞按钮
        public ImageView commentIv;//评论按钮
        public TextView totalTv;//评论数
        public TextView creatAuthorTv;//作者昵称
        public TextView creatTimeTv;//视频发布时间
        public ImageView shareIv;//分享视频按钮
        public RoundedImageView authorIv;//作者头像
        public ImageView followIv;//关注按钮

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);

            heartIv = mTikTokView.findViewById(R.id.dy_like_button);
            commentIv = mTikTokView.findViewById(R.id.comment_iv);
            totalTv = mTikTokView.findViewById(R.id.total_tv);
            creatAuthorTv = mTikTokView.findViewById(R.id.creat_author_tv);
            creatTimeTv = mTikTokView.findViewById(R.id.creat_time_tv);
            shareIv = mTikTokView.findViewById(R.id.share_iv);
            authorIv = mTikTokView.findViewById(R.id.author_icon_iv);
            followIv = mTikTokView.findViewById(R.id.follow_iv);

            // Storing the holder as the view's tag is what lets instantiateItem get it back with
            // getTag when it reuses a pooled view.
            itemView.setTag(this);
        }
    }

    public Tiktok2Adapter(List<ShortVideo.DataBean> videoBeans, TikTok2Activity tikTok2Activity) {
        mVideoBeans = videoBeans;
        this.tikTok2Activity = tikTok2Activity;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The entry at this position yields the same URL that instantiateItem registered, so the
        // matching preload task is removed.
        ShortVideo.DataBean shortVideo = mVideoBeans.get(position);
        try {
            // Strips backslashes, brackets and double quotes from the list text and splits it on
            // commas, so ["a.mp4","b.jpg"] becomes [a.mp4, b.jpg]; element 0 is the video URL. A
            // null field throws, and the exception is only logged.
            String[] urlArr = shortVideo.getBlog_info_videos().replaceAll("\\\\", "").replace("[", "")
                    .replace("]", "").replaceAll("\\\"", "").split(",");
            //释放滑出屏幕的资源
            PreloadManager.getInstance(container.getContext()).removePreloadTask(urlArr[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is pooled even when the cleanup above failed, so it is still reused.
        mViewPool.add(itemView);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        ViewHolder holder;

        // Takes the first pooled view if there is one; otherwise a fresh view is inflated and a
        // holder is built for it.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new ViewHolder(itemView);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        ShortVideo.DataBean shortVideo = mVideoBeans.get(position);
        try {
            // Uses the same parsing as destroyItem: element 0 is the video URL and element 1 the
            // cover image. With only one element the preload task is added before urlArr[1]
            // throws, so the video still preloads but no cover is loaded for this entry.
            String[] urlArr = shortVideo.getBlog_info_videos().replaceAll("\\\\", "").replace("[", "")
                    .replace("]", "").replaceAll("\\\"", "").split(",");
            //把视频交给预加载模块
            PreloadManager.getInstance(context).addPreloadTask(urlArr[0], position);
            //封面图
            Glide.with(context).load(urlArr[1]).into(holder.mThumb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If getUser() returns null no URL is loaded, so the app icon is shown instead.
        String imageUrl = shortVideo.getUser() == null ? null : "http://media.example:9001" + shortVideo.getUser().getImgurl();
        Glide.with(context)
                .load(imageUrl)
                .placeholder(context.getDrawable(R.drawable.app_icon))//加载成功之前占位图
                .error(context.getDrawable(R.drawable.app_icon))//加载错误之后的错误图
                .into(holder.authorIv);
        //标题
        holder.mTitle.setText(shortVideo.getContent());
        //判断视频是否点赞
        holder.heartIv.setHeartNum(shortVideo.getNewLikes_num() + "");//点赞数
        holder.totalTv.setText(shortVideo.getComment_num() + "");//评论数
        holder.heartIv.setLiked(shortVideo.isNewLike());//点赞
        if (shortVideo.getUser() != null) {
            holder.creatAuthorTv.setText("@" + shortVideo.getUser().getPersonName());//视频作者名称
        }
        if (shortVideo.getPub_time() != null) {
            // A value of at least 19 characters that starts with the fixed year prefix is cut to
            // characters 5 to 15, so "yyyy-MM-dd HH:mm:ss" shows as "MM-dd HH:mm". Any other value
            // is shown whole.
            if (shortVideo.getPub_time().length() >= 19 && shortVideo.getPub_time().substring(0, 4).equals("2020"))
                holder.creatTimeTv.setText(shortVideo.getPub_time().substring(5, 16));//视频发布时间
            else
                holder.creatTimeTv.setText(shortVideo.getPub_time());
        }
        //判断是否关注作者
        if (tikTok2Activity.userInfo == null) {//未登录状态
            holder.followIv.setVisibility(View.VISIBLE);//关注
        } else {
            // The ids are compared as strings, so the entry's user id goes through String.valueOf
            // before equals.
            if (tikTok2Activity.userInfo.getUser_id().equals(String.valueOf(shortVideo.getUser_id()))) {  //如果自己是作者，隐藏关注
                holder.followIv.setVisibility(View.GONE);
            } else {//已登录状态，判断是否已经关注了作者
                // The null check runs first because a missing key would fail to unbox the Boolean.
                // A true entry in followMap hides the button whatever the server's isFocus flag
                // says; otherwise isFocus decides.
                if (tikTok2Activity.followMap.get(shortVideo.getUser_id()) != null && tikTok2Activity.followMap.get(shortVideo.getUser_id()))//已经关注了
                    holder.followIv.setVisibility(View.GONE);
                else //判断服务器返回的是否有关注了，如果没有关注，显示关注按钮，否则关注按钮隐藏
                    holder.followIv.setVisibility(shortVideo.isFocus() ? View.GONE : View.VISIBLE);
            }
        }
        //关注按钮的点击事件
        holder.followIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tikTok2Activity.follow(shortVideo, position, holder.followIv);
            }
        });
        //分享视频
        holder.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tikTok2Activity.shared();
            }
        });
        //点赞的点击事件，回调接口返回，进行相应操作
        holder.heartIv.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(DYLikeView likeButton) {
                // When logged out, the button is set back to unliked before the login screen
                // opens, so it never shows a like the server did not receive.
                if (tikTok2Activity.userInfo == null) {
                    holder.heartIv.setLiked(false);
                    tikTok2Activity.goLogin();
                } else {
                    videoLick(shortVideo, true, position, holder.heartIv);
                }
            }

            @Override
            public void unLiked(DYLikeView likeButton) {
                // In the logged-out case the button is set back to liked before the login screen
                // opens.
                if (tikTok2Activity.userInfo == null) {
                    holder.heartIv.setLiked(true);
                    tikTok2Activity.goLogin();
                } else {
                    videoLick(shortVideo, false, position, holder.heartIv);
                }
            }
        });
        holder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //点击打开评论区域
        holder.commentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tikTok2Activity.show(holder.totalTv);
            }
        });
        // Records which entry this page now shows.
        holder.mPosition = position;
        // The view is added to the container and returned as the page's key object, which
        // isViewFromObject compares by identity.
        container.addView(itemView);
        return itemView;
    }

    //视频点赞
    public void videoLick(ShortVideo.DataBean shortVideo, boolean state, int position, DYLikeView likeButton) {
        // Sends a like (state true) or an unlike (state false). On success it updates the entry's
        // flag and count, the button label and the activity through upData; on a refusal or
        // network error it flips the button back. It returns at once when logged out.
        if (tikTok2Activity.userInfo == null) return;
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only logged, and the request is still sent with whatever fields
        // were put.
        try {
            jsonObject.put("likeType", 4);//点赞类型:4视频点赞
            jsonObject.put("likeTypeDetail", 4);//点赞类型明细:4视频点赞
            jsonObject.put("userId", tikTok2Activity.userInfo.getUser_id());//点赞用户,即自己
            jsonObject.put("beUserId", shortVideo.getUser_id());//被赞用户
            jsonObject.put("blogId", shortVideo.getAuto_id());//内容 id
            jsonObject.put("appInfo", tikTok2Activity.getString(R.string.app_info_id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // state picks the like endpoint or the cancel-like endpoint.
        String url = state ? "http://api.example:9001/blog/likeBlog" : "http://api.example:9001/blog/cancelLikeBlog";
        NetworkUtil.getInstance().postJson(url, jsonObject, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    if (object.getBoolean("success")) {
                        shortVideo.setNewLike(state);
                        if (state) {
                            // The label is set from the old count plus one before the entry is
                            // updated, so both end with the same number: 7 becomes 8.
                            likeButton.setHeartNum(String.valueOf(shortVideo.getNewLikes_num() + 1));
                            shortVideo.setNewLikes_num(shortVideo.getNewLikes_num() + 1);
                        } else {
                            // The count never goes below zero; at 0 a successful unlike leaves
                            // both label and count at 0.
                            if (shortVideo.getNewLikes_num() > 0) {
                                likeButton.setHeartNum(String.valueOf(shortVideo.getNewLikes_num() - 1));
                                shortVideo.setNewLikes_num(shortVideo.getNewLikes_num() - 1);
                            }
                        }
                        tikTok2Activity.upData(shortVideo, position, state);
                    } else {
                        // Server refused: the button returns to the state it had before the tap.
                        likeButton.setLiked(state ? false : true);
                    }
                } catch (JSONException e) {
                    // An unparsable reply only shows a retry toast; the button keeps the state the
                    // user tapped.
                    e.printStackTrace();
                    ToastUtil.show(tikTok2Activity, "请求失败,请重试");
                }
            }

            @Override
            public void error(String error) {
                // On a network failure the button is reverted and an error toast shown; the entry
                // is left unchanged.
                likeButton.setLiked(state ? false : true);
                ToastUtil.show(tikTok2Activity, "网络出错");
            }
        });
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its object, so an identity check matches
        // them.
        return view == object;
    }
}
