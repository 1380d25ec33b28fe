/*
 * Binds the seven view fields of SupplierDetailAdapter.SupplierViewHolder to views found by id in
 * an item view, and clears them again on unbind. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong type; the
 * quoted field name appears in that error. unbind works once only: it nulls target before clearing
 * the fields, so a second call hits the IllegalStateException.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SupplierDetailAdapter$SupplierViewHolder_ViewBinding implements Unbinder {
  private SupplierDetailAdapter.SupplierViewHolder target;

  @UiThread
  public SupplierDetailAdapter$SupplierViewHolder_ViewBinding(
      SupplierDetailAdapter.SupplierViewHolder target, View source) {
    this.target = target;

    // A layout without any of these ids fails right here, while the holder is being built, rather
    // than later during bind.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.llProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
    // The cart icon's id does not follow the field-name pattern: layout_supplierdetail_iv_cart
    // fills ivAddToCart.
    target.ivAddToCart = Utils.findRequiredViewAsType(source, R.id.layout_supplierdetail_iv_cart, "field 'ivAddToCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDetailAdapter.SupplierViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.llProductContainer = null;
    target.ivAddToCart = null;
  }
}
