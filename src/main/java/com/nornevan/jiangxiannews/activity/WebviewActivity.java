/*
 * Shows a web page in the platform WebView for the titled-page base class. It turns on JavaScript
 * and DOM storage and passes page-finished, error, title and full-screen events up to the base. It
 * also answers the base's load, reload and back-navigation calls on the same view.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornevan.jiangxiannews.R;

/**
 * The in-app web page (see TitledWebActivity) on the system WebView.
 */
public class WebviewActivity extends TitledWebActivity {
    WebView webview;

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebviewActivity.this.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the failed request's main-frame flag reaches the base class; the error
                // details themselves are dropped here.
                WebviewActivity.this.onReceivedError(request.isForMainFrame());
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                WebviewActivity.this.onReceivedTitle(pageTitle);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The platform callback's hide method is handed to the base as the action to run
                // when the full-screen view goes away.
                showCustomView(view, callback::onCustomViewHidden);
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
        // The WebView is torn down before the base class's own onDestroy runs.
        webview.destroy();
        super.onDestroy();
    }
}
