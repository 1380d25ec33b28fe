/*
 * Connects ZyNewMeFragment to its inflated layout. The constructor looks up each view by id in the
 * source view, stores the ones the fragment declares, and attaches listeners that forward to the
 * fragment's handlers. Views that only take clicks are held in this binder's own fields so unbind
 * can detach their listeners later. Every lookup is required, so a layout missing any id fails at
 * bind time, and unbind may run only once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.ui.view.CircleImageView;

/**
 * Binder that fills ZyNewMeFragment's BindView fields and wires its click handlers.
 */
public class ZyNewMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ZyNewMeFragment target;

  /**
   * Each View field here keeps one clickable view so unbind can remove its listener; the
   * fragment's own view fields are not duplicated here.
   */
  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewIvHeader;

  private View viewTv;

  private View viewIvQrcode;

  private View viewBavMessage;

  private View viewRlWalletBalance;

  private View viewRlAvailableCredit;

  private View viewRlPendingRepayment;

  private View viewRlSpotOrders;

  private View viewRlPreOrders;

  private View viewRlBillingOrders;

  private View viewRlBuyerCenter;

  private View viewRlSupplierCenter;

  private View viewRlFavoriteProducts;

  private View viewRlMyEStore;

  private View viewRlAssetCenter;

  private View viewRlItemAmp;

  private View viewRlItemAdp;

  private View viewRlAccountSetting;

  /**
   * Runs when ZyNewMeFragment.initView calls ButterKnife.bind with the inflated root as source,
   * and must run on the UI thread.
   */
  @UiThread
  public ZyNewMeFragment_ViewBinding(final ZyNewMeFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each clickable view is copied to its own field
    // right after it is found.
    View view;
    target.flMeLogin = Utils.findRequiredViewAsType(source, R.id.fl_me_login, "field 'flMeLogin'", FrameLayout.class);
    // Views that are both fragment fields and click targets use findRequiredView and then
    // castView, so the same View object can also get a listener. The description string only feeds
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onHeaderClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    viewIvHeader = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a reset posted
    // to the main thread runs, so a quick double tap calls the handler once. The clicked view is
    // passed on, and onHeaderClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
    // The QR code, tv and message badge follow the same pattern and all reach onHeaderClick, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrCode' and method 'onHeaderClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    viewIvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onHeaderClick'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", AppCompatTextView.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bav_message, "field 'bavMessage' and method 'onHeaderClick'");
    target.bavMessage = Utils.castView(view, R.id.bav_message, "field 'bavMessage'", BadgeActionView.class);
    viewBavMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
    // These texts get no listener, so findRequiredViewAsType finds and casts them in one step.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", AppCompatTextView.class);
    target.tvAvaliableCredit = Utils.findRequiredViewAsType(source, R.id.tv_avaliable_credit, "field 'tvAvaliableCredit'", AppCompatTextView.class);
    target.tvPendingRepayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_repayment, "field 'tvPendingRepayment'", AppCompatTextView.class);
    target.tvMeSpotOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_me_spot_order_count, "field 'tvMeSpotOrderCount'", AppCompatTextView.class);
    target.tvMePreOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_me_pre_order_count, "field 'tvMePreOrderCount'", AppCompatTextView.class);
    target.tvMeBillingOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_me_billing_order_count, "field 'tvMeBillingOrderCount'", AppCompatTextView.class);
    target.tvAmpHint = Utils.findRequiredViewAsType(source, R.id.tv_amp_hint, "field 'tvAmpHint'", AppCompatTextView.class);
    target.tvAdpHint = Utils.findRequiredViewAsType(source, R.id.tv_adp_hint, "field 'tvAdpHint'", AppCompatTextView.class);
    // The login and register buttons are not fragment fields; only their listeners exist, and they
    // call the no-argument handlers onLogin and onRegister.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    // All thirteen grid entries share onItemClick and pass the clicked view, whose id picks the
    // destination there.
    view = Utils.findRequiredView(source, R.id.rl_wallet_balance, "method 'onItemClick'");
    viewRlWalletBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_available_credit, "method 'onItemClick'");
    viewRlAvailableCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pending_repayment, "method 'onItemClick'");
    viewRlPendingRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spot_orders, "method 'onItemClick'");
    viewRlSpotOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pre_orders, "method 'onItemClick'");
    viewRlPreOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billing_orders, "method 'onItemClick'");
    viewRlBillingOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyer_center, "method 'onItemClick'");
    viewRlBuyerCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_center, "method 'onItemClick'");
    viewRlSupplierCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite_products, "method 'onItemClick'");
    viewRlFavoriteProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_e_store, "method 'onItemClick'");
    viewRlMyEStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_asset_center, "method 'onItemClick'");
    viewRlAssetCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_amp, "method 'onItemClick'");
    viewRlItemAmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_adp, "method 'onItemClick'");
    viewRlItemAdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // Account setting is the only entry wired to onSetting, which opens settings with no login
    // guard.
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "method 'onSetting'");
    viewRlAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws instead of touching views that are already
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZyNewMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree, so the fragment
    // can outlive its views without holding them.
    target.flMeLogin = null;
    target.ivHeader = null;
    target.ivQrCode = null;
    target.tv = null;
    target.bavMessage = null;
    target.tvWalletBalance = null;
    target.tvAvaliableCredit = null;
    target.tvPendingRepayment = null;
    target.tvMeSpotOrderCount = null;
    target.tvMePreOrderCount = null;
    target.tvMeBillingOrderCount = null;
    target.tvAmpHint = null;
    target.tvAdpHint = null;

    // Each listener is removed before its field is nulled, because the listener's inner class
    // holds the fragment and would keep it reachable from the view.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTv.setOnClickListener(null);
    viewTv = null;
    viewIvQrcode.setOnClickListener(null);
    viewIvQrcode = null;
    viewBavMessage.setOnClickListener(null);
    viewBavMessage = null;
    viewRlWalletBalance.setOnClickListener(null);
    viewRlWalletBalance = null;
    viewRlAvailableCredit.setOnClickListener(null);
    viewRlAvailableCredit = null;
    viewRlPendingRepayment.setOnClickListener(null);
    viewRlPendingRepayment = null;
    viewRlSpotOrders.setOnClickListener(null);
    viewRlSpotOrders = null;
    viewRlPreOrders.setOnClickListener(null);
    viewRlPreOrders = null;
    viewRlBillingOrders.setOnClickListener(null);
    viewRlBillingOrders = null;
    viewRlBuyerCenter.setOnClickListener(null);
    viewRlBuyerCenter = null;
    viewRlSupplierCenter.setOnClickListener(null);
    viewRlSupplierCenter = null;
    viewRlFavoriteProducts.setOnClickListener(null);
    viewRlFavoriteProducts = null;
    viewRlMyEStore.setOnClickListener(null);
    viewRlMyEStore = null;
    viewRlAssetCenter.setOnClickListener(null);
    viewRlAssetCenter = null;
    viewRlItemAmp.setOnClickListener(null);
    viewRlItemAmp = null;
    viewRlItemAdp.setOnClickListener(null);
    viewRlItemAdp = null;
    viewRlAccountSetting.setOnClickListener(null);
    viewRlAccountSetting = null;
  }
}
