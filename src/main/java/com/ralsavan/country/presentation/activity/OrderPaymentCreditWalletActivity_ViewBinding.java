/*
 * Connects OrderPaymentCreditWalletActivity to its layout. The constructor finds each required
 * view by id in a root view and stores it in the activity's fields. It also routes taps on five of
 * those views to the activity's single onClick method. unbind reverses this: it clears the
 * activity fields, detaches the click listeners, and may run only once per binding. Construction
 * must happen after the layout is in place, because a required lookup throws when its view is
 * absent.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OrderPaymentCreditWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private OrderPaymentCreditWalletActivity target;

  /**
   * Clickable views are kept separately so that unbind can detach their listeners after the
   * activity fields have been nulled.
   */
  private View pageNetErrorRetryView;

  private View pageServerErrorRetryView;

  private View pageNoDataView;

  private View tvForgetPasswordView;

  private View btPayView;

  /**
   * Uses the window's decor view as the root, so the search covers the whole activity content; the
   * content view must already be set.
   */
  public OrderPaymentCreditWalletActivity_ViewBinding(OrderPaymentCreditWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field and method description strings passed to each lookup only serve to build the error
   * message when a view is missing or has the wrong type.
   */
  public OrderPaymentCreditWalletActivity_ViewBinding(final OrderPaymentCreditWalletActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once as a plain View and then
    // cast. The same instance therefore gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry' and method 'onClick'");
    target.pageNetErrorRetry = Utils.castView(view, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    pageNetErrorRetryView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has processed the current one. Every handler here forwards to the same onClick, which must
    // tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry' and method 'onClick'");
    target.pageServerErrorRetry = Utils.castView(view, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    pageServerErrorRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onClick'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    pageNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_way, "field 'tvOrderPaymentWay'", TextView.class);
    target.tvOrderCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_order_current_balance, "field 'tvOrderCurrentBalance'", TextView.class);
    target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
    target.etTransactionPassword = Utils.findRequiredViewAsType(source, R.id.et_transaction_password, "field 'etTransactionPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPaymentCreditContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_credit_container, "field 'llPaymentCreditContainer'", LinearLayout.class);
    target.tvCreditMessage = Utils.findRequiredViewAsType(source, R.id.tv_credit_message, "field 'tvCreditMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentCreditWalletActivity target = this.target;
    // A second unbind call throws here rather than failing later on the already nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the binding stops holding the activity.
    this.target = null;

    target.pageLoading = null;
    target.pageNetErrorRetry = null;
    target.pageServerErrorRetry = null;
    target.pageNoData = null;
    target.tvOrderPaymentWay = null;
    target.tvOrderCurrentBalance = null;
    target.tvOrderPaymentAmount = null;
    target.etTransactionPassword = null;
    target.tvForgetPassword = null;
    target.btPay = null;
    target.llPaymentCreditContainer = null;
    target.tvCreditMessage = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving them
    // would keep it reachable through the views.
    pageNetErrorRetryView.setOnClickListener(null);
    pageNetErrorRetryView = null;
    pageServerErrorRetryView.setOnClickListener(null);
    pageServerErrorRetryView = null;
    pageNoDataView.setOnClickListener(null);
    pageNoDataView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
