/*
 * Looks up the seven views of an order goods row by resource id and stores them in the matching
 * fields of OrderDtGoodsItemDelegate.ViewHolder, then clears those fields again on unbind. The
 * constructor must run on the UI thread with the inflated row as source. unbind may run only once,
 * because it nulls its target reference and a second call throws.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OrderDtGoodsItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the binding as cleared.
   */
  private OrderDtGoodsItemDelegate.ViewHolder target;

  @UiThread
  public OrderDtGoodsItemDelegate$ViewHolder_ViewBinding(
      OrderDtGoodsItemDelegate.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from source or the view has another type, so the row layout must hold every id looked up
    // below.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAttrs = Utils.findRequiredViewAsType(source, R.id.tv_product_attrs, "field 'tvProductAttrs'", TextView.class);
    target.tvProductQuantityPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity_price, "field 'tvProductQuantityPrice'", TextView.class);
    target.rlGoodsItem = Utils.findRequiredViewAsType(source, R.id.rl_goods_item, "field 'rlGoodsItem'", RelativeLayout.class);
    target.tvOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_quantity, "field 'tvOrderQuantity'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDtGoodsItemDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above rejects any repeated call.
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductAttrs = null;
    target.tvProductQuantityPrice = null;
    target.rlGoodsItem = null;
    target.tvOrderQuantity = null;
    target.tvOrderAmount = null;
  }
}
