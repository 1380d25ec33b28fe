/*
 * Binds the views of a PromotionZeroViewHolder to its fields by id and sends taps on three views,
 * img_pull_down, pop_reduce and pop_add, to the holder's onClick. All lookups happen in the
 * constructor. Each lookup fails at once if source lacks the id or the view has another type, so
 * the layout passed in must contain every listed id. Each clickable view is also stored in a
 * private field so that unbind can detach its listener. unbind nulls every holder field and clears
 * the listeners. It can run only once, and a second call throws IllegalStateException.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class PromotionPopupWindowAdapter$PromotionZeroViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is what marks the binding as
   * released.
   */
  private PromotionPopupWindowAdapter.PromotionZeroViewHolder target;

  /**
   * Keeps the img_pull_down view only so unbind can remove its click listener.
   */
  private View view7f0904e9;

  /**
   * Keeps the pop_reduce view only so unbind can remove its click listener.
   */
  private View view7f0908e7;

  /**
   * Keeps the pop_add view only so unbind can remove its click listener.
   */
  private View view7f0908e4;

  public PromotionPopupWindowAdapter$PromotionZeroViewHolder_ViewBinding(
      final PromotionPopupWindowAdapter.PromotionZeroViewHolder target, View source) {
    this.target = target;

    View view;
    target.txFlashSale = Utils.findRequiredViewAsType(source, R.id.tx_flash_sale, "field 'txFlashSale'", TextView.class);
    target.txFlashPrice = Utils.findRequiredViewAsType(source, R.id.tx_flash_price, "field 'txFlashPrice'", TextView.class);
    target.txFlashPriceValue = Utils.findRequiredViewAsType(source, R.id.tx_flash_price_value, "field 'txFlashPriceValue'", TextView.class);
    // Fetched untyped first because the same object feeds both the typed field and the listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_pull_down, "field 'imgPullDown' and method 'onClick'");
    target.imgPullDown = Utils.castView(view, R.id.img_pull_down, "field 'imgPullDown'", ImageView.class);
    view7f0904e9 = view;
    // The debouncing listener forwards the tapped view to onClick, which branches on its id, so
    // the three listeners can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txSale = Utils.findRequiredViewAsType(source, R.id.tx_sale, "field 'txSale'", TextView.class);
    target.txMinOrder = Utils.findRequiredViewAsType(source, R.id.tx_min_order, "field 'txMinOrder'", TextView.class);
    target.txMinOrderValue = Utils.findRequiredViewAsType(source, R.id.tx_min_order_value, "field 'txMinOrderValue'", TextView.class);
    target.txMaxOrder = Utils.findRequiredViewAsType(source, R.id.tx_max_order, "field 'txMaxOrder'", TextView.class);
    target.txMaxOrderValue = Utils.findRequiredViewAsType(source, R.id.tx_max_order_value, "field 'txMaxOrderValue'", TextView.class);
    target.txWholeFlashPrice = Utils.findRequiredViewAsType(source, R.id.tx_whole_flash_price, "field 'txWholeFlashPrice'", TextView.class);
    target.txWholeFlashPriceValue = Utils.findRequiredViewAsType(source, R.id.tx_whole_flash_price_value, "field 'txWholeFlashPriceValue'", TextView.class);
    target.txWholeSale = Utils.findRequiredViewAsType(source, R.id.tx_whole_sale, "field 'txWholeSale'", TextView.class);
    target.txWholeMinOrder = Utils.findRequiredViewAsType(source, R.id.tx_whole_min_order, "field 'txWholeMinOrder'", TextView.class);
    target.txWholeMinOrderValue = Utils.findRequiredViewAsType(source, R.id.tx_whole_min_order_value, "field 'txWholeMinOrderValue'", TextView.class);
    target.txWholeMaxOrder = Utils.findRequiredViewAsType(source, R.id.tx_whole_max_order, "field 'txWholeMaxOrder'", TextView.class);
    target.txWholeMaxOrderValue = Utils.findRequiredViewAsType(source, R.id.tx_whole_max_order_value, "field 'txWholeMaxOrderValue'", TextView.class);
    target.rlWholePrice = Utils.findRequiredViewAsType(source, R.id.rl_whole_price, "field 'rlWholePrice'", RelativeLayout.class);
    target.rlRetailPrice = Utils.findRequiredViewAsType(source, R.id.rl_retail_price, "field 'rlRetailPrice'", RelativeLayout.class);
    // pop_reduce and pop_add follow the same pattern: an untyped lookup, a cast for the field,
    // then a stored reference and a listener.
    view = Utils.findRequiredView(source, R.id.pop_reduce, "field 'popReduce' and method 'onClick'");
    target.popReduce = Utils.castView(view, R.id.pop_reduce, "field 'popReduce'", TextView.class);
    view7f0908e7 = view;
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
    target.txStockSub = Utils.findRequiredViewAsType(source, R.id.tx_stock_sub, "field 'txStockSub'", TextView.class);
    // These two fields keep their underscore names exactly as the holder declares them, and the
    // ids must match the holder's annotations.
    target.tx_stock_wholesale = Utils.findRequiredViewAsType(source, R.id.tx_stock_wholesale, "field 'tx_stock_wholesale'", TextView.class);
    target.ll_wholesale_price = Utils.findRequiredViewAsType(source, R.id.ll_wholesale_price, "field 'll_wholesale_price'", LinearLayout.class);
    target.txSubtotalSum = Utils.findRequiredViewAsType(source, R.id.tx_subtotal_sum, "field 'txSubtotalSum'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionPopupWindowAdapter.PromotionZeroViewHolder target = this.target;
    // Reading the field into a local first lets the method null this.target before clearing the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, any further unbind call fails the guard above.
    this.target = null;

    target.txFlashSale = null;
    target.txFlashPrice = null;
    target.txFlashPriceValue = null;
    target.imgPullDown = null;
    target.txSale = null;
    target.txMinOrder = null;
    target.txMinOrderValue = null;
    target.txMaxOrder = null;
    target.txMaxOrderValue = null;
    target.txWholeFlashPrice = null;
    target.txWholeFlashPriceValue = null;
    target.txWholeSale = null;
    target.txWholeMinOrder = null;
    target.txWholeMinOrderValue = null;
    target.txWholeMaxOrder = null;
    target.txWholeMaxOrderValue = null;
    target.rlWholePrice = null;
    target.rlRetailPrice = null;
    target.popReduce = null;
    target.popNum = null;
    target.popAdd = null;
    target.llPopnum = null;
    target.txStockSub = null;
    target.tx_stock_wholesale = null;
    target.ll_wholesale_price = null;
    target.txSubtotalSum = null;

    // All three listeners are cleared; each captured the holder, so leaving one would keep the
    // holder reachable from its view.
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f0908e7.setOnClickListener(null);
    view7f0908e7 = null;
    view7f0908e4.setOnClickListener(null);
    view7f0908e4 = null;
  }
}
