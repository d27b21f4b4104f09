/*
 * Lets the user choose a cover style for an article and then posts the whole article as JSON. The
 * article's text and metadata arrive as Intent extras. Option clicks in onClick set the shared
 * state Tag, coverType and defaultCoverSwitch, and show the matching image slots. Tapping a slot
 * opens PictureSelectActivity, and onActivityResult stores the returned path in imgMap under that
 * slot's key. Confirming the publish dialog reads Tag, builds the cover list from imgMap and
 * checks that the needed slots are filled. It then sends the request to the edit or the add
 * endpoint, depending on storyId.
 */
package com.nornevan.jiangxiannews.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoverActivity extends Activity implements View.OnClickListener{

    /**
     * These view fields are package-private so that CoverActivity_ViewBinding, in the same
     * package, can assign them when ButterKnife.bind runs in onCreate.
     */
    LinearLayout releaseFinish;//返回键
    TextView pageTitleTv;//标题
    TextView releaseTv;//发布
    ImageView bigCoverImg;//大图
    ImageView littleCoverImg1;//小图1
    ImageView littleCoverImg2;//小图2
    ImageView littleCoverImg3;//小图3
    LinearLayout threeCoverLayout;//三个小封面的布局
    RadioButton firstImgRb;//首图
    RadioButton noImgRb;//无封面
    RadioButton littleImgRb;//单图
    RadioButton bigImgRb;//大图
    RadioButton threeImgRb;//三图

    /**
     * A confirmation dialog; its positive button runs the validation and the network post.
     */
    private CommonDialog alertDialog;
    /**
     * Shown just before the post starts, and dismissed in both the error and the success callback.
     */
    private ProgressDialog progressDialog;

    private Intent intent = null;

    /**
     * When non-empty, the post goes to the edit endpoint and carries storyId and isSubmit;
     * otherwise the add endpoint is used.
     */
    private String storyId;
    private String subId;//订阅ID
    private String htmlContent;//富文本正文
    private String origination;//信源
    private String title;//标题
    private String content;//简介
    private String userId;//用户id
    private String reference;//参考文章

    /**
     * May be null, and then the first-image option is disabled in initView.
     */
    private String firstImg = null;
    private int coverType = 1;//封面类型：1-单图、2-大图、3-三图。默认1
    private int defaultCoverSwitch = 1;//默认选项，0：其它，1：首图。默认1
    /**
     * Keys used are "firstImg", "bigCoverImg", "littleCoverImg1", "littleCoverImg2" and
     * "littleCoverImg3". The single-image and three-image options share "littleCoverImg1", so a
     * picture picked for one carries over to the other.
     */
    private Map<String, String> imgMap = new HashMap<>();//图片路径Map
    /**
     * Starts at 0, so publishing before any option is clicked sends no coverLists. Only Tag
     * decides which imgMap entries are read; coverType and defaultCoverSwitch are sent as they
     * stand.
     */
    private int Tag = 0;//当前封面选项：0-无封面、1-首图、2-单图、3-大图、4-三图
    /**
     * Assigned inside the positive-click handler just before the post, so it always reflects the
     * current storyId.
     */
    private String coverUrl = null;//封面接口链接



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.background);

        // Must precede initView, because initView reads firstImg to decide whether the first-image
        // option is enabled.
        initData();

        initView();
    }

    /**
     * Copies each extra into its field; an extra that is absent leaves the field null.
     */
    private void initData() {
        intent = getIntent();
        firstImg = intent.getStringExtra("firstImg");//首图
        storyId = intent.getStringExtra("storyId");//编辑稿件时，传入storyId
        subId = intent.getStringExtra("subId");//订阅Id
        htmlContent = intent.getStringExtra("htmlContent");//富文本正文
        origination = intent.getStringExtra("origination");//信源
        title = intent.getStringExtra("title");//标题
        content = intent.getStringExtra("content");//摘要
        userId = intent.getStringExtra("userId");//用户ID
        reference = intent.getStringExtra("reference");//参考文章

    }

    private void initView() {
        progressDialog = null;
        progressDialog = new ProgressDialog(CoverActivity.this);//进度条
        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在发布...");

        alertDialog = new CommonDialog(this);//弹窗
        // With cancel disabled, only the two bottom buttons can close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("是否发布?");
        alertDialog.setMessage("");
        alertDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {//发布弹窗点击事件
            @Override
            public void onNegtiveClick() {
                alertDialog.dismiss();
            }

            @Override
            public void onPositiveClick(){
                alertDialog.dismiss();

                // Stays "" for Tag 0 (no cover), so coverLists is left out of the request.
                String picLists = "";
                // This branch needs no emptiness check: Tag becomes 1 only through firstImgRb,
                // which stays disabled unless "firstImg" was stored in imgMap.
                if (Tag == 1){//封面为首图
                    picLists = imgMap.get("firstImg");
                }else if (Tag == 2) {
                    // Each failed check returns after the dialog is already dismissed and before
                    // the progress dialog shows, so the user can fill the slot and publish again.
                    if (imgMap.get("littleCoverImg1") == null || imgMap.get("littleCoverImg1").isEmpty()) {
                        Toast.makeText(CoverActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    picLists = imgMap.get("littleCoverImg1");//封面为单图
                } else if (Tag == 3) {
                    if (imgMap.get("bigCoverImg") == null || imgMap.get("bigCoverImg").isEmpty()) {
                        Toast.makeText(CoverActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    picLists = imgMap.get("bigCoverImg");//封面为大图
                } else if (Tag == 4) {
                    if (imgMap.get("littleCoverImg1") == null || imgMap.get("littleCoverImg1").isEmpty() ||
                            imgMap.get("littleCoverImg2") == null || imgMap.get("littleCoverImg2").isEmpty() ||
                            imgMap.get("littleCoverImg3") == null || imgMap.get("littleCoverImg3").isEmpty()) {
                        Toast.makeText(CoverActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, slot paths a.jpg, b.jpg and c.jpg give "a.jpg##b.jpg##c.jpg".
                    picLists = imgMap.get("littleCoverImg1") + "##" + imgMap.get("littleCoverImg2") + "##" + imgMap.get("littleCoverImg3");//封面为三图
                }//使用##分隔

                progressDialog.show();//发布进度条显示
                JSONObject submitNewsJson = new JSONObject();
                try {
                    if (picLists != null && !picLists.isEmpty()) {
                        submitNewsJson.put("coverLists", picLists);
                    }
                    if (reference != null && !reference.isEmpty()) {
                        submitNewsJson.put("reference", reference);
                    }
                    // With org.json, putting a null value removes the key, so any extra that was
                    // missing from the Intent is simply absent from the JSON.
                    submitNewsJson.put("subId", subId);
                    submitNewsJson.put("content", content);
                    submitNewsJson.put("htmlContent", htmlContent);
                    submitNewsJson.put("origination", origination);
                    submitNewsJson.put("title", title);
                    submitNewsJson.put("coverType", coverType);//封面类型：1-单图、2-大图、3-三图
                    submitNewsJson.put("defaultCoverSwitch", defaultCoverSwitch);//默认选项，0：其它，1：首图
                    submitNewsJson.put("mode", "move");
                    submitNewsJson.put("userId", userId);

                    // The non-empty check treats a storyId of "" the same as no storyId and routes
                    // it to the add endpoint.
                    if (storyId != null && !storyId.isEmpty()) {
                        coverUrl = "http://editor.example:9001/subscribeCaibian/editNews";//编辑链接
                        submitNewsJson.put("isSubmit", "1");//编辑队列发布稿件
                        submitNewsJson.put("storyId", storyId);//编辑稿件传入storyId
                    } else {
                        coverUrl = "http://editor.example:9001/subscribeCaibian/addNewsToProcessCenter";//发布链接
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                /*
                 * 发布链接的post请求
                 */
                NetworkUtil.getInstance().postJson(coverUrl, submitNewsJson,
                        new NetworkUtil.RequestResponse() {
                    @Override
                    public void error(String err) {
                        // Dismissed first, so the spinner goes away whether the request fails or
                        // succeeds.
                        progressDialog.dismiss();
                        Toast.makeText(CoverActivity.this, "发布失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void success(String data) {
                        progressDialog.dismiss();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(data);
                            // If "success" is missing or not a boolean, getBoolean throws and the
                            // catch below only logs it, so no toast is shown.
                            Boolean isSubmit = jsonObject.getBoolean("success");
                            if (isSubmit) {
                                Toast.makeText(CoverActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                // The launching activity receives 400 when the post succeeds; on
                                // failure the screen stays open for another try.
                                setResult(400);
                                finish();
                            } else {
                                Toast.makeText(CoverActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        releaseFinish.setOnClickListener(this);
        releaseTv.setOnClickListener(this);//发布点击事件

        bigCoverImg.setOnClickListener(this);//大图
        // Must come after setOnClickListener, which makes the view clickable again; the big image
        // becomes tappable only under the big-image option.
        bigCoverImg.setClickable(false);
        littleCoverImg1.setOnClickListener(this);//小图1
        littleCoverImg2.setOnClickListener(this);//小图2
        littleCoverImg3.setOnClickListener(this);//小图3

        if (firstImg != null && !firstImg.isEmpty()) {//存在首图
            imgMap.put("firstImg", firstImg);//首图Map
        } else {
            // A disabled RadioButton delivers no clicks, so Tag can never become 1 without a first
            // image.
            firstImgRb.setEnabled(false);//firstImg为空时不让点击首图按钮
        }

        firstImgRb.setOnClickListener(this);//首图的点击事件
        noImgRb.setOnClickListener(this);//无封面的点击事件
        littleImgRb.setOnClickListener(this);//单图的点击事件
        bigImgRb.setOnClickListener(this);//大图的点击事件
        threeImgRb.setOnClickListener(this);//三图的点击事件

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when there is no result Intent or no non-empty imgPath; resultCode is not
        // consulted.
        if (data == null) {
            return;
        }
        String imgPath = data.getStringExtra("imgPath");
        if (imgPath == null || imgPath.isEmpty()) {
            return;
        }
        // The request codes match those used in onClick: 200 for the big image and 201–203 for the
        // three small slots.
        switch (requestCode) {
            case 200:
                Glide.with(this)
                        .load(imgPath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .placeholder(R.drawable.pic)
                        .error(R.drawable.pic)
                        .into(bigCoverImg);//大图
                imgMap.put("bigCoverImg", imgPath);//大图路径
                break;
            case 201:
                Glide.with(this)
                        .load(imgPath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .placeholder(R.drawable.pic)
                        .error(R.drawable.pic)
                        .into(littleCoverImg1);//单图
                // The same key feeds both single-image mode (Tag 2) and the first slot of
                // three-image mode (Tag 4).
                imgMap.put("littleCoverImg1", imgPath);//单图路径 或 三图的小图1
                break;
            case 202:
                Glide.with(this)
                        .load(imgPath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .placeholder(R.drawable.pic)
                        .error(R.drawable.pic)
                        .into(littleCoverImg2);//三图的小图2
                imgMap.put("littleCoverImg2", imgPath);//小图2路径
                break;
            case 203:
                Glide.with(this)
                        .load(imgPath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .placeholder(R.drawable.pic)
                        .error(R.drawable.pic)
                        .into(littleCoverImg3);//三图的小图3
                imgMap.put("littleCoverImg3", imgPath);//小图3路径
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Built on every click, but used only by the four image slots. Each slot sends the same
        // extras and is told apart only by its request code.
        Intent albumIntent = new Intent(this, PictureSelectActivity.class);
        albumIntent.putExtra("number",1);
        albumIntent.putExtra("type",3);
        albumIntent.putExtra("selectType",1);
        switch (v.getId()){
            case R.id.release_finish:
                finish();//返回上一界面
                break;
            case R.id.release_tv:
                alertDialog.show();//点击发布,弹窗
                break;

            case R.id.big_cover_img:
                startActivityForResult(albumIntent, 200);//大图设置
                break;
            case R.id.little_cover_img1:
                startActivityForResult(albumIntent, 201);//小图1设置
                break;
            case R.id.little_cover_img2:
                startActivityForResult(albumIntent, 202);//小图2设置
                break;
            case R.id.little_cover_img3:
                startActivityForResult(albumIntent, 203);//小图3设置
                break;

            case R.id.first_img_rb:
                // Each option checks itself and unchecks the other four, so exactly one option
                // ends up checked after any option click.
                firstImgRb.setChecked(true);
                noImgRb.setChecked(false);
                littleImgRb.setChecked(false);
                bigImgRb.setChecked(false);
                threeImgRb.setChecked(false);
                // If firstImg is empty, the slot visibility stays as the previous option left it;
                // in practice this does not happen, because the button is disabled.
                if (firstImg != null && !firstImg.isEmpty()) {
                    threeCoverLayout.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(firstImg)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .placeholder(R.drawable.pic)
                            .error(R.drawable.pic)
                            .into(bigCoverImg);
                    bigCoverImg.setVisibility(View.VISIBLE);
                }
                bigCoverImg.setClickable(false);//大图不可点击
                defaultCoverSwitch = 1;//默认 首图
                coverType = 1;//默认封面单图
                Tag = 1;
                bigCoverImg.setScaleType(ImageView.ScaleType.FIT_XY);//缩放模式不裁剪压缩
                break;

            case R.id.no_img_rb:
                firstImgRb.setChecked(false);
                noImgRb.setChecked(true);
                littleImgRb.setChecked(false);
                bigImgRb.setChecked(false);
                threeImgRb.setChecked(false);
                threeCoverLayout.setVisibility(View.GONE);
                // Shows the placeholder without touching imgMap, so pictures picked earlier are
                // still there when the user switches back.
                bigCoverImg.setImageResource(R.drawable.pic);
                bigCoverImg.setVisibility(View.VISIBLE);
                bigCoverImg.setClickable(false);
                defaultCoverSwitch = 0;//默认 其它
                coverType = 1;//默认封面单图
                Tag = 0;
                bigCoverImg.setScaleType(ImageView.ScaleType.FIT_XY);//缩放模式不裁剪压缩
                break;

            case R.id.little_img_rb:
                littleImgRb.setChecked(true);
                firstImgRb.setChecked(false);
                noImgRb.setChecked(false);
                bigImgRb.setChecked(false);
                threeImgRb.setChecked(false);
                defaultCoverSwitch = 0;//默认 其它
                coverType = 1;//封面单图
                // Slots 2 and 3 are set INVISIBLE rather than GONE, so slot 1 keeps the same
                // position it has in three-image mode.
                bigCoverImg.setVisibility(View.GONE);
                threeCoverLayout.setVisibility(View.VISIBLE);
                littleCoverImg1.setVisibility(View.VISIBLE);
                littleCoverImg1.setClickable(true);
                littleCoverImg2.setVisibility(View.INVISIBLE);
                littleCoverImg2.setClickable(false);
                littleCoverImg3.setVisibility(View.INVISIBLE);
                littleCoverImg3.setClickable(false);
                Tag = 2;
                break;

            case R.id.big_img_rb:
                bigImgRb.setChecked(true);
                firstImgRb.setChecked(false);
                noImgRb.setChecked(false);
                littleImgRb.setChecked(false);
                threeImgRb.setChecked(false);
                defaultCoverSwitch = 0;//默认 其它
                coverType = 2;//封面大图
                threeCoverLayout.setVisibility(View.GONE);
                bigCoverImg.setVisibility(View.VISIBLE);
                // Restores a big image picked earlier; otherwise shows the add icon, which invites
                // the user to tap and pick one.
                if (imgMap.get("bigCoverImg") != null && !imgMap.get("bigCoverImg").isEmpty()) {
                    Glide.with(this)
                            .load(imgMap.get("bigCoverImg"))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .placeholder(R.drawable.img_add)
                            .error(R.drawable.img_add)
                            .into(bigCoverImg);
                } else {
                    bigCoverImg.setImageResource(R.drawable.img_add);
                }
                bigCoverImg.setClickable(true);
                bigCoverImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//居中缩放，不裁剪
                Tag = 3;
                break;

            case R.id.three_img_rb:
                threeImgRb.setChecked(true);
                firstImgRb.setChecked(false);
                noImgRb.setChecked(false);
                littleImgRb.setChecked(false);
                bigImgRb.setChecked(false);
                defaultCoverSwitch = 0;//默认 其它
                coverType = 3;//封面三图
                // All three slots become visible and tappable; publishing then requires every one
                // of them to have a path.
                bigCoverImg.setVisibility(View.GONE);
                threeCoverLayout.setVisibility(View.VISIBLE);
                littleCoverImg1.setVisibility(View.VISIBLE);
                littleCoverImg2.setVisibility(View.VISIBLE);
                littleCoverImg3.setVisibility(View.VISIBLE);
                littleCoverImg1.setClickable(true);
                littleCoverImg2.setClickable(true);
                littleCoverImg3.setClickable(true);
                Tag = 4;
                break;

            default:
                break;
        }
    }
}
