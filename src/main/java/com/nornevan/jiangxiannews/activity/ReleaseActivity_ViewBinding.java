/*
 * The constructor finds each view by id and stores it in the activity's field; a required lookup
 * throws when the id is missing or has the wrong type. The four clickable views are also kept
 * here, so unbind can clear both the fields and their listeners. unbind may run only once.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.jiangxiannews.R;

/**
 * Binds ReleaseActivity's view fields (found by ButterKnife.bind in BaseActivity) and sends the clicks on back,
 * release, again and home to onViewClicked.
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View viewIvBack;
  private View viewReleaseTv;
  private View viewHome;
  private View viewAgainTv;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    // The description string names the field and method in the error thrown when the view is
    // missing.
    viewIvBack = clicked(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(viewIvBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    viewReleaseTv = clicked(source, R.id.release_tv, "field 'releaseTv' and method 'onViewClicked'");
    target.releaseTv = Utils.castView(viewReleaseTv, R.id.release_tv, "field 'releaseTv'", TextView.class);
    target.releaseLayout = Utils.findRequiredViewAsType(source, R.id.release_layout, "field 'releaseLayout'", LinearLayout.class);
    target.releaseSuccessLayout = Utils.findRequiredViewAsType(source, R.id.release_success_layout, "field 'releaseSuccessLayout'", LinearLayout.class);
    viewHome = clicked(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(viewHome, R.id.home, "field 'home'", TextView.class);
    viewAgainTv = clicked(source, R.id.again_tv, "field 'againTv' and method 'onViewClicked'");
    target.againTv = Utils.castView(viewAgainTv, R.id.again_tv, "field 'againTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", RelativeLayout.class);
    target.nameTips = Utils.findRequiredViewAsType(source, R.id.name_tips, "field 'nameTips'", TextView.class);
    target.mobileTips = Utils.findRequiredViewAsType(source, R.id.mobile_tips, "field 'mobileTips'", TextView.class);
    target.addressTips = Utils.findRequiredViewAsType(source, R.id.address_tips, "field 'addressTips'", TextView.class);
  }

  /**
   * Finds the view, routes its clicks to onViewClicked through ButterKnife's debouncing listener,
   * which ignores repeated clicks in quick succession, and returns it for the cast to the field
   * type.
   */
  private View clicked(View source, int id, String who) {
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.addressEt = null;
    target.releaseTv = null;
    target.releaseLayout = null;
    target.releaseSuccessLayout = null;
    target.home = null;
    target.againTv = null;
    target.linearLayout = null;
    target.nameTips = null;
    target.mobileTips = null;
    target.addressTips = null;

    // Removes the listeners so a click after unbind can't reach the cleared target.
    for (View view : new View[]{viewIvBack, viewReleaseTv, viewHome, viewAgainTv}) {
      view.setOnClickListener(null);
    }
    viewIvBack = null;
    viewReleaseTv = null;
    viewHome = null;
    viewAgainTv = null;
  }
}
