/*
 * Starts WebviewActivity with url, color and title extras and checks its header, its first load
 * and its error-and-retry cycle by calling the WebView client's callbacks directly.
 * X5WebviewActivityTest imports URL and request() statically, so both stay static and
 * package-visible.
 */
package com.nornevan.jiangxiannews.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * Also used by X5WebviewActivityTest, as the loaded page, as the cookie's URL and as the URL
     * given to onPageFinished.
     */
    static final String URL = "http://news-api.example:9001/volunteer/index.html";

    /** Helper.openVolunteer(activity, url, color, title) puts url, color and title. */
    @Test
    public void opensTheUrlWithTitleAndColourAndReloadsAfterAnError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", URL).putExtra("color", "#C62828").putExtra("title", "志愿服务");
        // setup() runs create, start and resume, so the load has already reached the shadow when
        // it is read below.
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("志愿服务", activity.titleTv.getText().toString());
        // A background that is not a ColorDrawable makes this cast throw rather than fail the
        // assertion.
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) activity.titleLayout.getBackground()).getColor());
        ShadowWebView web = shadowOf(activity.webview);
        assertEquals(URL, web.getLastLoadedUrl());

        WebViewClient client = web.getWebViewClient();
        // The error argument is null, so the client's onReceivedError must not read it. A failed
        // part of the page (isForMainFrame false) leaves the error layout hidden once the page
        // finishes.
        client.onReceivedError(activity.webview, request(false), null);
        client.onPageFinished(activity.webview, URL);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        // Only a main-frame failure, followed by onPageFinished, swaps the error layout in and the
        // WebView out.
        client.onReceivedError(activity.webview, request(true), null);
        client.onPageFinished(activity.webview, URL);
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.webview.getVisibility());

        // The retry text reloads exactly once. The next onPageFinished, with no new error, must
        // bring the WebView back, so the error state does not carry over into the reload.
        activity.againTv.performClick();
        assertEquals(1, web.getReloadInvocations());
        client.onPageFinished(activity.webview, URL);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
    }

    /** A failed request of the page itself (main frame) or of one of its parts. */
    static WebResourceRequest request(boolean mainFrame) {
        // Every answer is fixed except isForMainFrame: GET, no headers, no redirect and no
        // gesture. The client therefore sees a plain request for URL.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(URL);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
