/*
 * Fills MarkActivity's view fields from its layout and sends debounced finish_iv clicks to
 * onViewClicked. Calling unbind nulls those fields and removes the click listener.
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

public class MarkActivity_ViewBinding implements Unbinder {
  private MarkActivity target;

  private View finishIvView;

  public MarkActivity_ViewBinding(MarkActivity target) {
    // The window's decor view is the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public MarkActivity_ViewBinding(final MarkActivity target, View source) {
    this.target = target;

    View view;
    // Missing views fail right away with an exception that names the field or method being bound.
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onViewClicked'");
    target.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", LinearLayout.class);
    // Kept so unbind can remove the click listener even after the target's own field has been
    // nulled.
    finishIvView = view;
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
    MarkActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishIv = null;
    target.titleTv = null;
    target.mMapView = null;

    finishIvView.setOnClickListener(null);
    finishIvView = null;
  }
}
