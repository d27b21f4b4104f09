/*
 * Abstract hooks that a cover view calls to load the cover image and place its start icon.
 * Subclasses supply the URL, the default image, the icon position and the loading itself. Clicks
 * stay off unless the need-click hooks are overridden to return true.
 */
package com.dravator.gsyplayer.cover;

import android.view.View;
import android.widget.ImageView;

public abstract class VideoCoverEvent {

    public abstract void loadCoverUrl(ImageView imageView, String url, int defaultCoverRes);

    //封面地址
    public abstract String coverUrl();

    /**
     * 当没有加载到封面的时候的默认图
     */
    public abstract int coverDefaultRes();

    /**
     * 封面开始图标位置,默认居中，目前只支持五种
     */
    public abstract int coverStartLocation();

    //封面是否响应点击事件
    protected boolean needVideoCoverClick() { return false; }

    //开始播放图标是否响应点击事件
    protected boolean needVideoStartClick() { return false; }

    //封面被点击事件
    protected void onVideoCoverClick(View view) { }

    //开始播放图标被点击事件
    protected void onVideoStartClick(View view) { }

    /**
     * Position codes for coverStartLocation; any other value gets no placement rule.
     */
    public static final int COVER_START_LOCATION_CENTER = 0x00;
    public static final int COVER_START_LOCATION_TOP_LEFT = 0x01;
    public static final int COVER_START_LOCATION_TOP_RIGHT = 0x02;
    public static final int COVER_START_LOCATION_BOTTOM_LEFT = 0x03;
    public static final int COVER_START_LOCATION_BOTTOM_RIGHT = 0x04;
}
