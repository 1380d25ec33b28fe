/*
 * Connects SupplierCenterActivity to its layout. It fills the login and profile containers, the
 * image views and the name text, the order and shop rows, and their MsgView count badges, then
 * attaches click listeners. Most rows forward the clicked view to the activity's shared onClick,
 * which must tell them apart by view. The login, register and profile-logo views instead call
 * onLogin, onRegister and onUserProfileInfo. Each view that gets a listener is also kept in a
 * private field here, so unbind can detach it after nulling the activity's view fields.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.flyco.tablayout.widget.MsgView;
import com.ralsavan.country.framework.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SupplierCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the first unbind sets it to null, which makes a second unbind throw.
   */
  private SupplierCenterActivity target;

  /**
   * Kept only so unbind can remove the listener; the other views below that have listeners are
   * kept for the same reason.
   */
  private View viewRlCreateSpotOrder;

  private View viewRlCreatePreOrders;

  private View viewRlReceivedPreOrders;

  private View viewRlManageOnlineShop;

  private View viewRlCreditOrders;

  private View viewRlBillingOrders;

  /**
   * Held separately from viewRlBillingOrders because rl_billing_orders_ is its own view id with
   * its own listener.
   */
  private View viewRlBillingOrders_;

  private View viewBtnMeLogin;

  private View viewBtnMeRegister;

  private View viewLlProfileLogo;

  private View viewRlReveivedSpotOrder2;

  /**
   * Takes the root view to search explicitly. Every lookup below fails at once if its id is
   * missing or the view has another type.
   */
  public SupplierCenterActivity_ViewBinding(final SupplierCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, store it for
    // unbind and attach the listener.
    View view;
    target.mFlContainerLogin = Utils.findRequiredViewAsType(source, R.id.fl_me_login, "field 'mFlContainerLogin'", FrameLayout.class);
    target.mFlContainerProfile = Utils.findRequiredViewAsType(source, R.id.fl_me_profile, "field 'mFlContainerProfile'", FrameLayout.class);
    target.ivMeLogo = Utils.findRequiredViewAsType(source, R.id.iv_me_logo, "field 'ivMeLogo'", CircleImageView.class);
    target.ivMeAdp = Utils.findRequiredViewAsType(source, R.id.iv_me_adp, "field 'ivMeAdp'", AppCompatImageView.class);
    target.ivMeAnp = Utils.findRequiredViewAsType(source, R.id.iv_me_anp, "field 'ivMeAnp'", AppCompatImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", AppCompatTextView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // receive the listener. The description names the field and the method for the error raised if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_create_spot_order, "field 'rlCreateSpotOrder' and method 'onClick'");
    target.rlCreateSpotOrder = Utils.castView(view, R.id.rl_create_spot_order, "field 'rlCreateSpotOrder'", RelativeLayout.class);
    viewRlCreateSpotOrder = view;
    // The debouncing listener drops rapid repeated taps and then passes the view on, so onClick
    // can branch on which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_pre_orders, "field 'rlCreatePreOrders' and method 'onClick'");
    target.rlCreatePreOrders = Utils.castView(view, R.id.rl_create_pre_orders, "field 'rlCreatePreOrders'", RelativeLayout.class);
    viewRlCreatePreOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no listener is attached to this row here.
    target.rlReceivedSpotOrders = Utils.findRequiredViewAsType(source, R.id.rl_received_spot_orders, "field 'rlReceivedSpotOrders'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_received_pre_orders, "field 'rlReceivedPreOrders' and method 'onClick'");
    target.rlReceivedPreOrders = Utils.castView(view, R.id.rl_received_pre_orders, "field 'rlReceivedPreOrders'", RelativeLayout.class);
    viewRlReceivedPreOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The MsgView count badges here and below are fields only and get no listeners.
    target.rtvCreateSpotOrderCount = Utils.findRequiredViewAsType(source, R.id.rtv_create_spot_order_count, "field 'rtvCreateSpotOrderCount'", MsgView.class);
    target.rtvCreatePreOrdersCount = Utils.findRequiredViewAsType(source, R.id.rtv_create_pre_orders_count, "field 'rtvCreatePreOrdersCount'", MsgView.class);
    target.rtvReceivedSpotOrdersCount = Utils.findRequiredViewAsType(source, R.id.rtv_received_spot_orders_count, "field 'rtvReceivedSpotOrdersCount'", MsgView.class);
    target.rtvReceivedPreOrdersCount = Utils.findRequiredViewAsType(source, R.id.rtv_received_pre_orders_count, "field 'rtvReceivedPreOrdersCount'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.rl_manage_online_shop, "field 'rlManageOnlineShop' and method 'onClick'");
    target.rlManageOnlineShop = Utils.castView(view, R.id.rl_manage_online_shop, "field 'rlManageOnlineShop'", RelativeLayout.class);
    viewRlManageOnlineShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit_orders, "field 'rlCreditOrders' and method 'onClick'");
    target.rlCreditOrders = Utils.castView(view, R.id.rl_credit_orders, "field 'rlCreditOrders'", RelativeLayout.class);
    viewRlCreditOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billing_orders, "field 'rlBillingOrders' and method 'onClick'");
    target.rlBillingOrders = Utils.castView(view, R.id.rl_billing_orders, "field 'rlBillingOrders'", RelativeLayout.class);
    viewRlBillingOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The trailing underscore is part of both the id and the field name; dropping it would bind
    // rl_billing_orders a second time.
    view = Utils.findRequiredView(source, R.id.rl_billing_orders_, "field 'rl_billing_orders_' and method 'onClick'");
    target.rl_billing_orders_ = Utils.castView(view, R.id.rl_billing_orders_, "field 'rl_billing_orders_'", RelativeLayout.class);
    viewRlBillingOrders_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtvManageOnlineShopCount = Utils.findRequiredViewAsType(source, R.id.rtv_manage_online_shop_count, "field 'rtvManageOnlineShopCount'", MsgView.class);
    target.rtvCreditOrdersCount = Utils.findRequiredViewAsType(source, R.id.rtv_credit_orders_count, "field 'rtvCreditOrdersCount'", MsgView.class);
    target.rtvBillingOrdersCount = Utils.findRequiredViewAsType(source, R.id.rtv_billing_orders_count, "field 'rtvBillingOrdersCount'", MsgView.class);
    // The login, register and profile-logo views are not kept as fields on the activity, and their
    // listeners call handlers that take no view argument.
    view = Utils.findRequiredView(source, R.id.btn_me_login, "method 'onLogin'");
    viewBtnMeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me_register, "method 'onRegister'");
    viewBtnMeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile_logo, "method 'onUserProfileInfo'");
    viewLlProfileLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserProfileInfo();
      }
    });
    // Bound only for its click: the view goes to onClick, but no activity field holds it.
    view = Utils.findRequiredView(source, R.id.rl_reveived_spot_order2, "method 'onClick'");
    viewRlReveivedSpotOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    SupplierCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field assigned in the constructor, so the activity no longer holds the
    // layout after unbinding.
    target.mFlContainerLogin = null;
    target.mFlContainerProfile = null;
    target.ivMeLogo = null;
    target.ivMeAdp = null;
    target.ivMeAnp = null;
    target.tvMeName = null;
    target.rlCreateSpotOrder = null;
    target.rlCreatePreOrders = null;
    target.rlReceivedSpotOrders = null;
    target.rlReceivedPreOrders = null;
    target.rtvCreateSpotOrderCount = null;
    target.rtvCreatePreOrdersCount = null;
    target.rtvReceivedSpotOrdersCount = null;
    target.rtvReceivedPreOrdersCount = null;
    target.rlManageOnlineShop = null;
    target.rlCreditOrders = null;
    target.rlBillingOrders = null;
    target.rl_billing_orders_ = null;
    target.rtvManageOnlineShopCount = null;
    target.rtvCreditOrdersCount = null;
    target.rtvBillingOrdersCount = null;

    // The listeners are detached as well, because each one keeps a reference to the activity
    // through target; the stored views are then dropped.
    viewRlCreateSpotOrder.setOnClickListener(null);
    viewRlCreateSpotOrder = null;
    viewRlCreatePreOrders.setOnClickListener(null);
    viewRlCreatePreOrders = null;
    viewRlReceivedPreOrders.setOnClickListener(null);
    viewRlReceivedPreOrders = null;
    viewRlManageOnlineShop.setOnClickListener(null);
    viewRlManageOnlineShop = null;
    viewRlCreditOrders.setOnClickListener(null);
    viewRlCreditOrders = null;
    viewRlBillingOrders.setOnClickListener(null);
    viewRlBillingOrders = null;
    viewRlBillingOrders_.setOnClickListener(null);
    viewRlBillingOrders_ = null;
    viewBtnMeLogin.setOnClickListener(null);
    viewBtnMeLogin = null;
    viewBtnMeRegister.setOnClickListener(null);
    viewBtnMeRegister = null;
    viewLlProfileLogo.setOnClickListener(null);
    viewLlProfileLogo = null;
    viewRlReveivedSpotOrder2.setOnClickListener(null);
    viewRlReveivedSpotOrder2 = null;
  }
}
