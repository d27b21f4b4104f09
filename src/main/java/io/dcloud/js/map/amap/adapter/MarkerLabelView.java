/*
 * A LinearLayout, horizontal by default, that shows an icon and then a text label; a null drawable
 * or empty text leaves that child blank, but the child is still added.
 */
package io.dcloud.js.map.amap.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MarkerLabelView extends LinearLayout{

    private TextView label;
    private ImageView icon;
    public MarkerLabelView(Context context,String str,Drawable ico) {
        super(context);
        label = new TextView(context);
        if(!TextUtils.isEmpty(str)){
            label.setText(str);
        }
        icon= new ImageView(context);
        if(ico!=null){
            icon.setImageDrawable(ico);
        }
        // The icon is added first, so it sits to the left of the label.
        this.addView(icon);
        this.addView(label);
    }
}
