package com.dravator.gsyplayer.progress.memory;

/**
 * Stores playback progress per video address, so playback can resume where it stopped.
 */
public interface VideoProgressMemory {
    /**
     * 写入播放的进度
     *
     * @param videoUrl 视频地址
     * @param progress 播放进度
     */
    void writeProgress(String videoUrl, long progress);

    /**
     * 读取播放的进度
     *
     * @param videoUrl 视频地址
     */
    long readProgress(String videoUrl);

    /**
     * 清除指定{@param videoUrl}的播放进度
     */
    void clear(String videoUrl);

    /**
     * Removes the stored progress of every video.
     */
    void clear();
}
