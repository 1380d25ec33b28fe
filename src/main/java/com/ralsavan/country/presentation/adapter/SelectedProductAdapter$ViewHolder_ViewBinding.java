/*
 * Binds a SelectedProductAdapter.ViewHolder to its item layout. The constructor finds each
 * required child view, stores it in the holder's fields and attaches debounced click listeners
 * that pass taps on the cart icon and the product container to the holder's handlers. unbind
 * undoes all of this, and may be called only once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SelectedProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SelectedProductAdapter.ViewHolder target;

  private View ivCartView;

  private View llProductContainerView;

  public SelectedProductAdapter$ViewHolder_ViewBinding(final SelectedProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProduct'", ImageView.class);
    // The cart view is also kept in a field of this class, because unbind needs it to detach the
    // listener after the holder field is cleared.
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
    // The container is looked up only for its click handler and has no holder field, so this
    // reference is how unbind reaches it.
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
    SelectedProductAdapter.ViewHolder target = this.target;
    // A second unbind fails here, before it touches the view references that are already null.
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
