/*
 * Butter Knife binding for AMPMoreFragment. It binds no fields. It finds the five menu rows,
 * points their clicks at the fragment's onClick(View), and keeps each row so unbind() can remove
 * its listener. Construction throws if any row id is missing from the layout. unbind() clears the
 * target first, so a second call throws.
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
 * Binder that fills AMPMoreFragment's BindView fields and wires its click handlers.
 */
public class AMPMoreFragment_ViewBinding implements Unbinder {
  private AMPMoreFragment target;

  private View viewRlMyAmpStore;

  private View viewRlAmpOrders;

  private View viewRlWithdraw;

  private View viewRlWithdrawRecords;

  private View viewRlSetting;

  @UiThread
  public AMPMoreFragment_ViewBinding(final AMPMoreFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_my_amp_store, "method 'onClick'");
    viewRlMyAmpStore = view;
    // Each listener is a DebouncingOnClickListener, so a quick double tap on a row opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_amp_orders, "method 'onClick'");
    viewRlAmpOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onClick'");
    viewRlWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw_records, "method 'onClick'");
    viewRlWithdrawRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After the target check nothing is nulled on the fragment, because no fields were bound. Only
   * the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AMPMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewRlMyAmpStore.setOnClickListener(null);
    viewRlMyAmpStore = null;
    viewRlAmpOrders.setOnClickListener(null);
    viewRlAmpOrders = null;
    viewRlWithdraw.setOnClickListener(null);
    viewRlWithdraw = null;
    viewRlWithdrawRecords.setOnClickListener(null);
    viewRlWithdrawRecords = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
  }
}
