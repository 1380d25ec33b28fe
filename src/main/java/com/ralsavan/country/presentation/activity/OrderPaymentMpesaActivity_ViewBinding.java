/*
 * Binds the eight views of the M-PESA payment layout into OrderPaymentMpesaActivity's fields and
 * releases them again. It attaches no listeners, because the activity sets its own click listener
 * on the confirm button.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OrderPaymentMpesaActivity_ViewBinding implements Unbinder {
  private OrderPaymentMpesaActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be set; a missing or
   * mistyped view makes the lookup throw.
   */
  public OrderPaymentMpesaActivity_ViewBinding(OrderPaymentMpesaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaymentMpesaActivity_ViewBinding(OrderPaymentMpesaActivity target, View source) {
    this.target = target;

    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvAmout = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_amount, "field 'mTvAmout'", TextView.class);
    target.mTvBusinessNumber = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_number, "field 'mTvBusinessNumber'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_txtacount, "field 'mTvAccount'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvLast = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_last, "field 'mTvLast'", TextView.class);
    target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.activity_mpesa_tv_business, "field 'mTvBusiness'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentMpesaActivity target = this.target;
    // unbind may run only once; a second call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mTvAmout = null;
    target.mTvBusinessNumber = null;
    target.mTvAccount = null;
    target.mTvUnit = null;
    target.mTvMoney = null;
    target.mTvLast = null;
    target.mTvBusiness = null;
  }
}
