/*
 * Connects eight fields of HandShootSubmitActivity to views in its layout and sends clicks on the
 * address text, the submit button and the address delete icon to its myClick. For those three
 * views, one lookup both fills the field through castView and receives the listener. The view is
 * also kept here so that unbind can remove the listener. unbind clears the fields and the
 * listeners, and only the first call succeeds.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import net.dravator.handshoot.R;

public class HandShootSubmitActivity_ViewBinding implements Unbinder {
  public HandShootSubmitActivity target;

  public View viewAddress;

  public View viewSubmit;

  public View viewAddressDelete;

  public HandShootSubmitActivity_ViewBinding(HandShootSubmitActivity target) {
    // The window decor view is the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public HandShootSubmitActivity_ViewBinding(final HandShootSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.recyclerAttach = Utils.findRequiredViewAsType(source, R.id.recycler_attach, "field 'recyclerAttach'", RecyclerView.class);
    // The description names both the field and the method, and appears in the error if
    // R.id.tv_address is missing.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'myClick'");
    // castView checks that the view already found is a TextView and otherwise throws, naming
    // tvAddress.
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    // All three listeners call the same myClick and pass the clicked view, so myClick can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'myClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    viewSubmit = view;
    // A second tap on submit that comes before the main thread re-enables clicks is dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_delete, "field 'ivAddressDelete' and method 'myClick'");
    target.ivAddressDelete = Utils.castView(view, R.id.iv_address_delete, "field 'ivAddressDelete'", ImageView.class);
    viewAddressDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HandShootSubmitActivity target = this.target;
    // target is cleared first, so a repeated call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvContentCount = null;
    target.recyclerAttach = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.btnSubmit = null;
    target.ivAddressDelete = null;

    // The listeners capture target, so they are removed to stop the views from holding the
    // activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAddressDelete.setOnClickListener(null);
    viewAddressDelete = null;
  }
}
