/*
 * Connects the views in Mark1Activity's layout to its fields and sends clicks on finish_iv to
 * onViewClicked. Calling unbind clears those fields and removes the listener.
 */
package com.nornevan.jiangxiannews.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.nornevan.jiangxiannews.R;

public class Mark1Activity_ViewBinding implements Unbinder {
  private Mark1Activity target;

  private View finishIvView;

  public Mark1Activity_ViewBinding(Mark1Activity target) {
    // Searches from the window's decor view, so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Mark1Activity_ViewBinding(final Mark1Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without finish_iv fails with an exception that names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onViewClicked'");
    target.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", LinearLayout.class);
    // The view is kept here so unbind can remove its listener after the activity field has been
    // cleared.
    finishIvView = view;
    // The debouncing listener drops rapid repeated clicks, so one burst of taps calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    Mark1Activity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishIv = null;
    target.titleTv = null;
    target.mMapView = null;

    finishIvView.setOnClickListener(null);
    finishIvView = null;
  }
}
