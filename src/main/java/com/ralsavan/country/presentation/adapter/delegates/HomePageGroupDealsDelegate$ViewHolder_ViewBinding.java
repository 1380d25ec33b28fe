/*
 * Connects HomePageGroupDealsDelegate.ViewHolder to its inflated layout. The constructor looks up
 * three required child views into the holder's fields and attaches a debounced listener to the
 * "more" header that calls onMore. unbind reverses this and may run only once.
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
public class HomePageGroupDealsDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private HomePageGroupDealsDelegate.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View viewLlFlashSaleMore;

  @UiThread
  public HomePageGroupDealsDelegate$ViewHolder_ViewBinding(final HomePageGroupDealsDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.llGroupDealsContent = Utils.findRequiredViewAsType(source, R.id.ll_group_deals_content, "field 'llGroupDealsContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvTitle'", TextView.class);
    target.rvGroupDeals = Utils.findRequiredViewAsType(source, R.id.rv_group_deals, "field 'rvGroupDeals'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "method 'onMore'");
    viewLlFlashSaleMore = view;
    // The debouncing listener suppresses a repeat click arriving right after another, so onMore is
    // not started twice by a double tap.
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
    HomePageGroupDealsDelegate.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroupDealsContent = null;
    target.tvTitle = null;
    target.rvGroupDeals = null;

    // Removing the listener drops the view's reference to the holder before the field is cleared.
    viewLlFlashSaleMore.setOnClickListener(null);
    viewLlFlashSaleMore = null;
  }
}
