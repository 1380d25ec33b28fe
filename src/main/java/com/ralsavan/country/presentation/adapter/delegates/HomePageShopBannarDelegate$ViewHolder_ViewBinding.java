/*
 * Looks up the shop banner holder's container and carousel views by resource id in the given item
 * view, stores them in the holder's fields and clears them again on unbind. Each instance serves
 * one holder and can be unbound only once.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.Kanner2;

/**
 * Binder that fills ViewHolder's BindView fields.
 */
public class HomePageShopBannarDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageShopBannarDelegate.ViewHolder target;

  @UiThread
  public HomePageShopBannarDelegate$ViewHolder_ViewBinding(final HomePageShopBannarDelegate.ViewHolder target, View source) {
    this.target = target;

    target.flShopBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_banner_container, "field 'flShopBannerContainer'", FrameLayout.class);
    target.mKanner = Utils.findRequiredViewAsType(source, R.id.k_kanner_shop, "field 'mKanner'", Kanner2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageShopBannarDelegate.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flShopBannerContainer = null;
    target.mKanner = null;
  }
}
