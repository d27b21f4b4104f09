// Stand-in for GSYVideoPlayer's GSYSampleCallBack: the player's callbacks with empty bodies; a caller overrides the
// ones it needs. The player passes its title and itself as the extra objects.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** Playback reached the end of the video. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** Playback failed. */
    public void onPlayError(String url, Object... objects) {
    }
}
