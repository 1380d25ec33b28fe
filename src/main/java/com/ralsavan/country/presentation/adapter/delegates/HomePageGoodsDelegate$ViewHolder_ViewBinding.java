/*
 * Wires HomePageGoodsDelegate.ViewHolder to its product card. It fills the container, image,
 * discount, name and price fields, and sends clicks on the container and the cart icon to the same
 * onClick. unbind nulls the fields and detaches both click listeners, and it may run only once.
 */
package com.ralsavan.country.presentation.adapter.delegates;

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

/**
 * Binder that fills ViewHolder's BindView fields and wires its click handlers.
 */
public class HomePageGoodsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageGoodsDelegate.ViewHolder target;

  /**
   * Kept so unbind can detach the container's click listener.
   */
  private View viewLlProductContainer;

  /**
   * The cart icon has no holder field, so this reference is the only way to detach its listener
   * later.
   */
  private View viewIvCart;

  @UiThread
  public HomePageGoodsDelegate$ViewHolder_ViewBinding(final HomePageGoodsDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // This one view serves as both a field and a click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
    // castView checks the already found view is a LinearLayout before storing it.
    target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
    viewLlProductContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onClick can tell a card tap from a cart
        // tap.
        target.onClick(p0);
      }
    });
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    // Found without a type check, because the holder only needs its clicks.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
    viewIvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageGoodsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProductContainer = null;
    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;

    // Both listeners are removed after the fields, releasing their references to target.
    viewLlProductContainer.setOnClickListener(null);
    viewLlProductContainer = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
  }
}
