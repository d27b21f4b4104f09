/*
 * Keeps the clients installed in the constructor in place for the view's whole life, since the
 * overridden setWebViewClient and setWebChromeClient only store the caller's client. Each event
 * goes first to the Listener and then to that stored client. A page's file request spans two
 * calls. onShowFileChooser keeps the page's callback and starts the system picker from the
 * fragment or the hosting activity. The host must then pass its onActivityResult here so the
 * callback gets its answer. onDestroy detaches the view from its parent before destroying it.
 */
package net.dravator.handshoot.app.base.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's WebView: JavaScript and DOM storage on, page events, titles, progress, downloads and
 * scrolling reported to a listener, links to hosts outside the permitted list (an empty list permits
 * all) handed to the listener instead of loaded, and the page's file chooser answered from the
 * system's content picker. Clients set with setWebViewClient/setWebChromeClient still get every call.
 */
public class HAdvancedWebView extends WebView {
    /**
     * onActivityResult matches this request code to tell the picker's result apart from the host's
     * other results.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;
    /**
     * isPermittedUrl treats an empty list as permitting every URL, so after
     * clearPermittedHostnames nothing is blocked.
     */
    private final List<String> permittedHostnames = new ArrayList<>();
    private Fragment fragment;
    private Listener listener;
    private PermissionSupport permissionSupport;
    private IScrollChangeListener scrollChangeListener;
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    /**
     * The page's chooser callback, pending from onShowFileChooser until it is answered once: by
     * onActivityResult, or with null when another chooser opens first.
     */
    private ValueCallback<Uri[]> fileCallback;

    public HAdvancedWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // super is called because this class's own setWebViewClient only stores the client and
        // would install nothing.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener always hears of an event before the custom client does.
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures reach the listener, so a failing image or script does
                // not count as a page error; the custom client still gets every failure.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading a URL outside the list, even when
                // no listener is set to take it.
                if (!isPermittedUrl(url)) {
                    if (listener != null) {
                        listener.onExternalPageRequest(url);
                    }
                    return true;
                }
                // A permitted URL may still be claimed by the custom client; without one, false
                // lets the WebView load it.
                return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
                if (customWebChromeClient != null) {
                    customWebChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onReceivedTitle(title);
                }
                if (customWebChromeClient != null) {
                    customWebChromeClient.onReceivedTitle(view, title);
                }
            }

            // Full-screen views are only forwarded; with no custom chrome client set, this does
            // nothing.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (customWebChromeClient != null) {
                    customWebChromeClient.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (customWebChromeClient != null) {
                    customWebChromeClient.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser that is still unanswered is cancelled with null, so its callback is
                // not left waiting when a new one replaces it.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = callback;
                // Any openable content of any type is offered; params (accept types, multiple
                // selection) are not consulted.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                // A set fragment takes precedence, so the result arrives in its onActivityResult
                // rather than the activity's.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, REQUEST_CODE_FILE_PICKER);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).startActivityForResult(intent, REQUEST_CODE_FILE_PICKER);
                } else {
                    // Without a fragment or an activity nothing can show the picker, so the
                    // callback is dropped and false reports that no chooser was shown.
                    fileCallback = null;
                    return false;
                }
                return true;
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                // Note the Listener's argument order: contentLength comes before mimetype. The
                // filename is guessed from the URL, the Content-Disposition and the MIME type.
                listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimetype,
                        URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
    }

    /** The fragment that starts the file chooser and gets its result. */
    public void setListener(Fragment fragment, Listener listener) {
        // fragment may be null; the file chooser then falls back to the activity context.
        this.fragment = fragment;
        this.listener = listener;
    }

    public void setPermissionSupport(PermissionSupport permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void clearPermittedHostnames() {
        permittedHostnames.clear();
    }

    public void setBlockNetworkImageEnabled(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
    }

    private boolean isPermittedUrl(String url) {
        if (permittedHostnames.isEmpty()) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        return host != null && permittedHostnames.contains(host);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** Hands the file chooser's answer to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_FILE_PICKER && fileCallback != null) {
            // A picked file under RESULT_OK gives a one-element array; a cancel or a missing
            // intent gives null, which the page reads as nothing chosen.
            Uri uri = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
            fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so that a later result with the same request code cannot answer the page
            // twice.
            fileCallback = null;
        }
    }

    public void onDestroy() {
        // The view is removed from its parent first, so the layout no longer holds a destroyed
        // WebView.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                 String mimetype, String filename);

        void onExternalPageRequest(String url);

        void onReceivedTitle(String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    /** Asked for the camera and storage permissions a page's capture needs. */
    public interface PermissionSupport {
        void requestCameraAndStoragePermission(RequestPermissionResult requestPermissionResult);
    }

    public interface RequestPermissionResult {
        void onResult(boolean granted);
    }

    public interface IScrollChangeListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public static class Browsers {
        /** Opens the URL in the device's browser, if there is one. */
        public static void openUrl(Activity activity, String url) {
            // Without an app that handles ACTION_VIEW for the URL, the exception is swallowed and
            // nothing happens.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
