/*
 * Connects a StoreGoodsItemAdapter.ViewHolder to its product layout. The constructor stores each
 * required child view in the holder's fields and attaches debounced click listeners: container
 * taps go to onClick and cart taps go to onViewClicked. unbind clears those fields and listeners,
 * and it throws if called a second time.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class StoreGoodsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreGoodsItemAdapter.ViewHolder target;

  private View llProductContainerView;

  private View ivCartView;

  public StoreGoodsItemAdapter$ViewHolder_ViewBinding(final StoreGoodsItemAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tv_wholesale_discount_text = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_discount_text, "field 'tv_wholesale_discount_text'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    // A missing id throws here at bind time; the description string names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
    target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
    llProductContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The cart icon is only a click target with no holder field, so it is kept only in ivCartView
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreGoodsItemAdapter.ViewHolder target = this.target;
    // Throws on repeat calls, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tv_wholesale_discount_text = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.llProductContainer = null;

    // Both listener views are detached so that neither anonymous listener keeps the old holder
    // reachable.
    llProductContainerView.setOnClickListener(null);
    llProductContainerView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
  }
}
