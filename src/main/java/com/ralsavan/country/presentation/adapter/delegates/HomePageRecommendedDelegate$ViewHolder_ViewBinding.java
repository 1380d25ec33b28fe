/*
 * Connects HomePageRecommendedDelegate.ViewHolder to its layout by looking up the products
 * container, title and products RecyclerView into the holder's fields. It also hooks the "more"
 * header to onMore through a debounced listener; unbind undoes both once.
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
public class HomePageRecommendedDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; that null marks the bindings as cleared.
   */
  private HomePageRecommendedDelegate.ViewHolder target;

  /**
   * Stored only so unbind can detach the listener from the same view.
   */
  private View viewLlFlashSaleMore;

  @UiThread
  public HomePageRecommendedDelegate$ViewHolder_ViewBinding(final HomePageRecommendedDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not the expected type.
    target.llProductsContent = Utils.findRequiredViewAsType(source, R.id.ll_products_content, "field 'llProductsContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvTitle'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "method 'onMore'");
    viewLlFlashSaleMore = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // starts one activity.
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
    HomePageRecommendedDelegate.ViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProductsContent = null;
    target.tvTitle = null;
    target.rvProducts = null;

    // Detaching the listener frees the holder the anonymous listener refers to.
    viewLlFlashSaleMore.setOnClickListener(null);
    viewLlFlashSaleMore = null;
  }
}
