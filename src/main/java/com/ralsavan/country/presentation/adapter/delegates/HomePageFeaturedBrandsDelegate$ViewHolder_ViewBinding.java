/*
 * Fills four fields of HomePageFeaturedBrandsDelegate.ViewHolder from its item view, and nulls
 * them on unbind. Three lookups check the view type, while empty accepts any View. A missing id
 * throws when the holder is bound.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.Kanner2;

/**
 * Binder that fills the ViewHolder's BindView fields from its item view.
 */
public class HomePageFeaturedBrandsDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call throws.
   */
  private HomePageFeaturedBrandsDelegate.ViewHolder target;

  @UiThread
  public HomePageFeaturedBrandsDelegate$ViewHolder_ViewBinding(HomePageFeaturedBrandsDelegate.ViewHolder target, View source) {
    this.target = target;

    // The view under rl_container must be a FrameLayout for this lookup to succeed.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", FrameLayout.class);
    target.mKanner = Utils.findRequiredViewAsType(source, R.id.k_kanner_ad, "field 'mKanner'", Kanner2.class);
    target.rl_featured_brands_bar = Utils.findRequiredViewAsType(source, R.id.rl_featured_brands_bar, "field 'rl_featured_brands_bar'", RelativeLayout.class);
    // findRequiredView does no type check, so any view with the id empty is accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFeaturedBrandsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.mKanner = null;
    target.rl_featured_brands_bar = null;
    target.empty = null;
  }
}
