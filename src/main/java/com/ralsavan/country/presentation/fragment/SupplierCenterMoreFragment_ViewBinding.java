/*
 * Wires the four rows of SupplierCenterMoreFragment to its shared onClick when constructed and
 * detaches them in unbind. The fragment has no bound view fields, so the four View fields here are
 * the only references kept, and each is used just to clear its listener later. Both construction
 * and unbind are marked for the main thread, and unbind works only once.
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
 * Binder that fills SupplierCenterMoreFragment's BindView fields and wires its click handlers.
 */
public class SupplierCenterMoreFragment_ViewBinding implements Unbinder {
  private SupplierCenterMoreFragment target;

  private View viewRlShopProfile;

  private View viewRlShopSetting;

  private View viewRlWithdraw;

  private View viewRlSetting;

  @UiThread
  public SupplierCenterMoreFragment_ViewBinding(final SupplierCenterMoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the IllegalStateException thrown when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.rl_shop_profile, "method 'onClick'");
    viewRlShopProfile = view;
    // All four listeners call the same onClick with the clicked view, and onClick picks the action
    // by id. Debouncing drops any click on these rows that arrives before the previous click's
    // reset is posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_setting, "method 'onClick'");
    viewRlShopSetting = view;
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
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    viewRlSetting = view;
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
    SupplierCenterMoreFragment target = this.target;
    // Throws on a second call, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The order of these pairs does not matter; each one removes the captured fragment reference
    // from one row.
    viewRlShopProfile.setOnClickListener(null);
    viewRlShopProfile = null;
    viewRlShopSetting.setOnClickListener(null);
    viewRlShopSetting = null;
    viewRlWithdraw.setOnClickListener(null);
    viewRlWithdraw = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
  }
}
