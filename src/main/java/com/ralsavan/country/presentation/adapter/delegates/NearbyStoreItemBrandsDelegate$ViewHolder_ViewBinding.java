/*
 * Fills the nearby-store-with-brands holder with thirteen views found by id in its item view.
 * These are the store picture and name, four goods pictures, the shop name icon and text, the
 * distance text, the address icon and the containers for the shop name, address and location rows.
 * Each required lookup throws when an id is absent or holds a view of another type, so the item
 * layout must provide every one of them. unbind nulls the same thirteen fields and refuses a
 * second call.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills the ViewHolder's BindView fields from its item view.
 */
public class NearbyStoreItemBrandsDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder this binding writes to. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private NearbyStoreItemBrandsDelegate.ViewHolder target;

  @UiThread
  public NearbyStoreItemBrandsDelegate$ViewHolder_ViewBinding(NearbyStoreItemBrandsDelegate.ViewHolder target, View source) {
    this.target = target;

    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivGoodsPic1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_1, "field 'ivGoodsPic1'", ImageView.class);
    target.ivGoodsPic2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_2, "field 'ivGoodsPic2'", ImageView.class);
    target.ivGoodsPic3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_3, "field 'ivGoodsPic3'", ImageView.class);
    target.ivGoodsPic4 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_4, "field 'ivGoodsPic4'", ImageView.class);
    target.itemGoodlistIvEshopname = Utils.findRequiredViewAsType(source, R.id.item_goodlist_iv_eshopname, "field 'itemGoodlistIvEshopname'", ImageView.class);
    target.itemGoodlistTvEshopname = Utils.findRequiredViewAsType(source, R.id.item_goodlist_tv_eshopname, "field 'itemGoodlistTvEshopname'", TextView.class);
    target.itemGoodlistTvDistance = Utils.findRequiredViewAsType(source, R.id.item_goodlist_tv_distance, "field 'itemGoodlistTvDistance'", TextView.class);
    // The shop name and address rows are bound as RelativeLayout containers and the location row
    // as a LinearLayout, so the layout must use those view types for these ids.
    target.itemGoodlistRlEshopname = Utils.findRequiredViewAsType(source, R.id.item_goodlist_rl_eshopname, "field 'itemGoodlistRlEshopname'", RelativeLayout.class);
    target.itemGoodlistIvAddress = Utils.findRequiredViewAsType(source, R.id.item_goodlist_iv_address, "field 'itemGoodlistIvAddress'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStoreItemBrandsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer references its views, so any later access through
    // these fields hits null.
    target.ivStorePic = null;
    target.tvShopName = null;
    target.ivGoodsPic1 = null;
    target.ivGoodsPic2 = null;
    target.ivGoodsPic3 = null;
    target.ivGoodsPic4 = null;
    target.itemGoodlistIvEshopname = null;
    target.itemGoodlistTvEshopname = null;
    target.itemGoodlistTvDistance = null;
    target.itemGoodlistRlEshopname = null;
    target.itemGoodlistIvAddress = null;
    target.rlAddress = null;
    target.llLocation = null;
  }
}
