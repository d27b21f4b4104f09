/*
 * Looks up the nine views RadioBroadcastActivity uses by resource id, stores them in its
 * package-private fields, and clears them again in unbind.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.jiangxiannews.R;

public class RadioBroadcastActivity_ViewBinding implements Unbinder {
  private RadioBroadcastActivity target;

  @androidx.annotation.UiThread
  public RadioBroadcastActivity_ViewBinding(RadioBroadcastActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public RadioBroadcastActivity_ViewBinding(RadioBroadcastActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.radioTodayTv = Utils.findRequiredViewAsType(source, R.id.radio_today_tv, "field 'radioTodayTv'", TextView.class);
    target.radioTodayLine = Utils.findRequiredViewAsType(source, R.id.radio_today_line, "field 'radioTodayLine'", TextView.class);
    target.radioTodayLayout = Utils.findRequiredViewAsType(source, R.id.radio_today_layout, "field 'radioTodayLayout'", RelativeLayout.class);
    target.tomorrowTv = Utils.findRequiredViewAsType(source, R.id.radio_tomorrow_tv, "field 'tomorrowTv'", TextView.class);
    target.tomorrowLine = Utils.findRequiredViewAsType(source, R.id.tomorrow_today_line, "field 'tomorrowLine'", TextView.class);
    target.tomorrowLayout = Utils.findRequiredViewAsType(source, R.id.tomorrow_layout, "field 'tomorrowLayout'", RelativeLayout.class);
    target.radioRv = Utils.findRequiredViewAsType(source, R.id.radio_rv, "field 'radioRv'", RecyclerView.class);
    target.radioPlay = Utils.findRequiredViewAsType(source, R.id.radio_play, "field 'radioPlay'", ImageView.class);
    target.radioFinishIv = Utils.findRequiredViewAsType(source, R.id.radio_finish_iv, "field 'radioFinishIv'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    RadioBroadcastActivity target = this.target;
    // target is cleared before the fields, so a second unbind call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later handler that touches them
    // throws NullPointerException.
    target.radioTodayTv = null;
    target.radioTodayLine = null;
    target.radioTodayLayout = null;
    target.tomorrowTv = null;
    target.tomorrowLine = null;
    target.tomorrowLayout = null;
    target.radioRv = null;
    target.radioPlay = null;
    target.radioFinishIv = null;
  }
}
