/*
 * Connects the comment list activity to its layout with ButterKnife. The two-argument constructor
 * looks up each required view under the given root, assigns it to the matching activity field, and
 * routes taps on the comment input area to the activity's onClick through a debouncing listener.
 * The one-argument constructor uses the window's decor view as the root. unbind clears those
 * fields and the listener and can succeed only once.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.handshoot.R;

public class HandShootCommentListActivity_ViewBinding implements Unbinder {
  public HandShootCommentListActivity target;

  public View viewadd;

  @UiThread
  public HandShootCommentListActivity_ViewBinding(HandShootCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandShootCommentListActivity_ViewBinding(final HandShootCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.eListView = Utils.findRequiredViewAsType(source, R.id.eListView, "field 'eListView'", ExpandableListView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottomWrapper, "field 'rlBottom'", RelativeLayout.class);
    target.shadowView = Utils.findRequiredView(source, R.id.topShadowView, "field 'shadowView'");
    view = Utils.findRequiredView(source, R.id.llCommentInputLayout, "method 'onClick'");
    // The view is kept so unbind can remove its click listener.
    viewadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandShootCommentListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.eListView = null;
    target.rlBottom = null;
    target.shadowView = null;

    viewadd.setOnClickListener(null);
    viewadd = null;
  }
}
