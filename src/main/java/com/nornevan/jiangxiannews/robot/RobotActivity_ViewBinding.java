/*
 * Fills RobotActivity's view fields by id from a root view and clears them again; ButterKnife.bind
 * reaches this through the binding class. The one-argument constructor uses the activity's decor
 * view as the root. Each lookup throws an exception carrying its description text if the id is
 * absent or the view has another type. unbind sets every field and the stored target to null, so a
 * second unbind throws IllegalStateException.
 */
package com.nornevan.jiangxiannews.robot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.robot.MyView.WaveView;

public class RobotActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private RobotActivity target;

  public RobotActivity_ViewBinding(RobotActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public RobotActivity_ViewBinding(RobotActivity target, View source) {
    this.target = target;

    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.preset1Tv = Utils.findRequiredViewAsType(source, R.id.preset1_tv, "", TextView.class);
    target.preset2Tv = Utils.findRequiredViewAsType(source, R.id.preset2_tv, "", TextView.class);
    target.preset3Tv = Utils.findRequiredViewAsType(source, R.id.preset3_tv, "", TextView.class);
    target.presetQLayout = Utils.findRequiredViewAsType(source, R.id.preset_q_layout, "field 'presetQLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clickToSpeek = Utils.findRequiredViewAsType(source, R.id.clickToSpeek, "field 'clickToSpeek'", ImageView.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    target.speekIv = Utils.findRequiredViewAsType(source, R.id.speek_iv, "field 'speekIv'", ImageView.class);
    target.waveViews = Utils.findRequiredViewAsType(source, R.id.wave_views, "field 'waveViews'", WaveView.class);
    target.fLayout = Utils.findRequiredViewAsType(source, R.id.f_layout, "field 'fLayout'", LinearLayout.class);
    target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
    target.finishIv = Utils.findRequiredViewAsType(source, R.id.finish_iv, "field 'finishIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobotActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.preset1Tv = null;
    target.preset2Tv = null;
    target.preset3Tv = null;
    target.presetQLayout = null;
    target.recyclerView = null;
    target.clickToSpeek = null;
    target.circle1 = null;
    target.circle2 = null;
    target.speekIv = null;
    target.waveViews = null;
    target.fLayout = null;
    target.questionEt = null;
    target.finishIv = null;
  }
}
