/*
 * Connects a HomePageAMPMarketDelegate.ViewHolder to its inflated row. The constructor looks up
 * five views by id and stores them in the holder's fields. It also gives the two arrow views
 * debounced click listeners, and both forward to the holder's onClick. unbind undoes this once,
 * nulling those fields and detaching the listeners, so it must follow construction and can run
 * only one time.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class HomePageAMPMarketDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAMPMarketDelegate.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener, because the holder has no field for this view.
   */
  private View viewProductArrow;

  private View viewSuppliersArrow;

  @UiThread
  public HomePageAMPMarketDelegate$ViewHolder_ViewBinding(
      final HomePageAMPMarketDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvFlashSaleProducts = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_products, "field 'rvFlashSaleProducts'", RecyclerView.class);
    target.llFlashSaleProducts = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale_products, "field 'llFlashSaleProducts'", LinearLayout.class);
    target.rvFlashSaleSupplier = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_supplier, "field 'rvFlashSaleSupplier'", RecyclerView.class);
    target.llFlashSaleSupplier = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale_supplier, "field 'llFlashSaleSupplier'", LinearLayout.class);
    target.llFlashContent = Utils.findRequiredViewAsType(source, R.id.ll_content_ongoing, "field 'llFlashContent'", LinearLayout.class);
    // Throws during construction, naming the 'onClick' method, if the row's layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.product_arrow, "method 'onClick'");
    viewProductArrow = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the clicked view
    // to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suppliers_arrow, "method 'onClick'");
    viewSuppliersArrow = view;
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
    HomePageAMPMarketDelegate.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFlashSaleProducts = null;
    target.llFlashSaleProducts = null;
    target.rvFlashSaleSupplier = null;
    target.llFlashSaleSupplier = null;
    target.llFlashContent = null;

    viewProductArrow.setOnClickListener(null);
    viewProductArrow = null;
    viewSuppliersArrow.setOnClickListener(null);
    viewSuppliersArrow = null;
  }
}
