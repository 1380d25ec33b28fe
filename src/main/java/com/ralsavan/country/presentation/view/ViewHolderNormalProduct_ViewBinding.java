/*
 * Connects a ViewHolderNormalProduct to its layout. The constructor looks up the product
 * container, image, price and name texts, and the shop-name, address and shop-row views, and
 * stores each in the holder's fields. Clicks on the container go to onProductClicked, and clicks
 * on the cart icon go to onViewClicked. unbind nulls every field and detaches both listeners, and
 * it may run only once.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ViewHolderNormalProduct_ViewBinding implements Unbinder {
  private ViewHolderNormalProduct target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners.
   */
  private View llProductContainerView;

  private View ivCartView;

  public ViewHolderNormalProduct_ViewBinding(final ViewHolderNormalProduct target, View source) {
    this.target = target;

    View view;
    // The container is both a field and a click target, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'mLlContainer' and method 'onProductClicked'");
    target.mLlContainer = Utils.castView(view, R.id.ll_product_container, "field 'mLlContainer'", LinearLayout.class);
    llProductContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClicked();
      }
    });
    // The views from here onward are required. A missing id or a view of the wrong class makes the
    // lookup fail, and the description string names the field involved.
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProduct'", ImageView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'mTvDiscount'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.tvEShopName = Utils.findRequiredViewAsType(source, R.id.item_promotion_tv_eshopname, "field 'tvEShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_promotion_tv_address, "field 'tvAddress'", TextView.class);
    target.rlEshopname = Utils.findRequiredViewAsType(source, R.id.item_promotion_rl_eshopname, "field 'rlEshopname'", RelativeLayout.class);
    // The cart icon has no field in the holder. It is looked up only to attach the click that
    // calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    ivCartView = view;
    // Debounced, so rapid repeated taps on the cart icon post a single add-to-cart message rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderNormalProduct target = this.target;
    // Once target is nulled, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mIvProduct = null;
    target.mTvDiscount = null;
    target.mTvDiscountPrice = null;
    target.mTvNormalPrice = null;
    target.mTvProductName = null;
    target.tvEShopName = null;
    target.tvAddress = null;
    target.rlEshopname = null;

    // Listeners are detached as well, so the views no longer hold a reference back to the holder
    // through the anonymous click classes.
    llProductContainerView.setOnClickListener(null);
    llProductContainerView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
  }
}
