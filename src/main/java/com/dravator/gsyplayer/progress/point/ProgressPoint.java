/*
 * Abstract holder that subclasses implement to store a playback position.
 */
package com.dravator.gsyplayer.progress.point;

public abstract class ProgressPoint {
    //获取播放进度
    public abstract long getProgress();
    //设置播放进度
    public abstract void setProgress(long progress);
}
