/*
 * Connects a NearbyPageGoodsHeaderDelegate.ViewHolder to its row's three text views. It stores
 * each view in the holder and sends clicks on any of them to the holder's single oClick method,
 * passing the clicked view as the argument. unbind undoes both steps.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class NearbyPageGoodsHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private NearbyPageGoodsHeaderDelegate.ViewHolder target;

  private View tvMapsView;

  private View tvPromotionView;

  private View tvNearestView;

  public NearbyPageGoodsHeaderDelegate$ViewHolder_ViewBinding(
      final NearbyPageGoodsHeaderDelegate.ViewHolder target, View source) {
    this.target = target;

    // The local view is reused for all three lookups, and each found view is also kept in its own
    // field so unbind can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_maps, "field 'tvMaps' and method 'oClick'");
    target.tvMaps = Utils.castView(view, R.id.tv_maps, "field 'tvMaps'", TextView.class);
    tvMapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which oClick inspects by id to tell the three views apart.
        target.oClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion' and method 'oClick'");
    target.tvPromotion = Utils.castView(view, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    tvPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearest, "field 'tvNearest' and method 'oClick'");
    target.tvNearest = Utils.castView(view, R.id.tv_nearest, "field 'tvNearest'", TextView.class);
    tvNearestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyPageGoodsHeaderDelegate.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaps = null;
    target.tvPromotion = null;
    target.tvNearest = null;

    // Each listener is cleared before its view reference is dropped, because the listeners hold
    // the target holder.
    tvMapsView.setOnClickListener(null);
    tvMapsView = null;
    tvPromotionView.setOnClickListener(null);
    tvPromotionView = null;
    tvNearestView.setOnClickListener(null);
    tvNearestView = null;
  }
}
