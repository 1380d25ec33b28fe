/*
 * Wires HomePageFlashDelegate.ViewHolder to its layout. It fills the content block, title and
 * product list fields, and sends clicks on ll_flash_sale_more to onMore. unbind nulls the fields
 * and removes the click listener, and it may run only once.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields and wires its click handlers.
 */
public class HomePageFlashDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageFlashDelegate.ViewHolder target;

  /**
   * Held so unbind can remove the click listener; the holder has no field for this view.
   */
  private View viewLlFlashSaleMore;

  @UiThread
  public HomePageFlashDelegate$ViewHolder_ViewBinding(final HomePageFlashDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.llFlashSaleContent = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale_content, "field 'llFlashSaleContent'", LinearLayout.class);
    target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", TextView.class);
    target.rvFlashSaleProducts = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_products, "field 'rvFlashSaleProducts'", RecyclerView.class);
    // Found without a type check, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "method 'onMore'");
    viewLlFlashSaleMore = view;
    // Debouncing drops rapid repeat taps, so one double tap posts a single "more" message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFlashDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFlashSaleContent = null;
    target.tvFlashSaleTitle = null;
    target.rvFlashSaleProducts = null;

    // Removing the listener releases the reference to target kept by the anonymous class.
    viewLlFlashSaleMore.setOnClickListener(null);
    viewLlFlashSaleMore = null;
  }
}
