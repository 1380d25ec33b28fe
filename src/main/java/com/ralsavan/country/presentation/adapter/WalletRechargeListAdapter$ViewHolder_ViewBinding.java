/*
 * Connects the views of one wallet recharge place row to its ViewHolder and routes their clicks to
 * it. The constructor looks up each required view by id in the inflated row, stores it in the
 * holder's matching field, and attaches a debouncing click listener to each of the four clickable
 * views. Each listener forwards the clicked view to the holder's single onClick(View), which tells
 * them apart by id. unbind() undoes all of this once: it clears the holder fields, removes the
 * listeners and drops the references.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WalletRechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletRechargeListAdapter.ViewHolder target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener after the holder
   * fields have been set to null.
   */
  private View llAddressClickView;

  private View tvMobileClickView;

  private View tvTeleClickView;

  private View llItemContainerClickView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from the row layout, so
   * a layout change that drops one of these ids fails here with the quoted field name.
   */
  @UiThread
  public WalletRechargeListAdapter$ViewHolder_ViewBinding(final WalletRechargeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivIconAddress = Utils.findRequiredViewAsType(source, R.id.iv_icon_address, "field 'ivIconAddress'", ImageView.class);
    target.tvRechargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_recharge_address, "field 'tvRechargeAddress'", TextView.class);
    View view;
    // Finding the view once and then casting lets the same View both fill the typed field and take
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    // Butter Knife's debouncing listener ignores a click that comes in before the previous
    // debounced click has been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onClick, so the id of p0 is what picks the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onClick'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tele, "field 'tvTele' and method 'onClick'");
    target.tvTele = Utils.castView(view, R.id.tv_tele, "field 'tvTele'", TextView.class);
    tvTeleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_container, "field 'llItemContainer' and method 'onClick'");
    target.llItemContainer = Utils.castView(view, R.id.ll_item_container, "field 'llItemContainer'", LinearLayout.class);
    llItemContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletRechargeListAdapter.ViewHolder target = this.target;
    // A second call throws here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.ivIconAddress = null;
    target.tvRechargeAddress = null;
    target.llAddress = null;
    target.tvMobile = null;
    target.tvTele = null;
    target.llItemContainer = null;

    // The listeners are removed so the views no longer hold the holder through the anonymous
    // listener classes.
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    tvMobileClickView.setOnClickListener(null);
    tvMobileClickView = null;
    tvTeleClickView.setOnClickListener(null);
    tvTeleClickView = null;
    llItemContainerClickView.setOnClickListener(null);
    llItemContainerClickView = null;
  }
}
