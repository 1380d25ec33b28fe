/*
 * Binds the section header holder. It finds the title text view and the more button by id, and
 * routes taps on the more button to the holder's onMore through a debouncing listener. unbind
 * clears the title field, detaches the click listener and forgets the button. It throws if called
 * a second time.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields and wires its click handlers.
 */
public class HomePageShopHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageShopHeaderDelegate.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View viewLlFlashSaleMore;

  @UiThread
  public HomePageShopHeaderDelegate$ViewHolder_ViewBinding(final HomePageShopHeaderDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "method 'onMore'");
    viewLlFlashSaleMore = view;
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
    HomePageShopHeaderDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewLlFlashSaleMore.setOnClickListener(null);
    viewLlFlashSaleMore = null;
  }
}
