/*
 * Connects a ViewHolderStockInInfo to its row layout. The constructor looks up each required child
 * view by id, casts it and stores it in the holder's fields, then sends the row container's clicks
 * to the holder's onClick. unbind reverses this: it clears the holder fields and detaches the
 * stored listener view, and it may run only once per instance.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class StockWarehouseSelectAdapter$ViewHolderStockInInfo_ViewBinding implements Unbinder {
  private StockWarehouseSelectAdapter.ViewHolderStockInInfo target;

  private View rlStockWarehouseView;

  public StockWarehouseSelectAdapter$ViewHolderStockInInfo_ViewBinding(final StockWarehouseSelectAdapter.ViewHolderStockInInfo target, View source) {
    this.target = target;

    View view;
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.tvWarehosueStockTx = Utils.findRequiredViewAsType(source, R.id.tv_warehosue_stock_tx, "field 'tvWarehosueStockTx'", TextView.class);
    target.tvWarehosueStock = Utils.findRequiredViewAsType(source, R.id.tv_warehosue_stock, "field 'tvWarehosueStock'", TextView.class);
    // The container is both a field and a click target. It is fetched untyped first, cast
    // separately, and kept in rlStockWarehouseView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.rl_stock_warehouse, "field 'rlStockWarehouse' and method 'onClick'");
    target.rlStockWarehouse = Utils.castView(view, R.id.rl_stock_warehouse, "field 'rlStockWarehouse'", LinearLayout.class);
    rlStockWarehouseView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlStockWarehouseSelecctItem = Utils.findRequiredViewAsType(source, R.id.rl_stock_warehouse_selecct_item, "field 'rlStockWarehouseSelecctItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockWarehouseSelectAdapter.ViewHolderStockInInfo target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarehouseName = null;
    target.tvWarehosueStockTx = null;
    target.tvWarehosueStock = null;
    target.rlStockWarehouse = null;
    target.ivSelect = null;
    target.rlStockWarehouseSelecctItem = null;

    // Detaching the listener drops the anonymous class's reference to the old holder along with
    // the view reference.
    rlStockWarehouseView.setOnClickListener(null);
    rlStockWarehouseView = null;
  }
}
