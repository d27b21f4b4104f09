/*
 * Runs a rich-text article editor screen: a title field and an HTML editor with formatting
 * toolbar, colour and font-size panels, image and video insertion, a local undo stack, and saving
 * to a remote service. Launch data (user, article and page identifiers) is read in initView. If an
 * article id is present, the stored draft is fetched and loaded into the editor, and that HTML
 * becomes the baseline for undo. Saving validates the title and body, posts either a create or an
 * update request, asks a host webview to refresh, then closes. Picker and release results come
 * back through onActivityResult keyed by the three request-code fields, and an optional Handler
 * receives upload responses by message code.
 */
package com.nornevan.jiangxiannews.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.ColorPickerView;
import com.nornevan.jiangxiannews.util.GlideEngine;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.view.CommonDialog;
import com.nornevan.jiangxiannews.view.MySeekBar;
import com.nornevan.jiangxiannews.view.RichEditor;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1. 富文本编辑器
 * 2. 图片插入
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout  llColorView, llFontsizeView,finish;
    /**
     * Match-parent layout parameters for a view that should cover the whole window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
   private TextView saveTv,contributionTv;
    private RichEditor mEditor;
    private ImageView mBold, mFontsize, mStrikethrough, mLean, mItalic, mListUL, mListOL, mOutdent, mIndent, mAlignLeft,
            mAlignRight, mAlignCenter, mSuperscript, mSubscript, mBlockquote,alignJustifyIv;
    private TextView mTextColor, mImage, mVideo;
    boolean isClickBold = false;
    /**
     * Pixel height the colour and font-size panels animate open to, computed once by
     * getViewMeasureHeight.
     */
    private int mFoldedViewMeasureHeight;
    /**
     * Guard shared by the colour and font-size buttons: set in onClick before an open or close
     * starts and cleared in the animation's end listener, so taps during an animation are ignored.
     */
    boolean isAnimating = false;
    /**
     * These toggle flags only record which icon variant each toolbar button shows; the editor
     * command is sent on every tap whatever the flag says.
     */
    boolean isListOl = false, isListUL = false, isTextLean = false, isItalic = false;
    boolean isAlignLeft = false, isAlignRight = false, isAlignCenter = false, isIndent = false, isOutdent = false;
    boolean isBlockquote = false, isStrikethrough = false, isSuperscript = false, isSubscript = false;
    /**
     * focus is true while the rich editor body holds input focus; image and video insertion are
     * refused otherwise, since the caret would be in the title.
     */
    boolean focus = false, isPrepare = false;
    String reference = null, title, content, htmlContent, articleId;
    private Gson gson;
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private RelativeLayout videoLayout;
    private ImageView cleanIv,yuyin;
    private EditText titleEt;
    private TextView tvTitle,wordCountTv;
    private LinearLayout audioLayout,bottomLayout;
    private VideoView videoView;
    private View contentView;
    private MediaPlayer mediaPlayer;
    private MySeekBar seekBar2;
    private String videoUrl = null, audioUrl = null, firstFrameFullUrl = null,userId = "";
    public String pagePath = "";
    private ImageView revokeIv,forwardIv;
    private Handler handler = null;
    /**
     * Polls playback every 500 ms: while playing it moves the seek bar and its time label to the
     * current position. It keeps rescheduling itself only while mediaPlayer is non-null, so
     * nulling the player in onPause or onDestroy ends the loop. It posts through handler, which
     * initData creates.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    int current = mediaPlayer.getCurrentPosition();
                    seekBar2.setProgress(current);
                    seekBar2.setValue(time(mediaPlayer.getCurrentPosition()));
                }
                handler.postDelayed(runnable2, 500);
            }
        }
    };
    /**
     * Undo history: every editor text change appends a snapshot, and the undo button pops from the
     * end.
     */
    private List<String>revokeData = new ArrayList<>();
    private List<String>forwardData = new ArrayList<>();
    /**
     * -1 means the last revokeData entry is the editor's current state and must be dropped before
     * restoring; 0 means an undo has already popped the current state.
     */
    private int revokeTag = -1;
    private CommonDialog dialog;
    /**
     * HTML loaded from the server for an existing article; undo falls back to it once the history
     * is empty.
     */
    private String editContent = "";
    private String sCallBack = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gson = new Gson();
        super.onCreate(savedInstanceState);
        StatusBarFontUtil.setStatusBarMode(this,true, R.color.background);
        // Dereferences view fields bound by initEditor and initMenu, so those views must already
        // be looked up before this runs, or each setOnClickListener call throws.
        initClickListener();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_edit;
    }

    @Override
    public void initView() {
        // Expects a JSON object with userId, articleId and pagePath. getString throws on the first
        // missing key, so later keys stay unread. For example, with no extra, "{}" is parsed,
        // userId stays "", articleId stays null and pagePath stays "".
        String data = getIntent().getStringExtra("data");
        try {
            JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(data) ? "{}" : data);
            userId = jsonObject.getString("userId");
            articleId = jsonObject.getString("articleId");
            pagePath = jsonObject.getString("pagePath");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Order matters: initEditor may start loading the draft using articleId set above, and
        // initMenu binds the toolbar views that initClickListener later needs.
        initEditor();
        initMenu();
        initColorPicker();
        initFontsizeViewPicker();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getStringExtra("from");
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees the player only while it is playing, then nulls it so runnable2 stops
        // rescheduling.
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        closeLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The data string becomes the "data" extra that initView parses, so it should be a JSON object
     * with the three keys read there.
     */
    public static void startActivityForResult(Activity activity, String data, int code) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Sets the whole window's alpha and turns on dimming behind it; for example, 0.5f draws the
     * window at half opacity.
     */
    private void darkenBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void initVideo() {
        videoLayout = findViewById(R.id.layout_video);
        videoView = findViewById(R.id.videoView);
        videoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a player for audioUrl and prepares it asynchronously. The seek bar range and listener
     * are only set up in onPrepared, so seeking works only after preparation completes. A failing
     * setDataSource is caught and printed, which leaves the player unprepared.
     */
    private void initAudio() {
        audioLayout = findViewById(R.id.audio_layout);
        yuyin = findViewById(R.id.yuyin);
        seekBar2 = findViewById(R.id.seekBar2);
        audioLayout.setVisibility(View.VISIBLE);
        seekBar2.setTextColor(R.color.colorBlack);
        mediaPlayer = new MediaPlayer();
        try {
            //设置音频文件到MediaPlayer对象中
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //让MediaPlayer对象准备
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Bar range is the duration in milliseconds, so progress values are
                    // millisecond positions that seekTo can take directly.
                    seekBar2.setMax(mediaPlayer.getDuration());
                    seekBar2.setTotal(time(mediaPlayer.getDuration()));
                    seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Seeks only when the user lets go of the thumb, not on every progress
                            // change, so dragging does not issue repeated seeks.
                            mediaPlayer.seekTo(seekBar.getProgress());
                            seekBar2.setValue(time(seekBar.getProgress()));
                        }
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int currentTimeLength, boolean fromUser) {


                        }
                    });
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        yuyin.setOnClickListener(this);
    }
    //***********************************************************************************************************
    //文章编辑页面

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateOpen(LinearLayout view) {
        // Hides the other panel immediately so at most one of the colour and font-size panels is
        // open.
        if(view == llColorView){
            llFontsizeView.setVisibility(View.GONE);
        }else if(view == llFontsizeView){
            llColorView.setVisibility(View.GONE);
        }
        view.setVisibility(View.VISIBLE);
        // Grows the panel from height 0 to mFoldedViewMeasureHeight; the end listener releases the
        // isAnimating guard.
        ValueAnimator animator = createDropAnimator(view, 0,
                mFoldedViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateClose(final LinearLayout view) {
        // Animates from the panel's current laid-out height to 0 and only then sets it GONE, so
        // onClick's visibility check treats it as open until the animation ends.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void initEditor() {
        // Exit prompt shown by onBackPressed when there is unsaved input. It cannot be cancelled,
        // so the user must choose: positive saves (and closes on success), negative closes without
        // saving.
        dialog = new CommonDialog(this);
        dialog.setCancelable(false);
        dialog.setTitle(getResources().getString(R.string.tips10));
        dialog.setPositive(getResources().getString(R.string.txt_save));
        dialog.setNegtive(getResources().getString(R.string.txt_cancel));
        dialog.setMessage("");
        dialog.setSingle(false);
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                saveManuscript();
            }
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                finish();
            }
        });
        finish = findViewById(R.id.img_finish);
        finish.setOnClickListener(this);
        titleEt = findViewById(R.id.title_et);
        titleEt.requestFocus();
        cleanIv = findViewById(R.id.clean_iv);
        // The title watcher and the editor listener both set the enabled state of save and
        // contribution, so whichever fired last wins. For example, clearing the title disables
        // them, and typing in the body then enables them again.
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(TextUtils.isEmpty(charSequence)){
                    cleanIv.setVisibility(View.INVISIBLE);
                    saveTv.setEnabled(false);
                    contributionTv.setEnabled(false);
                }else{
                    saveTv.setEnabled(true);
                    contributionTv.setEnabled(true);
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        tvTitle = findViewById(R.id.page_title_tv);
        wordCountTv = findViewById(R.id.word_count_tv);
        mEditor = findViewById(R.id.re_main_editor);
        mEditor.setEditorFontSize(18);
        mEditor.setEditorFontColor(0xFF000000);
        mEditor.setEditorBackgroundColor(0xffffffff);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("请输入正文内容");
        mEditor.setJustify();
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            try {
                new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only an existing article (non-empty articleId) is fetched; the loading indicator is
        // closed in both request callbacks.
        if(!TextUtils.isEmpty(articleId)){
            loading();
            getManuscriptInfo();
        }
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Records a snapshot for undo on every change and marks the top entry as current
                // by resetting revokeTag to -1.
                revokeData.add(text);
                revokeTag = -1;
                // The count shown is the character length of the string derived from getHtml(),
                // markup included, not a count of words.
                if(mEditor.getHtml() != null && mEditor.getHtml().replaceAll("","").length() > 0){
                    wordCountTv.setText(mEditor.getHtml().replaceAll("","").length()+"");
                    saveTv.setEnabled(true);
                    contributionTv.setEnabled(true);
                }else{
                    wordCountTv.setText("0");
                    saveTv.setEnabled(false);
                    contributionTv.setEnabled(false);
                }
            }
        });
        mEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = true;
                } else {
                    focus = false;
                }
            }
        });
    }
    private void getManuscriptInfo () {
        // Request body carries the article id and the app id from resources; a JSONException while
        // building it is only printed, and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("",articleId);
            obj.put("appInfoId", getString(R.string.app_info_id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtil.getInstance().postJson("http://contribution-api.example:9001/appContribution/getContribution", obj, new NetworkUtil.RequestResponse() {
            @Override
            public void error(String error) {
                closeLoading();
            }

            @Override
            public void success(String json) {
                closeLoading();
                try {
                    // Uses only the first element of the response's data array; a missing or empty
                    // array throws and is caught below, leaving the editor empty.
                    JSONArray array = new JSONObject(json).getJSONArray("data");
                    JSONObject obj = array.getJSONObject(0);
                    title = obj.optString("title");
                    if(!TextUtils.isEmpty(content)){
                        wordCountTv.setText(content.length()+"" + "");
                    }else{
                        wordCountTv.setText("0");
                    }
                    htmlContent = obj.optString("htmlContent");
                    // Adds image sizing styles before the HTML reaches the editor.
                    htmlContent = setKey(htmlContent);
                    reference = obj.optString("reference");
                    // Widget updates are posted with runOnUiThread so they run on the main thread
                    // whichever thread the network callback uses.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(title != null){
                                titleEt.setText(title);
                                titleEt.setSelection(title.length());
                                cleanIv.setVisibility(View.VISIBLE);
                            }
                            mEditor.setHtml(htmlContent);
                            // The loaded HTML becomes the undo baseline that the undo button
                            // restores once revokeData is empty.
                            editContent = htmlContent;
                            mEditor.setJustify();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String getSrc(String html) {
        // Returns the first match's captured src. Because the leading .* is greedy, when several
        // img tags share a line the capture comes from the last src that still fits the pattern.
        // The value must end in a double quote followed by "/>".
        Matcher m = Pattern.compile("<img.*\\s*src\\s*=\\s*\"?(.*?)\"\\s*/>", Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1) : null;
    }

    private Matcher getSrcMatcher(String html) {
        return Pattern.compile("<img.*\\s*src\\s*=\\s*\"?(.*?)\"\\s*/>", Pattern.CASE_INSENSITIVE).matcher(html);
    }

    /**
     * Inserts a max-width:100%; object-fit:contain style into img tags so loaded images are scaled
     * to fit the editor's width.
     */
    private String setKey(String html) {
        String html2 = html.replaceAll("/>", "");
        String regex = "<img.*\\s* src\\s*=\\s*\"?(.*?)\".*\\s*/>";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html2);
        while (m.find()) {
            html2 = html2.replace("<img", "<img style = " + "max-width:100%; object-fit:contain;");
        }
        html2 = html2.replaceAll("","/>");
        return html2;
    }
    private void initMenu() {
        mBold = findViewById(R.id.button_bold);
        mFontsize = findViewById(R.id.button_fontsize);
        mTextColor = findViewById(R.id.button_text_color);
        llColorView = findViewById(R.id.ll_main_color);
        llFontsizeView = findViewById(R.id.ll_main_fontsize);
        mImage = findViewById(R.id.button_image);
        mVideo = findViewById(R.id.button_video);
        mListOL = findViewById(R.id.button_list_ol);
        mListUL = findViewById(R.id.button_list_ul);
        mLean = findViewById(R.id.button_underline);
        mItalic = findViewById(R.id.button_italic);
        mAlignLeft = findViewById(R.id.button_align_left);
        mAlignRight = findViewById(R.id.button_align_right);
        mAlignCenter = findViewById(R.id.button_align_center);
        mIndent = findViewById(R.id.button_indent);
        mOutdent = findViewById(R.id.button_outdent);
        mBlockquote = findViewById(R.id.action_blockquote);
        mStrikethrough = findViewById(R.id.action_strikethrough);
        mSuperscript = findViewById(R.id.action_superscript);
        mSubscript = findViewById(R.id.action_subscript);
        revokeIv = findViewById(R.id.button_revoke);
        forwardIv = findViewById(R.id.button_forward);
        alignJustifyIv = findViewById(R.id.button_align_justify);
        saveTv = findViewById(R.id.save_tv);
        contributionTv = findViewById(R.id.contribution_tv);
        // Must run after llColorView is bound above, because it measures that view.
        getViewMeasureHeight();
    }

    private void getViewMeasureHeight() {
        // Measures the colour panel with unconstrained specs, then multiplies the measured height
        // by the screen density and rounds. For example, 100 measured at density 3.0 gives
        // (int)(300 + 0.5) = 300.
        float scale = getResources().getDisplayMetrics().density;
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llColorView.measure(widthSpec, heightSpec);
        mFoldedViewMeasureHeight = (int) (llColorView.getMeasuredHeight() * scale + 0.5);
    }

    private void initColorPicker() {
        ColorPickerView colorPickerView = findViewById(R.id.cpv_main_color);
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // The colour button's background mirrors the picked colour, and the same colour is
                // applied to the editor text.
                mTextColor.setBackgroundColor(color);
                mEditor.setTextColor(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });
    }

    private void initFontsizeViewPicker() {
        SeekBar seekBar = (SeekBar) findViewById(R.id.cpv_main_fontsize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is zero-based, so the editor receives sizes starting at 1; for example,
                // progress 3 sends size 4.
                mEditor.setFontSize(progress + 1);
                mFontsize.setImageResource(R.mipmap.fontsize_);
                // Only progress 3 (editor size 4) shows the plain font-size icon. Every other
                // position shows the underscore variant, which the other buttons also use for an
                // active state.
                if(progress == 3){
                    mFontsize.setImageResource(R.mipmap.fontsize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initClickListener() {
        mBold.setOnClickListener(this);
        mFontsize.setOnClickListener(this);
        mTextColor.setOnClickListener(this);
        mImage.setOnClickListener(this);
        mVideo.setOnClickListener(this);
        mListOL.setOnClickListener(this);
        mListUL.setOnClickListener(this);
        mLean.setOnClickListener(this);
        mItalic.setOnClickListener(this);
        mAlignLeft.setOnClickListener(this);
        mAlignRight.setOnClickListener(this);
        mAlignCenter.setOnClickListener(this);
        mIndent.setOnClickListener(this);
        mOutdent.setOnClickListener(this);
        mBlockquote.setOnClickListener(this);
        mStrikethrough.setOnClickListener(this);
        mSuperscript.setOnClickListener(this);
        mSubscript.setOnClickListener(this);
        revokeIv.setOnClickListener(this);
        forwardIv.setOnClickListener(this);
        alignJustifyIv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        // Method references to onClick route these two views to the same switch as the listeners
        // set with this.
        cleanIv.setOnClickListener(this::onClick);
        contributionTv.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clean_iv:
                titleEt.setText("");
                break;
            case R.id.save_tv:
                // Title is checked here for a quicker message; saveManuscript repeats the same
                // check before its other validations.
                if (TextUtils.isEmpty(titleEt.getText().toString())){
                    Toast.makeText(this,"标题不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                saveManuscript();
                break;
            case R.id.contribution_tv:
                // Hands the current title, HTML, derived image-reference string and launch ids to
                // the release screen. A RESULT_OK return on releaseCode makes onActivityResult
                // close this editor.
                Intent intent = new Intent(this, ReleaseActivity.class);
                intent.putExtra("articleId", articleId);
                intent.putExtra("title", titleEt.getText().toString());
                intent.putExtra("htmlContent", mEditor.getHtml());
                intent.putExtra("reference",getImgSrc(mEditor.getHtml()));
                intent.putExtra("userId",userId);
                intent.putExtra("pagePath",pagePath);
                startActivityForResult(intent,releaseCode);
                break;
            case R.id.button_bold:
                // Icon swaps to the opposite variant and the flag flips; setBold itself toggles at
                // the editor's selection.
                if (isClickBold) {
                    mBold.setImageResource(R.mipmap.bold);
                } else {
                    mBold.setImageResource(R.mipmap.bold_);
                }
                isClickBold = !isClickBold;
                mEditor.setBold();
                break;
            case R.id.button_revoke:
                // After fresh edits, the newest snapshot equals what is already shown, so it is
                // discarded first, but only if another snapshot remains. Example: [A, AB, ABC]
                // with tag -1 drops ABC, shows AB and removes it, leaving [A]. The next press (tag
                // 0) shows A and leaves [].
                if(revokeTag == -1){
                    if(revokeData != null && revokeData.size()>1){
                        revokeData.remove(revokeData.size() - 1);
                    }
                }
                if(revokeData != null && revokeData.size()>0){
                    mEditor.setHtml(revokeData.get(revokeData.size() - 1));
                    revokeData.remove(revokeData.size() - 1);
                }else{
                    // With an empty history, a new article resets to blank and a loaded article
                    // returns to the HTML fetched from the server.
                    if(TextUtils.isEmpty(articleId)){
                        mEditor.setHtml("");
                    }else{
                        mEditor.setHtml(editContent);
                    }
                }
                revokeTag = 0;
                mEditor.focusEditor();
                if(mEditor.getHtml() != null && mEditor.getHtml().replaceAll("","").length() > 0){
                    wordCountTv.setText(mEditor.getHtml().replaceAll("","").length()+"");
                }else{
                    wordCountTv.setText("0");
                }
                break;
            case R.id.button_forward:
                break;
            case R.id.button_text_color:
                // Ignored while a panel animation is running; otherwise it opens the colour panel
                // if hidden or closes it if shown.
                if (isAnimating)
                    break;
                isAnimating = true;
                if (llColorView.getVisibility() == View.GONE) {
                    animateOpen(llColorView);
                } else {
                    animateClose(llColorView);
                }
                break;
            case R.id.button_fontsize:
                if (isAnimating)
                    break;
                isAnimating = true;
                if (llFontsizeView.getVisibility() == View.GONE) {
                    animateOpen(llFontsizeView);
                } else {
                    animateClose(llFontsizeView);
                }
                break;
            case R.id.button_image:
                // Insertion needs the caret in the editor body, tracked by the focus listener;
                // with focus in the title, a toast is shown instead.
                if(!focus){
                    Toast.makeText(this,"标题无法插入图片",Toast.LENGTH_LONG).show();
                    return;
                }
                // If storage permission is missing, this only requests it with request code 1 and
                // opens no picker, so the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }else{
                    // Picker result arrives in onActivityResult under imgRCode, with the chosen
                    // path in the imgPath extra.
                    Intent picIntent = new Intent(this, PictureSelectActivity.class);
                    picIntent.putExtra("number",1);
                    picIntent.putExtra("type",2);
                    picIntent.putExtra("selectType",1);
                    startActivityForResult(picIntent, imgRCode);
                }
                break;
            case R.id.button_video:
                if(!focus){
                    Toast.makeText(this,"标题无法插入视频",Toast.LENGTH_LONG).show();
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }else{
                    // Picker result arrives under videoRCode, with a JSON string in the videoInfo
                    // extra.
                    Intent intent1 = new Intent(this, PictureSelectActivity.class);
                    intent1.putExtra("number",1);
                    intent1.putExtra("type",4);
                    intent1.putExtra("selectType",2);
                    startActivityForResult(intent1, videoRCode);
                }
                break;
            case R.id.button_list_ol:
                // Turning numbered lists on clears the bullet flag and resets its icon, so the two
                // list buttons never both show as active.
                if(isListOl){
                    mListOL.setImageResource(R.mipmap.list_ol);
                }else{
                    isListUL = false;
                    mListOL.setImageResource(R.mipmap.list_ol_);
                    mListUL.setImageResource(R.mipmap.list_ul);
                }
                isListOl = !isListOl;
                mEditor.setNumbers();
                break;
            case R.id.button_align_justify:
                mEditor.setJustify();
                break;
            case R.id.button_list_ul:
                if(isListUL){
                    isListUL = true;
                    mListUL.setImageResource(R.mipmap.list_ul);
                }else{
                    isListOl = false;
                    mListUL.setImageResource(R.mipmap.list_ul_);
                    mListOL.setImageResource(R.mipmap.list_ol);
                }
                isListUL = !isListUL;
                mEditor.setBullets();
                break;
            case R.id.button_underline:
                if (isTextLean) {
                    mLean.setImageResource(R.mipmap.underline);
                } else {
                    mLean.setImageResource(R.mipmap.underline_);
                }
                isTextLean = !isTextLean;
                mEditor.setUnderline();
                break;
            case R.id.button_italic:
                if (isItalic) {
                    mItalic.setImageResource(R.mipmap.lean);
                } else {
                    mItalic.setImageResource(R.mipmap.lean_);
                }
                isItalic = !isItalic;
                mEditor.setItalic();
                break;
            case R.id.button_align_left:
                // Selecting an alignment resets the other two alignment flags and icons so only
                // one alignment icon appears active.
                if(isAlignLeft){
                    isAlignLeft = true;
                    mAlignLeft.setImageResource(R.mipmap.align_left);
                }else{
                    isAlignCenter = false;
                    isAlignRight = false;
                    mAlignLeft.setImageResource(R.mipmap.align_left_);
                    mAlignCenter.setImageResource(R.mipmap.align_center);
                    mAlignRight.setImageResource(R.mipmap.align_right);
                }
                mEditor.setAlignLeft();
                break;
            case R.id.button_align_right:
                if(isAlignRight){
                    mAlignRight.setImageResource(R.mipmap.align_right);
                    isAlignRight = true;
                }else{
                    isAlignLeft = false;
                    isAlignCenter = false;
                    mAlignLeft.setImageResource(R.mipmap.align_left);
                    mAlignCenter.setImageResource(R.mipmap.align_center);
                    mAlignRight.setImageResource(R.mipmap.align_right_);
                }
                mEditor.setAlignRight();
                break;
            case R.id.button_align_center:
                if(isAlignCenter){
                    isAlignCenter = true;
                    mAlignCenter.setImageResource(R.mipmap.align_center);
                }else{
                    isAlignLeft = false;
                    isAlignRight = false;
                    mAlignLeft.setImageResource(R.mipmap.align_left);
                    mAlignCenter.setImageResource(R.mipmap.align_center_);
                    mAlignRight.setImageResource(R.mipmap.align_right);
                }
                mEditor.setAlignCenter();
                break;
            case R.id.button_indent:
                // Indent and outdent reset each other's icon and flag in the same way the
                // alignment buttons do.
                if(isIndent){
                    mIndent.setImageResource(R.mipmap.indent);
                    isIndent = true;
                }else{
                    isOutdent = false;
                    mIndent.setImageResource(R.mipmap.indent_);
                    mOutdent.setImageResource(R.mipmap.outdent);
                }
                mEditor.setIndent();
                break;
            case R.id.button_outdent:
                if(isOutdent){
                    isOutdent = true;
                    mOutdent.setImageResource(R.mipmap.outdent);
                }else{
                    isIndent = false;
                    mOutdent.setImageResource(R.mipmap.outdent_);
                    mIndent.setImageResource(R.mipmap.indent);
                }
                mEditor.setOutdent();
                break;
            case R.id.action_blockquote:
                if (isBlockquote) {
                    mBlockquote.setImageResource(R.mipmap.blockquote);
                } else {
                    mBlockquote.setImageResource(R.mipmap.blockquote_);
                }
                isBlockquote = !isBlockquote;
                mEditor.setBlockquote();
                break;
            case R.id.action_strikethrough:
                if (isStrikethrough) {
                    mStrikethrough.setImageResource(R.mipmap.strikethrough);
                } else {
                    mStrikethrough.setImageResource(R.mipmap.strikethrough_);
                }
                isStrikethrough = !isStrikethrough;
                mEditor.setStrikeThrough();
                break;
            case R.id.action_superscript:
                if (isSuperscript) {
                    mSuperscript.setImageResource(R.mipmap.superscript);
                } else {
                    mSuperscript.setImageResource(R.mipmap.superscript_);
                }
                isSuperscript = !isSuperscript;
                mEditor.setSuperscript();
                break;
            case R.id.action_subscript:
                if (isSubscript) {
                    mSubscript.setImageResource(R.mipmap.subscript);
                } else {
                    mSubscript.setImageResource(R.mipmap.subscript_);
                }
                isSubscript = !isSubscript;
                mEditor.setSubscript();
                break;
            case R.id.img_finish:
                // Goes through onBackPressed so the unsaved-changes dialog still applies.
                onBackPressed();
                break;
        }
    }
    /**
     * Request codes matched in onActivityResult; they must stay distinct from each other and from
     * the permission request code 1.
     */
    private final int releaseCode = 1000;
    private final int imgRCode = 1001;
    private final int videoRCode = 1002;

    private void saveManuscript(){
        // Checks run in order: title present, title at most 100 characters (101 is rejected), then
        // non-empty editor contents. Each failure shows a toast and sends no request.
        if(TextUtils.isEmpty(titleEt.getText())){
            Toast.makeText(this,"标题不能为空",Toast.LENGTH_LONG).show();
            return;
        }
        if(titleEt.getText().toString().length() > 100){
            Toast.makeText(this,"标题不能超过100个字符",Toast.LENGTH_LONG).show();
            return;
        }
        if(mEditor.getContents() == null || mEditor.getContents().equals("")){
            Toast.makeText(this,"内容不能为空",Toast.LENGTH_LONG).show();
            return;
        }
        loading();
        JSONObject object = new JSONObject();
        String url = null;
        try {
            // With no articleId a new draft is created; otherwise the update endpoint is used and
            // the id is added to the body.
            if(TextUtils.isEmpty(articleId)){
                url = "http://contribution-api.example:9001/appContribution/createContribution";
            }else{
                url = "http://contribution-api.example:9001/appContribution/updateContribution";
                object.put("",articleId);
            }
            object.put("title",titleEt.getText().toString());
            object.put("htmlContent",mEditor.getHtml());
            // reference is the "##"-joined image list built by getImgSrc from the current HTML.
            object.put("reference",getImgSrc(mEditor.getHtml()));
            object.put("status","0");
            object.put("commitStatus","0");
            object.put("appInfoId", getString(R.string.app_info_id));
            object.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtil.getInstance().postJson(url, object, new NetworkUtil.RequestResponse() {
            @Override
            public void error(String error) {
                closeLoading();
                toast("");
            }

            @Override
            public void success(String json) {
                closeLoading();
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("errorCode");
                    // Only errorCode "0" counts as success: it toasts, asks the host webview to
                    // refresh, and closes. Any other code, or an unparsable body, leaves the
                    // editor open.
                    if(code.equals("0")){
                        toast("保存草稿成功");
                        referenceWeb();
                        finish();
                    }else{
                        toast("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("");
                }
            }
        });
    }
    /**
     * With a pagePath, runs dropdown() in the first SDK webview whose full URL contains it, then
     * stops; if none matches, nothing runs. Without a pagePath, it falls back to the main entry
     * activity's webview when that exists.
     */
    public void referenceWeb() {
        if (!TextUtils.isEmpty(pagePath)) {
            for (IWebview webView : SDK.obtainAllIWebview()) {
                if (webView.obtainFullUrl().contains(pagePath)) {
                    webView.executeScript("javascript:dropdown()");
                    return;
                }
            }
        } else {
            if (MyPandoraEntryActivity.context != null && MyPandoraEntryActivity.context.getWebView() != null) {
                MyPandoraEntryActivity.context.getWebView().evaluateJavascript("dropdown()", null);
            }
        }
    }

    /**
     * Resets the title, editor body and cached article fields; articleId is kept, so a later save
     * still updates the same article.
     */
    public void clearSouce(){
        titleEt.setText("");
        mEditor.setHtml("");
        htmlContent="";
        reference = "";
        content = "";
    }
    @SuppressLint("HandlerLeak")
    @Override
    public void initData() {
        // Messages carry a JSON response in obj, and what selects the action: -1 reports an error,
        // 188 inserts an image, 166 inserts a video. Only the first element of data is used. A
        // missing thumbnailUrl throws, so neither case inserts anything. closeLoading runs for
        // every message because parse errors are caught.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what != -1){
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        String code = object.getInt("errorCode")+"";
                        if(code.equals("0")){
                            JSONArray array = object.getJSONArray("data");
                            if(array != null && array.length() > 0){
                                JSONObject obj = array.getJSONObject(0);
                                String firstImageUrl = obj.getString("thumbnailUrl");
                                String videoUrl = obj.optString("url");
                                switch (msg.what) {
                                    case 188:
                                        mEditor.insertImage(videoUrl, "dachshund");
                                        break;
                                    case 166:
                                        mEditor.insertVedio(videoUrl, firstImageUrl);
                                        break;
                                }
                            }
                        }else{
                            toast(getResources().getString(R.string.common_error_and_retry_after));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    toast(getResources().getString(R.string.common_error_and_retry_after));
                }
                closeLoading();
            }
        };
    }

    /**
     * Opens the gallery for exactly one item of the given media type, with video length limited to
     * 1..second seconds and cropping and compression enabled. showCrop is passed to
     * hideBottomControls, and the result returns to onActivityResult under code.
     */
    public void initPictureSelector(int code, int type, boolean showCrop, int second){
        PictureSelector.create(this)
                .openGallery(type)
                .theme(R.style.picture_white_style)
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isCamera(false)// 是否显示拍照按钮
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .videoMaxSecond(second)
                .videoMinSecond(1)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .previewImage(true)// 是否可预览图片
                .isEnablePreviewAudio(false)
                .isGif(false)// 是否显示gif图片
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true，用户则可以选择是否使用原图
                .compress(true)// 是否压缩
                .cutOutQuality(50)// 裁剪输出质量
                .scaleEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .hideBottomControls(showCrop)
                .forResult(code);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case imgRCode:
                    if(data != null){
                        String image = data.getStringExtra("imgPath");
                        mEditor.insertImage(image, "dachshund");
                    }
                    break;
                case releaseCode:
                    finish();
                    break;
                case videoRCode:
                    try {
                        // Expects errorCode 0 and a data array with at least two strings: index 0
                        // is the video URL and index 1 is its poster image. Shorter arrays insert
                        // nothing.
                        JSONObject object = new JSONObject(data.getStringExtra("videoInfo"));
                        String code = object.getInt("errorCode")+"";
                        if(code.equals("0")){
                            JSONArray array = object.getJSONArray("data");
                            if(array != null && array.length() > 1){
                                String videoUrl = array.getString(0);
                                String firstImageUrl = array.getString(1);
                                mEditor.insertVedio(videoUrl, firstImageUrl);
                            }
                        }else{
                            toast(getResources().getString(R.string.common_error_and_retry_after));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }
    /**
     * Scans every img tag (lower or upper case) and collects src values written in single or
     * double quotes, in document order. For example, '<img src="a.png"/>' yields "a.png". Unquoted
     * src attributes are skipped.
     */
    public static List<String> imgs(String reference) {
        List<String> imgs = new ArrayList<>();
        Matcher m = Pattern.compile("<(img|IMG)(.*?)(>|></img>|/>)").matcher(reference);
        boolean result = m.find();
        while (result) {
            Matcher m2 = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(m.group(2));
            if (m2.find()) {
                try {
                    imgs.add(m2.group(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result = m.find();
        }
        return imgs;
    }
    /**
     * Joins the image sources with "##". For any source containing "/stream/stories/", only the
     * part after that 16-character marker is kept. For example, "x/stream/stories/a.jpg" and
     * "b.png" give "a.jpg##b.png". No images gives "".
     */
    public String getImgSrc(String reference) {
        List<String> images = imgs(reference);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            if (i != images.size() - 1) {
                if(images.get(i).contains("/stream/stories/")){
                    String str = images.get(i).substring(0,images.get(i).indexOf("/stream/stories/"));
                    buffer.append(images.get(i).substring(str.length()+16,images.get(i).length()));
                    buffer.append("##");
                }else{
                    buffer.append(images.get(i));
                    buffer.append("##");
                }
            } else {
                if(images.get(i).contains("/stream/stories/")){
                    String str = images.get(i).substring(0,images.get(i).indexOf("/stream/stories/"));
                    buffer.append(images.get(i).substring(str.length()+16,images.get(i).length()));
                }else{
                    buffer.append(images.get(i));
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when both the title and the editor contents are empty; otherwise it
        // shows the save-or-discard dialog.
        if((TextUtils.isEmpty(titleEt.getText().toString())) && (TextUtils.isEmpty(mEditor.getContents()))){
            super.onBackPressed();
        }else{
            dialog.show();
        }
    }

    /**
     * Builds a 310x200 HTML video tag with controls, using firstImageUrl as the poster; both URLs
     * are inserted without surrounding quotes.
     */
    public String setVideo(String url, String firstImageUrl) {
        String video = " <video src=" + url + " width=\"310\" height=\"200\" controls=\"controls\" poster=" + firstImageUrl + " ></video>";
        return video;
    }
    /**
     * Treats the argument as a millisecond instant on a Calendar and formats it with the
     * formatter's pattern; the audio seek bar uses it for both the position and total labels.
     */
    protected String time(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        String date = sdf.format(cal.getTime());
        return date;
    }
}
