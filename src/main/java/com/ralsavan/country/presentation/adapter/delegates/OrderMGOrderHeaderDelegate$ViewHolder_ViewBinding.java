/*
 * Binds the order header holder's shop name, order code and order time text views by id and clears
 * them on unbind. Every lookup is required, so a missing id or a non-TextView under it throws at
 * bind time.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields.
 */
public class OrderMGOrderHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrderMGOrderHeaderDelegate.ViewHolder target;

  @UiThread
  public OrderMGOrderHeaderDelegate$ViewHolder_ViewBinding(final OrderMGOrderHeaderDelegate.ViewHolder target, View source) {
    this.target = target;

    target.tvEshopName = Utils.findRequiredViewAsType(source, R.id.tv_eshop_name, "field 'tvEshopName'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMGOrderHeaderDelegate.ViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEshopName = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
  }
}
