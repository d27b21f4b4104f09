package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.ui.widgets.AddressPickerView;

/**
 * Binds the activity's views and routes the close, submit, area and blank-area clicks to
 * onViewClick; unbind clears them all.
 */
public class HandShootAddressPickerActivity_ViewBinding implements Unbinder {
  public HandShootAddressPickerActivity target;

  public View icCloseClickView;

  public View tvSubmitClickView;

  public View tvAreaClickView;

  public View rlBlankClickView;

  public HandShootAddressPickerActivity_ViewBinding(HandShootAddressPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandShootAddressPickerActivity_ViewBinding(final HandShootAddressPickerActivity target,
      View source) {
    this.target = target;

    View view;
    // For views that take a click, the view is found once and then checked as the field type, and
    // the same instance is kept so unbind can remove its listener.
    view = c_2.a(source, R.id.ic_close, "field 'icClose' and method 'onViewClick'");
    target.icClose = c_2.a(view, R.id.ic_close, "field 'icClose'", TextView.class);
    icCloseClickView = view;
    view.setOnClickListener((View.OnClickListener) new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = c_2.a(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = c_2.a(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener((View.OnClickListener) new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.viewGradientDivider = c_2.a(source, R.id.view_gradient_divider, "field 'viewGradientDivider'");
    // These fields are bound with c_2.b, while the clickable views go through c_2.a.
    target.rrTitle = c_2.b(source, R.id.rr_title, "field 'rrTitle'", RelativeLayout.class);
    view = c_2.a(source, R.id.tv_area, "field 'tvArea' and method 'onViewClick'");
    target.tvArea = c_2.a(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    view.setOnClickListener((View.OnClickListener) new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etAreaDetail = c_2.b(source, R.id.et_area_detail, "field 'etAreaDetail'", EditText.class);
    target.pickerView = c_2.b(source, R.id.pickerView, "field 'pickerView'", AddressPickerView.class);
    view = c_2.a(source, R.id.rl_blank, "field 'rlBlank' and method 'onViewClick'");
    target.rlBlank = c_2.a(view, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    rlBlankClickView = view;
    view.setOnClickListener((View.OnClickListener) new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rlPickerViewContainer = c_2.b(source, R.id.rl_pickerView_container, "field 'rlPickerViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandShootAddressPickerActivity target = this.target;
    // A second unbind throws an exception rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icClose = null;
    target.tvSubmit = null;
    target.viewGradientDivider = null;
    target.rrTitle = null;
    target.tvArea = null;
    target.etAreaDetail = null;
    target.pickerView = null;
    target.rlBlank = null;
    target.rlPickerViewContainer = null;

    // Listeners are removed before the references are dropped, so a detached view no longer holds
    // the activity through its listener.
    icCloseClickView.setOnClickListener(null);
    icCloseClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    rlBlankClickView.setOnClickListener(null);
    rlBlankClickView = null;
  }
}
