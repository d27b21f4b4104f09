/*
 * Plays a vertically paged feed of short videos with one shared player, and hosts a bottom-sheet
 * comment thread, sharing, liking and following for the video on screen. The video data arrives as
 * a JSON string in the launching intent and is held twice: parsed into mVideoList for the pager
 * adapter, and as the raw allData array. allData is edited alongside mVideoList and handed back to
 * the web view's script when the screen is destroyed. Paging near the end fetches more videos, and
 * each page change moves the player into the newly selected page and clears the comment lists.
 * Comments are kept as a tree in datas and flattened by dataSort into data, which the sheet's
 * adapter displays; each callback that changes the tree calls dataSort before notifying the
 * adapter.
 */
package com.nornevan.jiangxiannews.tiktok;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.tiktok.bean.CommentBean;
import com.nornevan.jiangxiannews.tiktok.bean.CommentMoreBean;
import com.nornevan.jiangxiannews.tiktok.bean.FirstLevelBean;
import com.nornevan.jiangxiannews.tiktok.bean.SecondLevelBean;
import com.nornevan.jiangxiannews.tiktok.bean.ShortVideo;
import com.nornevan.jiangxiannews.tiktok.bean.UserInfo;
import com.nornevan.jiangxiannews.tiktok.cache.PreloadManager;
import com.nornevan.jiangxiannews.tiktok.cache.ProxyVideoCacheManager;
import com.nornevan.jiangxiannews.tiktok.comment.CommentDialogMutiAdapter;
import com.nornevan.jiangxiannews.tiktok.comment.InputTextMsgDialog;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.TimeUtils;
import com.nornevan.jiangxiannews.util.ToastUtil;
import com.nornevan.jiangxiannews.util.Util;
import com.nornevan.jiangxiannews.util.ValueUtil;
import com.nornevan.jiangxiannews.view.BottomCirTraDialog;
import com.nornevan.jiangxiannews.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * viewpager + videoview + 边播边缓存
 */
public class TikTok2Activity extends BaseActivity<VideoView> {
    /**
     * Intent extra key for the starting position; initView reads it back.
     */
    private static final String KEY_INDEX = "index";
    private VerticalViewPager mViewPager;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Position of the page whose holder currently hosts mVideoView; onPageSelected skips all work
     * when the selected page equals it.
     */
    private int mCurPos;
    private Tiktok2Adapter mTiktok2Adapter;
    private ImageView finishIv;
    /**
     * Flattened rows shown by bottomSheetAdapter: first-level beans, their replies, "more" rows,
     * or a single type-4 placeholder when there are no comments. dataSort rebuilds it from datas.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * First-level comments of the current video, each owning its reply list; this tree is the
     * source that dataSort flattens into data.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    private CommonDialog tipsDialog;
    /**
     * Starts the screen with only the start position set; initView also reads the videoData, page,
     * userInfo, videoType and otherUid extras, which this helper does not put.
     */
    public static void start(Context context, int index) {
        Intent i = new Intent(context, TikTok2Activity.class);
        i.putExtra(KEY_INDEX, index);
        context.startActivity(i);
    }

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last offset reported by the sheet's onSlide; the settling callback compares it with -0.28 to
     * decide whether to dismiss.
     */
    private float slideOffset = 0.0f;
    private List<ShortVideo.DataBean> mVideoList = new ArrayList<>();
    private Gson gson = null;
    private int page = 0;
    /**
     * Per-page load state used by addData: 0 means loaded or idle, 1 means a request is in flight,
     * 2 means the last request failed.
     */
    private Map<Integer,Integer> pageMap = new HashMap<>();
    /**
     * Raw JSON items kept in the same order as mVideoList, so one index addresses the same video
     * in both; likes, comment counts and follow flags are written into it so that onDestroy can
     * return the edited feed.
     */
    private JSONArray allData = null;
    //当前视频播放的位置
    public int index = 0;
    //视频列表类型：1 全部视频，2 本人视频，3 其他用户视频
    private int videoType = 1;
    private String otherUid = "";
    private String videoListUrl = null;
    public UserInfo userInfo = null;
    //评论列表数量
    private TextView commentTotal = null;
    private int commentPageNo = 1;
    /**
     * Author user ids the viewer followed while this screen was open; startPlay consults it so
     * that each video by a followed author hides its follow button.
     */
    public Map<Integer,Boolean> followMap = new HashMap<>();
    private RecyclerView rv_dialog_lists;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    private InputTextMsgDialog inputTextMsgDialog;


    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiktok2;
    }

    @Override
    protected void initView() {
        super.initView();
        // 状态栏透明和间距处理
        setStatusBarTransparent();
        // The pager and the player must exist before initData notifies the adapter and before
        // startPlay moves the player into a page.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        gson = new Gson();
        Intent intent = getIntent();
        index = intent.getIntExtra(KEY_INDEX, 0);
        page = intent.getIntExtra("page",0);
        // Marks the page the intent came from as loaded, so the first addData call advances to the
        // next page number.
        pageMap.put(page,0);
        String userInfoStr = intent.getStringExtra("userInfo");
        videoType = intent.getIntExtra("videoType",1);
        otherUid = intent.getStringExtra("otherUid");
        // videoType 1 selects the feed endpoint; types 2 and 3 both use the other endpoint, and
        // addData adds a user_id to their requests.
        videoListUrl = videoType == 1 ? "http://api-server.example:9001/blog/getBlogVedio" : "http://api-server.example:9001/search/getMyVideoInfo";
        if (userInfoStr != null && !userInfoStr.isEmpty()){
            userInfo = gson.fromJson(userInfoStr,UserInfo.class);
        }
        String dataStr = intent.getStringExtra("videoData");
        try {
            // On a parse failure allData stays null; every later write into allData and the
            // toString in onDestroy assume it was filled here.
            JSONObject jsonObject = new JSONObject(dataStr);
            allData = jsonObject.getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initData parses the same string again with Gson, so mVideoList and allData start with
        // the same items in the same order.
        initData(dataStr);
        // The pager moves to the start page first; the player is attached only by the posted
        // runnable below.
        mViewPager.setCurrentItem(index);
        // Posted so it runs after the pager has laid out its page views, because startPlay
        // searches the pager's children for the holder of the given position.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
        // The sheet is built once here so that show() can later rely on bottomSheetAdapter and
        // bottomSheetDialog.
        showSheetDialog();
    }

    private void initViewPager() {
        finishIv = findViewById(R.id.tiktok_finish_iv);
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so the holder for a selected page is among
        // the pager's children when startPlay searches them.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList, this);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page that was current when the user began dragging; the scroll direction is judged
            // against it.
            private int mCurItem;
            private boolean mIsReverseScroll;
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading of neighbouring videos runs only while the pager is idle; any drag or
                // settle pauses it around the playing position, in the direction last recorded.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
                //记录滑动方向
                if(i == mCurItem) return;
                mIsReverseScroll = i < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Returning here avoids restarting the video that is already playing when the
                // current page is selected again.
                if (position == mCurPos) return;
                startPlay(position);

                // Fetches the next feed page once three or fewer videos remain from the selected
                // one: with 10 videos, selecting position 7 leaves 3 and triggers addData, whose
                // page state stops duplicate requests.
                if(mVideoList.size() - position <= 3){
                    addData();
                }
                // index is the video that every comment, like, share and follow request targets,
                // so it must follow the selection.
                index = position;
                // The loaded comments belong to the previous video, so the lists are reset to the
                // empty placeholder.
                initRefresh();
            }
        });
    }


    /**
     * 描    述：重置评论列表数据
     */
    private void initRefresh() {
            // Clearing datas before dataSort makes it produce only the type-4 placeholder row.
            datas.clear();
            data.clear();
            dataSort(0);
            if(bottomSheetAdapter != null) {
                bottomSheetAdapter.setNewData(data);
            }
    }


    /**
     * 描    述：创建和关闭弹出的评论框
     */
    private void showSheetDialog() {
        // The sheet and its list are built once; later calls do nothing.
        if (bottomSheetDialog != null) return;
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView dialog_bottomsheet_iv_close = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);

        dialog_bottomsheet_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 routes the text the user sends to addNewsComment, which posts a
                // first-level comment on the current video.
                initInputTextMsgDialog(null,false,null,-1);
            }
        });

        // The adapter is built over data; later changes reach it through setNewData(data) or
        // notifyDataSetChanged after dataSort has rebuilt the rows.
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);


        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        //解决局部刷新闪烁
        closeDefaultAnimator(rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        bottomSheetDialog = new BottomSheetDialog(TikTok2Activity.this,R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The behavior belongs to the dialog's container, the parent of the inflated view, which
        // exists only after setContentView.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height equal to the screen height makes the collapsed state show the whole sheet.
        mDialogBehavior.setPeekHeight(getWindowHeight());

        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A swipe that would hide the sheet is turned back to collapsed, so closing always
                // goes through dismiss.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset is negative below the collapsed position, so settling after
                    // being pulled more than 28 percent down (for example to -0.35) dismisses the
                    // dialog, while -0.2 lets it spring back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                TikTok2Activity.this.slideOffset = slideOffset;
            }
        });


    }


    public void initData(String result) {
        // Called with the intent's JSON; the parsed data list is appended after any videos already
        // loaded, then the pager is refreshed.
        ShortVideo videos = gson.fromJson(result, ShortVideo.class);
        List<ShortVideo.DataBean> data = videos.getData();
        mVideoList.addAll(data);
        mTiktok2Adapter.notifyDataSetChanged();
    }

    /**
     * Loads the next feed page in the background as the viewer nears the end; the request body
     * depends on videoType and on whether a user is logged in.
     */
    public void addData() {

        JSONObject jsonPost = new JSONObject();

        // Worked flow: arriving from page 2 stores {2:0}; the first call moves to page 3 and marks
        // it 1; later calls return while it is 1; success or a parse failure sets 0, so the next
        // call goes to page 4, while a network error sets 2 and the next call requests page 3
        // again.
        Integer state = pageMap.get(page);

        if(state == null || state == 0){
            page = page + 1;
        }else if(state == 1){
           return;
        }

        pageMap.put(page,1);

        try {
            jsonPost.put("pageNum", page);
            // pageSize is sent as a string, unlike pageNum.
            jsonPost.put("pageSize", "10");
            jsonPost.put("appInfoId", getString(R.string.app_info_id));
            // Logged-out viewers send an empty loginUserId.
            jsonPost.put("loginUserId",userInfo == null ? "" : userInfo.getUser_id());
            // Type 2 lists the viewer's own videos by their id, type 3 lists another user's by
            // otherUid, and type 1 sends no user_id.
            if(videoType == 2){
                jsonPost.put("user_id",userInfo != null ? userInfo.getUser_id() : "");
            }else if(videoType == 3){
                jsonPost.put("user_id",otherUid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callbacks read page when the reply arrives; it cannot change meanwhile, because
        // calls in state 1 return before altering it.
        NetworkUtil.getInstance().postJson(videoListUrl, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        ShortVideo videos = gson.fromJson(result, ShortVideo.class);
                        List<ShortVideo.DataBean> data = videos.getData();
                        // Both lists are appended from the same response, which keeps mVideoList
                        // and allData index-aligned.
                        mVideoList.addAll(data);
                        mTiktok2Adapter.notifyDataSetChanged();
                        appendData(result);
                        pageMap.put(page,0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pageMap.put(page,0);
                }
            }

            @Override
            public void error(String error) {
                pageMap.put(page,2);
            }
        });

    }

    /**
     * Appends each raw item of a feed response to allData, in the order the parsed items were
     * added to mVideoList.
     */
    public void appendData(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray data = jsonObject.getJSONArray("data");
            for(int i = 0;i < data.length();i++){
                allData.put(data.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * 开始播放
     *
     * @param position 位置
     */
    private void startPlay(int position) {
        // Only attached pages are children, and their order need not match adapter positions, so
        // each child's tag holder is checked for the wanted position; if none matches, nothing
        // plays.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (viewHolder.mPosition == position) {
                // The single player is released and detached from its previous page before it is
                // reused here.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                ShortVideo.DataBean dataBean = mVideoList.get(position);
                // For a video whose author was followed during this session, the follow button is
                // hidden and the focus flag is set in both lists.
                if(followMap.get(mVideoList.get(position).getUser_id()) != null && followMap.get(mVideoList.get(position).getUser_id())){
                    viewHolder.followIv.setVisibility(View.GONE);
                    dataBean.setFocus(true);
                    try {
                        allData.getJSONObject(position).put("focus",true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //取第一个视频地址，经预加载缓存获取播放地址
                try {
                    // The video field is an array-like string; removing backslashes, brackets and
                    // quotes and then splitting on commas yields the URLs. For example
                    // ["a.mp4","b.mp4"] becomes a.mp4,b.mp4, and the first, a.mp4, is played.
                    String video = dataBean.getBlog_info_videos().replaceAll("\\\\","").replace("[","").replace("]","").replaceAll("\\\"","");
                    String[] videoStr = video.split(",");
                    // The preload manager maps the source URL to the URL actually given to the
                    // player.
                    String playUrl = mPreloadManager.getPlayUrl(videoStr[0]);
                    mVideoView.setUrl(playUrl);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The page's overlay view joins the controller so its controls drive the shared
                // player.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Index 0 puts the video surface beneath the page's other children, which are
                // drawn on top of it.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Recorded only when a holder was found; onPageSelected compares against it to
                // tell whether the selection changed.
                mCurPos = position;
                break;
            }
        }
    }

    /**
     * 初始化播放器
     */
    private void initVideoView() {
        // One player instance is created here, and startPlay moves it between pages.
        mVideoView = new VideoView(this);
        // Each video loops until the user pages away.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(10);
        // One controller serves every page; startPlay adds each page's overlay to it.
        mController = new TikTokController(this);
        VodControlView vodControlView = new VodControlView(this);
        mController.addControlComponent(vodControlView);
        mVideoView.setVideoController(mController);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops preloading, closes the sheet and clears the proxy video cache before
        // handing the feed back to the web view.
        mPreloadManager.removeAllPreloadTask();
        bottomSheetDialog.dismiss();
        ProxyVideoCacheManager.clearAllCache(this);
        MyPandoraEntryActivity webActivity = MyPandoraEntryActivity.context;
        if(webActivity != null && webActivity.getWebView() != null){
            // The edited allData, the last viewed index and the last requested page go to a script
            // function chosen by videoType: exitVideo for type 1, exitVideopername for the others.
            if(videoType == 1){
                MyPandoraEntryActivity.context.getWebView().evaluateJavascript("exitVideo(" + allData.toString() + "," + index + "," + page + ")",null);
            }else{
                MyPandoraEntryActivity.context.getWebView().evaluateJavascript("exitVideopername(" + allData.toString() + "," + index + "," + page + ")",null);
            }
        }
    }


    private int getWindowHeight() {
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Full display height in pixels, used as the sheet's peek height.
        return dm.heightPixels;
    }


    //修改RecyclerView默认动画,避免刷新时闪烁
    public void closeDefaultAnimator(RecyclerView rv) {
        if (rv == null) {
            return;
        }
        // Zero durations and disabled change animations make notifyDataSetChanged redraw rows in
        // place, without a fade between old and new content. The cast below requires the list's
        // animator to be a SimpleItemAnimator.
        rv.getItemAnimator().setAddDuration(0L);
        rv.getItemAnimator().setChangeDuration(0L);
        rv.getItemAnimator().setMoveDuration(0L);
        rv.getItemAnimator().setRemoveDuration(0L);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Opens the comment sheet for the current video; commentCount is the counter on the page,
     * which addComment later raises by one.
     */
    public void show(TextView commentCount) {
        commentPageNo = 1;
        commentTotal = commentCount;
        bottomSheetAdapter.notifyDataSetChanged();
        slideOffset = 0.0f;
        bottomSheetDialog.show();
        // The lists are emptied before the request so that dataSort shows the placeholder until
        // getCommentData's callback fills datas.
        datas.clear();
        data.clear();
        initCommentData();
        dataSort(0);
        if(bottomSheetAdapter != null){
            bottomSheetAdapter.setNewData(data);
        }
    }

    /**
     * 描    述：加载第一页评论
     */
    private void initCommentData() {
        // Requests page 1 with ten comments per page.
        getCommentData(1,10);
    }

    private IWXAPI api;
    String scope = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog" + ",invitation_write";
    /**
     * 描    述：唤起分享以及分享位置的定义
     */
    private void bt1ListView() {
        // Two share targets are offered, values 1 and 2, which startShare maps to a chat session
        // and to the timeline; the tapped list index picks the value passed on.
        List<Integer> names = new ArrayList<>();
        names.add(1);
        names.add(2);
        showDialog(new BottomCirTraDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startShare(names.get(position));
            }


        }, names);
    }

    private BottomCirTraDialog showDialog(BottomCirTraDialog.SelectDialogListener listener, List<Integer> names) {
        BottomCirTraDialog dialog = new BottomCirTraDialog(this, R.style.ActionSheetDialogStyle, listener, names);
        // The dialog is not shown once the activity is finishing, but it is still returned to the
        // caller.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 描    述：弹出分享选择框
     */
    public void shared() {
        bt1ListView();
    }



    /**
     * 描    述：根据微信/朋友圈/微博请求相应的分享接口
     */
    public void startShare(int title) {
        // 1 shares to a chat, 2 to the timeline, and 3 calls sendMultiMessage; any other value
        // does nothing.
        switch (title) {
            case 1:
                wechatShare(1);
                break;
            case 2:
                wechatShare(2);
                break;
            case 3:
                sendMultiMessage();
                break;
        }
    }

    /**
     * 描    述：更新视频点赞状态
     */
    public void upData(ShortVideo.DataBean info , int index ,boolean isLike) {
        // The caller supplies the already updated bean; only the raw JSON like count and flag are
        // adjusted here.
        mVideoList.set(index,info);
        mTiktok2Adapter.notifyDataSetChanged();
        try {
            JSONObject jsonObject = allData.getJSONObject(index);
            if(isLike){
                // The raw count never goes below zero: unliking at 0 keeps 0, while at 5, liking
                // gives 6 and unliking gives 4.
                jsonObject.put("newLikes_num",jsonObject.getInt("newLikes_num") + 1);
            }else{
                jsonObject.put("newLikes_num",jsonObject.getInt("newLikes_num") > 0 ? jsonObject.getInt("newLikes_num") - 1 : 0);
            }
            jsonObject.put("newLike",isLike);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 描    述：微博分享，暂无实现
     */
    private void sendMultiMessage() {

    }

    /**
     * 描    述：分享视频到微信好友/朋友圈
     */
    public void wechatShare(int flag) {
        WXVideoObject video = new WXVideoObject();
        try {
            // Uses the same URL extraction as startPlay, for the video at index; on failure
            // videoUrl stays unset.
            String video1 = mVideoList.get(index).getBlog_info_videos().replaceAll("\\\\","").replace("[","").replace("]","").replaceAll("\\\"","");
            String[] videoStr = video1.split(",");
            video.videoUrl = videoStr[0];
        }catch (Exception e){
            e.printStackTrace();
        }
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = mVideoList.get(index).getContent();
        msg.description = "";
        // The thumbnail is always the app icon, turned into bytes by Util.bmpToByteArray.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        msg.thumbData = Util.bmpToByteArray(thumb,true,"PNG");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        // flag 1 targets a chat session; any other value targets the timeline.
        if(flag == 1){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The API object is created on the first share, with the app id read through
        // ValueUtil.getMetaValue for WX_APPID, and reused after that.
        if(api == null){
            api = WXAPIFactory.createWXAPI(this, ValueUtil.getMetaValue(this,"WX_APPID"));
        }
        api.sendReq(req);


    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, for example "video" followed by
        // the time; a null type yields the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 描    述：将发布成功的评论加入评论列表
     * 参    数：isComment 是否为回复二级评论
     * position 小于0时为一级评论，否则为回复
     */
    private void addComment(boolean isComment, MultiItemEntity bean, int position, String content,CommentBean.DataBean dataBean) {
        /*进行判断是在一级评论的后面进行了对话框回复*/
        if (position >= 0) {
            /*进行判断是在二级评论的后面进行了对话框评论*/
            int childPosition = 0;
            String name = "未知";
            // A reply targets the tapped row: its getPosition is the index of the owning
            // first-level comment in datas, and its positionCount plus one becomes the scroll
            // target.
            if (bean instanceof FirstLevelBean) {
                FirstLevelBean bean1 = (FirstLevelBean) bean;
                // positionCount is the shared field that getSecondComments also writes.
                positionCount = bean1.getPositionCount() + 1;
                childPosition = bean1.getPosition();
                name = bean1.getUserName();
            } else if (bean instanceof SecondLevelBean) {
                SecondLevelBean bean1 = (SecondLevelBean) bean;
                positionCount = bean1.getPositionCount() + 1;
                childPosition = bean1.getPosition();
                name = bean1.getUserName();
            }
            SecondLevelBean secondLevelBean = new SecondLevelBean();
            //新增个人信息
            secondLevelBean.setReplyUserName(name);
            // isComment gives 1 for a reply to a second-level comment and 0 for a reply to a
            // first-level one.
            secondLevelBean.setIsReply(isComment ? 1 : 0);
            secondLevelBean.setContent(content);
            // Requires userInfo; both callers return early when it is null.
            if (userInfo.getImgurl() != null && !userInfo.getImgurl().isEmpty()) {
                secondLevelBean.setHeadImg(userInfo.getImgurl());
            }
            secondLevelBean.setCreateTime(System.currentTimeMillis());
            secondLevelBean.setIsLike(false);
            secondLevelBean.setUserName(userInfo.getPerson_name());
            // The server identifiers come from the response's dataBean, while the local id is left
            // empty.
            secondLevelBean.setId("");
            secondLevelBean.setPosition(positionCount);
            secondLevelBean.setCommentId(dataBean.getCommentId());
            secondLevelBean.setPid(dataBean.getPid());
            secondLevelBean.setReceiverId(dataBean.getReceiverId());
            secondLevelBean.setUserId(userInfo.getUser_id());
            // A missing or empty reply list is replaced by a new list before the append.
            if (datas.get(childPosition).getSecondLevelBeans() == null || datas.get(childPosition).getSecondLevelBeans().size() == 0) {
                datas.get(childPosition).setSecondLevelBeans(new ArrayList<SecondLevelBean>());
            }
            datas.get(childPosition).getSecondLevelBeans().add(secondLevelBean);
            // The rebuild assigns fresh position and positionCount values, so later likes and
            // deletes address the right rows.
            dataSort(0);
            bottomSheetAdapter.notifyDataSetChanged();
            // The delay lets the list lay out the rebuilt rows before it scrolls.
            rv_dialog_lists.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv_dialog_lists.getLayoutManager();
                    // Clamped to the last row: with 6 rows and positionCount 8, row 5 is used with
                    // offset Integer.MIN_VALUE; with positionCount 3, row 3 is used with the list
                    // height as offset.
                    int lastIndex = positionCount >= data.size() - 1 ? data.size() -1 : positionCount;
                    int offset = positionCount >= data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight();
                    layoutManager.scrollToPositionWithOffset(lastIndex, offset);
                }
            }, 100l);

        } else {
            //发布一级评论
            FirstLevelBean firstLevelBean = new FirstLevelBean();
            firstLevelBean.setUserName(userInfo.getPerson_name());
            // The local id is one more than the current row count; the server identifiers come
            // from dataBean.
            firstLevelBean.setId(bottomSheetAdapter.getItemCount() + 1 + "");
            if (userInfo.getImgurl() != null && !userInfo.getImgurl().isEmpty()) {
                firstLevelBean.setHeadImg(userInfo.getImgurl());
            }
            firstLevelBean.setIsLike(false);
            firstLevelBean.setCreateTime(System.currentTimeMillis());
            firstLevelBean.setContent(content);
            firstLevelBean.setLikeCount(0);
            firstLevelBean.setPid(dataBean.getPid());
            firstLevelBean.setCommentId(dataBean.getCommentId());
            firstLevelBean.setCommentNum(0);
            firstLevelBean.setReceiverId(dataBean.getReceiverId());
            firstLevelBean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());
            firstLevelBean.setUserId(userInfo.getUser_id());
            // New first-level comments go on top, and the list scrolls to row 0 to show them.
            datas.add(0, firstLevelBean);
            dataSort(0);
            bottomSheetAdapter.notifyDataSetChanged();
            rv_dialog_lists.scrollToPosition(0);
            // The shown count, the parsed bean and the raw item all rise by one, so the feed keeps
            // the new count after the sheet closes.
            commentTotal.setText(mVideoList.get(index).getComment_num() + 1 + "");
            ShortVideo.DataBean dataBean1 = mVideoList.get(index);
            dataBean1.setComment_num(mVideoList.get(index).getComment_num() + 1);
            mVideoList.set(index,dataBean1);
            try {
                JSONObject jsonObject = allData.getJSONObject(index);
                jsonObject.put("comment_num",jsonObject.getInt("comment_num") + 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    public void getSecondComments(int pageNo,int pageSize, int position) {
        // position indexes the flattened adapter rows, not datas, and must point at a first-level
        // row or the cast throws.
        FirstLevelBean bean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put("commentId",bean.getCommentId());
            // Without a login, userId and username are sent as null.
            jsonPost.put("userId",userInfo == null ? null : userInfo.getUser_id());
            jsonPost.put("username",userInfo != null ? userInfo.getPerson_name() : null);
            jsonPost.put("pageNo",pageNo);
            jsonPost.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/activities/getCommentById";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        CommentBean commentBean = gson.fromJson(result,CommentBean.class);
                        List<CommentBean.DataBean> data1 = commentBean.getData();
                        if(data1 != null && data1.size() > 0){
                            // Only the first data entry's comment list is read.
                            List<CommentBean.DataBean.CommentsListBean> commentsList = commentBean.getData().get(0).getCommentsList();
                            if(commentsList != null && commentsList.size() > 0){
                                for(CommentBean.DataBean.CommentsListBean commentsListBean : commentsList){
                                    SecondLevelBean secondLevelBean = new SecondLevelBean();
                                    secondLevelBean.setContent(commentsListBean.getContent());
                                    secondLevelBean.setCreateTime(TimeUtils.date2TimeStamp(commentsListBean.getCommentTime()));
                                    if(commentsListBean.getPortraitUrl() != null && !commentsListBean.getPortraitUrl().isEmpty()){
                                        // Portrait paths that do not start with http are prefixed
                                        // with the image server base; others are used as given.
                                        if(!commentsListBean.getPortraitUrl().startsWith("http")){
                                            secondLevelBean.setHeadImg("http://img-server.example:9001" + commentsListBean.getPortraitUrl());
                                        }else{
                                            secondLevelBean.setHeadImg(commentsListBean.getPortraitUrl());
                                        }
                                    }
                                    secondLevelBean.setIsLike(commentsListBean.isNewLike());
                                    secondLevelBean.setLikeCount(commentsListBean.getNewLikeNum());
                                    secondLevelBean.setUserName(commentsListBean.getUsername());
                                    // Each reply stores its parent's commentNum plus one as its
                                    // total.
                                    secondLevelBean.setTotalCount(bean.getCommentNum() + 1);
                                    // The reply takes the current shared positionCount, and the
                                    // field is then set to the reply's own positionCount plus one.
                                    secondLevelBean.setPosition(positionCount);
                                    positionCount = secondLevelBean.getPositionCount() + 1;
                                    // Server type 3 marks a reply to a reply; other types count as
                                    // direct replies.
                                    secondLevelBean.setIsReply(commentsListBean.getType() == 3 ? 1 : 0);
                                    // Without a receiver user, the reply's own author name is
                                    // shown as the reply target.
                                    secondLevelBean.setReplyUserName(commentsListBean.getReceiverUser() == null ? commentsListBean.getUsername() : commentsListBean.getReceiverUser().getPersonName());
                                    secondLevelBean.setCommentId(commentsListBean.getCommentId());
                                    secondLevelBean.setPid(commentsListBean.getPid());
                                    secondLevelBean.setReceiverId(commentsListBean.getReceiverId());
                                    secondLevelBean.setUserId(commentsListBean.getUserId());
                                    //将获取的二级评论进行赋值
                                    if(bean.getSecondLevelBeans() == null || bean.getSecondLevelBeans().size() == 0){
                                        bean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());
                                    }
                                    bean.getSecondLevelBeans().add(secondLevelBean);
                                    // Marks the parent as having fetched its replies.
                                    bean.setGetSecond(true);
                                }
                                // A single rebuild runs after all replies are added.
                                dataSort(0);
                                bottomSheetAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(TikTok2Activity.this,"评论失败,请重试");
                }


            }

            @Override
            public void error(String error) {

            }
        });

    }



    public void deleteComment(int type,MultiItemEntity multiItemEntity) {
        JSONObject jsonPost = new JSONObject();
        try {
            // type 1 means a first-level row; any other type casts the entity to SecondLevelBean.
            jsonPost.put("commentId",type == 1? ((FirstLevelBean)multiItemEntity).getCommentId() : ((SecondLevelBean)multiItemEntity).getCommentId());
            jsonPost.put("userId", userInfo.getUser_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/activities/deleteComments";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                Log.e("TikTok2Activity","删除评论：" + String.valueOf(data));
                if (result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        if(type == 1){
                            // Uses the positions that dataSort assigned; removing an entry shifts
                            // later indices, which the dataSort below reassigns.
                            datas.remove(((FirstLevelBean) multiItemEntity).getPosition());
                        }else{
                            // The reply is found through its parent's index and its own
                            // childPosition.
                            datas.get(((SecondLevelBean) multiItemEntity).getPosition()).getSecondLevelBeans().remove(((SecondLevelBean) multiItemEntity).getChildPosition());
                        }
                        // With no comments left, data is cleared without the placeholder that
                        // dataSort would add.
                        if(datas.size() > 0){
                            dataSort(0);
                        }else{
                            data.clear();
                        }
                        bottomSheetAdapter.notifyDataSetChanged();
                        // Only first-level deletions lower the raw comment_num, clamped at zero;
                        // mVideoList keeps its count.
                        if(type == 1){
                            try {
                                JSONObject jsonObjectComment = allData.getJSONObject(index);
                                jsonObjectComment.put("comment_num",jsonObjectComment.getInt("comment_num") > 0 ? jsonObjectComment.getInt("comment_num") - 1 : 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(TikTok2Activity.this,"删除失败,请重试");
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.show(TikTok2Activity.this,"网络错误");
            }
        });

    }

    /**
     * 描    述：弹出对话框
     */
    public void initDialog(int tag, MultiItemEntity bean) {
        // One dialog is reused, and its listener is rebound on each call so the confirm button
        // deletes the latest tag and bean.
        if (tipsDialog == null) {
            tipsDialog = new CommonDialog(this);
        }
        tipsDialog.setCancelable(false);
        tipsDialog.setTitle("确认删除?");
        tipsDialog.setPositive("确定");
        tipsDialog.setNegtive("取消");
        tipsDialog.setMessage("");
        tipsDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                tipsDialog.dismiss();
                deleteComment(tag, bean);
            }

            @Override
            public void onNegtiveClick() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    /**
     * 描    述：点赞
     */
    public void commentLike(int type,FirstLevelBean firstLevelBean,SecondLevelBean secondLevelBean) {
        JSONObject jsonPost = new JSONObject();
        try {
            // type 1 likes a first-level comment by its commentId; type 2 sends the reply's pid as
            // commentId and its own id as secondCommentId.
            jsonPost.put("commentId",type == 1? firstLevelBean.getCommentId() : secondLevelBean.getPid());
            jsonPost.put("userId", userInfo.getUser_id());
            // likeType is always 4, and likeTypeDetail is 1 for first-level comments and 6 for
            // replies; blogId and beUserId come from the current video.
            jsonPost.put("likeType",4);
            jsonPost.put("likeTypeDetail",type == 1? 1 : 6);
            jsonPost.put("blogId",mVideoList.get(index).getAuto_id());
            jsonPost.put("beUserId",mVideoList.get(index).getUser_id());
            jsonPost.put("appInfo",getString(R.string.app_info_id));
            if(type == 2){
                jsonPost.put("secondCommentId", secondLevelBean.getCommentId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/activities/commentLike";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        if (type == 1) {
                            // Local state flips only after the server accepts: a liked comment
                            // with 3 likes becomes unliked with 2, and an unliked one with 3
                            // becomes liked with 4.
                            firstLevelBean.setLikeCount(firstLevelBean.getLikeCount() + (firstLevelBean.getIsLike() ? -1 : 1));
                            firstLevelBean.setIsLike(!firstLevelBean.getIsLike());
                            datas.set(firstLevelBean.getPosition(), firstLevelBean);
                        } else {
                            secondLevelBean.setLikeCount(secondLevelBean.getLikeCount() +  (secondLevelBean.getIsLike() ? -1 : 1));
                            secondLevelBean.setIsLike(!secondLevelBean.getIsLike());
                            // Reply beans are written back through their parent's index and their
                            // childPosition.
                            datas.get(secondLevelBean.getPosition()).getSecondLevelBeans().set(secondLevelBean.getChildPosition(), secondLevelBean);
                        }
                        dataSort(0);
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(TikTok2Activity.this,"请求失败,请重试");
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.show(TikTok2Activity.this,"网络错误");
            }
        });

    }


    /**
     * 描    述：关注
     */
    public void follow(ShortVideo.DataBean dataBean, int pos,ImageView followIv) {
        // Following needs a login; without one, the web page is asked to log in.
        if(userInfo == null){
           goLogin();
            return;
        }
        JSONObject jsonPost = new JSONObject();
        try {
            // The video's author is the user being followed, and the viewer is the fan.
            jsonPost.put("userId",dataBean.getUser_id());
            jsonPost.put("fansId", userInfo.getUser_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/userFans/addUserFans";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        // Recording the author lets startPlay hide the button on that author's
                        // other videos as well.
                        followMap.put(dataBean.getUser_id(),true);
                        followIv.setVisibility(View.GONE);
                        dataBean.setFocus(true);
                        // Both lists get the focus flag at pos, so the change survives the adapter
                        // refresh and is returned by onDestroy.
                        mVideoList.set(pos,dataBean);
                        mTiktok2Adapter.notifyDataSetChanged();
                        try {
                            allData.getJSONObject(pos).put("focus",true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ToastUtil.show(TikTok2Activity.this,"关注成功");
                    }else{
                        ToastUtil.show(TikTok2Activity.this,"关注失败,请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(TikTok2Activity.this,"请求失败,请重试");
                }

            }

            @Override
            public void error(String error) {
                ToastUtil.show(TikTok2Activity.this,"网络出错");
            }
        });
    }


    /**
     * 描    述：回复一级或二级评论
     */
    public void addSecondComment(boolean isComment, MultiItemEntity bean, int position, String content) {
        // Replies need a login; unlike onTextSend, this path returns without prompting.
        if(userInfo == null){
            return;
        }
        JSONObject jsonPost = new JSONObject();
        try {
            // A reply to a reply sends the reply's pid, type 3 and the replied text as beContent;
            // a reply to a first-level comment sends its commentId as pid, type 1 and a null
            // beContent.
            jsonPost.put("pid",isComment ? ((SecondLevelBean)bean).getPid() : ((FirstLevelBean)bean).getCommentId());
            jsonPost.put("type",isComment ? 3 : 1);
            jsonPost.put("userId",userInfo.getUser_id());
            jsonPost.put("beContent",isComment ? ((SecondLevelBean)bean).getContent() : null);
            jsonPost.put("username",isComment ? ((SecondLevelBean)bean).getUserName() : ((FirstLevelBean)bean).getUserName());
            jsonPost.put("receiverId",isComment ? ((SecondLevelBean)bean).getUserId() : ((FirstLevelBean)bean).getUserId());
            jsonPost.put("content",content);
            // topContentId and topContentType point at the row being replied to.
            jsonPost.put("topContentId",isComment ? ((SecondLevelBean)bean).getCommentId() : ((FirstLevelBean)bean).getCommentId());
            jsonPost.put("topContentType",isComment ? 3 : 1);
            jsonPost.put("appInfoId",getString(R.string.app_info_id));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/activities/addComment";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        CommentBean commentBean = gson.fromJson(result,CommentBean.class);
                        List<CommentBean.DataBean> data1 = commentBean.getData();
                        if(data1 != null && data1.size() > 0){
                            CommentBean.DataBean dataBean = commentBean.getData().get(0);
                            // The first returned entry supplies the server identifiers for the
                            // local bean; the non-negative position selects addComment's reply
                            // branch.
                            addComment(isComment, bean, position, content, dataBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
            }
        });

    }

    /**
     * 描    述：发布评论
     */
    public void addNewsComment(boolean isComment, MultiItemEntity bean, int position, String content) {
        if(userInfo == null) return;
        JSONObject jsonPost = new JSONObject();
        try {
            // A first-level comment uses the current video's auto_id as pid, receiverId and
            // topContentId, with 4 in both type fields; portraitUrl and beContent are sent empty.
            jsonPost.put("pid", mVideoList.get(index).getAuto_id());
            jsonPost.put("type",4);
            jsonPost.put("content", content);
            jsonPost.put("username",userInfo.getPerson_name());
            jsonPost.put("appInfoId",getString(R.string.app_info_id));
            jsonPost.put("userId",userInfo.getUser_id());
            jsonPost.put("portraitUrl","");
            jsonPost.put("receiverId",mVideoList.get(index).getAuto_id());
            jsonPost.put("beContent", "");
            jsonPost.put("topContentId",mVideoList.get(index).getAuto_id());
            jsonPost.put("topContentType",4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/activities/addComment";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                Log.e("TikTok2Activity", "发布一级评论返回：" + result);
                try {
                    if (result == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        CommentBean commentBean = gson.fromJson(result, CommentBean.class);
                        List<CommentBean.DataBean> data = commentBean.getData();
                        if (data != null && data.size() > 0) {
                            CommentBean.DataBean dataBean = commentBean.getData().get(0);
                            // position is -1 here, so addComment inserts a first-level comment.
                            addComment(isComment, bean, position, content, dataBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(TikTok2Activity.this,"评论失败,请重试");
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.show(TikTok2Activity.this,"网络错误");
            }
        });

    }

    /**
     * 描    述：获取评论列表
     */
    public void getCommentData(int pageNo,int pageSize) {
        JSONObject jsonPost = new JSONObject();
        try {
            // Comments are requested for the video at index; a login adds the viewer's name and
            // id.
            jsonPost.put("pid", mVideoList.get(index).getAuto_id());
            jsonPost.put("pageNo",pageNo);
            jsonPost.put("pageSize",pageSize);
            if(userInfo != null){
                jsonPost.put("username",userInfo.getPerson_name());
                jsonPost.put("userId",userInfo.getUser_id());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api-server.example:9001/activities/getActivitiesComments";
        NetworkUtil.getInstance().postJson(url, jsonPost, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        CommentBean commentBean = gson.fromJson(result,CommentBean.class);
                        // Both the raw success flag and the parsed one must be true.
                        if(commentBean.isSuccess()){
                            List<CommentBean.DataBean> data1 = commentBean.getData();
                            if(data1 != null && data1.size() > 0){
                                // Comments from every data entry are appended in order to datas;
                                // entries without a list are skipped.
                                for(int i = 0;i < data1.size();i++){
                                    List<CommentBean.DataBean.CommentsListBean> commentsList = data1.get(i).getCommentsList();
                                    if(commentsList == null){
                                        continue;
                                    }
                                    for(CommentBean.DataBean.CommentsListBean commentsListBean : commentsList){
                                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                                        firstLevelBean.setContent(commentsListBean.getContent());
                                        firstLevelBean.setCreateTime(TimeUtils.date2TimeStamp(commentsListBean.getCommentTime()));
                                        if(commentsListBean.getPortraitUrl() != null && !commentsListBean.getPortraitUrl().isEmpty()){
                                            if(!commentsListBean.getPortraitUrl().startsWith("http")){
                                                firstLevelBean.setHeadImg("http://img-server.example:9001" + commentsListBean.getPortraitUrl());
                                            }else{
                                                firstLevelBean.setHeadImg(commentsListBean.getPortraitUrl());
                                            }
                                        }
                                        firstLevelBean.setIsLike(commentsListBean.isNewLike());
                                        firstLevelBean.setLikeCount(commentsListBean.getNewLikeNum());
                                        // The commenter's person name is preferred over the plain
                                        // username.
                                        firstLevelBean.setUserName(commentsListBean.getCommentUser() == null ? commentsListBean.getUsername() : commentsListBean.getCommentUser().getPersonName());
                                        firstLevelBean.setCommentId(commentsListBean.getCommentId());
                                        firstLevelBean.setPid(commentsListBean.getPid());
                                        firstLevelBean.setCommentNum(commentsListBean.getCommentNum());
                                        firstLevelBean.setReceiverId(commentsListBean.getReceiverId());
                                        firstLevelBean.setUserId(commentsListBean.getUserId());
                                        datas.add(firstLevelBean);
                                    }
                                }
                                // With an empty data array nothing changes, so the placeholder set
                                // by show stays.
                                dataSort(0);
                                bottomSheetAdapter.setNewData(data);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(TikTok2Activity.this,"请求失败,请重试");
                }
            }

            @Override
            public void error(String error) {
            }
        });
    }



    /**
     * 描    述：评论列表滚动指定距离
     */
    public void scrollLocation(int top) {
        try {
            // Positive values scroll the list toward its end and negative values back; any
            // exception is only logged.
            rv_dialog_lists.smoothScrollBy(0, top);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描    述：点击回复弹出对话框
     * position 用来区分在那个评论后面回复的信息
     */
    public void initInputTextMsgDialog(View view, boolean isComment, MultiItemEntity bean, int position) {
        // Any previous dialog is closed and dropped, so the null check below always creates a new
        // one whose listener captures this call's isComment, bean and position.
        dismissInputDialog();
        if (view != null) {
            // The tapped row's top is stored and the list scrolled by it, to bring the row up; the
            // dismiss callback scrolls back by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);

        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // A logged-out send asks the web page to log in instead of posting.
                    if(userInfo == null){
                        goLogin();
                        return;
                    }
                    //添加二级评论
                        if (position >= 0) {
                            // A non-negative position means a reply, and -1 from the sheet's input
                            // bar means a first-level comment.
                            addSecondComment(isComment, bean, position, msg);
                        } else {
                            //添加一级评论
                            addNewsComment(isComment, bean, -1, msg);
                        }
                    // 点击发送按钮后，回调此方法，msg为输入框内的值
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);

                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 显示评论弹窗
     */
    private void showInputTextMsgDialog() {
            // Requires inputTextMsgDialog to be set, which initInputTextMsgDialog does just before
            // calling this.
            inputTextMsgDialog.show();
    }

    /**
     * 隐藏评论弹窗
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // The dialog is cancelled even when it was not showing, and the field is then cleared
            // so the next call builds a new one.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;

        }
    }


    /**
     * Running row target shared by addComment and getSecondComments; dataSort never changes it.
     */
    int positionCount = 0;
    /**
     * Scroll distance applied when the input dialog opens and undone when it closes.
     */
    private int offsetY;
    /**
     * 用来对评论列表的数据后台转换
     */
    private void dataSort(int position) {
        if (datas.isEmpty()) {
            data.clear();
            // An empty tree becomes a single row of item type 4, the adapter's empty state.
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
        } else {
            if (position <= 0) {
                data.clear();
            }
            // count starts from the rows already present, which is 0 after a full clear.
            int count = data.size();
            int len = datas.size();
            FirstLevelBean bean;
            for (int i = 0; i < len; i++) {
                if (i < position) {
                    continue;
                }
                bean = datas.get(i);
                if (bean != null) {
                    /*给该节点配置位置*/
                    bean.setPosition(i);
                    // Each first-level comment adds 2 plus its reply count. Example with two
                    // comments, the first with 3 replies and the second with none: the first gets
                    // positionCount 5 and rows for itself, its 3 replies and a more row; the
                    // second gets 7; data ends with 6 rows.
                    count += 2;
                    List<SecondLevelBean> secondLevelBeans = bean.getSecondLevelBeans();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int size = secondLevelBeans.size();
                        count += size;
                        bean.setPositionCount(count);
                        data.add(bean);
                        for (int n = 0; n < size; n++) {
                            SecondLevelBean levelBean = secondLevelBeans.get(n);
                            // Each reply learns its index within its parent (childPosition) and
                            // its parent's index (position); deleteComment and commentLike use
                            // both to find it.
                            levelBean.setChildPosition(n);
                            levelBean.setPosition(i);
                            levelBean.setPositionCount(count);
                            data.add(levelBean);
                        }
                        // A "more" row carrying the parent's commentNum follows the replies only
                        // when there are 18 or fewer of them.
                        if (size <= 18) {
                            CommentMoreBean moreBean = new CommentMoreBean();
                            moreBean.setPosition(i);
                            moreBean.setPositionCount(count);
                            moreBean.setTotalCount(bean.getCommentNum());
                            data.add(moreBean);
                        }
                    } else {
                        // Comments without replies get no "more" row.
                        bean.setPositionCount(count);
                        data.add(bean);
                    }
                }
            }
        }
    }


    public void goLogin() {
        // Login is handed to the web view's isLogins script and the screen closes; with no web
        // view, nothing happens.
        MyPandoraEntryActivity webActivity = MyPandoraEntryActivity.context;
         if(webActivity != null && webActivity.getWebView() != null){
             MyPandoraEntryActivity.context.getWebView().evaluateJavascript("isLogins()",null);
             finish();
         }
    }

}
