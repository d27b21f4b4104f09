// Stand-in for GSYVideoPlayer's IPlayerManager: the decoder behind GSYVideoManager. It reports to the manager
// through android.media.MediaPlayer's listener interfaces.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.IOException;

public interface IPlayerManager {
    /** Opens the URL and starts preparing it; the manager hears when it is ready. */
    void prepare(Context context, String url, boolean looping, Surface surface, GSYVideoManager manager) throws IOException;

    void setSurface(Surface surface);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    void release();
}
