/*
 * Binds ProductInfoForCartActivity's views into its fields with ButterKnife, looking each one up
 * by id in a source view. The lookups are required ones, so a missing id or a view of the wrong
 * class throws during construction. Four of the views, the add-to-cart text, the empty area, the
 * close icon and the container, get debounced click listeners that all call target.onViewClicked
 * with the tapped view. unbind nulls every bound field, removes those four listeners and may run
 * only once per binding.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ProductInfoForCartActivity_ViewBinding implements Unbinder {
  private ProductInfoForCartActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewTvAddCart;

  private View viewVEmpty;

  private View viewIvClose;

  private View viewLlContainer;

  public ProductInfoForCartActivity_ViewBinding(ProductInfoForCartActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductInfoForCartActivity_ViewBinding(final ProductInfoForCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.llAmountInfo = Utils.findRequiredViewAsType(source, R.id.ll_amount_info, "field 'llAmountInfo'", RelativeLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvAmountTx = Utils.findRequiredViewAsType(source, R.id.tv_amount_tx, "field 'tvAmountTx'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    viewTvAddCart = view;
    // DebouncingOnClickListener lets one click through and ignores repeats that arrive right after
    // it. All four listeners call the same onViewClicked, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'onViewClicked'");
    // vEmpty is kept as a plain View, so no cast is needed.
    target.vEmpty = view;
    viewVEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llLoadingPage = Utils.findRequiredViewAsType(source, R.id.ll_loading_page, "field 'llLoadingPage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = Utils.castView(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    viewLlContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.sold_out = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'sold_out'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductInfoForCartActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.llAmountInfo = null;
    target.tvQuantity = null;
    target.tvAmountTx = null;
    target.tvAmount = null;
    target.tvAddCart = null;
    target.vEmpty = null;
    target.flContainer = null;
    target.ivClose = null;
    target.llContent = null;
    target.llLoadingPage = null;
    target.llContainer = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.sold_out = null;
    target.rvItems = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above.
    viewTvAddCart.setOnClickListener(null);
    viewTvAddCart = null;
    viewVEmpty.setOnClickListener(null);
    viewVEmpty = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlContainer.setOnClickListener(null);
    viewLlContainer = null;
  }
}
