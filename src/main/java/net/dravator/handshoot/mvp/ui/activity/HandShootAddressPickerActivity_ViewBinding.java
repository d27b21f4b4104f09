/*
 * Binds the picker activity's views to its public fields and sends clicks on four of them to
 * onViewClick through debouncing listeners. The constructor finds each view by id under the source
 * view, which defaults to the window's decor view. A view that is missing or of the wrong type
 * makes the lookup throw. unbind nulls the activity's fields and detaches the listeners, and it
 * works only once: a second call throws IllegalStateException.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.ui.widgets.AddressPickerView;

public class HandShootAddressPickerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  public HandShootAddressPickerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  public View icCloseClickView;

  public View tvSubmitClickView;

  public View tvAreaClickView;

  public View rlBlankClickView;

  public HandShootAddressPickerActivity_ViewBinding(HandShootAddressPickerActivity target) {
    // The default source is the decor view, so a lookup can reach any view in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HandShootAddressPickerActivity_ViewBinding(final HandShootAddressPickerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onViewClick'");
    target.icClose = Utils.castView(view, R.id.ic_close, "field 'icClose'", TextView.class);
    icCloseClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap on submit reaches onViewClick once.
    view.setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.viewGradientDivider = Utils.findRequiredView(source, R.id.view_gradient_divider, "field 'viewGradientDivider'");
    // These fields are bound with Utils.findRequiredViewAsType, while the clickable views go through Utils.findRequiredView and Utils.castView.
    target.rrTitle = Utils.findRequiredViewAsType(source, R.id.rr_title, "field 'rrTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    view.setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'etAreaDetail'", EditText.class);
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'pickerView'", AddressPickerView.class);
    view = Utils.findRequiredView(source, R.id.rl_blank, "field 'rlBlank' and method 'onViewClick'");
    target.rlBlank = Utils.castView(view, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    rlBlankClickView = view;
    view.setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rlPickerViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_pickerView_container, "field 'rlPickerViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandShootAddressPickerActivity target = this.target;
    // This guard makes unbind one-shot; target is set to null immediately after it.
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

    // Listeners are removed through the kept references, because the activity's fields were nulled
    // above.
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
