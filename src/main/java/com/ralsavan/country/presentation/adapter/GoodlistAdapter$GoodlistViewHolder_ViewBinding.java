/*
 * Looks up the fourteen row views of a GoodlistViewHolder in its item view and stores each one in
 * the matching public field, then sets all of those fields back to null on unbind. The constructor
 * runs once per holder on the UI thread. Unbind can run only once, because a second call finds
 * target null and throws. Each lookup goes through findRequiredViewAsType, so a layout that lacks
 * one of these ids, or has a view of another type under it, fails while the holder is being built.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills GoodlistViewHolder's BindView fields.
 */
public class GoodlistAdapter$GoodlistViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; null means the bindings were already cleared.
   */
  private GoodlistAdapter.GoodlistViewHolder target;

  @UiThread
  public GoodlistAdapter$GoodlistViewHolder_ViewBinding(final GoodlistAdapter.GoodlistViewHolder target, View source) {
    this.target = target;

    // Views are resolved by id against source, the row's item view; the quoted string names the
    // field in the error raised when a view is missing or has the wrong type.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    // The cart icon's id, layout_goodlist_iv_cart, does not follow the field name, so renaming it
    // in the layout means changing it here and in the BindView annotation too.
    target.ivAddToCart = Utils.findRequiredViewAsType(source, R.id.layout_goodlist_iv_cart, "field 'ivAddToCart'", ImageView.class);
    target.tvEShopName = Utils.findRequiredViewAsType(source, R.id.item_goodlist_tv_eshopname, "field 'tvEShopName'", TextView.class);
    target.rlEshopname = Utils.findRequiredViewAsType(source, R.id.item_goodlist_rl_eshopname, "field 'rlEshopname'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_goodlist_tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.item_goodlist_rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.ll_help_credit_pay = Utils.findRequiredViewAsType(source, R.id.ll_help_credit_pay, "field 'll_help_credit_pay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodlistAdapter.GoodlistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the views makes any second unbind fail at the check above
    // instead of running again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to the row
    // views through them.
    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.tvModel = null;
    target.ivAddToCart = null;
    target.tvEShopName = null;
    target.rlEshopname = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tv_stock = null;
    target.ll_location = null;
    target.ll_help_credit_pay = null;
  }
}
