/*
 * Connects the four text views and the container of one wallet record row to its ViewHolder. A
 * debounced listener on the container calls the holder's onClick(). unbind() clears the fields and
 * the listener, and may be called only once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WalletRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletRecordAdapter.ViewHolder target;

  /**
   * Kept so unbind() can remove the container's click listener.
   */
  private View llItemContainerClickView;

  @UiThread
  public WalletRecordAdapter$ViewHolder_ViewBinding(final WalletRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, and the quoted field name
    // appears in the message.
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvTransactionCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_create_time, "field 'tvTransactionCreateTime'", TextView.class);
    target.tvTransactionBalanceCollection = Utils.findRequiredViewAsType(source, R.id.tv_transaction_balance_collection, "field 'tvTransactionBalanceCollection'", TextView.class);
    target.tvTransactionBalanceTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction_balance_transaction, "field 'tvTransactionBalanceTransaction'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_item_container, "field 'llItemContainer' and method 'onClick'");
    target.llItemContainer = Utils.castView(view, R.id.ll_item_container, "field 'llItemContainer'", LinearLayout.class);
    llItemContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's onClick takes no view, because the container is the only clickable view in
        // the row.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletRecordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionType = null;
    target.tvTransactionCreateTime = null;
    target.tvTransactionBalanceCollection = null;
    target.tvTransactionBalanceTransaction = null;
    target.llItemContainer = null;

    llItemContainerClickView.setOnClickListener(null);
    llItemContainerClickView = null;
  }
}
