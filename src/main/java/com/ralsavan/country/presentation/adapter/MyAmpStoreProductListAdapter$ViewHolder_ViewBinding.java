/*
 * Connects a product-list row holder to the views in its inflated item layout, and later removes
 * that connection. The constructor finds each required view by id inside the source view, casts
 * it, and stores it on the target holder. Three of those views (share, row container and
 * edit-status) also get a debouncing click listener that forwards the clicked view to the holder's
 * onClick. unbind may run only once after construction. It clears every stored field and detaches
 * the three listeners, and a second call throws.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class MyAmpStoreProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyAmpStoreProductListAdapter.ViewHolder target;

  /**
   * Holds the share view so unbind can remove its click listener. view7f090767 and view7f0905a0 do
   * the same for the row container and the edit-status icon.
   */
  private View view7f090fc2;

  private View view7f090767;

  private View view7f0905a0;

  public MyAmpStoreProductListAdapter$ViewHolder_ViewBinding(
      final MyAmpStoreProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has another type, so these ids must match the item layout.
    target.clRetail = Utils.findRequiredViewAsType(source, R.id.cl_retail, "field 'clRetail'", ConstraintLayout.class);
    target.clWholesale = Utils.findRequiredViewAsType(source, R.id.cl_wholesale, "field 'clWholesale'", ConstraintLayout.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvWholesaleDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_discount_text, "field 'tvWholesaleDiscountText'", TextView.class);
    target.tvWholesaleDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_discount_price, "field 'tvWholesaleDiscountPrice'", TextView.class);
    target.tvNormalWholesalePrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_wholesale_price, "field 'tvNormalWholesalePrice'", TextView.class);
    target.tvWholesaleCommission = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_commission, "field 'tvWholesaleCommission'", TextView.class);
    // The share view is looked up once and used both as the field value and as the click source,
    // so the same instance is kept in view7f090fc2 for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f090fc2 = view;
    // DebouncingOnClickListener ignores further clicks that arrive within a short window after one
    // is handled, so rapid taps reach onClick once. Each listener passes the clicked view on, so
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
    target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", RelativeLayout.class);
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label views are bound without listeners, so they only display state set in bindData.
    target.labelNew = Utils.findRequiredViewAsType(source, R.id.label_new, "field 'labelNew'", TextView.class);
    target.labelHot = Utils.findRequiredViewAsType(source, R.id.label_hot, "field 'labelHot'", TextView.class);
    target.labelRecommended = Utils.findRequiredViewAsType(source, R.id.label_recommended, "field 'labelRecommended'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_status, "field 'ivEditStatus' and method 'onClick'");
    target.ivEditStatus = Utils.castView(view, R.id.iv_edit_status, "field 'ivEditStatus'", ImageView.class);
    view7f0905a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAmpStoreProductListAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind trips it instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to views after unbinding.
    target.clRetail = null;
    target.clWholesale = null;
    target.tvDiscountText = null;
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.tvCommission = null;
    target.tvWholesaleDiscountText = null;
    target.tvWholesaleDiscountPrice = null;
    target.tvNormalWholesalePrice = null;
    target.tvWholesaleCommission = null;
    target.tvShare = null;
    target.llProductContainer = null;
    target.labelNew = null;
    target.labelHot = null;
    target.labelRecommended = null;
    target.ivEditStatus = null;
    target.tvGoodsStock = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the holder.
    view7f090fc2.setOnClickListener(null);
    view7f090fc2 = null;
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;
  }
}
