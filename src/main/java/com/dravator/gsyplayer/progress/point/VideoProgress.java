package com.dravator.gsyplayer.progress.point;

/**
 * One remembered playback position of a video, in milliseconds.
 */
public class VideoProgress extends ProgressPoint {
    /**
     * Milliseconds, stored as given with no range check.
     */
    private long progress;

    @Override
    public long getProgress() {
        return progress;
    }

    @Override
    public void setProgress(long progress) {
        this.progress = progress;
    }
}
