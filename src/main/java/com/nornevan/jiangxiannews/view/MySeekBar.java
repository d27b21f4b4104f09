/*
 * Provides a playback bar: a SeekBar between a current-time label and a total-time label, inflated
 * from one layout. Its methods forward to these inner views.
 */
package com.nornevan.jiangxiannews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

/**
 *  播放控制栏
 */

public class MySeekBar extends RelativeLayout {
    SeekBar seekBar;
    TextView start;
    TextView end;

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent and then added as a child, so all three views exist as soon as
        // the constructor returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_seekbar,null);
        start = (TextView)view.findViewById(R.id.viewCurrentTime);
        end = (TextView)view.findViewById(R.id.viewTime);
        seekBar = (SeekBar)view.findViewById(R.id.seekBar);
        addView(view);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * Sets the current-position label; setTotal sets the total-time label.
     */
    public void setValue(String value) {
        start.setText(value);
    }

    /**
     * colorId is a color resource id, not a color value: it is resolved through getResources and
     * applied to both labels.
     */
    public void setTextColor(int colorId){
        start.setTextColor(getResources().getColor(colorId));
        end.setTextColor(getResources().getColor(colorId));
    }

    public void setTotal(String value) {
        end.setText(value);
    }
}
