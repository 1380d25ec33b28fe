/*
 * Looks up the two text views of an OrderCatPopupListAdapter.ViewHolder and routes taps on the row
 * container to the holder's onItemClicked. unbind, allowed only once, clears the fields and
 * removes the click listener.
 */
package com.ralsavan.country.presentation.adapter;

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
public class OrderCatPopupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCatPopupListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View viewLlOrderCatItem;

  @UiThread
  public OrderCatPopupListAdapter$ViewHolder_ViewBinding(final OrderCatPopupListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOrderCatName = Utils.findRequiredViewAsType(source, R.id.tv_order_cat_name, "field 'tvOrderCatName'", TextView.class);
    target.tvOrderCatCount = Utils.findRequiredViewAsType(source, R.id.tv_order_cat_count, "field 'tvOrderCatCount'", TextView.class);
    // The row container is fetched as a plain View because only a click listener is attached; the
    // string names the bound method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_order_cat_item, "method 'onItemClicked'");
    viewLlOrderCatItem = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap makes one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCatPopupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw at the check above.
    this.target = null;

    target.tvOrderCatName = null;
    target.tvOrderCatCount = null;

    viewLlOrderCatItem.setOnClickListener(null);
    viewLlOrderCatItem = null;
  }
}
