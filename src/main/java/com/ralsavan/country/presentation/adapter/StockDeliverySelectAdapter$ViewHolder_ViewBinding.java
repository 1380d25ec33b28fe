/*
 * Fills the ViewHolder's three view fields with views found in the row by id, and routes clicks on
 * the header item to the holder's onClick through a DebouncingOnClickListener. unbind reverses
 * this by clearing the fields and the click listener. It may run only once per binding.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class StockDeliverySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockDeliverySelectAdapter.ViewHolder target;

  private View view2131298907;

  public StockDeliverySelectAdapter$ViewHolder_ViewBinding(final StockDeliverySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvDeliveryNo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no, "field 'tvDeliveryNo'", TextView.class);
    target.tvLogisticsService = Utils.findRequiredViewAsType(source, R.id.tv_logistics_service, "field 'tvLogisticsService'", TextView.class);
    // The same view serves as both a field and the click source, so it is also kept here for
    // unbind to remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_stock_delivery_info_header_item, "field 'rlStockDeliveryInfoHeaderItem' and method 'onClick'");
    target.rlStockDeliveryInfoHeaderItem = Utils.castView(view, R.id.rl_stock_delivery_info_header_item, "field 'rlStockDeliveryInfoHeaderItem'", RelativeLayout.class);
    view2131298907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StockDeliverySelectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryNo = null;
    target.tvLogisticsService = null;
    target.rlStockDeliveryInfoHeaderItem = null;

    view2131298907.setOnClickListener(null);
    view2131298907 = null;
  }
}
