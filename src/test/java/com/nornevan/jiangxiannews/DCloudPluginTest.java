/*
 * Starts the app, takes the WebView that the main activity puts first in its content view, and
 * calls the JavaScript interface registered on it as the page's script would, checking what two
 * actions of one feature give back.
 */
package com.nornevan.jiangxiannews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** The plug-in that assets/data/dcloud_properties.xml registers, called from the main activity's page. */
@RunWith(RobolectricTestRunner.class)
public class DCloudPluginTest {

    @Test
    public void thePageCallsTheWebViewModeFeature() throws Exception {
        MyPandoraEntryActivity main = AppStartTest.start();
        WebView page = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // What the page's plus.bridge.execSync("WebViewMode", action, args) reaches.
        Object bridge = shadowOf(page).getJavascriptInterface("__dcloud_bridge");
        // The interface object's class isn't named at compile time here, so execSync is looked up
        // by reflection with its three string parameters: feature, action and a JSON array of
        // arguments.
        Method execSync = bridge.getClass().getMethod("execSync", String.class, String.class, String.class);
        assertEquals("\"xxxxxxxxxx\"", execSync.invoke(bridge, "WebViewMode", "test", "[]"));
        // An action other than "test", here with one argument, gives back null.
        assertNull(execSync.invoke(bridge, "WebViewMode", "other", "[\"a\"]"));
    }
}
