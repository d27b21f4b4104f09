/*
 * Subclasses the player library's BaseVideoController and adds only its three constructors and two
 * overrides. It supplies no layout resource and turns off the network warning.
 */
package com.nornevan.jiangxiannews.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {


    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 in place of a layout resource id.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // Always returns false, whatever the network state.
        return false;
    }
}
