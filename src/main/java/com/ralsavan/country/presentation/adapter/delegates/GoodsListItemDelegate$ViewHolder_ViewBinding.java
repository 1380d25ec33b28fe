/*
 * Connects the goods-list row holder to its layout. The constructor looks up each required child
 * view by id and stores it in the holder's fields. It also attaches a click listener to five of
 * those views, and each listener forwards the tapped view to the holder's onViewClicked. The five
 * clickable views are also kept in this binder's own fields so unbind can detach their listeners
 * later. The constructor must run against the row view before the holder binds data. unbind may
 * run once afterwards; a second call throws.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class GoodsListItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which also marks the bindings as cleared.
   */
  private GoodsListItemDelegate.ViewHolder target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Display-only views need no
   * such field.
   */
  private View ivCartView;

  private View creditQuestionView;

  private View ivRalsavanView;

  private View rlGoodsItemView;

  private View rlEshopnameView;

  public GoodsListItemDelegate$ViewHolder_ViewBinding(final GoodsListItemDelegate.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tvGoodsModel'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_discount, "field 'tvGoodsPriceDiscount'", TextView.class);
    // Clickable views are fetched untyped first and then cast. The same View instance is needed
    // both for the holder field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending. A
    // fast double tap on the cart icon therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_question, "field 'credit_question' and method 'onViewClicked'");
    target.credit_question = Utils.castView(view, R.id.credit_question, "field 'credit_question'", ImageView.class);
    creditQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ralsavan, "field 'iv_ralsavan' and method 'onViewClicked'");
    target.iv_ralsavan = Utils.castView(view, R.id.iv_ralsavan, "field 'iv_ralsavan'", ImageView.class);
    ivRalsavanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_item, "field 'rlGoodsItem' and method 'onViewClicked'");
    target.rlGoodsItem = Utils.castView(view, R.id.rl_goods_item, "field 'rlGoodsItem'", RelativeLayout.class);
    rlGoodsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only display data, so no listener or binder field is kept for them.
    target.tvEShopName = Utils.findRequiredViewAsType(source, R.id.item_goodslist_tv_eshopname, "field 'tvEShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_goodslist_tv_address, "field 'tvAddress'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_goodslist_rl_eshopname, "field 'rlrlEshopname' and method 'onViewClicked'");
    target.rlrlEshopname = Utils.castView(view, R.id.item_goodslist_rl_eshopname, "field 'rlrlEshopname'", RelativeLayout.class);
    rlEshopnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListItemDelegate.ViewHolder target = this.target;
    // target becomes null on the first call, so a repeated unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row views.
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsModel = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceDiscount = null;
    target.ivCart = null;
    target.credit_question = null;
    target.iv_ralsavan = null;
    target.rlGoodsItem = null;
    target.tvEShopName = null;
    target.tvAddress = null;
    target.tv_stock = null;
    target.rlrlEshopname = null;

    // The anonymous listeners capture target. Removing them from the views keeps the views from
    // holding on to the holder after unbinding.
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    creditQuestionView.setOnClickListener(null);
    creditQuestionView = null;
    ivRalsavanView.setOnClickListener(null);
    ivRalsavanView = null;
    rlGoodsItemView.setOnClickListener(null);
    rlGoodsItemView = null;
    rlEshopnameView.setOnClickListener(null);
    rlEshopnameView = null;
  }
}
