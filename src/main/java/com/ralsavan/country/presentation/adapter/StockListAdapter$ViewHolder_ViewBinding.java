/*
 * Fills the seven view fields of StockListAdapter's ViewHolder with views in the row by id. Clicks
 * from both the stock-in and stock-out buttons go to the holder's single onClick, each through a
 * DebouncingOnClickListener. The clicked view is passed on so onClick can tell the buttons apart
 * by id. unbind clears every field and both listeners, and throws if called a second time.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class StockListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockListAdapter.ViewHolder target;

  /**
   * Each button is kept in its own field so unbind can remove the listener it was given.
   */
  private View view2131296679;

  private View view2131296681;

  public StockListAdapter$ViewHolder_ViewBinding(final StockListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivGoodImage = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'ivGoodImage'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvStockUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_unit, "field 'tvStockUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_stock_in, "field 'btStockIn' and method 'onClick'");
    target.btStockIn = Utils.castView(view, R.id.bt_stock_in, "field 'btStockIn'", Button.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second button after the first has been stored in its field.
    view = Utils.findRequiredView(source, R.id.bt_stock_out, "field 'btStockOut' and method 'onClick'");
    target.btStockOut = Utils.castView(view, R.id.bt_stock_out, "field 'btStockOut'", Button.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodImage = null;
    target.tvGoodName = null;
    target.tvWarehouseName = null;
    target.tvStockNum = null;
    target.tvStockUnit = null;
    target.btStockIn = null;
    target.btStockOut = null;

    // Listeners are removed only after the target fields are nulled, then the stored button
    // references are cleared.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
