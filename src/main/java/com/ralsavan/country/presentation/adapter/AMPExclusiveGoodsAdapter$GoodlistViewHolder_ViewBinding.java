/*
 * Resolves the thirteen views of a goods-list card from the item view and assigns each to the
 * matching GoodlistViewHolder field. Every lookup is required and typed, so a missing id or a view
 * of another class throws during construction. unbind nulls all thirteen fields and may run once;
 * a second call throws IllegalStateException.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPExclusiveGoodsAdapter$GoodlistViewHolder_ViewBinding implements Unbinder {
  private AMPExclusiveGoodsAdapter.GoodlistViewHolder target;

  public AMPExclusiveGoodsAdapter$GoodlistViewHolder_ViewBinding(AMPExclusiveGoodsAdapter.GoodlistViewHolder target,
      View source) {
    this.target = target;

    // Each description string is only used to name the field in the exception if the lookup fails.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    // The field is typed RelativeLayout, so the view with id ll_product_container must be a
    // RelativeLayout in the layout.
    target.llProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'llProductContainer'", RelativeLayout.class);
    // The id layout_goodlist_iv_cart differs from the field name; the description string names the
    // field in any failure message.
    target.ivAddToCart = Utils.findRequiredViewAsType(source, R.id.layout_goodlist_iv_cart, "field 'ivAddToCart'", ImageView.class);
    target.tvEShopName = Utils.findRequiredViewAsType(source, R.id.item_goodlist_tv_eshopname, "field 'tvEShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_goodlist_tv_address, "field 'tvAddress'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.rlEshopname = Utils.findRequiredViewAsType(source, R.id.item_goodlist_rl_eshopname, "field 'rlEshopname'", RelativeLayout.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    // ll_help_credit_pay must be a LinearLayout, matching the type the holder declares for it.
    target.ll_help_credit_pay = Utils.findRequiredViewAsType(source, R.id.ll_help_credit_pay, "field 'll_help_credit_pay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AMPExclusiveGoodsAdapter.GoodlistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call sees null and throws rather than clearing
    // again.
    this.target = null;

    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.llProductContainer = null;
    target.ivAddToCart = null;
    target.tvEShopName = null;
    target.tvAddress = null;
    target.tv_stock = null;
    target.rlEshopname = null;
    target.ll_location = null;
    target.ll_help_credit_pay = null;
  }
}
