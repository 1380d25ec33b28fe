/*
 * Fills the ad container and Kanner2 carousel fields of HomePageAds2Delegate.ViewHolder, and nulls
 * them on unbind. A missing id or wrong view type throws when the row is created.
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
public class HomePageAds2Delegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private HomePageAds2Delegate.ViewHolder target;

  @UiThread
  public HomePageAds2Delegate$ViewHolder_ViewBinding(final HomePageAds2Delegate.ViewHolder target, View source) {
    this.target = target;

    target.flAdsContainer = Utils.findRequiredViewAsType(source, R.id.fl_ads_container, "field 'flAdsContainer'", FrameLayout.class);
    // The view with id k_kanner_ad must be a Kanner2, or the lookup throws.
    target.mKanner = Utils.findRequiredViewAsType(source, R.id.k_kanner_ad, "field 'mKanner'", Kanner2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAds2Delegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdsContainer = null;
    target.mKanner = null;
  }
}
