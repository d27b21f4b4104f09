/*
 * Base fragment that hosts a HAdvancedWebView with back, forward and refresh buttons, a page-load
 * progress bar and a bottom bar that slides in or out as the page scrolls. initData loads the two
 * slide animations, and initWidget finds the views, wires the web view's listeners and clients,
 * then hides the bottom bar with scroll toggling turned off. The WebChromeClient passes
 * full-screen video requests to callOnShowCustomView and callOnHideCustomView, which add that
 * video view to the activity's content frame or remove it. Lifecycle callbacks forward resume,
 * pause, destroy and activity results to the web view, and subclasses fill in the empty page
 * hooks.
 */
package net.dravator.handshoot.app.base.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.app.base.webview.HAdvancedWebView;

/**
 * <Pre>
 *
 *         web页的封装基类
 * </Pre>
 */
public abstract class HSBaseWebViewFragment<P extends IPresenter> extends HSBaseTitleFragment<P> implements HAdvancedWebView.Listener,
        View.OnClickListener, HAdvancedWebView.PermissionSupport {

    public static final String DEFULT_PLAY_TAG    = "defultWapPlayTag";
    public static final String READ_NEWS_PLAYING  = "playing";
    public static final String READ_NEWS_PAUSED = "paused";
    public static final String READ_NEWS_STOP ="stop";
    /**
     * Set in initWidget and nulled in onDestroy; onResume, onPause and onActivityResult use it
     * without a null check, so they assume the view has been bound.
     */
    public HAdvancedWebView      mWebView;
    public ImageButton           mBack;
    public ImageButton           mForward;
    public ImageButton           mRefresh;

    public LiveGSYVideoPlayer gsyVideoPlayer;
    public String videoPlayTag = DEFULT_PLAY_TAG;

    /**
     * The full-screen video view now attached to h5VideoContent, or null when none is showing;
     * callOnShowCustomView checks it to refuse a second request.
     */
    public     View                             h5VideoView            = null;
    /**
     * The activity's android.R.id.content frame, captured in initWidget only while the fragment is
     * attached; while it is null, full-screen video is neither shown nor hidden.
     */
    public     FrameLayout                      h5VideoContent;
    public     WebChromeClient.CustomViewCallback mCustomViewCallback;
    public     ProgressBar                    mPageLoadingProgressBar  = null;
    public     boolean mIsWebViewAvailable;
    /**
     * Gates the scroll-driven animations; the default true is overwritten by setShowBottom(false)
     * at the end of initWidget.
     */
    public     boolean mEnableShow              = true; // 控制底部View是否显示，默认开启
    public View      mBottomView;
    /**
     * True means the bar is hidden or sliding out: the out animation sets it on start and the in
     * animation clears it on start, so each scroll check starts only the opposite animation.
     */
    public boolean isShow   = false;  // 用于判断底部View显示或消失的动画
    public Animation mAnimBottomIn;  // 底部View显示的动画
    public Animation mAnimbottomOut; // 底部View消失的动画

    /**
     * Shared layout params that make the full-screen video fill the whole content frame.
     */
    public FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_base_webview;
    }

    @Override
    public void onBindViewBefore(View rootView) {
        super.onBindViewBefore(rootView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mAnimbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.hand_shoot_bottom_out);
        // Fill-after holds the bar at its off-screen end position until onAnimationEnd removes it
        // from layout with GONE.
        mAnimbottomOut.setFillAfter(true);
        mAnimbottomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShow = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mAnimBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.hand_shoot_bottom_in);
        mAnimBottomIn.setFillAfter(true);
        mAnimBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShow = false;
                // Made visible at the start so the slide-in is drawn from its first frame.
                mBottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The inherited title bar and divider are hidden for web pages.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);

        // Makes the web view reachable through getWebView until onDestroyView clears this flag.
        mIsWebViewAvailable = true;
        mBack = findViewById(R.id.wapBack);
        mBack.setOnClickListener(this);
        mRefresh = findViewById(R.id.wapRefresh);
        mRefresh.setOnClickListener(this);
        mForward = findViewById(R.id.wapForward);
        mForward.setOnClickListener(this);
        mBottomView = findViewById(R.id.bottomView);

        // getActivity() is null when detached, and then h5VideoContent stays null.
        if (getActivity() != null && isAdded()) {
            h5VideoContent = (FrameLayout) getActivity().getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        }


        mWebView = findViewById(R.id.webView);
        mWebView.setListener(this, this);
        mWebView.setPermissionSupport(HSBaseWebViewFragment.this);
        mWebView.clearPermittedHostnames();
        mWebView.setBlockNetworkImageEnabled(isBlockNetworkImage());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestURL) {
                //交给webView 处理
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hook for subclasses to update the back and forward buttons each time a page
                // finishes loading.
                changeWapForwardOrBackButtonStatus();
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                callOnHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                callOnShowCustomView(view,callback);
            }
        });
        mWebView.setIScrollChangeListener(new HAdvancedWebView.IScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if (mEnableShow) {
                    // A scroll of more than 40 pixels toward the top shows the bar, and more than
                    // 40 toward the bottom hides it; for example oldY 500 to y 440 (a 60-pixel
                    // change) slides a hidden bar in, while 500 to 480 (20) does nothing.
                    if (oldY > y && oldY - y > 40) {
                        if (isShow) {
                            mBottomView.startAnimation(mAnimBottomIn);

                        }
                    } else if (oldY < y && y - oldY > 40) {
                        if (!isShow) {
                            mBottomView.startAnimation(mAnimbottomOut);

                        }
                    }
                }

            }
        });
        // Starts with the bar hidden and scroll toggling disabled; a subclass calls
        // setShowBottom(true) to enable it.
        setShowBottom(false);

        initProgressBar();


    }

    /**
     * Subclasses override this to stop the web view fetching network images; initWidget reads it
     * once.
     */
    public boolean isBlockNetworkImage() {
        return false;
    }

    @Deprecated
    public void handleRqCodeAnalyzResultAction(String result) {

    }

    private void initProgressBar() {
        mPageLoadingProgressBar = findViewById(R.id.progressBarWeb);
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged receives.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.hand_shoot_color_progressbar));
        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses callOnShowCustomView: it tells the page the custom view is gone, then detaches the
     * view and clears h5VideoView so a later request can show again.
     */
    public void callOnHideCustomView() {
        if (h5VideoView == null || h5VideoContent == null) {
            return;
        }

        // Any exception from the callback is swallowed so the view is still removed.
        try {
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
        } catch (Exception e) {

        }

        h5VideoView.setVisibility(View.GONE);

        h5VideoContent.removeView(h5VideoView);
        h5VideoView = null;
    }

    public void callOnShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (h5VideoContent == null) {
            return;
        }

        // Only one custom view is shown at a time; a second request is declined at once through
        // its own callback, and the current view stays in place.
        if (h5VideoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        h5VideoView = view;
        mCustomViewCallback = callback;
        h5VideoView.setVisibility(View.VISIBLE);
        h5VideoView.setBackgroundColor(Color.BLACK);
        // Adding the view to the activity's content frame with MATCH_PARENT params lays the video
        // over the whole fragment UI.
        h5VideoContent.addView(h5VideoView, lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        // The web view pauses before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        mWebView.onPause();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // After the view is destroyed, getWebView() returns null.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onDestroyView only clears the availability flag; the web view itself is destroyed and
        // released here, and the null check skips this once it is gone.
        if (mWebView != null) {
            mWebView.onDestroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each activity result is also passed to the web view, after the fragment's own handling.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    public HAdvancedWebView getWebView() {
        // Returns null once onDestroyView has run, even while mWebView is still set before
        // onDestroy.
        return mIsWebViewAvailable ? mWebView : null;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }


    public void changeWapForwardOrBackButtonStatus() {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onReceivedTitle(String title) {
        // Titles are dropped when no listener has been registered through
        // setOnTitleReceiveLisenter.
        if (mOnTitleReceiveLisenter != null) {
            mOnTitleReceiveLisenter.OnTitleReceive(title);
        }
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mPageLoadingProgressBar.setProgress(newProgress);
        // The bar is hidden only when progress reaches exactly 100; lower values just advance it.
        if (newProgress == 100) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * mContext must be an Activity here, since the cast throws ClassCastException otherwise.
     */
    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                    String mimetype, String filename) {
        // Hand the download URL over to a browser
        HAdvancedWebView.Browsers.openUrl((Activity) mContext, url);
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the views bound in initWidget; back and forward
        // act only when the web view has history in that direction.
        if (v == mBack) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
        } else if (v == mRefresh) {
            if (mWebView != null) {
                mWebView.reload();
            }
        } else if (v == mForward) {
            if (mWebView != null && mWebView.canGoForward()) {
                mWebView.goForward();
            }
        }
    }

    public interface OnTitleReceiveLisenter {

        void OnTitleReceive(String title);

    }

    public OnTitleReceiveLisenter mOnTitleReceiveLisenter;

    public void setOnTitleReceiveLisenter(OnTitleReceiveLisenter lisenter) {
        this.mOnTitleReceiveLisenter = lisenter;
    }

    /**
     * Turns scroll toggling on or off and sets the bar's visibility directly, without animation,
     * leaving isShow unchanged.
     */
    public void setShowBottom(boolean enable) {
        this.mEnableShow = enable;
        if (enable) {
            mBottomView.setVisibility(View.VISIBLE);
        } else {
            mBottomView.setVisibility(View.GONE);
        }
    }


    /**
     * 默认不做处理，由子类按需实现
     *
     * @param requestPermissionResult
     *         同意或拒绝权限授权
     */
    @Override
    public void requestCameraAndStoragePermission(HAdvancedWebView.RequestPermissionResult requestPermissionResult) {

    }
    @Deprecated
    public boolean isNeedRqCodeAnalyze() {
        return false;
    }
}
