/*
 * Wires the views of a supplier detail screen into fields of SupplierDetailActivity, routes their
 * clicks to the activity's handler methods, and later undoes that wiring. The constructor looks up
 * each id under a root view, checks its type and stores it on the activity. For each clickable
 * view it also installs a debouncing listener that calls onClick, onRadioGroupClick or
 * onViewClicked on the activity. Seventeen clickable views are kept in this object's own fields so
 * that unbind can detach their listeners. unbind may run only once per instance, and afterwards
 * both the activity's view fields and the kept views are null.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * An instance links one activity to one view tree from construction until unbind; the activity is
 * expected to hold it as an Unbinder and call unbind when its views are torn down.
 */
public class SupplierDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that tells unbind whether
   * bindings were already cleared.
   */
  private SupplierDetailActivity target;

  /**
   * This and the sixteen fields below hold the same View objects the click listeners sit on. They
   * are kept here because three of them (img_category_supplier, rl_favorite, rl_wholesale) have no
   * field on the activity, and because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View relaHeadView;

  private View allView;

  private View rlNewView;

  private View rlHotView;

  private View llCategoryView;

  private View txAllSupplierProductView;

  private View rlMailView;

  private View rlChatView;

  private View rlAboutView;

  private View flCouponsDynamicView;

  private View tabOngoingView;

  private View tabUpcomingView;

  private View rlFlashSaleMoreView;

  private View rlFlashSaleMoreUpcomingView;

  private View imgCategorySupplierView;

  private View rlFavoriteView;

  private View rlWholesaleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set; otherwise findRequiredView throws IllegalStateException at the first id it cannot
   * find.
   */
  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Lookups run top to bottom,
   * and the first missing or mistyped view throws, leaving the fields assigned before it set and
   * this binding incomplete.
   */
  public SupplierDetailActivity_ViewBinding(final SupplierDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast into the activity
    // field, remembered in this object's field, and then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call; the quoted
    // description only feeds the exception message when the id is missing or the class does not
    // match.
    target.ivPictureSupp = Utils.findRequiredViewAsType(source, R.id.iv_picture_supp, "field 'ivPictureSupp'", ImageView.class);
    target.tvSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'tvSupplyName'", TextView.class);
    target.ivSupplyVerified = Utils.findRequiredViewAsType(source, R.id.iv_supply_verified, "field 'ivSupplyVerified'", ImageView.class);
    target.img_favorite_supplier = Utils.findRequiredViewAsType(source, R.id.img_favorite_supplier, "field 'img_favorite_supplier'", ImageView.class);
    target.tvSupplyVerified = Utils.findRequiredViewAsType(source, R.id.tv_supply_verified, "field 'tvSupplyVerified'", TextView.class);
    target.ivSupplyCountry = Utils.findRequiredViewAsType(source, R.id.iv_supply_country, "field 'ivSupplyCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    // The description names both the field and the method, so a missing rela_head reports that
    // both need it.
    view = Utils.findRequiredView(source, R.id.rela_head, "field 'relaHead' and method 'onClick'");
    // castView checks that the object already found is a RelativeLayout; relaHeadView stores the
    // uncast reference, which is the same object as target.relaHead.
    target.relaHead = Utils.castView(view, R.id.rela_head, "field 'relaHead'", RelativeLayout.class);
    relaHeadView = view;
    // DebouncingOnClickListener calls doClick only while enabled, disables itself on a click and
    // re-enables through a posted runnable. The flag is shared by all such listeners, so a second
    // tap on any of these views before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Thirteen views send their clicks to this single onClick, so the activity must tell them
        // apart from p0, for example by p0.getId().
        target.onClick(p0);
      }
    });
    // The ids tx_all_ and view_all_ end in an underscore while the clickable container uses
    // R.id.all; these must match the layout exactly as written.
    target.txAll = Utils.findRequiredViewAsType(source, R.id.tx_all_, "field 'txAll'", TextView.class);
    // Bound as a plain View because no type is requested, so any view class in the layout is
    // accepted.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all_, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", RelativeLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txNew = Utils.findRequiredViewAsType(source, R.id.tx_new, "field 'txNew'", TextView.class);
    target.viewNew = Utils.findRequiredView(source, R.id.view_new, "field 'viewNew'");
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onClick'");
    target.rlNew = Utils.castView(view, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txHot = Utils.findRequiredViewAsType(source, R.id.tx_hot, "field 'txHot'", TextView.class);
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    // The wholesale label and underline are bound as fields here, while their rl_wholesale
    // container is bound at the end only for clicks and gets no field.
    target.txWholesale = Utils.findRequiredViewAsType(source, R.id.tx_wholesale, "field 'txWholesale'", TextView.class);
    target.viewWholesale = Utils.findRequiredView(source, R.id.view_wholesale, "field 'viewWholesale'");
    view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'onClick'");
    target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    rlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference is bound; adapter and layout manager setup is left to the activity.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.txFavorite = Utils.findRequiredViewAsType(source, R.id.tx_favorite, "field 'txFavorite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txMail = Utils.findRequiredViewAsType(source, R.id.tx_mail, "field 'txMail'", TextView.class);
    // A TextView is made clickable here, so castView requires tx_all_supplier_product to be a
    // TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tx_all_supplier_product, "field 'tx_all_supplier_product' and method 'onClick'");
    target.tx_all_supplier_product = Utils.castView(view, R.id.tx_all_supplier_product, "field 'tx_all_supplier_product'", TextView.class);
    txAllSupplierProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mail, "field 'rlMail' and method 'onClick'");
    target.rlMail = Utils.castView(view, R.id.rl_mail, "field 'rlMail'", LinearLayout.class);
    rlMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txChat = Utils.findRequiredViewAsType(source, R.id.tx_chat, "field 'txChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClick'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", LinearLayout.class);
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txAbout = Utils.findRequiredViewAsType(source, R.id.tx_about, "field 'txAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", LinearLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomSelect = Utils.findRequiredViewAsType(source, R.id.ll_bottom_select, "field 'llBottomSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_coupons_dynamic, "field 'flCouponsDynamic' and method 'onClick'");
    target.flCouponsDynamic = Utils.castView(view, R.id.fl_coupons_dynamic, "field 'flCouponsDynamic'", FrameLayout.class);
    flCouponsDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCouponsDynamic = Utils.findRequiredViewAsType(source, R.id.ll_coupons_dynamic, "field 'llCouponsDynamic'", LinearLayout.class);
    target.flashSaleContainer = Utils.findRequiredViewAsType(source, R.id.cv_flash_sale_container, "field 'flashSaleContainer'", LinearLayout.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", TextView.class);
    // Both flash sale tabs go to onRadioGroupClick rather than onClick, and the RadioGroup bound
    // at tabRg gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.tab_ongoing, "field 'tabOngoing' and method 'onRadioGroupClick'");
    target.tabOngoing = Utils.castView(view, R.id.tab_ongoing, "field 'tabOngoing'", RadioButton.class);
    tabOngoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_upcoming, "field 'tabUpcoming' and method 'onRadioGroupClick'");
    target.tabUpcoming = Utils.castView(view, R.id.tab_upcoming, "field 'tabUpcoming'", RadioButton.class);
    tabUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioGroupClick(p0);
      }
    });
    target.tabRg = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRg'", RadioGroup.class);
    target.imformationViewpagerLine = Utils.findRequiredView(source, R.id.imformation_viewpager_line, "field 'imformationViewpagerLine'");
    target.llUpgoingHeader = Utils.findRequiredViewAsType(source, R.id.ll_upgoing_header, "field 'llUpgoingHeader'", ConstraintLayout.class);
    // The countdown views from here to tvTimeSecond serve the ongoing sale; the S-suffixed set
    // from tvStartTimeLeftTitle mirrors them for the upcoming sale.
    target.tvTimeLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_left_title, "field 'tvTimeLeftTitle'", TextView.class);
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    target.llTimeD = Utils.findRequiredViewAsType(source, R.id.ll_time_d, "field 'llTimeD'", LinearLayout.class);
    target.dotDay = Utils.findRequiredViewAsType(source, R.id.dot_day, "field 'dotDay'", TextView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
    // Cast to TextView, so the layout element must be a TextView or a subclass of it.
    target.ivFlashSaleMoreOngoing = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_more_ongoing, "field 'ivFlashSaleMoreOngoing'", TextView.class);
    // The two "more" rows, ongoing and upcoming, both go to onViewClicked, the third handler in
    // this binding.
    view = Utils.findRequiredView(source, R.id.rl_flash_sale_more, "field 'rlFlashSaleMore' and method 'onViewClicked'");
    target.rlFlashSaleMore = Utils.castView(view, R.id.rl_flash_sale_more, "field 'rlFlashSaleMore'", RelativeLayout.class);
    rlFlashSaleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFlashSaleOngoing = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_ongoing, "field 'rvFlashSaleOngoing'", RecyclerView.class);
    target.llFlashSaleOngoing = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale_ongoing, "field 'llFlashSaleOngoing'", LinearLayout.class);
    target.tvStartTimeLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_time_left_title, "field 'tvStartTimeLeftTitle'", TextView.class);
    target.tvTimeDayS = Utils.findRequiredViewAsType(source, R.id.tv_time_day_s, "field 'tvTimeDayS'", TextView.class);
    target.llTimeDS = Utils.findRequiredViewAsType(source, R.id.ll_time_d_s, "field 'llTimeDS'", LinearLayout.class);
    // Uses R.id.dotDay, an id distinct from R.id.dot_day used for dotDay above, so these two
    // fields refer to two different views.
    target.dotDayStart = Utils.findRequiredViewAsType(source, R.id.dotDay, "field 'dotDayStart'", TextView.class);
    target.tvTimeHourS = Utils.findRequiredViewAsType(source, R.id.tv_time_hour_s, "field 'tvTimeHourS'", TextView.class);
    target.tvTimeMinS = Utils.findRequiredViewAsType(source, R.id.tv_time_min_s, "field 'tvTimeMinS'", TextView.class);
    target.tvTimeSecondS = Utils.findRequiredViewAsType(source, R.id.tv_time_second_s, "field 'tvTimeSecondS'", TextView.class);
    target.ivFlashSaleMoreUpcoming = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_more_upcoming, "field 'ivFlashSaleMoreUpcoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_flash_sale_more_upcoming, "field 'rlFlashSaleMoreUpcoming' and method 'onViewClicked'");
    target.rlFlashSaleMoreUpcoming = Utils.castView(view, R.id.rl_flash_sale_more_upcoming, "field 'rlFlashSaleMoreUpcoming'", RelativeLayout.class);
    rlFlashSaleMoreUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFlashSaleUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_upcoming, "field 'rvFlashSaleUpcoming'", RecyclerView.class);
    target.llFlashSaleUpcoming = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale_upcoming, "field 'llFlashSaleUpcoming'", LinearLayout.class);
    // The field llFlashContent is bound from ll_content_ongoing; renaming either side requires
    // keeping this pairing.
    target.llFlashContent = Utils.findRequiredViewAsType(source, R.id.ll_content_ongoing, "field 'llFlashContent'", LinearLayout.class);
    // The description names only the method because the activity has no field for this view, so
    // afterwards it is reachable only through imgCategorySupplierView.
    view = Utils.findRequiredView(source, R.id.img_category_supplier, "method 'onClick'");
    imgCategorySupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only pattern as img_category_supplier; the favourite label txFavorite is bound
    // separately as a field.
    view = Utils.findRequiredView(source, R.id.rl_favorite, "method 'onClick'");
    rlFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wholesale, "method 'onClick'");
    rlWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every reference this binding created in both directions: the activity's view fields
   * and the listeners that point back to the activity.
   */
  @Override
  public void unbind() {
    SupplierDetailActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second call fail here instead
    // of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block any activity code that touches these fields sees null, so work that can run
    // after unbind, such as a countdown tick or a late network callback, must check for null
    // first.
    target.ivPictureSupp = null;
    target.tvSupplyName = null;
    target.ivSupplyVerified = null;
    target.img_favorite_supplier = null;
    target.tvSupplyVerified = null;
    target.ivSupplyCountry = null;
    target.tvCountry = null;
    target.relaHead = null;
    target.txAll = null;
    target.viewAll = null;
    target.all = null;
    target.txNew = null;
    target.viewNew = null;
    target.rlNew = null;
    target.txHot = null;
    target.viewHot = null;
    target.txWholesale = null;
    target.viewWholesale = null;
    target.rlHot = null;
    target.rvItems = null;
    target.txFavorite = null;
    target.ll_category = null;
    target.txMail = null;
    target.tx_all_supplier_product = null;
    target.rlMail = null;
    target.txChat = null;
    target.rlChat = null;
    target.txAbout = null;
    target.rlAbout = null;
    target.llBottomSelect = null;
    target.flCouponsDynamic = null;
    target.llCouponsDynamic = null;
    target.flashSaleContainer = null;
    target.vEmpty = null;
    target.tvFlashSaleTitle = null;
    target.tabOngoing = null;
    target.tabUpcoming = null;
    target.tabRg = null;
    target.imformationViewpagerLine = null;
    target.llUpgoingHeader = null;
    target.tvTimeLeftTitle = null;
    target.tvTimeDay = null;
    target.llTimeD = null;
    target.dotDay = null;
    target.tvTimeHour = null;
    target.tvTimeMin = null;
    target.tvTimeSecond = null;
    target.ivFlashSaleMoreOngoing = null;
    target.rlFlashSaleMore = null;
    target.rvFlashSaleOngoing = null;
    target.llFlashSaleOngoing = null;
    target.tvStartTimeLeftTitle = null;
    target.tvTimeDayS = null;
    target.llTimeDS = null;
    target.dotDayStart = null;
    target.tvTimeHourS = null;
    target.tvTimeMinS = null;
    target.tvTimeSecondS = null;
    target.ivFlashSaleMoreUpcoming = null;
    target.rlFlashSaleMoreUpcoming = null;
    target.rvFlashSaleUpcoming = null;
    target.llFlashSaleUpcoming = null;
    target.llFlashContent = null;

    // Each listener captured the activity, so removing it ends the view-to-activity reference; the
    // kept View is then nulled too. These dereferences need no null checks because the constructor
    // either set every kept field or threw.
    relaHeadView.setOnClickListener(null);
    relaHeadView = null;
    allView.setOnClickListener(null);
    allView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    rlHotView.setOnClickListener(null);
    rlHotView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    txAllSupplierProductView.setOnClickListener(null);
    txAllSupplierProductView = null;
    rlMailView.setOnClickListener(null);
    rlMailView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    flCouponsDynamicView.setOnClickListener(null);
    flCouponsDynamicView = null;
    tabOngoingView.setOnClickListener(null);
    tabOngoingView = null;
    tabUpcomingView.setOnClickListener(null);
    tabUpcomingView = null;
    rlFlashSaleMoreView.setOnClickListener(null);
    rlFlashSaleMoreView = null;
    rlFlashSaleMoreUpcomingView.setOnClickListener(null);
    rlFlashSaleMoreUpcomingView = null;
    // These last three views have no activity field, so this is the only place their listeners can
    // be detached.
    imgCategorySupplierView.setOnClickListener(null);
    imgCategorySupplierView = null;
    rlFavoriteView.setOnClickListener(null);
    rlFavoriteView = null;
    rlWholesaleView.setOnClickListener(null);
    rlWholesaleView = null;
  }
}
