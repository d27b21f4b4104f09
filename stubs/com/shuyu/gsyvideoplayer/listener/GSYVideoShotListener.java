// Stand-in for GSYVideoPlayer's GSYVideoShotListener: receives a picture of the current frame (null if none).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
