/*
 * Repeats the load and error checks of WebviewActivityTest for X5WebviewActivity, and adds the
 * cookie extra, the more button's share dialog and the titleNotUpdate flag. The TBS WebView wraps
 * a system WebView. The tests take the shadow and its clients from getView() and reuse URL and
 * request() from the other test.
 */
package com.nornevan.jiangxiannews.activity;

import static com.nornevan.jiangxiannews.activity.WebviewActivityTest.URL;
import static com.nornevan.jiangxiannews.activity.WebviewActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.nornevan.jiangxiannews.R;

import com.tencent.smtt.sdk.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Without the X5 core (absent here) the TBS WebView runs on the system WebView it holds. */
@RunWith(RobolectricTestRunner.class)
public class X5WebviewActivityTest {

    /** Helper.openVolunteer(activity, json) puts the json's fields, titleNotUpdate and interactionTime always. */
    @Test
    public void opensTheUrlWithTitleColourAndCookieAndReloadsAfterAnError() {
        // With titleNotUpdate false and a title extra, the header shows "问政". The second test sets
        // titleNotUpdate true with no title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebviewActivity.class)
                .putExtra("url", URL).putExtra("color", "#2E7D32").putExtra("title", "问政")
                .putExtra("cookie", "token=abc").putExtra("interactionTime", 0).putExtra("titleNotUpdate", false);
        X5WebviewActivity activity = Robolectric.buildActivity(X5WebviewActivity.class, intent).setup().get();
        assertEquals("问政", activity.titleTv.getText().toString());
        assertEquals(Color.parseColor("#2E7D32"), ((ColorDrawable) activity.titleLayout.getBackground()).getColor());
        // The cookie extra is stored in the TBS CookieManager under URL, and getCookie returns the
        // same "token=abc" string.
        assertEquals("token=abc", CookieManager.getInstance().getCookie(URL));
        // The clients are set on the inner system WebView, so the shadow, the callbacks and the
        // reload count all come from it and not from the TBS wrapper.
        WebView system = (WebView) activity.webview.getView();
        ShadowWebView web = shadowOf(system);
        assertEquals(URL, web.getLastLoadedUrl());

        WebViewClient client = web.getWebViewClient();
        client.onReceivedError(system, request(true), null);
        client.onPageFinished(system, URL);
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.webview.getVisibility());

        // The reload is counted on the inner view's shadow, and the next clean onPageFinished
        // restores the wrapper's visibility.
        activity.againTv.performClick();
        assertEquals(1, web.getReloadInvocations());
        client.onPageFinished(system, URL);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.webview.getVisibility());

        // The more button opens the share sheet (WeChat friends, Moments, QQ).
        activity.moreIv.performClick();
        // The dialog is looked up as the most recently shown one, so no other dialog may open
        // between the click and this line. Its GridView adapter has one entry per share target.
        GridView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        assertEquals(3, sheet.getAdapter().getCount());
    }

    @Test
    public void titleNotUpdateKeepsThePageTitleOut() {
        // Without a title extra the header starts empty. A title later reported by the page's
        // chrome client, here "Page", must not replace it while titleNotUpdate is true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebviewActivity.class)
                .putExtra("url", URL).putExtra("titleNotUpdate", true);
        X5WebviewActivity activity = Robolectric.buildActivity(X5WebviewActivity.class, intent).setup().get();
        WebView system = (WebView) activity.webview.getView();
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "Page");
        assertEquals("", activity.titleTv.getText().toString());
    }
}
