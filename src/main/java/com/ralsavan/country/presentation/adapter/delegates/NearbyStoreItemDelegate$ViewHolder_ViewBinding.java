/*
 * Fills the nearby store holder with eight views found by id. These are the store picture, the
 * shop name, the distance and five count texts for coupons, flash sale, discount, new arrivals and
 * all goods. Each lookup throws if the item layout lacks the id or holds a different view type
 * under it. unbind nulls all eight fields and throws if it runs twice.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills the ViewHolder's BindView fields from its item view.
 */
public class NearbyStoreItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private NearbyStoreItemDelegate.ViewHolder target;

  @UiThread
  public NearbyStoreItemDelegate$ViewHolder_ViewBinding(NearbyStoreItemDelegate.ViewHolder target, View source) {
    this.target = target;

    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The five count views are plain TextViews; whatever number they show is set elsewhere, not in
    // this binding.
    target.tvNumCoupons = Utils.findRequiredViewAsType(source, R.id.tv_num_coupons, "field 'tvNumCoupons'", TextView.class);
    target.tvNumFlashSale = Utils.findRequiredViewAsType(source, R.id.tv_num_flash_sale, "field 'tvNumFlashSale'", TextView.class);
    target.tvNumDiscount = Utils.findRequiredViewAsType(source, R.id.tv_num_discount, "field 'tvNumDiscount'", TextView.class);
    target.tvNumNewArrival = Utils.findRequiredViewAsType(source, R.id.tv_num_new_arrival, "field 'tvNumNewArrival'", TextView.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStoreItemDelegate.ViewHolder target = this.target;
    // Checking before clearing target means a second unbind fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStorePic = null;
    target.tvShopName = null;
    target.tvNumCoupons = null;
    target.tvNumFlashSale = null;
    target.tvNumDiscount = null;
    target.tvNumNewArrival = null;
    target.tvNumAll = null;
    target.tvDistance = null;
  }
}
