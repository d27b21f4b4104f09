package com.nornevan.jiangxiannews.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * In-app web page: a title bar in the caller's colour, the page, an error view with retry, and
 * full-screen video. Extras: url, color (of the title bar) and title (else the page's own).
 * Subclasses hold the web view (WebviewActivity the system one, X5WebviewActivity the X5 one) and
 * pass its client callbacks on here.
 */
public abstract class TitledWebActivity extends BaseActivity {
    /**
     * The binding fills these fields before initView runs.
     */
    ImageView finishIv;
    ImageView closeIv;
    ImageView errorIv;
    TextView againTv;
    LinearLayout errorLayout;
    TextView titleTv;
    ImageView moreIv;
    RelativeLayout titleLayout;
    FrameLayout mLayout;

    String url;
    String title;
    private boolean loadFailed;
    private View customView;
    private Runnable customViewHidden;

    /** The web view, as bound. */
    abstract View webView();

    /** Sets up the web view with clients that call the methods below. */
    abstract void initWebView();

    abstract void reload();

    abstract boolean canGoBack();

    abstract void goBack();

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        String color = getIntent().getStringExtra("color");
        title = getIntent().getStringExtra("title");
        // Color.parseColor throws on a string it can't parse, so the extra must be a valid colour.
        if (color != null && !color.isEmpty()) {
            titleLayout.setBackgroundColor(Color.parseColor(color));
        }
        // With no title extra the text stays empty until the page title arrives.
        titleTv.setText(title);
        finishIv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        againTv.setOnClickListener(this);
        initWebView();
    }

    void onPageFinished() {
        // Decided when the page finishes; loadFailed stays set until a retry.
        errorLayout.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
        webView().setVisibility(loadFailed ? View.GONE : View.VISIBLE);
    }

    void onReceivedError(boolean forMainFrame) {
        // Errors of sub-resources don't mark the page as failed.
        if (forMainFrame) {
            loadFailed = true;
        }
    }

    void onReceivedTitle(String pageTitle) {
        // The page's title is used only when no title extra was given.
        if (title == null || title.isEmpty()) {
            titleTv.setText(pageTitle);
        }
    }

    /** Shows a page's full-screen view; hidden runs when it is closed. */
    void showCustomView(View view, Runnable hidden) {
        customView = view;
        customViewHidden = hidden;
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
    }

    void hideCustomView() {
        if (customView != null) {
            mLayout.removeView(customView);
            mLayout.setVisibility(View.GONE);
            // customView is cleared after the callback, so a second call does nothing.
            customViewHidden.run();
            customView = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == finishIv) {
            // The back arrow acts like the back key; the close icon leaves at once.
            onBackPressed();
        } else if (v == closeIv) {
            finish();
        } else if (v == againTv) {
            // Cleared before reloading so the page shows unless a new error arrives.
            loadFailed = false;
            reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes full-screen first, then steps back through history, then leaves.
        if (customView != null) {
            hideCustomView();
        } else if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }
}
