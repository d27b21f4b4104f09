/*
 * Cover layer for a video, made of a cover image with a start icon placed over it, both inflated
 * from a fixed layout when the view is built. All behaviour comes from a VideoCoverEvent.
 * setVideoCoverEvent stores it, and callers must then invoke applyCoverEvent. That call shows the
 * start icon, wires optional click listeners, asks the event to load the cover and moves the icon
 * to the requested corner or centre. Without an event, applyCoverEvent does nothing.
 */
package com.dravator.gsyplayer.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.gsyplayer.R;

public class VideoCoverView extends RelativeLayout {

    private Context context;
    private ImageView ivVideoCover;
    private ImageView ivVideoStart;
    private VideoCoverEvent mVideoCoverEvent;


    public VideoCoverView(Context context) {
        this(context, null);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 改变开始播放图标所在位置
     */
    private void changeStartIconLocation(int location) {
        // Fresh params are built on each call, so rules from an earlier location are not carried
        // over. Inside this RelativeLayout subclass the object is a RelativeLayout.LayoutParams,
        // so the casts below succeed. An unknown location adds no rule, which places the icon at
        // the top-left with no margin.
        ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same margin applies on all four sides for every corner position; the centre position
        // uses none.
        int margin = (int) context.getResources().getDimension(R.dimen.coverStartMargin);

        if (location == VideoCoverEvent.COVER_START_LOCATION_CENTER) {
            ((LayoutParams) params).addRule(CENTER_IN_PARENT, TRUE);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_TOP_LEFT) {
            ((LayoutParams) params).addRule(ALIGN_PARENT_TOP, TRUE);
            ((LayoutParams) params).addRule(ALIGN_PARENT_LEFT, TRUE);
            ((LayoutParams) params).setMargins(margin, margin, margin, margin);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_TOP_RIGHT) {
            ((LayoutParams) params).addRule(ALIGN_PARENT_TOP, TRUE);
            ((LayoutParams) params).addRule(ALIGN_PARENT_RIGHT, TRUE);
            ((LayoutParams) params).setMargins(margin, margin, margin, margin);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_BOTTOM_LEFT) {
            ((LayoutParams) params).addRule(ALIGN_PARENT_BOTTOM, TRUE);
            ((LayoutParams) params).addRule(ALIGN_PARENT_LEFT, TRUE);
            ((LayoutParams) params).setMargins(margin, margin, margin, margin);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_BOTTOM_RIGHT) {
            ((LayoutParams) params).addRule(ALIGN_PARENT_BOTTOM, TRUE);
            ((LayoutParams) params).addRule(ALIGN_PARENT_RIGHT, TRUE);
            ((LayoutParams) params).setMargins(margin, margin, margin, margin);
        }
        ivVideoStart.setLayoutParams(params);
    }

    private void init() {
        // Attaching to this view makes it the parent of the inflated children, so the findViewById
        // calls below search them.
        LayoutInflater.from(this.context).inflate(R.layout.video_player_cover_default_view, this, true);
        ivVideoCover = (ImageView) findViewById(R.id.iv_player_cover);
        ivVideoStart = (ImageView) findViewById(R.id.iv_big_start);
    }

    public void applyCoverEvent() {
        if (mVideoCoverEvent != null) {
            ivVideoStart.setVisibility(VISIBLE);

            // Listeners are set only when the event opts in. The callbacks read the field at click
            // time, so they reach whichever event is stored then.
            if (mVideoCoverEvent.needVideoCoverClick()) {
                ivVideoCover.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVideoCoverEvent.onVideoCoverClick(view);
                    }
                });
            }

            if (mVideoCoverEvent.needVideoStartClick()) {
                ivVideoStart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVideoCoverEvent.onVideoStartClick(view);
                    }
                });
            }

            mVideoCoverEvent.loadCoverUrl(ivVideoCover, mVideoCoverEvent.coverUrl(), mVideoCoverEvent.coverDefaultRes());
            changeStartIconLocation(mVideoCoverEvent.coverStartLocation());
        }
    }

    public ImageView getIvVideoCover() {
        return ivVideoCover;
    }

    public ImageView getIvVideoStart() {
        return ivVideoStart;
    }

    public VideoCoverEvent getVideoCoverEvent() {
        return mVideoCoverEvent;
    }

    public void setVideoCoverEvent(VideoCoverEvent videoCoverEvent) {
        this.mVideoCoverEvent = videoCoverEvent;
    }

}
