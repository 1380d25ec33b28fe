/*
 * Connects a ViewHolderOrderFooter to its layout. The constructor looks up the amount, fee, tip,
 * total, coupon texts and the coupon row in source and stores them in the holder's fields. No
 * listeners are attached here, because the holder sets its own coupon click in bindData. unbind
 * nulls every field and may run only once.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ViewHolderOrderFooter_ViewBinding implements Unbinder {
  private ViewHolderOrderFooter target;

  public ViewHolderOrderFooter_ViewBinding(ViewHolderOrderFooter target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not of the given class, fails and
    // names the field in its message.
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.tvLogisticsFee = Utils.findRequiredViewAsType(source, R.id.tv_logistics_fee, "field 'tvLogisticsFee'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amountkj, "field 'tvTotalAmount'", TextView.class);
    target.tvChoosedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choosed_coupon, "field 'tvChoosedCoupon'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderOrderFooter target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsAmount = null;
    target.tvLogisticsFee = null;
    target.tvTips = null;
    target.tvTotalAmount = null;
    target.tvChoosedCoupon = null;
    target.tvCouponAmount = null;
    target.llCoupons = null;
  }
}
