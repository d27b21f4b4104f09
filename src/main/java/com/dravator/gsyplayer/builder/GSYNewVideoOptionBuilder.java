/*
 * Option builder that starts from preset defaults and adds one extra setting, memoryProgress.
 * build copies that setting onto the player only when the player is a LiveGSYVideoPlayer, and then
 * lets the base builder apply all inherited options. Other player types ignore the setting.
 */
package com.dravator.gsyplayer.builder;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;

public class GSYNewVideoOptionBuilder extends GSYVideoOptionBuilder {

    protected boolean memoryProgress;

    public GSYNewVideoOptionBuilder() {
        mCacheWithPlay = true;
        mAutoFullWithSize = true;
        mIsTouchWiget = false;
        mSetUpLazy = true;
        mShowFullAnimation = false;
        mNeedLockFull = true;
    }

    @Override
    public void build(GSYBaseVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer instanceof LiveGSYVideoPlayer) {
            final LiveGSYVideoPlayer landLayoutVideo = (LiveGSYVideoPlayer) gsyVideoPlayer;
            landLayoutVideo.setMemoryProgress(memoryProgress);
        }
        super.build(gsyVideoPlayer);
    }

    public boolean isMemoryProgress() {
        return memoryProgress;
    }

    /**
     * Returns this for chaining, typed as the base builder.
     */
    public GSYVideoOptionBuilder setMemoryProgress(boolean memoryProgress) {
        this.memoryProgress = memoryProgress;
        return this;
    }
}
