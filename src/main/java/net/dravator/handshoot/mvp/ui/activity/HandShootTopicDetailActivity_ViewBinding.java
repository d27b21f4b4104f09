/*
 * Wires the activity's photo view to myClick through a debouncing listener and keeps the view so
 * unbind can detach that listener.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.dravator.handshoot.R;

public class HandShootTopicDetailActivity_ViewBinding implements Unbinder {
  public HandShootTopicDetailActivity target;

  public View photoView;

  public HandShootTopicDetailActivity_ViewBinding(HandShootTopicDetailActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HandShootTopicDetailActivity_ViewBinding(final HandShootTopicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_photo view.
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'myClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    photoView.setOnClickListener(null);
    photoView = null;
  }
}
