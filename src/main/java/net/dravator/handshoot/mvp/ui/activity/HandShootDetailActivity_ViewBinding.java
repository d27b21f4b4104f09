/*
 * Binds three fields of a HandShootDetailActivity to views in its layout and sends clicks on three
 * layout rows to the activity's onClick. The constructor finds every view under one root view. It
 * keeps the three clickable views in fields of its own, so that unbind can later remove their
 * listeners. unbind can succeed only once: it clears target first, so a second call finds it null
 * and throws.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.dravator.handshoot.R;

public class HandShootDetailActivity_ViewBinding implements Unbinder {
  public HandShootDetailActivity target;

  public View viewCommentInput;

  public View viewCommentMore;

  public View viewOperateMore;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public HandShootDetailActivity_ViewBinding(HandShootDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandShootDetailActivity_ViewBinding(final HandShootDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not under source; the quoted text names the field
    // or method in that error.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.rlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rlBottomWrapper, "field 'rlBottomContainer'", RelativeLayout.class);
    target.shadowView = Utils.findRequiredView(source, R.id.topShadowView, "field 'shadowView'");
    view = Utils.findRequiredView(source, R.id.llCommentInputLayout, "method 'onClick'");
    viewCommentInput = view;
    // The debouncing listener drops any further click until the main thread re-enables clicks, so
    // quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCommentMore, "method 'onClick'");
    viewCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOperateMore, "method 'onClick'");
    viewOperateMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HandShootDetailActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNum = null;
    target.rlBottomContainer = null;
    target.shadowView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    viewCommentInput.setOnClickListener(null);
    viewCommentInput = null;
    viewCommentMore.setOnClickListener(null);
    viewCommentMore = null;
    viewOperateMore.setOnClickListener(null);
    viewOperateMore = null;
  }
}
