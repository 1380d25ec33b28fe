/*
 * Binds MeAMPFragment to its layout: fifteen views are stored in the fragment's fields and
 * thirty-six views get debounced click listeners. onClick handles the header, the QR code, tv and
 * the message, add, scan and profile-setting views. onClickEvent handles the supplier, asset,
 * favorites, buyer, sales and account rows. onClickChildEvent handles the wallet, order, points,
 * packet, coupon, store and item rows. The register and login buttons go to onRegister and
 * onLogin. unbind nulls the fields, then removes every listener, and can run once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralsavan.country.framework.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Holds the fragment until unbind; a null value marks the binding as already cleared.
 */
public class MeAMPFragment_ViewBinding implements Unbinder {
  private MeAMPFragment target;

  /**
   * These fields exist so unbind can detach each listener. Thirty-three of the thirty-six belong
   * to views that have no matching field in the fragment.
   */
  private View viewIvHeader;

  private View viewIvQrcode;

  /**
   * viewTv pairs with the fragment's tv field: that one view is both displayed text and a click
   * target.
   */
  private View viewTv;

  /**
   * The register and login buttons are method-only bindings whose handlers take no arguments.
   */
  private View viewBtnRegister;

  private View viewBtnLogin;

  private View viewRlSupplierCenter;

  private View viewRlAssetCenter;

  private View viewRlFavoriteProducts;

  private View viewRlBuyerCenter;

  private View viewRlSalesOrder;

  private View viewRlAccountSetting;

  private View viewRlWalletBalance;

  private View viewRlAvailableCredit;

  private View viewRlPendingRepayment;

  private View viewRlBillingOrders;

  private View viewRlPreOrders;

  private View viewRlSpotOrders;

  private View viewRlCreateCreditOrders;

  private View viewRlCreateSpotOrder;

  private View viewRlCreatePreOrder;

  private View viewRlMyPoints;

  private View viewRlMyBenefits;

  private View viewRlRedPacket;

  private View viewRlMyRedPacket;

  private View viewRlIvCouponsCenter;

  private View viewRlBuyManager;

  private View viewRlQuoteManager;

  private View viewRlMyEStore;

  private View viewRlMyEStoreSetting;

  private View viewRlPreviewStore;

  private View viewRlItemAmp;

  private View viewRlItemAdp;

  private View viewIvMessage;

  private View viewIvAdd;

  private View viewIvScan;

  private View viewRlMyProfileSetting;

  /**
   * Every lookup is required. If any id is missing or has the wrong type, the constructor throws
   * IllegalStateException partway through, and fields bound earlier in it stay assigned.
   */
  public MeAMPFragment_ViewBinding(final MeAMPFragment target, View source) {
    this.target = target;

    View view;
    // flMeLogin is stored but gets no listener here.
    target.flMeLogin = Utils.findRequiredViewAsType(source, R.id.fl_me_login, "field 'flMeLogin'", FrameLayout.class);
    // The header image must be a CircleImageView or a subclass; otherwise castView throws naming
    // 'ivHeader'.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    viewIvHeader = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // runs the re-enable it posts, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment field is spelled ivQrCode while the field here is viewIvQrcode; both refer to
    // R.id.iv_qrcode.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    viewIvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.tv must be an AppCompatTextView. It is stored in target.tv and also routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", AppCompatTextView.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eleven AppCompatTextView lookups only fill fields; none of these views gets a
    // listener.
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", AppCompatTextView.class);
    // The field and the id keep the spelling avaliable, while the clickable row below uses
    // rl_available_credit. Renaming either side means matching the layout.
    target.tv_avaliable_credit = Utils.findRequiredViewAsType(source, R.id.tv_avaliable_credit, "field 'tv_avaliable_credit'", AppCompatTextView.class);
    target.tv_pending_repayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_repayment, "field 'tv_pending_repayment'", AppCompatTextView.class);
    target.tvMeSpotOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_me_spot_order_count, "field 'tvMeSpotOrderCount'", AppCompatTextView.class);
    target.tvMePreOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_me_pre_order_count, "field 'tvMePreOrderCount'", AppCompatTextView.class);
    target.tvMeBillingOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_me_billing_order_count, "field 'tvMeBillingOrderCount'", AppCompatTextView.class);
    target.country_unit = Utils.findRequiredViewAsType(source, R.id.country_unit, "field 'country_unit'", AppCompatTextView.class);
    // country_unit1 reads R.id.country_unit_1, with an underscore, but country_unit2 reads
    // R.id.country_unit2, without one. The layout ids must match exactly.
    target.country_unit1 = Utils.findRequiredViewAsType(source, R.id.country_unit_1, "field 'country_unit1'", AppCompatTextView.class);
    target.country_unit2 = Utils.findRequiredViewAsType(source, R.id.country_unit2, "field 'country_unit2'", AppCompatTextView.class);
    target.tv_amp_hint = Utils.findRequiredViewAsType(source, R.id.tv_amp_hint, "field 'tv_amp_hint'", AppCompatTextView.class);
    target.tv_adp_hint = Utils.findRequiredViewAsType(source, R.id.tv_adp_hint, "field 'tv_adp_hint'", AppCompatTextView.class);
    // btn_register has no fragment field; only this object holds the view, for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    // btn_login is likewise routed to the argument-less onLogin.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // The six rows from here to rl_account_setting share onClickEvent, which receives the tapped
    // row so it can branch on its id.
    view = Utils.findRequiredView(source, R.id.rl_supplier_center, "method 'onClickEvent'");
    viewRlSupplierCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_asset_center, "method 'onClickEvent'");
    viewRlAssetCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite_products, "method 'onClickEvent'");
    viewRlFavoriteProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // rl_buyer_center and rl_sales_order share one handler; onClickEvent must tell them apart
    // through the id of p0.
    view = Utils.findRequiredView(source, R.id.rl_buyer_center, "method 'onClickEvent'");
    viewRlBuyerCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sales_order, "method 'onClickEvent'");
    viewRlSalesOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // rl_account_setting closes the onClickEvent group.
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "method 'onClickEvent'");
    viewRlAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // From rl_wallet_balance through rl_item_adp, twenty-one rows share onClickChildEvent, again
    // with the tapped view as argument.
    view = Utils.findRequiredView(source, R.id.rl_wallet_balance, "method 'onClickChildEvent'");
    viewRlWalletBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_available_credit, "method 'onClickChildEvent'");
    viewRlAvailableCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // The pending-repayment row pairs with tv_pending_repayment above, which only displays a
    // value.
    view = Utils.findRequiredView(source, R.id.rl_pending_repayment, "method 'onClickChildEvent'");
    viewRlPendingRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // The order rows are clickable here, while their counters were bound above as plain fields.
    view = Utils.findRequiredView(source, R.id.rl_billing_orders, "method 'onClickChildEvent'");
    viewRlBillingOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pre_orders, "method 'onClickChildEvent'");
    viewRlPreOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spot_orders, "method 'onClickChildEvent'");
    viewRlSpotOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // The three creation rows (credit, spot and pre-order) follow the three listing rows and use
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rl_create_credit_orders, "method 'onClickChildEvent'");
    viewRlCreateCreditOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_spot_order, "method 'onClickChildEvent'");
    viewRlCreateSpotOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_pre_order, "method 'onClickChildEvent'");
    viewRlCreatePreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_points, "method 'onClickChildEvent'");
    viewRlMyPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_benefits, "method 'onClickChildEvent'");
    viewRlMyBenefits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // rl_red_packet and rl_my_red_packet are separate ids with separate fields here, and both go
    // to onClickChildEvent.
    view = Utils.findRequiredView(source, R.id.rl_red_packet, "method 'onClickChildEvent'");
    viewRlRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_red_packet, "method 'onClickChildEvent'");
    viewRlMyRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_iv_coupons_center, "method 'onClickChildEvent'");
    viewRlIvCouponsCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_manager, "method 'onClickChildEvent'");
    viewRlBuyManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // rl_buy_manager and rl_quote_manager both go to onClickChildEvent as well.
    view = Utils.findRequiredView(source, R.id.rl_quote_manager, "method 'onClickChildEvent'");
    viewRlQuoteManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // The store rows, rl_my_e_store, its setting and its preview, each need their own id in the
    // layout, since each findRequiredView throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_my_e_store, "method 'onClickChildEvent'");
    viewRlMyEStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_e_store_setting, "method 'onClickChildEvent'");
    viewRlMyEStoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // rl_preview_store goes to onClickChildEvent like the other store rows.
    view = Utils.findRequiredView(source, R.id.rl_preview_store, "method 'onClickChildEvent'");
    viewRlPreviewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // rl_item_amp and rl_item_adp match the tv_amp_hint and tv_adp_hint fields bound above; only
    // the rows are clickable.
    view = Utils.findRequiredView(source, R.id.rl_item_amp, "method 'onClickChildEvent'");
    viewRlItemAmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_adp, "method 'onClickChildEvent'");
    viewRlItemAdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChildEvent(p0);
      }
    });
    // iv_message, iv_add and iv_scan are method-only here and go to onClick, the same handler as
    // the header, QR code and tv, so onClick must branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In MarketAMPFragment's binding iv_add is a method-only view sent to onClickBar; here it is
    // only a tap target for onClick.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_my_profile_setting goes to onClick, not onClickEvent like the account-setting row.
    view = Utils.findRequiredView(source, R.id.rl_my_profile_setting, "method 'onClick'");
    viewRlMyProfileSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind first nulls all fifteen fragment fields and then detaches the thirty-six listeners. The
   * target check makes a second call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    MeAMPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them after
    // unbind throws NullPointerException.
    target.flMeLogin = null;
    target.ivHeader = null;
    target.ivQrCode = null;
    target.tv = null;
    target.tv_wallet_balance = null;
    target.tv_avaliable_credit = null;
    target.tv_pending_repayment = null;
    target.tvMeSpotOrderCount = null;
    target.tvMePreOrderCount = null;
    target.tvMeBillingOrderCount = null;
    target.country_unit = null;
    target.country_unit1 = null;
    target.country_unit2 = null;
    target.tv_amp_hint = null;
    target.tv_adp_hint = null;

    // Clearing each listener releases the anonymous listener that captured target, so the views no
    // longer reach the fragment.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewIvQrcode.setOnClickListener(null);
    viewIvQrcode = null;
    viewTv.setOnClickListener(null);
    viewTv = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    // Every field set in the constructor is cleared here. A view added to the constructor needs a
    // matching pair of lines in this block, or its listener stays attached.
    viewRlSupplierCenter.setOnClickListener(null);
    viewRlSupplierCenter = null;
    viewRlAssetCenter.setOnClickListener(null);
    viewRlAssetCenter = null;
    viewRlFavoriteProducts.setOnClickListener(null);
    viewRlFavoriteProducts = null;
    viewRlBuyerCenter.setOnClickListener(null);
    viewRlBuyerCenter = null;
    viewRlSalesOrder.setOnClickListener(null);
    viewRlSalesOrder = null;
    viewRlAccountSetting.setOnClickListener(null);
    viewRlAccountSetting = null;
    // Listeners are removed in the order they were attached, from iv_header through
    // rl_my_profile_setting.
    viewRlWalletBalance.setOnClickListener(null);
    viewRlWalletBalance = null;
    viewRlAvailableCredit.setOnClickListener(null);
    viewRlAvailableCredit = null;
    viewRlPendingRepayment.setOnClickListener(null);
    viewRlPendingRepayment = null;
    viewRlBillingOrders.setOnClickListener(null);
    viewRlBillingOrders = null;
    viewRlPreOrders.setOnClickListener(null);
    viewRlPreOrders = null;
    viewRlSpotOrders.setOnClickListener(null);
    viewRlSpotOrders = null;
    viewRlCreateCreditOrders.setOnClickListener(null);
    viewRlCreateCreditOrders = null;
    viewRlCreateSpotOrder.setOnClickListener(null);
    viewRlCreateSpotOrder = null;
    viewRlCreatePreOrder.setOnClickListener(null);
    viewRlCreatePreOrder = null;
    viewRlMyPoints.setOnClickListener(null);
    viewRlMyPoints = null;
    viewRlMyBenefits.setOnClickListener(null);
    viewRlMyBenefits = null;
    viewRlRedPacket.setOnClickListener(null);
    viewRlRedPacket = null;
    viewRlMyRedPacket.setOnClickListener(null);
    viewRlMyRedPacket = null;
    // Each removal is paired with nulling the field, so this object stops holding the view.
    viewRlIvCouponsCenter.setOnClickListener(null);
    viewRlIvCouponsCenter = null;
    viewRlBuyManager.setOnClickListener(null);
    viewRlBuyManager = null;
    viewRlQuoteManager.setOnClickListener(null);
    viewRlQuoteManager = null;
    viewRlMyEStore.setOnClickListener(null);
    viewRlMyEStore = null;
    viewRlMyEStoreSetting.setOnClickListener(null);
    viewRlMyEStoreSetting = null;
    viewRlPreviewStore.setOnClickListener(null);
    viewRlPreviewStore = null;
    viewRlItemAmp.setOnClickListener(null);
    viewRlItemAmp = null;
    viewRlItemAdp.setOnClickListener(null);
    viewRlItemAdp = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    // The last pair mirrors the last binding in the constructor; after it every field here is null
    // and this object cannot be bound again.
    viewRlMyProfileSetting.setOnClickListener(null);
    viewRlMyProfileSetting = null;
  }
}
