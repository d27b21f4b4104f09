package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;

/**
 * The video page of the media viewer: the module's live/VOD player.
 */
public class CarouselVideoPlayer extends LiveGSYVideoPlayer {

    /**
     * Passes fullFlag straight to LiveGSYVideoPlayer; this class adds no behaviour of its own.
     */
    public CarouselVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CarouselVideoPlayer(Context context) {
        super(context);
    }

    public CarouselVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
