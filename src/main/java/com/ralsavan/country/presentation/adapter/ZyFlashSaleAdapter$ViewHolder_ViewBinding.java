/*
 * Binds a flash-sale row holder's image and three text views to its fields, and routes taps on the
 * product container to the holder's onClick. The constructor looks up each view by id in source,
 * and unbind later undoes those bindings. Both steps use the same target and the same container
 * view, so unbind must follow construction and can succeed only once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ZyFlashSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private ZyFlashSaleAdapter.ViewHolder target;

  /**
   * The holder has no field for the container, so the view is kept here to remove its listener in
   * unbind.
   */
  private View containerView;

  @UiThread
  public ZyFlashSaleAdapter$ViewHolder_ViewBinding(final ZyFlashSaleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProduct'", ImageView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'mTvDiscount'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product_container, "method 'onClick'");
    containerView = view;
    // The debouncing listener stops rapid repeated taps from each reaching the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyFlashSaleAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProduct = null;
    target.mTvDiscount = null;
    target.mTvDiscountPrice = null;
    target.mTvNormalPrice = null;

    // Detaching the listener drops the anonymous class's reference to the old holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
