package com.nornevan.jiangxiannews.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

/**
 * In-app web page: a title bar in the caller's colour, the page, an error view with retry, and
 * full-screen video. Extras: url, color (of the title bar) and title (else the page's own).
 */
public class WebviewActivity extends BaseActivity {
    ImageView finishIv;
    ImageView closeIv;
    WebView webview;
    ImageView errorIv;
    TextView againTv;
    LinearLayout errorLayout;
    TextView titleTv;
    ImageView moreIv;
    RelativeLayout titleLayout;
    FrameLayout mLayout;

    private String url;
    private boolean loadFailed;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        String color = getIntent().getStringExtra("color");
        String title = getIntent().getStringExtra("title");
        if (color != null && !color.isEmpty()) {
            titleLayout.setBackgroundColor(Color.parseColor(color));
        }
        titleTv.setText(title);
        finishIv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        againTv.setOnClickListener(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                errorLayout.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
                webview.setVisibility(loadFailed ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null || title.isEmpty()) {
                    titleTv.setText(pageTitle);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                mLayout.addView(view);
                mLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    @Override
    public void initData() {
        webview.loadUrl(url);
    }

    private void hideCustomView() {
        if (customView != null) {
            mLayout.removeView(customView);
            mLayout.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            customView = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == finishIv) {
            onBackPressed();
        } else if (v == closeIv) {
            finish();
        } else if (v == againTv) {
            loadFailed = false;
            webview.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
