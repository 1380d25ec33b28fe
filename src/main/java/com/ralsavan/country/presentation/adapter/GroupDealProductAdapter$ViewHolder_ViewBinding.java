/*
 * Binds the views of a GroupDealProductAdapter.ViewHolder. The constructor looks up each required
 * id in the row view, assigns it to the holder's fields, and routes debounced clicks on the cart
 * icon and the product container to the holder's onViewClicked and onProductClicked. unbind
 * reverses all of this once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class GroupDealProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null after it, so a second unbind call
   * can be detected.
   */
  private GroupDealProductAdapter.ViewHolder target;

  /**
   * Keeps the cart view so unbind can still detach its listener after the holder's field has been
   * set to null.
   */
  private View ivCartView;

  /**
   * The product container is only a click target and is never stored on the holder, so this
   * reference is the only one unbind can use to remove its listener.
   */
  private View llProductContainerView;

  public GroupDealProductAdapter$ViewHolder_ViewBinding(final GroupDealProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProduct'", ImageView.class);
    View view;
    // The view is fetched untyped first because it serves as both a holder field and a click
    // source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onViewClicked'");
    target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'mTvDiscount'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product_container, "method 'onProductClicked'");
    llProductContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupDealProductAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails fast instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProduct = null;
    target.iv_cart = null;
    target.mTvDiscount = null;
    target.mTvDiscountPrice = null;
    target.mTvNormalPrice = null;

    ivCartView.setOnClickListener(null);
    ivCartView = null;
    llProductContainerView.setOnClickListener(null);
    llProductContainerView = null;
  }
}
