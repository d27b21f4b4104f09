package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.nornevan.jiangxiannews.R;

public class RadioBroadcastActivity_ViewBinding implements Unbinder {
  private RadioBroadcastActivity target;

  @androidx.annotation.UiThread
  public RadioBroadcastActivity_ViewBinding(RadioBroadcastActivity target) {
    // The decor view is used as the root, so the ids below are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public RadioBroadcastActivity_ViewBinding(RadioBroadcastActivity target, View source) {
    this.target = target;

    target.radioTodayTv = c_2.b(source, R.id.radio_today_tv, "field 'radioTodayTv'", TextView.class);
    target.radioTodayLine = c_2.b(source, R.id.radio_today_line, "field 'radioTodayLine'", TextView.class);
    target.radioTodayLayout = c_2.b(source, R.id.radio_today_layout, "field 'radioTodayLayout'", RelativeLayout.class);
    target.tomorrowTv = c_2.b(source, R.id.radio_tomorrow_tv, "field 'tomorrowTv'", TextView.class);
    target.tomorrowLine = c_2.b(source, R.id.tomorrow_today_line, "field 'tomorrowLine'", TextView.class);
    target.tomorrowLayout = c_2.b(source, R.id.tomorrow_layout, "field 'tomorrowLayout'", RelativeLayout.class);
    target.radioRv = c_2.b(source, R.id.radio_rv, "field 'radioRv'", RecyclerView.class);
    target.radioPlay = c_2.b(source, R.id.radio_play, "field 'radioPlay'", ImageView.class);
    target.radioFinishIv = c_2.b(source, R.id.radio_finish_iv, "field 'radioFinishIv'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    RadioBroadcastActivity target = this.target;
    // A second unbind is rejected, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding holds no reference to the activity afterwards.
    this.target = null;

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
