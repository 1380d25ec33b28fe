/*
 * Connects the views of one address row to the fields of
 * OrderHomeDeliveryAddressListAdapter.ViewHolder and routes their clicks to the holder's two
 * onClick methods. The constructor looks up every view by id in the row and assigns it to the
 * holder. It also keeps the four clickable views so that unbind can later detach their listeners.
 * unbind clears the holder's fields and those listeners, and it may run only once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OrderHomeDeliveryAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHomeDeliveryAddressListAdapter.ViewHolder target;

  /**
   * The four view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f090d75;

  private View view7f090d47;

  private View view7f090d45;

  private View view7f090a70;

  public OrderHomeDeliveryAddressListAdapter$ViewHolder_ViewBinding(
      final OrderHomeDeliveryAddressListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout
    // or the view has another type.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvContactMobile1 = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile_1, "field 'tvContactMobile1'", TextView.class);
    target.tvContactMobile2 = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile_2, "field 'tvContactMobile2'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f090d75 = view;
    // Debouncing listeners ignore a click that comes right after another, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Edit, delete and default all go to onClick(View), which picks the action from the view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090d47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view7f090d45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_select_home_delivery_address, "field 'rlToSelectHomeDeliveryAddress' and method 'onClick'");
    target.rlToSelectHomeDeliveryAddress = Utils.castView(view, R.id.rl_to_select_home_delivery_address, "field 'rlToSelectHomeDeliveryAddress'", RelativeLayout.class);
    view7f090a70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The row itself calls the no-argument onClick, which reports a row tap.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderHomeDeliveryAddressListAdapter.ViewHolder target = this.target;
    // Because target is cleared here, a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactAddress = null;
    target.tvContactMobile1 = null;
    target.tvContactMobile2 = null;
    target.ivArrow = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvDefault = null;
    target.rlToSelectHomeDeliveryAddress = null;

    // Listeners are removed so the views no longer refer back to the holder.
    view7f090d75.setOnClickListener(null);
    view7f090d75 = null;
    view7f090d47.setOnClickListener(null);
    view7f090d47 = null;
    view7f090d45.setOnClickListener(null);
    view7f090d45 = null;
    view7f090a70.setOnClickListener(null);
    view7f090a70 = null;
  }
}
