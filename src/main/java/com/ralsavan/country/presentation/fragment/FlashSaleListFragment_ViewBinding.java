/*
 * Connects FlashSaleListFragment to its inflated layout. The constructor looks up seven views by
 * id, stores them in the fragment's fields and routes clicks on the three state pages to the
 * fragment's onClick. unbind reverses all of this. The binder keeps its own references to the
 * clicked views, so it can still detach their listeners after the fragment fields are cleared.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills FlashSaleListFragment's BindView fields and wires its click handlers.
 */
public class FlashSaleListFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private FlashSaleListFragment target;

  /**
   * Each view reference here exists only so unbind can remove that view's listener.
   */
  private View viewPageNoData;

  private View viewPageNetErrorRetry;

  private View viewPageServerErrorRetry;

  /**
   * Must run on the main thread. Each lookup fails if the layout lacks the id, and the quoted text
   * names the field or method in that error.
   */
  @UiThread
  public FlashSaleListFragment_ViewBinding(final FlashSaleListFragment target, View source) {
    this.target = target;

    View view;
    target.rvRushBuys = Utils.findRequiredViewAsType(source, R.id.rv_rush_buys, "field 'rvRushBuys'", RecyclerView.class);
    target.srlFlashSale = Utils.findRequiredViewAsType(source, R.id.srl_flash_sale, "field 'srlFlashSale'", SwipeRefreshLayout.class);
    target.rvFlashSale = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale, "field 'rvFlashSale'", RecyclerView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onClick'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    viewPageNoData = view;
    // The ButterKnife debouncing listener drops rapid repeat clicks before forwarding to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry' and method 'onClick'");
    target.pageNetErrorRetry = Utils.castView(view, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    viewPageNetErrorRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry' and method 'onClick'");
    target.pageServerErrorRetry = Utils.castView(view, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    viewPageServerErrorRetry = view;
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
    FlashSaleListFragment target = this.target;
    // A second call throws instead of running again on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRushBuys = null;
    target.srlFlashSale = null;
    target.rvFlashSale = null;
    target.pageLoading = null;
    target.pageNoData = null;
    target.pageNetErrorRetry = null;
    target.pageServerErrorRetry = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    viewPageNoData.setOnClickListener(null);
    viewPageNoData = null;
    viewPageNetErrorRetry.setOnClickListener(null);
    viewPageNetErrorRetry = null;
    viewPageServerErrorRetry.setOnClickListener(null);
    viewPageServerErrorRetry = null;
  }
}
