/*
 * Connects OrderDtPaymentWalletCreditDelegate.ViewHolder to its payment-record row. The
 * constructor finds ten views by id, stores them in the holder's fields and attaches a click
 * listener to the check-detail text that forwards to the holder's onClick. unbind reverses both
 * steps, nulling the fields and detaching the listener. It may run once; a second call throws
 * IllegalStateException.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OrderDtPaymentWalletCreditDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrderDtPaymentWalletCreditDelegate.ViewHolder target;

  /**
   * Kept apart from the holder field so that unbind can still remove the listener after it has
   * nulled target.tvCheckDetail.
   */
  private View tvCheckDetailView;

  @UiThread
  public OrderDtPaymentWalletCreditDelegate$ViewHolder_ViewBinding(
      final OrderDtPaymentWalletCreditDelegate.ViewHolder target, View source) {
    this.target = target;

    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvPaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_payment_total, "field 'tvPaymentTotal'", TextView.class);
    target.tvPaymentPaid = Utils.findRequiredViewAsType(source, R.id.tv_payment_paid, "field 'tvPaymentPaid'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvInterestFreeDay = Utils.findRequiredViewAsType(source, R.id.tv_interest_free_day, "field 'tvInterestFreeDay'", TextView.class);
    target.llInterestFreeDay = Utils.findRequiredViewAsType(source, R.id.ll_interest_free_day, "field 'llInterestFreeDay'", LinearLayout.class);
    target.tvInterestFee = Utils.findRequiredViewAsType(source, R.id.tv_interest_fee, "field 'tvInterestFee'", TextView.class);
    target.llInterestFee = Utils.findRequiredViewAsType(source, R.id.ll_interest_fee, "field 'llInterestFee'", LinearLayout.class);
    // The view is looked up untyped first because it serves both the field cast and the click
    // listener; the description names both uses, so a missing id reports each one.
    View view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onClick'");
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    tvCheckDetailView = view;
    // DebouncingOnClickListener ignores further clicks until a main-thread post re-enables it, so
    // a quick double tap calls onClick once.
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
    OrderDtPaymentWalletCreditDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.tvPaymentTitle = null;
    target.tvPaymentType = null;
    target.tvPaymentTotal = null;
    target.tvPaymentPaid = null;
    target.tvPaymentTime = null;
    target.tvInterestFreeDay = null;
    target.llInterestFreeDay = null;
    target.tvInterestFee = null;
    target.llInterestFee = null;
    target.tvCheckDetail = null;

    // Removing the listener releases the anonymous listener's hold on target, which it captured as
    // a final parameter.
    tvCheckDetailView.setOnClickListener(null);
    tvCheckDetailView = null;
  }
}
