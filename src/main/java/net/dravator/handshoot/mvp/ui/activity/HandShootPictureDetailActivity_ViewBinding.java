/*
 * Finds the back button, page counter, status bar spacer and photo pager of
 * HandShootPictureDetailActivity under a root view, stores them in the activity's fields, and
 * nulls them again in unbind. No click listeners are attached here; the activity sets its own in
 * initWidget. A second unbind throws because target is already cleared.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.ui.widgets.PhotoFixedViewPager;

public class HandShootPictureDetailActivity_ViewBinding implements Unbinder {
  public HandShootPictureDetailActivity target;

  public HandShootPictureDetailActivity_ViewBinding(HandShootPictureDetailActivity target) {
    // Roots the lookups at the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HandShootPictureDetailActivity_ViewBinding(HandShootPictureDetailActivity target,
      View source) {
    this.target = target;

    // Typed lookups throw if the id is missing or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPageNumLeft = Utils.findRequiredViewAsType(source, R.id.tvPageNumLeft, "field 'tvPageNumLeft'", TextView.class);
    // statusBar is found without a type, so the cast of its layout params in the activity depends
    // only on its parent in the layout.
    target.statusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'statusBar'");
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.prictureBrowseViewPager, "field 'photoViewPager'", PhotoFixedViewPager.class);
  }

  @Override
  public void unbind() {
    HandShootPictureDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPageNumLeft = null;
    target.statusBar = null;
    target.photoViewPager = null;
  }
}
