// Stand-in for GSYVideoPlayer's ICacheManager: turns a URL into the one to play while caching it.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {
    /** The URL to hand the decoder; cachePath may be null for the default folder. */
    String cacheUrl(Context context, String url, File cachePath);
}
