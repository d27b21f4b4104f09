/*
 * Binds the title_tv1 view of the activity's window, searched from its decor view, to
 * WebDataActivity.titleTv1, and sets that field back to null on unbind.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.jiangxiannews.R;

public class WebDataActivity_ViewBinding implements Unbinder {
    private WebDataActivity target;

    public WebDataActivity_ViewBinding(WebDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebDataActivity_ViewBinding(WebDataActivity target, View source) {
        this.target = target;

        target.titleTv1 = Utils.findRequiredViewAsType(source, R.id.title_tv1, "field 'titleTv1'", TextView.class);
    }

    @Override
    public void unbind() {
        WebDataActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv1 = null;
    }
}
