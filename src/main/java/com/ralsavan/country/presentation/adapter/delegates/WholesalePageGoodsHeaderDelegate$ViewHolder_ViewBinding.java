/*
 * Fills the header holder's title and more-link fields by id and clears them in unbind. No click
 * listeners are attached, so unbind has no views of its own to release.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields.
 */
public class WholesalePageGoodsHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private WholesalePageGoodsHeaderDelegate.ViewHolder target;

  @UiThread
  public WholesalePageGoodsHeaderDelegate$ViewHolder_ViewBinding(final WholesalePageGoodsHeaderDelegate.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the section-title layout lacks these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesalePageGoodsHeaderDelegate.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llMore = null;
  }
}
