/*
 * Binds the group-product detail screen's views to fields of a GroupProductDetailActivity and
 * wires five clickable areas to that activity's single click handler. The constructor looks up
 * every view by resource id under a root view, casts it to the field's type and stores it straight
 * into the activity's fields. It also keeps its own references to the five clickable views so that
 * unbind() can later detach their listeners. unbind() is meant to run once after construction: it
 * clears the activity's view fields, detaches the listeners and then refuses any further call.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.presentation.view.DrawableCenterTextView;
import com.ralsavan.country.presentation.view.TouchyWebView;
import com.ralsavan.country.presentation.view.UPMarqueeView;

public class GroupProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind(), and null afterwards marks the bindings as
   * already cleared.
   */
  private GroupProductDetailActivity target;

  /**
   * Uncast reference to the visit-shop container, kept only so unbind() can remove its listener;
   * the four fields below do the same for mail, chat, normal buy and initiate-group views.
   */
  private View clickVisitShopView;

  private View clickMailView;

  private View clickChatView;

  private View clickBuyNormalView;

  private View clickInitiateView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content; setContentView must already have run, or the required lookups below find nothing and
   * throw.
   */
  public GroupProductDetailActivity_ViewBinding(GroupProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source makes ButterKnife's required lookup throw IllegalStateException
   * naming the quoted field, so removing or renaming an id in the layout breaks binding at runtime
   * rather than leaving a null field.
   */
  public GroupProductDetailActivity_ViewBinding(final GroupProductDetailActivity target,
      View source) {
    this.target = target;

    // Each call both finds and casts in one step; a view whose class does not match the requested
    // type also throws, naming the field in the quoted description.
    target.kKannerProduct = Utils.findRequiredViewAsType(source, R.id.k_kanner_product, "field 'kKannerProduct'", Kanner2.class);
    target.txGoodsname = Utils.findRequiredViewAsType(source, R.id.tx_goodsname, "field 'txGoodsname'", TextView.class);
    target.txRetailPriceFlag = Utils.findRequiredViewAsType(source, R.id.tx_retail_price_flag, "field 'txRetailPriceFlag'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.txOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tx_original_price, "field 'txOriginalPrice'", TextView.class);
    target.llRetailPrice = Utils.findRequiredViewAsType(source, R.id.ll_retail_price, "field 'llRetailPrice'", LinearLayout.class);
    target.txRetailGroupAndSold = Utils.findRequiredViewAsType(source, R.id.tx_retail_group_and_sold, "field 'txRetailGroupAndSold'", TextView.class);
    target.rlRetaVi = Utils.findRequiredViewAsType(source, R.id.rl_reta_vi, "field 'rlRetaVi'", RelativeLayout.class);
    target.llPropertyAll = Utils.findRequiredViewAsType(source, R.id.ll_property_all, "field 'llPropertyAll'", LinearLayout.class);
    target.txProperty = Utils.findRequiredViewAsType(source, R.id.tx_property, "field 'txProperty'", TextView.class);
    target.clickAdp = Utils.findRequiredViewAsType(source, R.id.click_adp, "field 'clickAdp'", TextView.class);
    target.allAdp = Utils.findRequiredViewAsType(source, R.id.all_adp, "field 'allAdp'", LinearLayout.class);
    target.tvPeopleGroup = Utils.findRequiredViewAsType(source, R.id.tv_people_group, "field 'tvPeopleGroup'", TextView.class);
    target.groupListMore = Utils.findRequiredViewAsType(source, R.id.group_list_more, "field 'groupListMore'", TextView.class);
    target.llPromotionSum = Utils.findRequiredViewAsType(source, R.id.ll_promotion_sum, "field 'llPromotionSum'", LinearLayout.class);
    target.llPromotionDynamic = Utils.findRequiredViewAsType(source, R.id.ll_promotion_dynamic, "field 'llPromotionDynamic'", LinearLayout.class);
    target.upviewJoinList = Utils.findRequiredViewAsType(source, R.id.upview_join_list, "field 'upviewJoinList'", UPMarqueeView.class);
    target.mTvLoadingMore = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_loadingmore, "field 'mTvLoadingMore'", TextView.class);
    target.activityProductDetailUpdateArrow = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_update_arrow, "field 'activityProductDetailUpdateArrow'", ImageView.class);
    target.propertyOnclickReturnPolicy = Utils.findRequiredViewAsType(source, R.id.property_onclick_return_policy, "field 'propertyOnclickReturnPolicy'", RelativeLayout.class);
    target.idExpandCollapse = Utils.findRequiredViewAsType(source, R.id.id_expand_collapse, "field 'idExpandCollapse'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.viewDivideSupplier = Utils.findRequiredView(source, R.id.view_divide_supplier, "field 'viewDivideSupplier'");
    // Clickable views are found as plain View first, then cast separately, so the same uncast
    // reference can be kept in a field and given a listener.
    View view = Utils.findRequiredView(source, R.id.ll_tx_visit_shop, "field 'llTxVisitShop' and method 'onClickGroupDeal'");
    target.llTxVisitShop = Utils.castView(view, R.id.ll_tx_visit_shop, "field 'llTxVisitShop'", LinearLayout.class);
    clickVisitShopView = view;
    // ButterKnife's debouncing listener drops extra taps that arrive before it re-enables clicks
    // after the first one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets the one handler shared by all five views
        // tell them apart.
        target.onClickGroupDeal(p0);
      }
    });
    target.imgSuppier = Utils.findRequiredViewAsType(source, R.id.img_suppier, "field 'imgSuppier'", ImageView.class);
    target.txSupplierName = Utils.findRequiredViewAsType(source, R.id.tx_supplier_name, "field 'txSupplierName'", TextView.class);
    // The local view variable is reused for each clickable view; its field reference must be taken
    // before it is overwritten by the next lookup.
    view = Utils.findRequiredView(source, R.id.tx_mail, "field 'txMail' and method 'onClickGroupDeal'");
    target.txMail = Utils.castView(view, R.id.tx_mail, "field 'txMail'", DrawableCenterTextView.class);
    clickMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupDeal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_chat, "field 'txChat' and method 'onClickGroupDeal'");
    target.txChat = Utils.castView(view, R.id.tx_chat, "field 'txChat'", DrawableCenterTextView.class);
    clickChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupDeal(p0);
      }
    });
    target.txVisitShop = Utils.findRequiredViewAsType(source, R.id.tx_visit_shop, "field 'txVisitShop'", TextView.class);
    target.llMcv = Utils.findRequiredViewAsType(source, R.id.ll_mcv, "field 'llMcv'", LinearLayout.class);
    target.productDetailPbLoadingmore = Utils.findRequiredViewAsType(source, R.id.product_detail_pb_loadingmore, "field 'productDetailPbLoadingmore'", ProgressBar.class);
    target.productDetailRlLoadingmore = Utils.findRequiredViewAsType(source, R.id.product_detail_rl_loadingmore, "field 'productDetailRlLoadingmore'", RelativeLayout.class);
    target.productDetailItemPart = Utils.findRequiredViewAsType(source, R.id.product_detail_item_part, "field 'productDetailItemPart'", LinearLayout.class);
    target.productDetailScrollview = Utils.findRequiredViewAsType(source, R.id.product_detail_scrollview, "field 'productDetailScrollview'", ScrollView.class);
    // The id ends in an underscore while the field name does not; the two must stay paired if
    // either is renamed.
    target.txDes = Utils.findRequiredViewAsType(source, R.id.tx_des_, "field 'txDes'", TextView.class);
    target.viewDes = Utils.findRequiredView(source, R.id.view_des_, "field 'viewDes'");
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    target.txSpec = Utils.findRequiredViewAsType(source, R.id.tx_spec, "field 'txSpec'", TextView.class);
    target.viewSpeci = Utils.findRequiredView(source, R.id.view_speci, "field 'viewSpeci'");
    target.rlSpecific = Utils.findRequiredViewAsType(source, R.id.rl_specific, "field 'rlSpecific'", RelativeLayout.class);
    target.wvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.wv_goods_detail, "field 'wvGoodsDetail'", TouchyWebView.class);
    target.productDetailDescriptionPartLlRoot = Utils.findRequiredViewAsType(source, R.id.product_detail_description_part_ll_root, "field 'productDetailDescriptionPartLlRoot'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    // Field names here do not follow the ids (page_no_data binds pageNoStorys, rv_items binds
    // rvStoryList), so searching for one by the other's name will not find it.
    target.pageNoStorys = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoStorys'", LinearLayout.class);
    target.rvStoryList = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvStoryList'", RecyclerView.class);
    target.llStoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_story_container, "field 'llStoryContainer'", LinearLayout.class);
    target.activityProductdetailTvBuyNow = Utils.findRequiredViewAsType(source, R.id.activity_productdetail_tv_buy_now, "field 'activityProductdetailTvBuyNow'", TextView.class);
    // Fourth of the five views that route to onClickGroupDeal; the cast container and the field
    // used for unbinding refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_buy_normal, "field 'rlBuyNormal' and method 'onClickGroupDeal'");
    target.rlBuyNormal = Utils.castView(view, R.id.rl_buy_normal, "field 'rlBuyNormal'", RelativeLayout.class);
    clickBuyNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupDeal(p0);
      }
    });
    target.activityProductdetailInitiateAGroupDeal = Utils.findRequiredViewAsType(source, R.id.activity_productdetail_initiate_a_group_deal, "field 'activityProductdetailInitiateAGroupDeal'", TextView.class);
    // Last clickable view; its listener is detached in unbind() along with the other four.
    view = Utils.findRequiredView(source, R.id.rl_initiate_a_group_deal, "field 'rlInitiateAGroupDeal' and method 'onClickGroupDeal'");
    target.rlInitiateAGroupDeal = Utils.castView(view, R.id.rl_initiate_a_group_deal, "field 'rlInitiateAGroupDeal'", RelativeLayout.class);
    clickInitiateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupDeal(p0);
      }
    });
    target.rlPreBuyNow = Utils.findRequiredViewAsType(source, R.id.rl_pre_buy_now, "field 'rlPreBuyNow'", RelativeLayout.class);
    target.unSoldOut = Utils.findRequiredViewAsType(source, R.id.un_sold_out, "field 'unSoldOut'", LinearLayout.class);
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'soldOut'", TextView.class);
    target.llMultiplyTag = Utils.findRequiredViewAsType(source, R.id.ll_multiply_tag, "field 'llMultiplyTag'", FrameLayout.class);
    target.viewgroupContainer = Utils.findRequiredViewAsType(source, R.id.viewgroup_container, "field 'viewgroupContainer'", RelativeLayout.class);
    target.sepcificTx = Utils.findRequiredViewAsType(source, R.id.sepcific_tx, "field 'sepcificTx'", TextView.class);
    target.llSpecificAddDynical = Utils.findRequiredViewAsType(source, R.id.ll_specific_add_dynical, "field 'llSpecificAddDynical'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupProductDetailActivity target = this.target;
    // A second unbind() fails here instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the guard above still rejects
    // a repeat call.
    this.target = null;

    // After these assignments the activity no longer holds any bound view, so activity code that
    // touches these fields after unbind() sees null.
    target.kKannerProduct = null;
    target.txGoodsname = null;
    target.txRetailPriceFlag = null;
    target.tvPromotionPrice = null;
    target.txOriginalPrice = null;
    target.llRetailPrice = null;
    target.txRetailGroupAndSold = null;
    target.rlRetaVi = null;
    target.llPropertyAll = null;
    target.txProperty = null;
    target.clickAdp = null;
    target.allAdp = null;
    target.tvPeopleGroup = null;
    target.groupListMore = null;
    target.llPromotionSum = null;
    target.llPromotionDynamic = null;
    target.upviewJoinList = null;
    target.mTvLoadingMore = null;
    target.activityProductDetailUpdateArrow = null;
    target.propertyOnclickReturnPolicy = null;
    target.idExpandCollapse = null;
    target.viewDivideSupplier = null;
    target.llTxVisitShop = null;
    target.imgSuppier = null;
    target.txSupplierName = null;
    target.txMail = null;
    target.txChat = null;
    target.txVisitShop = null;
    target.llMcv = null;
    target.productDetailPbLoadingmore = null;
    target.productDetailRlLoadingmore = null;
    target.productDetailItemPart = null;
    target.productDetailScrollview = null;
    target.txDes = null;
    target.viewDes = null;
    target.rlDescription = null;
    target.txSpec = null;
    target.viewSpeci = null;
    target.rlSpecific = null;
    target.wvGoodsDetail = null;
    target.productDetailDescriptionPartLlRoot = null;
    target.pbLoading = null;
    target.pageNoStorys = null;
    target.rvStoryList = null;
    target.llStoryContainer = null;
    target.activityProductdetailTvBuyNow = null;
    target.rlBuyNormal = null;
    target.activityProductdetailInitiateAGroupDeal = null;
    target.rlInitiateAGroupDeal = null;
    target.rlPreBuyNow = null;
    target.unSoldOut = null;
    target.soldOut = null;
    target.llMultiplyTag = null;
    target.viewgroupContainer = null;
    target.sepcificTx = null;
    target.llSpecificAddDynical = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable; this relies on the constructor having assigned all five click-view fields.
    clickVisitShopView.setOnClickListener(null);
    clickVisitShopView = null;
    clickMailView.setOnClickListener(null);
    clickMailView = null;
    clickChatView.setOnClickListener(null);
    clickChatView = null;
    clickBuyNormalView.setOnClickListener(null);
    clickBuyNormalView = null;
    clickInitiateView.setOnClickListener(null);
    clickInitiateView = null;
  }
}
