/*
 * Assigns CoverActivity's thirteen view fields from the layout, and sets them back to null on
 * unbind. The binding keeps a reference to the activity until unbind clears it.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.jiangxiannews.R;

/**
 * Binds CoverActivity's view fields to views found by id in source. The third argument of Utils.findRequiredViewAsType is
 * the field name, which is used in its error text.
 */
public class CoverActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private CoverActivity target;

  /**
   * Searches the whole window through its decor view, so it only works after setContentView has
   * run.
   */
  public CoverActivity_ViewBinding(CoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoverActivity_ViewBinding(CoverActivity target, View source) {
    this.target = target;

    target.releaseFinish = Utils.findRequiredViewAsType(source, R.id.release_finish, "field 'releaseFinish'", LinearLayout.class);
    target.pageTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title_tv, "field 'pageTitleTv'", TextView.class);
    target.releaseTv = Utils.findRequiredViewAsType(source, R.id.release_tv, "field 'releaseTv'", TextView.class);
    target.bigCoverImg = Utils.findRequiredViewAsType(source, R.id.big_cover_img, "field 'bigCoverImg'", ImageView.class);
    target.littleCoverImg1 = Utils.findRequiredViewAsType(source, R.id.little_cover_img1, "field 'littleCoverImg1'", ImageView.class);
    target.littleCoverImg2 = Utils.findRequiredViewAsType(source, R.id.little_cover_img2, "field 'littleCoverImg2'", ImageView.class);
    target.littleCoverImg3 = Utils.findRequiredViewAsType(source, R.id.little_cover_img3, "field 'littleCoverImg3'", ImageView.class);
    target.threeCoverLayout = Utils.findRequiredViewAsType(source, R.id.three_cover_layout, "field 'threeCoverLayout'", LinearLayout.class);
    target.firstImgRb = Utils.findRequiredViewAsType(source, R.id.first_img_rb, "field 'firstImgRb'", RadioButton.class);
    target.noImgRb = Utils.findRequiredViewAsType(source, R.id.no_img_rb, "field 'noImgRb'", RadioButton.class);
    target.littleImgRb = Utils.findRequiredViewAsType(source, R.id.little_img_rb, "field 'littleImgRb'", RadioButton.class);
    target.bigImgRb = Utils.findRequiredViewAsType(source, R.id.big_img_rb, "field 'bigImgRb'", RadioButton.class);
    target.threeImgRb = Utils.findRequiredViewAsType(source, R.id.three_img_rb, "field 'threeImgRb'", RadioButton.class);
  }

  /**
   * Nulls every field that the constructor set, so the activity no longer holds on to the views.
   */
  @Override
  public void unbind() {
    CoverActivity target = this.target;
    // A second call to unbind fails, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseFinish = null;
    target.pageTitleTv = null;
    target.releaseTv = null;
    target.bigCoverImg = null;
    target.littleCoverImg1 = null;
    target.littleCoverImg2 = null;
    target.littleCoverImg3 = null;
    target.threeCoverLayout = null;
    target.firstImgRb = null;
    target.noImgRb = null;
    target.littleImgRb = null;
    target.bigImgRb = null;
    target.threeImgRb = null;
  }
}
