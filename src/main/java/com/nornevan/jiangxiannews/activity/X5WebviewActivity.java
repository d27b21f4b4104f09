/*
 * Runs the titled in-app page on the X5 WebView. initWebView connects page and chrome callbacks to
 * the base class and may store a cookie for url, and initData loads url. Clicks on the more button
 * open a share sheet built from Intent extras. When titleNotUpdate is set, the page's own titles
 * never reach the base for the life of the page.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.ShareUtil;
import com.nornevan.jiangxiannews.view.BottomCirTraDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;
import java.util.List;

/**
 * The in-app web page (see TitledWebActivity) on the X5 WebView, opened by
 * Helper.openVolunteer(Activity, String). Extras besides url, color and title: titleNotUpdate
 * (keep the page's own title out), cookie (set for the url before loading), and what the more
 * button shares: des, thumb (image) and zkwgShareUrl (the link, else url).
 */
public class X5WebviewActivity extends TitledWebActivity {
    WebView webview;

    @Override
    protected int initLayout() {
        return R.layout.activity_x5_webview;
    }

    @Override
    void initWebView() {
        // Read once and captured as final by the chrome client below, so one choice holds for
        // every title the page reports.
        final boolean titleNotUpdate = getIntent().getBooleanExtra("titleNotUpdate", false);
        // The activity itself listens, so more-button clicks come back to onClick below and go on
        // to share.
        moreIv.setOnClickListener(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                X5WebviewActivity.this.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                X5WebviewActivity.this.onReceivedError(request.isForMainFrame());
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Example: with titleNotUpdate true, a page reporting any title leaves the title
                // bar unchanged.
                if (!titleNotUpdate) {
                    X5WebviewActivity.this.onReceivedTitle(pageTitle);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        // A cookie is stored only when both the extra and url are non-null, keyed by url; it must
        // be in the cookie store before the page is requested to be sent with it.
        String cookie = getIntent().getStringExtra("cookie");
        if (cookie != null && url != null) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the more button is handled here; any other click goes to the base class's handler.
        if (v == moreIv) {
            share();
        } else {
            super.onClick(v);
        }
    }

    /** The share sheet: positions 0, 1 and 2 share to WeChat friends, Moments and QQ (types 1, 2 and 4). */
    private void share() {
        // The dialog gets this same list, and a row's position indexes back into it, so the list
        // order fixes which row shares where.
        final List<Integer> shareTypes = Arrays.asList(1, 2, 4);
        String zkwgShareUrl = getIntent().getStringExtra("zkwgShareUrl");
        // Example: without a zkwgShareUrl extra, the shared link is the page's url.
        final String shareUrl = zkwgShareUrl != null ? zkwgShareUrl : url;
        new BottomCirTraDialog(this, R.style.ActionSheetDialogStyle, new BottomCirTraDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is read from the title bar at click time, so it reflects whatever the
                // bar shows then; des and thumb are null when those extras are missing.
                ShareUtil.share(X5WebviewActivity.this, shareTypes.get(position), titleTv.getText().toString(),
                        getIntent().getStringExtra("des"), getIntent().getStringExtra("thumb"), shareUrl, "", null, "PNG");
            }
        }, shareTypes).show();
    }

    @Override
    public void initData() {
        webview.loadUrl(url);
    }

    @Override
    View webView() {
        return webview;
    }

    @Override
    void reload() {
        webview.reload();
    }

    @Override
    boolean canGoBack() {
        return webview.canGoBack();
    }

    @Override
    void goBack() {
        webview.goBack();
    }

    @Override
    protected void onDestroy() {
        // The X5 view is destroyed before the base class's own teardown.
        webview.destroy();
        super.onDestroy();
    }
}
