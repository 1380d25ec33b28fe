/*
 * Connects each view field of the products-list ViewHolder to its view in the inflated row, looked
 * up by resource id, and sends taps on the product container to the holder's onClick. The
 * constructor looks up every view in one pass, and each lookup is a required one, so a row layout
 * missing any of these ids fails as soon as the holder is created. unbind must be called after
 * construction and only once. It clears the fields, then removes the container's click listener.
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

public class AMPMarketProductsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMPMarketProductsListAdapter.ViewHolder target;

  /**
   * Holds the container view itself so unbind can still reach it and detach the listener after the
   * target reference has been cleared.
   */
  private View llProductContainerView;

  public AMPMarketProductsListAdapter$ViewHolder_ViewBinding(
      final AMPMarketProductsListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The container is fetched once as a plain View so that the same object can be cast into the
    // field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
    target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", RelativeLayout.class);
    llProductContainerView = view;
    // The debouncing listener filters rapid repeat taps before delegating to the holder's onClick,
    // which opens the product detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mGap = Utils.findRequiredView(source, R.id.v_gap, "field 'mGap'");
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEshopName = Utils.findRequiredViewAsType(source, R.id.tv_eshop_name, "field 'tvEshopName'", TextView.class);
  }

  @Override
  public void unbind() {
    AMPMarketProductsListAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.tvCommission = null;
    target.tvCopy = null;
    target.llProductContainer = null;
    target.mGap = null;
    target.tvDiscountText = null;
    target.tvStock = null;
    target.tvAddress = null;
    target.tvEshopName = null;

    // The anonymous listener captures the holder, so it is removed here; otherwise the container
    // view would keep the holder reachable after unbinding.
    llProductContainerView.setOnClickListener(null);
    llProductContainerView = null;
  }
}
