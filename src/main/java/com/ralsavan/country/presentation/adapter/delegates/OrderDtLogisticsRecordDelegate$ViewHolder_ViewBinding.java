/*
 * Binds the order detail logistics holder's single ListView field to the item view's logistics
 * list by id and nulls it on unbind. The lookup throws if the layout lacks that id or holds
 * another view type under it.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills the ViewHolder's BindView fields from its item view.
 */
public class OrderDtLogisticsRecordDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrderDtLogisticsRecordDelegate.ViewHolder target;

  @UiThread
  public OrderDtLogisticsRecordDelegate$ViewHolder_ViewBinding(OrderDtLogisticsRecordDelegate.ViewHolder target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.item_order_details_logistics_lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDtLogisticsRecordDelegate.ViewHolder target = this.target;
    // Throws on a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
