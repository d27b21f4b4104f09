// Stand-in for DCloud's HTML5+ SDK: the main activity that runs the web app. It shows one android.webkit.WebView
// (the web app's view; the web app's pages are not in this tree), lists it in SDK.obtainAllIWebview(), and calls
// onAppStart once the app has started. Its page reaches the features of assets/data/dcloud_properties.xml through
// FeatureBridge.
package io.dcloud;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.net.URI;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebAppRootView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.core.FeatureBridge;
import io.dcloud.feature.internal.sdk.SDK;

public class PandoraEntryActivity extends Activity {
    /** The web app's first page. */
    private static final String START_URL = "file:///android_asset/www/index.html";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WebApp app = new WebApp();
    private WebView webView;
    private IWebview iWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        iWebview = new HostedWebview();
        webView.addJavascriptInterface(new FeatureBridge(this, iWebview), FeatureBridge.JS_NAME);
        SDK.addWebview(iWebview);
        webView.loadUrl(START_URL);
        // The app counts as started once the subclass has finished onCreate.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    app.start();
                    onAppStart(app);
                }
            }
        });
    }

    /** Called once the web app has started. */
    public void onAppStart(IApp app) {
    }

    @Override
    protected void onDestroy() {
        SDK.removeWebview(iWebview);
        app.stop();
        super.onDestroy();
    }

    private class HostedWebview implements IWebview, IFrameView {
        @Override
        public WebView obtainWebview() {
            return webView;
        }

        @Override
        public String obtainFullUrl() {
            String url = webView.getUrl();
            return url == null ? "" : url;
        }

        @Override
        public void executeScript(String script) {
            final String js = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(js, null);
                }
            };
            // A WebView may only be used on the thread that made it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                mainHandler.post(run);
            }
        }

        @Override
        public Activity getActivity() {
            return PandoraEntryActivity.this;
        }

        @Override
        public Context getContext() {
            return PandoraEntryActivity.this;
        }

        @Override
        public IFrameView obtainFrameView() {
            return this;
        }

        @Override
        public IApp obtainApp() {
            return app;
        }
    }

    private class WebApp implements IApp, IWebAppRootView {
        private IAppStatusListener listener;
        private boolean running;

        void start() {
            running = true;
            if (listener != null) {
                listener.onStart();
            }
        }

        void stop() {
            if (running && listener != null) {
                listener.onStop();
            }
            running = false;
        }

        @Override
        public void setIAppStatusListener(IAppStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public IWebAppRootView obtainWebAppRootView() {
            return this;
        }

        @Override
        public View obtainMainView() {
            return webView;
        }

        @Override
        public String convert2AbsFullPath(String baseUrl, String path) {
            URI uri = baseUrl == null ? URI.create(path) : URI.create(baseUrl).resolve(path);
            return "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
        }
    }
}
