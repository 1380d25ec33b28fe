/*
 * Fills MessengerFragment's annotated fields from the inflated layout and routes two clicks to its
 * methods, and unbind reverses both steps. Each lookup is required by id, and the clickable views
 * are kept so their listeners can be cleared later.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills MessengerFragment's BindView fields and wires its click handlers.
 */
public class MessengerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that also marks the bindings as cleared.
   */
  private MessengerFragment target;

  private View viewBtnLogin;

  private View viewPageNoData;

  @UiThread
  public MessengerFragment_ViewBinding(final MessengerFragment target, View source) {
    this.target = target;

    View view;
    target.rvCustomerService = Utils.findRequiredViewAsType(source, R.id.rv_customer_service, "field 'rvCustomerService'", RecyclerView.class);
    target.llLoginTips = Utils.findRequiredViewAsType(source, R.id.ll_login_tips, "field 'llLoginTips'", LinearLayout.class);
    // page_no_data is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onRetry'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    viewPageNoData = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling onRetry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    // btn_login has no field, only a click method, so only the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessengerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerService = null;
    target.llLoginTips = null;
    target.pageNoData = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewPageNoData.setOnClickListener(null);
    viewPageNoData = null;
  }
}
