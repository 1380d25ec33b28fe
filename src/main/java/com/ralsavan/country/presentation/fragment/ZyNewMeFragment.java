/*
 * Switches the account tab between a signed-out and a signed-in layout. initData, onResume and
 * onShowChanged each ask ZyMePresenter whether a user is logged in. When one is, the avatar and
 * name are filled in and the presenter is asked for order counts, wallet figures, unread messages
 * and the AMP status; when none is, every figure goes back to zero. The presenter writes its
 * results back through the view callbacks and the exposed text-view getters. EventBus login,
 * logout and cart-count messages keep the "cartCount" entry in the presenter's SharedPreferences
 * in step with the login state.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.ZyMeContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.bean.model.message.MessageToUpdateOrderCartCount;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.activity.BillActivity;
import com.ralsavan.country.presentation.activity.CreditBillActivity;
import com.ralsavan.country.presentation.activity.CreditLimitsActivity;
import com.ralsavan.country.presentation.activity.FavoriteMendActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MessageWarnActivity;
import com.ralsavan.country.presentation.activity.OrderMGActivity;
import com.ralsavan.country.presentation.activity.QrCodeActivity;
import com.ralsavan.country.presentation.activity.RegisterActivity;
import com.ralsavan.country.presentation.activity.SettingActivity;
import com.ralsavan.country.presentation.activity.StoreProductMainActivity;
import com.ralsavan.country.presentation.activity.SupplierCenter2Activity;
import com.ralsavan.country.presentation.activity.SupplierCenterActivity;
import com.ralsavan.country.presentation.activity.UserProfileInfoActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;
import com.ralsavan.country.presenter.ZyMePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部的“我的”标签：登录/注册或个人头像，钱包、信用额度与待还款，各类订单数量，未读消息，
 * 以及采购中心、供应中心、收藏、店铺、AMP/ADP 申请与设置等入口。数据都由 ZyMePresenter 取得。
 */
public class ZyNewMeFragment extends BaseFragment<ZyMePresenter> implements ZyMeContract.View {

    /**
     * Visible in the signed-out layout and hidden (GONE) in the signed-in one.
     */
    @BindView(R.id.fl_me_login)
    FrameLayout flMeLogin;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    /**
     * Hidden when signed out and shown when signed in; a click opens QrCodeActivity with no login
     * check.
     */
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.tv)
    AppCompatTextView tv;
    /**
     * Unread-message badge: setNum shows or hides it, and the presenter reaches it through
     * getBavMessage.
     */
    @BindView(R.id.bav_message)
    BadgeActionView bavMessage;
    /**
     * The three money texts are set to "0" when signed out and to shortAmount values when wallet
     * data arrives; the presenter can also reach them through getters.
     */
    @BindView(R.id.tv_wallet_balance)
    AppCompatTextView tvWalletBalance;
    @BindView(R.id.tv_avaliable_credit)
    AppCompatTextView tvAvaliableCredit;
    @BindView(R.id.tv_pending_repayment)
    AppCompatTextView tvPendingRepayment;
    /**
     * The order-count texts are only set here when they are reset to "0"; otherwise the presenter
     * reaches them through the getTvMe...OrderCount getters.
     */
    @BindView(R.id.tv_me_spot_order_count)
    AppCompatTextView tvMeSpotOrderCount;
    @BindView(R.id.tv_me_pre_order_count)
    AppCompatTextView tvMePreOrderCount;
    @BindView(R.id.tv_me_billing_order_count)
    AppCompatTextView tvMeBillingOrderCount;
    /**
     * This class never writes these hints itself; only the presenter touches them, through
     * getAMPHint and getADPHint.
     */
    @BindView(R.id.tv_amp_hint)
    AppCompatTextView tvAmpHint;
    @BindView(R.id.tv_adp_hint)
    AppCompatTextView tvAdpHint;

    /**
     * First-load flag, cleared only by updateAfterFirstLoad.
     */
    private boolean isFirstLoad = true;

    /**
     * Attaches an empty argument Bundle, so the fragment starts with no arguments set.
     */
    public static ZyNewMeFragment newInstance() {
        ZyNewMeFragment fragment = new ZyNewMeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_zy_new_me;
    }

    @Override
    protected String getLoggerTag() {
        return ZyNewMeFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * The presenter argument is not used: a new ZyMePresenter tied to the host activity and this
     * view is stored in mPresenter instead. Most handlers below dereference mPresenter without a
     * null check.
     */
    @Override
    public void initPresenter(ZyMePresenter presenter) {
        mPresenter = new ZyMePresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Fills every @BindView field and wires the @OnClick handlers; no view field may be
        // touched before this runs.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The login-dependent layout is set up first; after that, the cached cart count is cleared
        // when no user is cached.
        changeUserLoginStateLayout();
        setShopcart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check stops a resume that comes before presenter creation from dereferencing
        // mPresenter. After that, each resume re-checks login, so the tab reflects a sign-in or
        // sign-out made on another screen.
        if (mPresenter != null) {
            changeUserLoginStateLayout();
        }
    }

    @Override
    protected void onShowChanged() {
        // Each change in the tab's visibility re-runs the login check, and when the user is signed
        // in this starts a fresh data refresh.
        changeUserLoginStateLayout();
    }

    /**
     * 已登录时刷新订单数、钱包、未读消息与 AMP/ADP 状态
     */
    private void refreshUserData() {
        mPresenter.getOrderCountNew();
        mPresenter.getWalletRecord();
        mPresenter.getUnreadMessage();
        // Passes false here, while the AMP item click passes true; the presenter decides what the
        // flag changes.
        mPresenter.checkAMPApply(false);
    }

    /**
     * On login, asks for a fresh cart count, which comes back later as a MessageOrderCartCount. On
     * logout, writes 0 to "cartCount" at once. Any other opt value touches no preference. In every
     * case the layout is then switched to match the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginout(MessageLogin messageLogin) {
        if (messageLogin.opt == MessageLogin.OPT_LOGIN) {
            mPresenter.getOrderCartCountInfo();
        } else if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            mPresenter.getSharedPreferences().edit().putInt("cartCount", 0).apply();
        }
        changeUserLoginStateLayout();
    }

    /**
     * Only starts a new cart-count request; the count itself is stored later, in onOrderCartCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateOrderCartCount(MessageToUpdateOrderCartCount messageToUpdateOrderCartCount) {
        mPresenter.getOrderCartCountInfo();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCartCount(MessageOrderCartCount message) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this already sees the new count.
        SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
        editor.putInt("cartCount", message.orderCountResultBean.getOrderCounts().getCartCount());
        editor.apply();
    }

    @Override
    public void finishFragment() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void changeUserLoginStateLayout() {
        // The Runnable and the hasLogin branch both run the same two steps: profile layout, then
        // data refresh. The presenter decides when the Runnable runs, while the return value picks
        // the branch taken right now.
        boolean hasLogin = mPresenter.checkUserLogin(new Runnable() {
            @Override
            public void run() {
                showUserProfileLayout();
                refreshUserData();
            }
        });
        if (hasLogin) {
            showUserProfileLayout();
            refreshUserData();
        } else {
            // Signed out: every figure is reset and no data request is sent.
            showUserLoginRegisterLayout();
        }
    }

    @OnClick(R.id.btn_login)
    @Override
    public void onLogin() {
        // Opens login through LoginActivity.getStartIntent, while the login guards in this class
        // start LoginActivity with a plain Intent.
        startActivity(LoginActivity.getStartIntent(getContext()));
    }

    @OnClick(R.id.btn_register)
    @Override
    public void onRegister() {
        startActivity(RegisterActivity.newStartIntent(getContext()));
    }

    @Override
    public void onUserProfileInfo() {
        // Reached from clicks on the avatar and on tv; with no cached user, login opens instead of
        // the profile.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(UserProfileInfoActivity.newStartIntent(getContext()));
    }

    @Override
    public BadgeActionView getBavMessage() {
        return bavMessage;
    }

    @Override
    public AppCompatTextView getWalletBanlance() {
        return tvWalletBalance;
    }

    @Override
    public void setNum(int num) {
        // Only a positive count is shown, as text; zero or a negative count hides the badge. For
        // example, 3 shows "3" and 0 hides it.
        if (num > 0) {
            bavMessage.show(num + "");
        } else {
            bavMessage.hide();
        }
    }

    @Override
    public void setShopcart() {
        // The preferences come from the presenter, so nothing can be cleared before it exists.
        if (mPresenter == null) {
            return;
        }
        // 购物车数量只缓存在 "cartCount" 里，这里在没有登录时把它清零
        if (CommonConstants.getUserInfoBean() == null) {
            mPresenter.getSharedPreferences().edit().putInt("cartCount", 0).apply();
        }
    }

    @Override
    public void toMessagePage() {
        startActivity(MessageWarnActivity.newStartIntent(getActivity()));
    }

    @Override
    public void toCreatSpotPage() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // Both creation pages open BillActivity and differ only in the PRE_ORDER_FLAG extra: false
        // here, true in toCreatPreSpotPage.
        startActivity(new Intent(getActivity(), BillActivity.class).putExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false));
    }

    @Override
    public void toCreatPreSpotPage() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(getActivity(), BillActivity.class).putExtra(SupplierCenterActivity.PRE_ORDER_FLAG, true));
    }

    @Override
    public void showUserLoginRegisterLayout() {
        // Puts back the default head image and the please-login text and writes "0" to all six
        // figures, so nothing from the previous user stays on screen after a logout.
        flMeLogin.setVisibility(View.VISIBLE);
        ivHeader.setImageResource(R.drawable.supplier_head_image);
        ivQrCode.setVisibility(View.GONE);
        tv.setText(R.string.please_login);
        tvWalletBalance.setText("0");
        tvAvaliableCredit.setText("0");
        tvPendingRepayment.setText("0");
        tvMeSpotOrderCount.setText("0");
        tvMePreOrderCount.setText("0");
        tvMeBillingOrderCount.setText("0");
        bavMessage.hide();
    }

    @Override
    public void showUserProfileLayout() {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // With no cached user, it returns without changing any view, so whatever layout is showing
        // stays as it is.
        if (user == null) {
            return;
        }
        flMeLogin.setVisibility(View.GONE);
        ivQrCode.setVisibility(View.VISIBLE);
        PicassoUtils.setPicture2(getActivity(), user.getLogoUrl(), ivHeader, R.drawable.supplier_head_image, R.drawable.supplier_head_image);
        // The user name is shown only when both first and last name are null. Otherwise the two
        // parts are joined by one space, with a null part taken as empty. For example, a first
        // name with a null last name gives that name plus a trailing space, and two empty strings
        // give " ".
        if (user.getFirstName() == null && user.getLastName() == null) {
            tv.setText(user.getUserName());
        } else {
            tv.setText((user.getFirstName() == null ? "" : user.getFirstName()) + " " + (user.getLastName() == null ? "" : user.getLastName()));
        }
    }

    /**
     * 超过一千的金额显示为 "xK+"，例如 2500 显示为 "2K+"
     */
    private static String shortAmount(double amount) {
        // The test is strictly greater than 1000, so 1000 prints "1000" and 1000.5 prints "1K+".
        // Both branches cut toward zero: 999.9 prints "999" and 1999 prints "1K+".
        return amount > 1000 ? ((int) (amount / 1000)) + "K+" : String.valueOf((int) amount);
    }

    @Override
    public void onGetWalletRecordSuccess(GetAssetsResultBean getAssetsResultBean) {
        // A null result or null data leaves the three texts as they were; they are not reset to
        // "0".
        if (getAssetsResultBean == null || getAssetsResultBean.getData() == null) {
            return;
        }
        tvWalletBalance.setText(shortAmount(getAssetsResultBean.getData().getWalletAmount()));
        tvAvaliableCredit.setText(shortAmount(getAssetsResultBean.getData().getAvailableAmountTotal()));
        tvPendingRepayment.setText(shortAmount(getAssetsResultBean.getData().getPendingRepaymentTotal()));
    }

    @Override
    public AppCompatTextView getAMPHint() {
        return tvAmpHint;
    }

    @Override
    public AppCompatTextView getADPHint() {
        return tvAdpHint;
    }

    @Override
    public void getOrderCountNewSuccess(OrderCountResultBean resultBean) {

    }

    @Override
    public void getOrderCountNewFailed(Exception e) {

    }

    @Override
    public AppCompatTextView getAvailableCredit() {
        return tvAvaliableCredit;
    }

    @Override
    public AppCompatTextView getTvMeSpotOrderCount() {
        return tvMeSpotOrderCount;
    }

    @Override
    public AppCompatTextView getTvMeBillingOrderCount() {
        return tvMeBillingOrderCount;
    }

    @Override
    public AppCompatTextView getTvMePreOrderCount() {
        return tvMePreOrderCount;
    }

    @Override
    public AppCompatTextView getPendingRepayment() {
        return tvPendingRepayment;
    }

    @Override
    public boolean updateAfterFirstLoad() {
        // Returns the flag as it was before clearing it, so the first call gets true and every
        // later call gets false.
        boolean first = isFirstLoad;
        isFirstLoad = false;
        return first;
    }

    private void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * With no cached user, it opens login and returns false, and callers must then stop.
     */
    private boolean checkLogin() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_header, R.id.tv, R.id.iv_qrcode, R.id.bav_message})
    public void onHeaderClick(View view) {
        // The avatar and tv share the profile path. The QR code opens with no check, while the
        // message badge needs a logged-in user.
        switch (view.getId()) {
            case R.id.iv_header:
            case R.id.tv:
                onUserProfileInfo();
                break;
            case R.id.iv_qrcode:
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.bav_message:
                if (checkLogin()) {
                    toMessagePage();
                }
                break;
        }
    }

    @OnClick({R.id.rl_wallet_balance, R.id.rl_available_credit, R.id.rl_pending_repayment,
            R.id.rl_spot_orders, R.id.rl_pre_orders, R.id.rl_billing_orders,
            R.id.rl_buyer_center, R.id.rl_supplier_center, R.id.rl_favorite_products, R.id.rl_my_e_store,
            R.id.rl_asset_center, R.id.rl_item_amp, R.id.rl_item_adp})
    public void onItemClick(View view) {
        // One login guard covers every grid item before dispatch, so without a cached user none of
        // these targets open.
        if (!checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_wallet_balance:
                startActivity(WalletMainActivity.newStartIntent(getActivity()));
                break;
            case R.id.rl_available_credit:
                startActivity(CreditLimitsActivity.newStartIntent(getActivity()));
                break;
            case R.id.rl_pending_repayment:
                startActivity(new Intent(getContext(), CreditBillActivity.class));
                break;
            case R.id.rl_spot_orders:
                // The three order entries open OrderMGActivity with a preset filter: order status
                // CONFIRMING, payment status 0 and shipping status 0.
                startActivity(OrderMGActivity.newStartIntentOrderStatus(getContext(), OrderStatusType.CONFIRMING));
                break;
            case R.id.rl_pre_orders:
                startActivity(OrderMGActivity.newStartIntentPaymentStatus(getContext(), 0));
                break;
            case R.id.rl_billing_orders:
                startActivity(OrderMGActivity.newStartIntentShippingStatus(getContext(), 0));
                break;
            case R.id.rl_buyer_center:
                startActivity(OrderMGActivity.newStartIntent(getContext()));
                break;
            case R.id.rl_supplier_center:
                startActivity(SupplierCenter2Activity.newStartIntent(getContext()));
                break;
            case R.id.rl_favorite_products:
                startActivity(new Intent(getActivity(), FavoriteMendActivity.class));
                break;
            case R.id.rl_my_e_store:
                startActivity(new Intent(getContext(), StoreProductMainActivity.class));
                break;
            case R.id.rl_asset_center:
                // The asset-center and AMP items go through the presenter instead of starting an
                // activity here; the AMP item passes true to checkAMPApply.
                mPresenter.assetPasswordView();
                break;
            case R.id.rl_item_amp:
                mPresenter.checkAMPApply(true);
                break;
            case R.id.rl_item_adp:
                startActivity(ADPMainActivity.newStartIntent(getActivity()));
                break;
        }
    }

    @OnClick(R.id.rl_account_setting)
    public void onSetting() {
        startActivity(SettingActivity.getStartIntent(getActivity()));
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before super.onDestroy; the null check covers a fragment
        // destroyed before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
