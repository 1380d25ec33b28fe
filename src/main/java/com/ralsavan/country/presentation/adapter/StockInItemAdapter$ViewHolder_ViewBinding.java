/*
 * Fills the five view fields of a StockInItemAdapter.ViewHolder from its row by id and clears them
 * again on unbind. No listeners are registered here; the holder attaches its own text watcher.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields.
 */
public class StockInItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockInItemAdapter.ViewHolder target;

  @UiThread
  public StockInItemAdapter$ViewHolder_ViewBinding(final StockInItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // provide all five views with these types.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num, "field 'tvDeliveryNum'", TextView.class);
    target.etStockInNum = Utils.findRequiredViewAsType(source, R.id.et_stock_in_num, "field 'etStockInNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockInItemAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvSkuName = null;
    target.tvDeliveryNum = null;
    target.etStockInNum = null;
  }
}
