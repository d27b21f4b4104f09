/*
 * Shows a loading dialog in the custom dialog style, whose content the caller supplies as a layout
 * resource.
 */
package com.nornevan.jiangxiannews.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nornevan.jiangxiannews.R;

/**
 * 自定义加载框
 *
 */

public class MyLoading extends Dialog {
	
	public MyLoading(Context context) {
		super(context, R.style.CustomDialog);
	}
	
	/**
	 * Inflates resId with no parent, makes it the dialog content and returns it so the caller can
	 * find its children.
	 */
	public View createView(Context context, int resId) {    
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View view = inflater.inflate(resId, null);
    	setContentView(view);
    	
    	return view;
    }
}
