/*
 * Connects the four order rows of SupplierCenterOrderFragment to its onClick handler at
 * construction and clears those listeners in unbind. It writes no fields on the fragment, because
 * the fragment declares none to bind, and the View fields here hold the rows only until unbind. If
 * any of the four ids is missing from the inflated layout, the constructor throws, so the
 * fragment's layout must keep all four.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills SupplierCenterOrderFragment's BindView fields and wires its click handlers.
 */
public class SupplierCenterOrderFragment_ViewBinding implements Unbinder {
  private SupplierCenterOrderFragment target;

  private View viewRlCreateSpotOrder;

  private View viewRlCreatePreOrders;

  private View viewRlReceivedSpotOrders;

  private View viewRlReceivedPreOrders;

  @UiThread
  public SupplierCenterOrderFragment_ViewBinding(final SupplierCenterOrderFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description becomes part of the exception message when this id is not found.
    view = Utils.findRequiredView(source, R.id.rl_create_spot_order, "method 'onClick'");
    viewRlCreateSpotOrder = view;
    // Debouncing ignores a second tap that arrives before the first click's reset runs on the main
    // thread, so a double tap does not open two bill screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_pre_orders, "method 'onClick'");
    viewRlCreatePreOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_received_spot_orders, "method 'onClick'");
    viewRlReceivedSpotOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_received_pre_orders, "method 'onClick'");
    viewRlReceivedPreOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCenterOrderFragment target = this.target;
    // Thrown on the second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each listener captures the fragment, so clearing them lets the fragment be released while
    // the views still exist.
    viewRlCreateSpotOrder.setOnClickListener(null);
    viewRlCreateSpotOrder = null;
    viewRlCreatePreOrders.setOnClickListener(null);
    viewRlCreatePreOrders = null;
    viewRlReceivedSpotOrders.setOnClickListener(null);
    viewRlReceivedSpotOrders = null;
    viewRlReceivedPreOrders.setOnClickListener(null);
    viewRlReceivedPreOrders = null;
  }
}
