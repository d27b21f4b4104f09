/*
 * Binds ten views of WebviewActivity by id, searching from the activity's decor view, and sets the
 * same fields back to null on unbind. Each lookup goes through findRequiredViewAsType, which
 * throws an exception naming the field if the id is missing or the view has a different type, so
 * the layout must contain every listed id. unbind may run only once; a second call throws because
 * target has already been cleared.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.jiangxiannews.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        this.target = target;

        target.finishIv = Utils.findRequiredViewAsType(source, R.id.finish_iv, "field 'finishIv'", ImageView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        // The webview field is a platform android.webkit.WebView found under the id webview.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.errorIv = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'errorIv'", ImageView.class);
        target.againTv = Utils.findRequiredViewAsType(source, R.id.again_tv, "field 'againTv'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        // The fl_video frame is bound to the field mLayout, whose name differs from its id.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishIv = null;
        target.closeIv = null;
        target.webview = null;
        target.errorIv = null;
        target.againTv = null;
        target.errorLayout = null;
        target.titleTv = null;
        target.moreIv = null;
        target.titleLayout = null;
        target.mLayout = null;
    }
}
