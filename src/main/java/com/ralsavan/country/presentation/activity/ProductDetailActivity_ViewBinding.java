/*
 * Finds the product detail screen's views under a root view and stores each one on a field of the
 * activity. It routes clicks on sixteen of those views to the activity's single onClick method.
 * The constructor must run once the layout exists under that root, because every lookup is
 * required and throws when an id is missing or the view has an unexpected class. Each clickable
 * view is also kept in a field of this object, so that unbind can later clear the activity's
 * fields and remove those listeners, and a second unbind call throws.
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
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.presentation.view.DrawableCenterTextView;
import com.ralsavan.country.presentation.view.TagListView;
import com.ralsavan.country.presentation.view.TouchyWebView;

/**
 * Holds the binding between one activity instance and its views. The object is only usable for a
 * single bind/unbind cycle, because unbind nulls target and refuses to run again.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set by the constructor and nulled at the start of
   * unbind, so its being null is the signal that the bindings were already cleared.
   */
  private ProductDetailActivity target;

  /**
   * Each of these View fields keeps the exact view that received a click listener, so unbind can
   * detach it. They are typed as plain View because only setOnClickListener is needed on them.
   */
  private View collectionView;

  private View returnPolicyView;

  private View privaceLlView;

  private View creditPayView;

  private View backView;

  private View visitShopView;

  private View transactionView;

  private View mailView;

  private View chatView;

  private View mutilView;

  private View addCartView;

  private View buyNowView;

  private View transactionImgView;

  private View couponsView;

  /**
   * No activity field exists for this view or for picPartRimView, so these references are the only
   * way unbind can reach them to remove their listeners.
   */
  private View txPodView;

  private View picPartRimView;

  /**
   * Searches the whole window by using its decor view as the root. Calling this before the
   * activity's content view is set means the required ids are absent and the first lookup throws.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order, so a failure stops partway. For example, if the layout lacks
   * R.id.tx_chat, the throw at that lookup leaves every earlier field assigned and every earlier
   * listener attached, while later fields stay unset and no binding object is returned to unbind
   * with.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it first holds the uncast View, then is
    // saved into the matching listener field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not under source or the
    // view is not of the given class. The quoted description only feeds that error message.
    target.kKannerProduct = Utils.findRequiredViewAsType(source, R.id.k_kanner_product, "field 'kKannerProduct'", Kanner2.class);
    target.txGoodsname = Utils.findRequiredViewAsType(source, R.id.tx_goodsname, "field 'txGoodsname'", TextView.class);
    target.sold_out = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'sold_out'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.mRlLoadingMore = Utils.findRequiredViewAsType(source, R.id.product_detail_rl_loadingmore, "field 'mRlLoadingMore'", RelativeLayout.class);
    target.mTvLoadingMore = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_loadingmore, "field 'mTvLoadingMore'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.product_detail_pic_part_iv_collection, "field 'mIvCollection'", ImageView.class);
    // Clickable views take two steps: findRequiredView returns the plain View for the listener,
    // and castView checks and narrows it for the typed activity field. The description names both
    // the field and the method, so a missing-view error says what depended on it.
    view = Utils.findRequiredView(source, R.id.product_detail_pic_part_rl_collection, "field 'mRlCollection' and method 'onClick'");
    target.mRlCollection = Utils.castView(view, R.id.product_detail_pic_part_rl_collection, "field 'mRlCollection'", RelativeLayout.class);
    collectionView = view;
    // DebouncingOnClickListener forwards a click to doClick and drops further clicks that arrive
    // before it re-enables itself on the main thread. This guards handlers like add-to-cart
    // against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same activity method, so the only thing telling the
        // handlers apart is p0, the clicked view. The captured target is the final constructor
        // parameter, not the field, so this call keeps working until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_onclick_return_policy, "field 'mRlReturnPolicy' and method 'onClick'");
    target.mRlReturnPolicy = Utils.castView(view, R.id.property_onclick_return_policy, "field 'mRlReturnPolicy'", RelativeLayout.class);
    returnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views get no listener and are not kept here; after unbind they are reached
    // only through the activity fields, which unbind nulls.
    target.txRetailPriceFlag = Utils.findRequiredViewAsType(source, R.id.tx_retail_price_flag, "field 'txRetailPriceFlag'", TextView.class);
    target.txWholePriceFlag = Utils.findRequiredViewAsType(source, R.id.tx_whole_price_flag, "field 'txWholePriceFlag'", TextView.class);
    target.txWholePriceValue = Utils.findRequiredViewAsType(source, R.id.tx_whole_price_value, "field 'txWholePriceValue'", TextView.class);
    target.txWholePricePrivace = Utils.findRequiredViewAsType(source, R.id.tx_whole_price_privace, "field 'txWholePricePrivace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tx_whole_price_privace_ll, "field 'txWholePricePrivaceLl' and method 'onClick'");
    target.txWholePricePrivaceLl = Utils.castView(view, R.id.tx_whole_price_privace_ll, "field 'txWholePricePrivaceLl'", LinearLayout.class);
    privaceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRetailPrice = Utils.findRequiredViewAsType(source, R.id.ll_retail_price, "field 'llRetailPrice'", LinearLayout.class);
    target.llWholePrice = Utils.findRequiredViewAsType(source, R.id.ll_whole_price, "field 'llWholePrice'", LinearLayout.class);
    // The field name ll_help_credit_pay matches its id exactly. The layout must provide this id,
    // and the view must be a LinearLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_help_credit_pay, "field 'll_help_credit_pay' and method 'onClick'");
    target.ll_help_credit_pay = Utils.castView(view, R.id.ll_help_credit_pay, "field 'll_help_credit_pay'", LinearLayout.class);
    creditPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEShopType = Utils.findRequiredViewAsType(source, R.id.ll_eshop_type, "field 'llEShopType'", LinearLayout.class);
    target.txRetailPriceValue = Utils.findRequiredViewAsType(source, R.id.tx_retail_price_value, "field 'txRetailPriceValue'", TextView.class);
    target.txOriginalPriceValue = Utils.findRequiredViewAsType(source, R.id.tx_original_price_value, "field 'txOriginalPriceValue'", TextView.class);
    target.txRetailPriceUnit = Utils.findRequiredViewAsType(source, R.id.tx_retail_price_unit, "field 'txRetailPriceUnit'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txAdp = Utils.findRequiredViewAsType(source, R.id.tx_adp, "field 'txAdp'", TextView.class);
    target.rlRetaVi = Utils.findRequiredViewAsType(source, R.id.rl_reta_vi, "field 'rlRetaVi'", RelativeLayout.class);
    target.llPropertyAll = Utils.findRequiredViewAsType(source, R.id.ll_property_all, "field 'llPropertyAll'", LinearLayout.class);
    target.llPromotionSum = Utils.findRequiredViewAsType(source, R.id.ll_promotion_sum, "field 'llPromotionSum'", LinearLayout.class);
    target.idPropertyImg = Utils.findRequiredViewAsType(source, R.id.id_property_img, "field 'idPropertyImg'", ImageView.class);
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.iv_shop_type, "field 'ivShopType'", ImageView.class);
    target.llPropertyAllAdd = Utils.findRequiredViewAsType(source, R.id.ll_property_all_add, "field 'llPropertyAllAdd'", LinearLayout.class);
    // The back control is an ImageView but is wired the same way as the layouts: any View accepts
    // a click listener, so only the field's declared class matters to castView.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'hidImgBack' and method 'onClick'");
    target.hidImgBack = Utils.castView(view, R.id.id_img_back, "field 'hidImgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSpecificAddDynical = Utils.findRequiredViewAsType(source, R.id.ll_specific_add_dynical, "field 'llSpecificAddDynical'", LinearLayout.class);
    target.sepcificTx = Utils.findRequiredViewAsType(source, R.id.sepcific_tx, "field 'sepcificTx'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    target.idExpandCollapse = Utils.findRequiredViewAsType(source, R.id.id_expand_collapse, "field 'idExpandCollapse'", TextView.class);
    // Uses findRequiredView without a cast because the activity field is a plain View. Only
    // presence is checked here, not the class.
    target.viewDivideSupplier = Utils.findRequiredView(source, R.id.view_divide_supplier, "field 'viewDivideSupplier'");
    view = Utils.findRequiredView(source, R.id.ll_tx_visit_shop, "field 'llTxVisitShop' and method 'onClick'");
    target.llTxVisitShop = Utils.castView(view, R.id.ll_tx_visit_shop, "field 'llTxVisitShop'", LinearLayout.class);
    visitShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_tx_re, "field 'transactionTxRe' and method 'onClick'");
    target.transactionTxRe = Utils.castView(view, R.id.transaction_tx_re, "field 'transactionTxRe'", RelativeLayout.class);
    transactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSuppier = Utils.findRequiredViewAsType(source, R.id.img_suppier, "field 'imgSuppier'", ImageView.class);
    target.txSupplierName = Utils.findRequiredViewAsType(source, R.id.tx_supplier_name, "field 'txSupplierName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_mail, "field 'txMail' and method 'onClick'");
    // castView requires the view to be a DrawableCenterTextView or a subclass. A plain TextView
    // under tx_mail in the layout would throw here.
    target.txMail = Utils.castView(view, R.id.tx_mail, "field 'txMail'", DrawableCenterTextView.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_chat, "field 'txChat' and method 'onClick'");
    target.txChat = Utils.castView(view, R.id.tx_chat, "field 'txChat'", DrawableCenterTextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txVisitShop = Utils.findRequiredViewAsType(source, R.id.tx_visit_shop, "field 'txVisitShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.property_onclick_mutil, "field 'propertyOnclickMutil' and method 'onClick'");
    target.propertyOnclickMutil = Utils.castView(view, R.id.property_onclick_mutil, "field 'propertyOnclickMutil'", LinearLayout.class);
    mutilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMcv = Utils.findRequiredViewAsType(source, R.id.ll_mcv, "field 'llMcv'", LinearLayout.class);
    target.txDes = Utils.findRequiredViewAsType(source, R.id.tx_des_, "field 'txDes'", TextView.class);
    // Like viewDivideSupplier, viewDes and viewSpeci are bound as plain Views, so any view class
    // under these ids is accepted.
    target.viewDes = Utils.findRequiredView(source, R.id.view_des_, "field 'viewDes'");
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    target.txSpec = Utils.findRequiredViewAsType(source, R.id.tx_spec, "field 'txSpec'", TextView.class);
    target.viewSpeci = Utils.findRequiredView(source, R.id.view_speci, "field 'viewSpeci'");
    target.rlSpecific = Utils.findRequiredViewAsType(source, R.id.rl_specific, "field 'rlSpecific'", RelativeLayout.class);
    // The detail web view must be the TouchyWebView class itself or a subclass; a standard WebView
    // with this id fails the type check.
    target.wvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.wv_goods_detail, "field 'wvGoodsDetail'", TouchyWebView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_cart, "field 'rlAddCart' and method 'onClick'");
    target.rlAddCart = Utils.castView(view, R.id.rl_add_cart, "field 'rlAddCart'", RelativeLayout.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label inside the add-to-cart container bound just above. Clicks land on rlAddCart, since
    // only that container gets a listener.
    target.mTvAddCart = Utils.findRequiredViewAsType(source, R.id.activity_productdetail_tv_add_cart, "field 'mTvAddCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_now, "field 'rlBuyNow' and method 'onClick'");
    target.rlBuyNow = Utils.castView(view, R.id.rl_buy_now, "field 'rlBuyNow'", RelativeLayout.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBuyNow = Utils.findRequiredViewAsType(source, R.id.activity_productdetail_tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    target.rlPreBuyNow = Utils.findRequiredViewAsType(source, R.id.rl_pre_buy_now, "field 'rlPreBuyNow'", RelativeLayout.class);
    // Bound as a FrameLayout despite the ll prefix in its name. The type check follows the Class
    // argument, not the field or id name.
    target.llMultiplyTag = Utils.findRequiredViewAsType(source, R.id.ll_multiply_tag, "field 'llMultiplyTag'", FrameLayout.class);
    // TagListView is the project's own view class; the lookup only checks that the view under
    // R.id.tagview is an instance of it.
    target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", TagListView.class);
    target.txAdvantage = Utils.findRequiredViewAsType(source, R.id.tx_advantage, "field 'txAdvantage'", TextView.class);
    target.txWholePriceFeeValue = Utils.findRequiredViewAsType(source, R.id.tx_whole_price_fee_value, "field 'txWholePriceFeeValue'", TextView.class);
    target.idTxDestination = Utils.findRequiredViewAsType(source, R.id.id_tx_destination, "field 'idTxDestination'", TextView.class);
    target.lfTxFlag = Utils.findRequiredViewAsType(source, R.id.lf_tx_flag, "field 'lfTxFlag'", TextView.class);
    target.idTxFrom = Utils.findRequiredViewAsType(source, R.id.id_tx_from, "field 'idTxFrom'", TextView.class);
    target.idTxFromValue = Utils.findRequiredViewAsType(source, R.id.id_tx_from_value, "field 'idTxFromValue'", TextView.class);
    target.idTxTo = Utils.findRequiredViewAsType(source, R.id.id_tx_to, "field 'idTxTo'", TextView.class);
    target.idTxToValue = Utils.findRequiredViewAsType(source, R.id.id_tx_to_value, "field 'idTxToValue'", TextView.class);
    target.rlRetaViZero = Utils.findRequiredViewAsType(source, R.id.rl_reta_vi_zero, "field 'rlRetaViZero'", RelativeLayout.class);
    target.fdTx = Utils.findRequiredViewAsType(source, R.id.fd_tx, "field 'fdTx'", TextView.class);
    // Shares the single onClick with transactionTxRe, so the activity gets distinct views
    // (img_transaction vs transaction_tx_re) for these two transaction controls.
    view = Utils.findRequiredView(source, R.id.img_transaction, "field 'imgTransaction' and method 'onClick'");
    target.imgTransaction = Utils.castView(view, R.id.img_transaction, "field 'imgTransaction'", ImageView.class);
    transactionImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    target.txProperty = Utils.findRequiredViewAsType(source, R.id.tx_property, "field 'txProperty'", TextView.class);
    target.clickAdp = Utils.findRequiredViewAsType(source, R.id.click_adp, "field 'clickAdp'", TextView.class);
    target.productDetailFormalFee1Part = Utils.findRequiredViewAsType(source, R.id.product_detail_formal_fee_1_part, "field 'productDetailFormalFee1Part'", LinearLayout.class);
    target.allAdp = Utils.findRequiredViewAsType(source, R.id.all_adp, "field 'allAdp'", LinearLayout.class);
    target.productDetailFormalFee2Part = Utils.findRequiredViewAsType(source, R.id.product_detail_formal_fee_2_part, "field 'productDetailFormalFee2Part'", LinearLayout.class);
    target.llPromotionDynamic = Utils.findRequiredViewAsType(source, R.id.ll_promotion_dynamic, "field 'llPromotionDynamic'", LinearLayout.class);
    target.llCouponsDynamic = Utils.findRequiredViewAsType(source, R.id.ll_coupons_dynamic, "field 'llCouponsDynamic'", LinearLayout.class);
    // The coupons container is clickable, while llCouponsDynamic just above is only stored. Taps
    // are therefore handled at the FrameLayout level, not the inner LinearLayout.
    view = Utils.findRequiredView(source, R.id.fl_coupons_dynamic, "field 'flCouponsDynamic' and method 'onClick'");
    target.flCouponsDynamic = Utils.castView(view, R.id.fl_coupons_dynamic, "field 'flCouponsDynamic'", FrameLayout.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name rvStoryList differs from its id rv_items; the layout must use the id, and
    // renaming the field alone does not change the lookup.
    target.rvStoryList = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvStoryList'", RecyclerView.class);
    // Empty-state container found under the generic id page_no_data, which must be a LinearLayout
    // in this layout.
    target.pageNoStorys = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoStorys'", LinearLayout.class);
    // tx_pod is bound only for its click: it has no activity field, so its description mentions
    // just the method. The view is stored solely in txPodView.
    view = Utils.findRequiredView(source, R.id.tx_pod, "method 'onClick'");
    txPodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only binding as tx_pod. A missing product_detail_pic_part_rl_rim still throws,
    // even though the activity never holds the view.
    view = Utils.findRequiredView(source, R.id.product_detail_pic_part_rl_rim, "method 'onClick'");
    picPartRimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target, then nulls the field before any other work, so a repeated call throws
   * IllegalStateException at once instead of nulling fields twice or hitting already-nulled
   * listener fields.
   */
  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity sees null for every bound view. Activity code that touches these
    // fields after unbind, such as late async callbacks, must handle null.
    target.kKannerProduct = null;
    target.txGoodsname = null;
    target.sold_out = null;
    target.tv_stock = null;
    target.mRlLoadingMore = null;
    target.mTvLoadingMore = null;
    target.mIvCollection = null;
    target.mRlCollection = null;
    target.mRlReturnPolicy = null;
    target.txRetailPriceFlag = null;
    target.txWholePriceFlag = null;
    target.txWholePriceValue = null;
    target.txWholePricePrivace = null;
    target.txWholePricePrivaceLl = null;
    target.llRetailPrice = null;
    target.llWholePrice = null;
    target.ll_help_credit_pay = null;
    target.llEShopType = null;
    target.txRetailPriceValue = null;
    target.txOriginalPriceValue = null;
    target.txRetailPriceUnit = null;
    target.imageView = null;
    target.txAdp = null;
    target.rlRetaVi = null;
    target.llPropertyAll = null;
    target.llPromotionSum = null;
    target.idPropertyImg = null;
    target.ivShopType = null;
    target.llPropertyAllAdd = null;
    target.hidImgBack = null;
    target.llSpecificAddDynical = null;
    target.sepcificTx = null;
    target.tvShopLocation = null;
    target.idExpandCollapse = null;
    target.viewDivideSupplier = null;
    target.llTxVisitShop = null;
    target.transactionTxRe = null;
    target.imgSuppier = null;
    target.txSupplierName = null;
    target.txMail = null;
    target.txChat = null;
    target.txVisitShop = null;
    target.propertyOnclickMutil = null;
    target.llMcv = null;
    target.txDes = null;
    target.viewDes = null;
    target.rlDescription = null;
    target.txSpec = null;
    target.viewSpeci = null;
    target.rlSpecific = null;
    target.wvGoodsDetail = null;
    target.rlAddCart = null;
    target.mTvAddCart = null;
    target.rlBuyNow = null;
    target.mTvBuyNow = null;
    target.rlPreBuyNow = null;
    target.llMultiplyTag = null;
    target.tagview = null;
    target.txAdvantage = null;
    target.txWholePriceFeeValue = null;
    target.idTxDestination = null;
    target.lfTxFlag = null;
    target.idTxFrom = null;
    target.idTxFromValue = null;
    target.idTxTo = null;
    target.idTxToValue = null;
    target.rlRetaViZero = null;
    target.fdTx = null;
    target.imgTransaction = null;
    target.imgGo = null;
    target.txProperty = null;
    target.clickAdp = null;
    target.productDetailFormalFee1Part = null;
    target.allAdp = null;
    target.productDetailFormalFee2Part = null;
    target.llPromotionDynamic = null;
    target.llCouponsDynamic = null;
    target.flCouponsDynamic = null;
    target.rvStoryList = null;
    target.pageNoStorys = null;

    // Every listener field is non-null here: the constructor either assigned all sixteen or threw,
    // in which case no binding object exists to unbind. Removing each listener drops the view's
    // link to the anonymous listener, which holds the activity through its captured target.
    collectionView.setOnClickListener(null);
    collectionView = null;
    returnPolicyView.setOnClickListener(null);
    returnPolicyView = null;
    privaceLlView.setOnClickListener(null);
    privaceLlView = null;
    creditPayView.setOnClickListener(null);
    creditPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    visitShopView.setOnClickListener(null);
    visitShopView = null;
    transactionView.setOnClickListener(null);
    transactionView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    mutilView.setOnClickListener(null);
    mutilView = null;
    // Add-to-cart and buy-now listeners are cleared like the rest. A click event already queued
    // before this point may still reach onClick through the old listener, but none can reach it
    // after.
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    transactionImgView.setOnClickListener(null);
    transactionImgView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    // For tx_pod and the rim view this is their only cleanup, since unbind has no activity fields
    // to null for them above.
    txPodView.setOnClickListener(null);
    txPodView = null;
    picPartRimView.setOnClickListener(null);
    picPartRimView = null;
  }
}
