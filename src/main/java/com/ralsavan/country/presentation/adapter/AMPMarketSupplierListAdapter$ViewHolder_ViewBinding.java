/*
 * Connects each view field of the supplier-list ViewHolder to its view in the inflated row by
 * resource id, and sends taps on the goods container to the holder's onClick, which opens the
 * supplier screen. Every lookup is a required one, so a layout missing any of these ids fails when
 * the holder is created. unbind may be called only once after construction; it clears the fields
 * and detaches the container's click listener.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPMarketSupplierListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMPMarketSupplierListAdapter.ViewHolder target;

  /**
   * Keeps the container view so unbind can remove its listener after target is set to null.
   */
  private View llGoodsContainerView;

  public AMPMarketSupplierListAdapter$ViewHolder_ViewBinding(
      final AMPMarketSupplierListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivSuppliersImage = Utils.findRequiredViewAsType(source, R.id.iv_suppliers_image, "field 'ivSuppliersImage'", ImageView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tvItems, "field 'tvItems'", TextView.class);
    target.ivGoodsPic2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_2, "field 'ivGoodsPic2'", ImageView.class);
    target.ivGoodsPic1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_1, "field 'ivGoodsPic1'", ImageView.class);
    target.ivGoodsPic3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_3, "field 'ivGoodsPic3'", ImageView.class);
    target.ivGoodsPic4 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_4, "field 'ivGoodsPic4'", ImageView.class);
    // Fetched once as a plain View so the same object serves for the typed field, for unbind and
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_goods_container, "field 'llGoodsContainer' and method 'onClick'");
    target.llGoodsContainer = Utils.castView(view, R.id.ll_goods_container, "field 'llGoodsContainer'", ConstraintLayout.class);
    llGoodsContainerView = view;
    // Debounced, so rapid repeat taps are filtered before the holder's onClick starts the supplier
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mGap = Utils.findRequiredView(source, R.id.v_gap, "field 'mGap'");
  }

  @Override
  public void unbind() {
    AMPMarketSupplierListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuppliersImage = null;
    target.textView20 = null;
    target.tvItems = null;
    target.ivGoodsPic2 = null;
    target.ivGoodsPic1 = null;
    target.ivGoodsPic3 = null;
    target.ivGoodsPic4 = null;
    target.llGoodsContainer = null;
    target.mGap = null;

    // The listener captures the holder, so it is removed to stop the view from keeping the holder
    // reachable.
    llGoodsContainerView.setOnClickListener(null);
    llGoodsContainerView = null;
  }
}
