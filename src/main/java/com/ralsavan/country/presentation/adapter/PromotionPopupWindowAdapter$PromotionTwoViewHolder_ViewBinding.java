/*
 * Binds the views of a PromotionTwoViewHolder to its fields by id, including the wholesale and
 * retail price blocks, and sends pop_reduce and pop_add taps to the holder's onClick through
 * debouncing listeners. Every lookup runs in the constructor and fails at once if source lacks the
 * id or the view has another type. unbind nulls all fields and removes both listeners, and it
 * throws if called twice.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class PromotionPopupWindowAdapter$PromotionTwoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind.
   */
  private PromotionPopupWindowAdapter.PromotionTwoViewHolder target;

  /**
   * The pop_reduce view, kept so its listener can be removed in unbind.
   */
  private View view7f0908e7;

  /**
   * The pop_add view, kept for the same reason.
   */
  private View view7f0908e4;

  public PromotionPopupWindowAdapter$PromotionTwoViewHolder_ViewBinding(
      final PromotionPopupWindowAdapter.PromotionTwoViewHolder target, View source) {
    this.target = target;

    View view;
    target.txFlashSale = Utils.findRequiredViewAsType(source, R.id.tx_flash_sale, "field 'txFlashSale'", TextView.class);
    target.txMinOrder = Utils.findRequiredViewAsType(source, R.id.tx_min_order, "field 'txMinOrder'", TextView.class);
    target.txDiscountValue = Utils.findRequiredViewAsType(source, R.id.tx_discount_value, "field 'txDiscountValue'", TextView.class);
    target.txMaxOrder = Utils.findRequiredViewAsType(source, R.id.tx_max_order, "field 'txMaxOrder'", TextView.class);
    target.llWholePrice = Utils.findRequiredViewAsType(source, R.id.ll_whole_price, "field 'llWholePrice'", LinearLayout.class);
    // Looked up untyped so one object can be cast for the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.pop_reduce, "field 'popReduce' and method 'onClick'");
    target.popReduce = Utils.castView(view, R.id.pop_reduce, "field 'popReduce'", TextView.class);
    view7f0908e7 = view;
    // Captures the constructor's target, so the holder stays reachable through this listener until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popNum = Utils.findRequiredViewAsType(source, R.id.pop_num, "field 'popNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pop_add, "field 'popAdd' and method 'onClick'");
    target.popAdd = Utils.castView(view, R.id.pop_add, "field 'popAdd'", TextView.class);
    view7f0908e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPopnum = Utils.findRequiredViewAsType(source, R.id.ll_popnum, "field 'llPopnum'", LinearLayout.class);
    target.llWholeSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_wholesale_price, "field 'llWholeSalePrice'", LinearLayout.class);
    target.llRetailPrice = Utils.findRequiredViewAsType(source, R.id.ll_retail_price, "field 'llRetailPrice'", LinearLayout.class);
    target.txStockSub = Utils.findRequiredViewAsType(source, R.id.tx_stock_sub, "field 'txStockSub'", TextView.class);
    target.txSubtotalSum = Utils.findRequiredViewAsType(source, R.id.tx_subtotal_sum, "field 'txSubtotalSum'", TextView.class);
    target.txMaxPrivace = Utils.findRequiredViewAsType(source, R.id.tx_max_privace, "field 'txMaxPrivace'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromotionPopupWindowAdapter.PromotionTwoViewHolder target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind hit the guard above.
    this.target = null;

    target.txFlashSale = null;
    target.txMinOrder = null;
    target.txDiscountValue = null;
    target.txMaxOrder = null;
    target.llWholePrice = null;
    target.popReduce = null;
    target.popNum = null;
    target.popAdd = null;
    target.llPopnum = null;
    target.llWholeSalePrice = null;
    target.llRetailPrice = null;
    target.txStockSub = null;
    target.txSubtotalSum = null;
    target.txMaxPrivace = null;

    // Removing the listeners breaks the link from the views back to the holder.
    view7f0908e7.setOnClickListener(null);
    view7f0908e7 = null;
    view7f0908e4.setOnClickListener(null);
    view7f0908e4 = null;
  }
}
