/*
 * Connects a FlashSaleVersionNAdapter.ViewHolder to its item layout. The constructor finds each
 * view by id in source and stores it in the holder's fields. It also attaches debounced click
 * listeners that forward taps to the holder's onViewClicked and onClick. unbind reverses all of
 * this and may be called only once per binding.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class FlashSaleVersionNAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FlashSaleVersionNAdapter.ViewHolder target;

  /**
   * This is kept so unbind can detach the listener after the holder's field has been cleared.
   */
  private View tvBuyNowView;

  private View llProductContainerView;

  @UiThread
  public FlashSaleVersionNAdapter$ViewHolder_ViewBinding(final FlashSaleVersionNAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvWholesaleDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_discount_text, "field 'tvWholesaleDiscountText'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvWholesaleDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_discount_price, "field 'tvWholesaleDiscountPrice'", TextView.class);
    target.tvWholesaleNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_normal_price, "field 'tvWholesaleNormalPrice'", TextView.class);
    // The view is looked up as a plain View first because the same view fills tvBuyNow and also
    // receives the click listener. The description string appears in the error ButterKnife raises
    // if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap reaches onViewClicked once with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
    target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
    llProductContainerView = view;
    // The row handler onClick takes no argument, so the clicked view is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ll_wholesale = Utils.findRequiredViewAsType(source, R.id.ll_wholesale, "field 'll_wholesale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleVersionNAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of touching listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tvWholesaleDiscountText = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.tvWholesaleDiscountPrice = null;
    target.tvWholesaleNormalPrice = null;
    target.tvBuyNow = null;
    target.llProductContainer = null;
    target.ll_wholesale = null;

    // Detaching the listeners releases their anonymous classes' hold on the former target.
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    llProductContainerView.setOnClickListener(null);
    llProductContainerView = null;
  }
}
