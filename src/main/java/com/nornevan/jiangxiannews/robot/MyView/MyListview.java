package com.nornevan.jiangxiannews.robot.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that doesn't scroll by itself: it is as tall as all its rows, so it can sit inside a chat row.
 */
public class MyListview extends ListView {

    public MyListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec. With AT_MOST, the list
        // measures every row and takes their total height instead of scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
