/*
 * Fills the five TextView fields of WithdrawalApplicationAdapter.ViewHolder from an inflated item
 * view, and clears them again on unbind. The holder's constructor drives this through
 * ButterKnife.bind. A missing id or a view of the wrong type throws while the row is being
 * created.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields.
 */
public class WithdrawalApplicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private WithdrawalApplicationAdapter.ViewHolder target;

  @UiThread
  public WithdrawalApplicationAdapter$ViewHolder_ViewBinding(final WithdrawalApplicationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's subtree. It fails if the view found is not a
    // TextView.
    target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tvWithdrawType'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalApplicationAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawType = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawTime = null;
    target.tvWithdrawStatus = null;
  }
}
