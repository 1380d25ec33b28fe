/*
 * Drives the personal center screen. It binds views with ButterKnife, creates a ZyMeAMPPresenter
 * in isInitToolbar, and hands its TextViews and badge views to callers through
 * ZyMeAMPContract.View. Becoming visible, onShowChanged and onResume each ask the presenter to
 * reload order counts, wallet records and the AMP application state; onShowChanged is limited to
 * one reload per 30 seconds. Most navigation first checks CommonConstants.getUserInfoBean(), and
 * when it is null it opens login and finishes the host activity. EventBus login, logout and
 * cart-count messages keep a shared-preferences "cartCount" value in step with the cart badge, and
 * scanned QR codes are parsed into user, product or supplier pages.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.contract.ZyMeAMPContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.bean.model.message.MessageToUpdateOrderCartCount;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.InputStreamParser;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.activity.AMPOrdersActivity;
import com.ralsavan.country.presentation.activity.BenefitsActivity;
import com.ralsavan.country.presentation.activity.BillActivity;
import com.ralsavan.country.presentation.activity.BillManagementActivity;
import com.ralsavan.country.presentation.activity.BuyDemandLeadManageActivity;
import com.ralsavan.country.presentation.activity.BuyDemandQuoteReceivedActivity;
import com.ralsavan.country.presentation.activity.CreditBillActivity;
import com.ralsavan.country.presentation.activity.CreditLimitsActivity;
import com.ralsavan.country.presentation.activity.EShopEditActivity;
import com.ralsavan.country.presentation.activity.FavoriteMendActivity;
import com.ralsavan.country.presentation.activity.HtmlActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.presentation.activity.MessageWarnActivity;
import com.ralsavan.country.presentation.activity.MessagerActivity;
import com.ralsavan.country.presentation.activity.MyCouponListActivity;
import com.ralsavan.country.presentation.activity.OrderMGActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.QrCodeActivity;
import com.ralsavan.country.presentation.activity.RegisterActivity;
import com.ralsavan.country.presentation.activity.SettingActivity;
import com.ralsavan.country.presentation.activity.ShopCartActivity;
import com.ralsavan.country.presentation.activity.StoreProductMainActivity;
import com.ralsavan.country.presentation.activity.SupplierCenter2Activity;
import com.ralsavan.country.presentation.activity.SupplierCenterActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.activity.UserProfileInfoActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;
import com.ralsavan.country.presentation.view.CustomPopDialog2;
import com.ralsavan.country.presenter.ZyMeAMPPresenter;
import com.flyco.tablayout.widget.MsgView;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.right.oa.im.imactivity.RalsavanDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我"个人中心
 */
public class MeAMPFragment extends BaseFragment<ZyMeAMPPresenter> implements ZyMeAMPContract.View, View.OnClickListener {

    /**
     * Log tag, the same text as the simple class name that getLoggerTag returns.
     */
    private static final String TAG = "MeAMPFragment";

    /**
     * Bundle key under which onSaveInstanceState stores isFirstLoad and from which initView reads
     * it back.
     */
    private static final String TAG_FIRST_LOAD = "isFirstLoad";

    /**
     * Milliseconds of the last refresh that onShowChanged let through. It is 0 until then, so the
     * first check sees an interval of the whole epoch time and refreshes.
     */
    private long lastTimeUpdate;

    ImageView ivSetting;
    ImageView ivScanner;
    /**
     * Holds the QR code dialog most recently built by qrCodeDialog; each successful download
     * replaces it.
     */
    CustomPopDialog2 dialog;

    @BindView(R.id.fl_me_login)
    FrameLayout flMeLogin;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.tv)
    AppCompatTextView tv;

    private UserInfoBean userInfo;
    private String userId;

    //钱包余额
    @BindView(R.id.tv_wallet_balance)
    AppCompatTextView tv_wallet_balance;
    //可用信用额度
    @BindView(R.id.tv_avaliable_credit)
    AppCompatTextView tv_avaliable_credit;
    //待还金额
    @BindView(R.id.tv_pending_repayment)
    AppCompatTextView tv_pending_repayment;

    /**
     * Badge views for messages and cart. Every read in this class checks them for null, except the
     * getBavMessage getter.
     */
    private BadgeActionView bavMessage;
    private BadgeActionView bavCart;


    RelativeLayout rtMessage;
    MsgView rtvMessage;

    @BindView(R.id.tv_me_spot_order_count)
    AppCompatTextView tvMeSpotOrderCount;

    @BindView(R.id.tv_me_pre_order_count)
    AppCompatTextView tvMePreOrderCount;

    @BindView(R.id.tv_me_billing_order_count)
    AppCompatTextView tvMeBillingOrderCount;

    @BindView(R.id.country_unit)
    AppCompatTextView country_unit;

    @BindView(R.id.country_unit_1)
    AppCompatTextView country_unit1;

    @BindView(R.id.country_unit2)
    AppCompatTextView country_unit2;

    @BindView(R.id.tv_amp_hint)
    AppCompatTextView tv_amp_hint;

    @BindView(R.id.tv_adp_hint)
    AppCompatTextView tv_adp_hint;

    /**
     * True until initToolbar first runs. It is saved and restored with the instance state, so a
     * recreated fragment keeps the value it had.
     */
    private boolean isFirstLoad = true;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static MeAMPFragment newInstance() {
        Bundle args = new Bundle();
        MeAMPFragment fragment = new MeAMPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. The fields are bound here to the returned view and
        // bound again against mContentView in initView.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.i("wjx", TAG + "--setUserVisibleHint--");
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter is only assigned in isInitToolbar, so this hint can arrive before it exists;
        // the null check then skips the reload. No reload runs while no user is signed in.
        if (isVisibleToUser && null != mPresenter && CommonConstants.getUserInfoBean() != null) {
            mPresenter.getOrderCountNew();
            mPresenter.getWalletRecord();
            mPresenter.checkAMPApply(false);
        }
    }

    @Override
    protected void onShowChanged() {
        super.onShowChanged();
        // Asks the presenter, not CommonConstants, whether a user is signed in; when none is,
        // nothing reloads and the timestamp stays put.
        if (mPresenter.checkUserLogin()) {
            long currentTime = System.currentTimeMillis();
            long timeInteval = currentTime - lastTimeUpdate;
            // 30秒内不重复刷新
            if (timeInteval != 0 && timeInteval / 1000 < 30) {
                return;
            }
            // The timestamp moves only when a refresh really runs, so skipped calls do not stretch
            // the 30 second window.
            lastTimeUpdate = currentTime;
            LoggerUtils.d(TAG, "222 timeInterval : " + timeInteval / 1000);
            mPresenter.getOrderCountNew();
            mPresenter.getWalletRecord();
            mPresenter.checkAMPApply(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile or login layout is chosen first; data is then reloaded only when a user bean
        // exists.
        changeUserLoginStateLayout();
        if (null != mPresenter && CommonConstants.getUserInfoBean() != null) {
            mPresenter.getOrderCountNew();
            mPresenter.getWalletRecord();
            mPresenter.checkAMPApply(false);

        }
        // A resume with no signed-in user opens login and finishes the host activity, so this
        // screen does not stay open without a user.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
        }
    }

    @OnClick(R.id.btn_register)
    @Override
    public void onRegister() {
        Intent intent = RegisterActivity.newStartIntent(getContext());
        startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    @Override
    public void onLogin() {
        Intent intent = LoginActivity.getStartIntent(getContext());
        startActivity(intent);
    }

    /**
     * 个人资料
     */
    @Override
    public void onUserProfileInfo() {
        // Same login gate as the other navigation methods: with no user bean, go to login and
        // stop.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(UserProfileInfoActivity.newStartIntent(getContext()));
    }

    @Override
    public void showUserProfileLayout() {
        // Requires CommonConstants.getUserInfoBean() to be non-null, both here and later when the
        // posted image load runs.
        flMeLogin.setVisibility(View.GONE);
        ivQrCode.setVisibility(View.VISIBLE);

        // post queues the Picasso load on the UI thread's message queue, so it runs after this
        // method returns. The user bean is read again at that time.
        ivHeader.post(new Runnable() {
            @Override
            public void run() {
                PicassoUtils.setPicture2(FrameApplication.getInstance(), CommonConstants.getUserInfoBean().getLogoUrl(), ivHeader,
                        R.drawable.supplier_head_image, R.drawable.supplier_head_image);
            }
        });
        // The user name is used only when both first and last name are null. Otherwise the two are
        // joined with a single space, and a missing part is shown as empty.
        if (CommonConstants.getUserInfoBean().getFirstName() == null && CommonConstants.getUserInfoBean().getLastName() == null) {
            tv.setText(CommonConstants.getUserInfoBean().getUserName());
        } else {
            String firstName = CommonConstants.getUserInfoBean().getFirstName();
            String lastName = CommonConstants.getUserInfoBean().getLastName();
            tv.setText(StringUtils.replaceEmpty(firstName) + " " + StringUtils.replaceEmpty(lastName));
        }
    }

    @Override
    public void changeUserLoginStateLayout() {
        // The Runnable is handed to the presenter, which decides when it calls
        // showUserProfileLayout. The boolean returned now picks which layout is shown right away.
        boolean hasLogin = mPresenter.checkUserLogin(new Runnable() {
            @Override
            public void run() {
                showUserProfileLayout();
            }
        });

        if (hasLogin) {
            showUserProfileLayout();
        } else {
            showUserLoginRegisterLayout();
        }
    }


    @Override
    public void showUserLoginRegisterLayout() {
        // Shows the login/register frame, resets the avatar to the default image, hides the QR
        // icon and shows the "please login" text.
        flMeLogin.setVisibility(View.VISIBLE);
        ivHeader.setImageResource(R.drawable.supplier_head_image);
        ivQrCode.setVisibility(View.GONE);
        tv.setText(getResources().getText(R.string.please_login));
    }

    @Override
    public AppCompatTextView getWalletBanlance() {
        // The wallet, credit and repayment TextViews are returned as-is. onGetWalletRecordSuccess
        // also writes into the same three views.
        return tv_wallet_balance;
    }

    @Override
    public AppCompatTextView getAvailableCredit() {
        return tv_avaliable_credit;
    }

    @Override
    public AppCompatTextView getPendingRepayment() {
        return tv_pending_repayment;
    }

    @Override
    public void toMessagePage() {
        // Reached from the create-credit-orders row in onClickChildEvent as well as through the
        // contract.
        startActivity(MessageWarnActivity.newStartIntent(getActivity()));
    }

    public void toCreditBillPage(){
        // Opens the credit bill page with no login check.
        startActivity(new Intent(getContext(), CreditBillActivity.class));
    }

    @Override
    public void toCreatSpotPage() {
        // Both create pages open BillActivity. PRE_ORDER_FLAG is false here for spot and true in
        // toCreatPreSpotPage.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }

        Intent intent = new Intent(getActivity(), BillActivity.class);
        intent.putExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false);
        startActivity(intent);
    }

    @Override
    public void toCreatPreSpotPage() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }

        Intent intent = new Intent(getActivity(), BillActivity.class);
        intent.putExtra(SupplierCenterActivity.PRE_ORDER_FLAG, true);
        startActivity(intent);
    }

    @Override
    public void finishFragment() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    protected String getLoggerTag() {
        return MeAMPFragment.class.getSimpleName();
    }


    @Override
    protected void initNavigator() {

    }

    @Override
    public boolean isInitToolbar() {
        // The presenter is created here as a side effect. Before this call mPresenter is null,
        // which is why several lifecycle methods check it.
        mPresenter = new ZyMeAMPPresenter(getActivity(), this);

        return true;
    }

    @Override
    protected boolean isShowToolBar() {
        // Returning false makes initToolbar hide mToolbar.
        return false;
    }

    @Override
    protected void initToolbar(View contentView, Bundle savedInstanceState, ActionBar actionbar, Toolbar toolbar) {

        mToolbar.setVisibility(isShowToolBar() ? View.VISIBLE : View.GONE);

        // The first call only clears isFirstLoad through updateAfterFirstLoad. Later calls, such
        // as the one from onCreateOptionsMenu, refresh the cart badge through setShopcart.
        if (isFirstLoad) {
            updateAfterFirstLoad();
        } else {
            setShopcart();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginout(MessageLogin messageLogin) {
        // Login reloads cart counts from the presenter. Logout zeroes the stored "cartCount" with
        // apply, which writes asynchronously, and refreshes unread messages. onLogou also receives
        // the same MessageLogin events.
        if (messageLogin.opt == MessageLogin.OPT_LOGIN) {
            mPresenter.getOrderCartCountInfo();
        } else if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            mPresenter.getSharedPreferences().edit().putInt("cartCount", 0).apply();
            mPresenter.getUnreadMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateOrderCartCount(MessageToUpdateOrderCartCount messageToUpdateOrderCartCount) {
        // Any request to update counts is forwarded to the presenter, whose result comes back as a
        // MessageOrderCartCount to onOrderCartCount.
        mPresenter.getOrderCartCountInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onOrderCartCount(MessageOrderCartCount messageOrderCartCoun) {
        // Assumes the message carries a non-null result with order counts. commit writes
        // synchronously, unlike the apply used on logout, so setShopcart reads the new count
        // afterwards.
        SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
        editor.putInt("cartCount", messageOrderCartCoun.orderCountResultBean.getOrderCounts().getCartCount());
        editor.commit();
        if (bavCart != null) {
            bavCart.show(messageOrderCartCoun.orderCountResultBean.getOrderCounts().getCartCount() + "");
        }
    }

    @Override
    public boolean updateAfterFirstLoad() {
        // Only clears the flag, so later initToolbar calls go to setShopcart; the return value is
        // always false.
        isFirstLoad = false;
        return false;
    }

    @Override
    public void setShopcart() {

        // With a badge and a signed-in user, the stored count decides the badge: 3 shows "3", 0
        // hides it. Signed out, the badge is hidden whatever is stored.
        if (bavCart != null && CommonConstants.getUserInfoBean() != null) {
            mLog.d(bavCart.toString());
            // Without a presenter there are no shared preferences to read, so the badge is left as
            // it is.
            if (mPresenter == null) return;
            int cartcount = mPresenter.getSharedPreferences().getInt("cartCount", 0);
            if (cartcount != 0) {
                bavCart.show(cartcount + "");
                Log.d("print", "首页数据已show成功");
            } else {
                bavCart.hide();
                Log.d("print", "首页数据已hide成功");
            }
        } else if (CommonConstants.getUserInfoBean() == null) {
            if (bavCart != null) {
                bavCart.hide();
            }
        }

    }

    public void toMessengerActivity() {
        startActivity(new Intent(getActivity(), MessagerActivity.class));
    }

    public void toShopCartActivity() {
        // Cart needs a signed-in user; otherwise go to login and finish the host activity.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(getActivity(), ShopCartActivity.class));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears the menu and reruns initToolbar; after the first run this reaches setShopcart.
        // Each call also sets the three currency-unit labels from the stored country unit.
        menu.clear();
        initToolbar(mContentView, null, getActionBar(), getToolbar());

        country_unit1.setText(SharedPreferencesUtils.getCurrentCountryUnit());
        country_unit2.setText(SharedPreferencesUtils.getCurrentCountryUnit());
        country_unit.setText(SharedPreferencesUtils.getCurrentCountryUnit());

    }


    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_me_amp;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        ButterKnife.bind(this, mContentView);

        // The saved flag wins over the field default; a missing key still gives true.
        if (savedInstanceState != null) {
            isFirstLoad = savedInstanceState.getBoolean(TAG_FIRST_LOAD, true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unread messages are fetched only when a message badge exists and a user is signed in.
        if (bavMessage != null && CommonConstants.getUserInfoBean() != null) {
            //更新首页消息数量
            mPresenter.getUnreadMessage();
        }
        // Runs whether or not a user is signed in.
        mPresenter.checkAMPApply(false);
    }

    @Override
    public void initPresenter(ZyMeAMPPresenter presenter) {

    }

    /**
     * Opens login and finishes the host activity. requireNonNull throws NullPointerException if
     * the fragment is no longer attached.
     */
    public void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        Objects.requireNonNull(getActivity()).finish();
    }

    public void toActivity(Class classz) {
        // Generic login gate followed by a plain start of the given activity class.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(getActivity(), classz));
    }

    @OnClick({
            R.id.rl_supplier_center,
            R.id.rl_asset_center,
            R.id.rl_favorite_products,
            R.id.rl_buyer_center,
            R.id.rl_sales_order,
            2131298855,
            R.id.rl_account_setting})
    public void onClickEvent(View view) {
        // The asset, buyer, sales and supplier rows hand their action to the presenter's
        // postExecuteTask2, which decides whether and when it runs. Settings opens directly, and
        // favorites goes through the toActivity login gate.
        switch (view.getId()) {
            case R.id.rl_account_setting://账户设置
                startActivity(SettingActivity.getStartIntent(getActivity()));
                break;
            case R.id.rl_asset_center://资产中心
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        // The asset center opens nothing here; the presenter's assetPasswordView
                        // handles it.
                        mPresenter.assetPasswordView();
                    }
                });
                break;
            case R.id.rl_buyer_center://采购中心
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = OrderMGActivity.newStartIntent(getContext());
                        startActivity(intent);
                    }
                });

                break;

            case R.id.rl_favorite_products://收藏
                toActivity(FavoriteMendActivity.class);
                break;

            case R.id.rl_sales_order://销售订单
                mPresenter.postExecuteTask2(() -> {
                    startActivity(new Intent(getContext(), AMPOrdersActivity.class));
                });

                break;
            case R.id.rl_supplier_center://供应中心
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = SupplierCenter2Activity.newStartIntent(getContext());
                        startActivity(intent);
                    }
                });

                break;

            default:
                break;
        }
    }

    @OnClick({R.id.rl_wallet_balance, R.id.rl_available_credit, R.id.rl_pending_repayment
            , R.id.rl_billing_orders
            , R.id.rl_pre_orders
            , R.id.rl_spot_orders
            , R.id.rl_create_credit_orders, R.id.rl_create_spot_order, R.id.rl_create_pre_order
            , R.id.rl_my_points, R.id.rl_my_benefits, R.id.rl_red_packet, R.id.rl_my_red_packet, R.id.rl_iv_coupons_center
            , R.id.rl_buy_manager, R.id.rl_quote_manager, R.id.rl_my_e_store, R.id.rl_my_e_store_setting, R.id.rl_preview_store, R.id.rl_item_amp, R.id.rl_item_adp})
    public void onClickChildEvent(View view) {
        // Wallet, credit and order-list rows go through postExecuteTask2. Repayment, create pages
        // and the e-store rows open directly, and the remaining rows use an inline login gate.
        switch (view.getId()) {
            case R.id.rl_wallet_balance://钱包余额
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = WalletMainActivity.newStartIntent(getActivity());
                        startActivity(intent);
                    }
                });

                break;
            case R.id.rl_available_credit://可用信用额度
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = CreditLimitsActivity.newStartIntent(getActivity());
                        startActivity(intent);
                    }
                });

                break;
            case R.id.rl_pending_repayment://还款
                toCreditBillPage();
                break;
            case R.id.rl_create_spot_order://建立现货单
                toReceivedSpotOrderPage();
                break;
            case R.id.rl_create_pre_order://建立期货单
                toReceivedPreOrderPage();
                break;
            case R.id.rl_create_credit_orders://建立赊货单
                // The create-credit-orders row opens the message warning page through
                // toMessagePage.
                toMessagePage();
                break;
            case R.id.rl_spot_orders://现货订单
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        // The three order lists all open OrderMGActivity but through different
                        // start intents: order status CONFIRMING, payment status 0 and shipping
                        // status 0.
                        Intent intent = OrderMGActivity.newStartIntentOrderStatus(getContext(), OrderStatusType.CONFIRMING);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.rl_pre_orders://期货订单
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = OrderMGActivity.newStartIntentPaymentStatus(getContext(), 0);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.rl_billing_orders://账单订单
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = OrderMGActivity.newStartIntentShippingStatus(getContext(), 0);
                        startActivity(intent);
                    }
                });

                break;
            // return instead of break has the same effect, since nothing follows the switch.
            // Points and benefits share BenefitsActivity and differ only in benefitType, "0"
            // versus "1".
            case R.id.rl_my_points:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                Intent intent = new Intent(getActivity(), BenefitsActivity.class);
                intent.putExtra("benefitType", "0");
                startActivity(intent);
                break;
            case R.id.rl_my_benefits:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                Intent intent1 = new Intent(getActivity(), BenefitsActivity.class);
                intent1.putExtra("benefitType", "1");
                startActivity(intent1);
                break;
            case R.id.rl_red_packet:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                // The red-packet URL template is filled with the signed-in user's id and opened in
                // HtmlActivity.
                startActivity(HtmlActivity.newInstance(getContext(), String.format(WebConstants.RED_PACKET, CommonConstants.getUserInfoBean().getId())));

                break;
            case R.id.rl_my_red_packet:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                startActivity(HtmlActivity.newInstance(getContext(), String.format(WebConstants.MY_RED_PACKET, CommonConstants.getUserInfoBean().getId())));
                break;
            case R.id.rl_iv_coupons_center:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                startActivity(new Intent(getActivity(), MyCouponListActivity.class));
                break;
            case R.id.rl_buy_manager://求购管理
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                startActivity(new Intent(getActivity(), BuyDemandLeadManageActivity.class));
                break;
            case R.id.rl_quote_manager://报价管理
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                startActivity(new Intent(getActivity(), BuyDemandQuoteReceivedActivity.class));
                break;
            // The three e-store rows skip the login check used by their neighbours. Preview also
            // needs CommonConstants.getEshopBean() to be non-null for its domain name.
            case R.id.rl_my_e_store: //电商
                startActivity(new Intent(getContext(), StoreProductMainActivity.class));
                break;
            case R.id.rl_my_e_store_setting: //店铺装修
                startActivity(new Intent(getActivity(), EShopEditActivity.class));
                break;
            case R.id.rl_preview_store://预览店铺
                startActivity(HtmlActivity.newInstance(getActivity(),
                        String.format(WebConstants.ShareEshop(), CommonConstants.getEshopBean().getDomainName())));
                break;

            case R.id.rl_item_amp:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                // Passes true, while the refresh paths in this class pass false.
                mPresenter.checkAMPApply(true);
                break;
            case R.id.rl_item_adp:
                mPresenter.postExecuteTask2(() ->
                {
                    startActivity(ADPMainActivity.newStartIntent(getActivity()));
                });
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_message, R.id.iv_add, R.id.tv, R.id.iv_qrcode, R.id.iv_header, R.id.iv_scan, R.id.rl_my_profile_setting})
    @Override
    public void onClick(View view) {
        // Header, name text and profile row all lead to onUserProfileInfo and so share its login
        // gate.
        switch (view.getId()) {
            case R.id.iv_message:
                toMessengerActivity();
                break;
            case R.id.iv_add:
                ((MainActivity) getActivity()).showPublishPop();
                break;
            case R.id.iv_header:
            case R.id.tv:
            case R.id.rl_my_profile_setting:
                onUserProfileInfo();
                break;
            case R.id.iv_qrcode://二维码
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan://扫一扫
                // Starts a single-scan capture with a localized title. Request code 2001 is
                // matched again in onActivityResult.
                Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                intent2.putExtra("key_title", getString(R.string.code_scanning));
                intent2.putExtra("key_continuous_scan", false);
                startActivityForResult(intent2, 2001);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never read, so any returned Intent for request 2001 is parsed.
        if ((data == null)) return;
        /**
         * 二维码
         */
        if (requestCode == 2001 && data != null) {
            // The login check comes after the scan, so a signed-out user scans first and is then
            // sent to login.
            if (CommonConstants.getUserInfoBean() == null) {
                toLoginActivity();
                return;
            }

            // The parsed result may be null; the check below drops it.
            String result = CameraScan.parseScanResult(data);
            Log.d("wjx", getLoggerTag() + "--scanResult--" + result);

            // Only results containing "ralsavan" are acted on. Any other scan result is dropped
            // without feedback.
            if (null != result && result.contains("ralsavan")) { //扫码链接包含amanbo 进入详情页

                // "/user/" is tested before the product path, so a user link never reaches product
                // or supplier parsing.
                if (result.contains("/user/")) {//adp详情
                    // Only the first parameter after the last "?" is read, and only its first and last "="
                    // pieces. A query of parentId=42 gives key parentId and value 42. A query of
                    // a=1&parentId=2 gives key "a", so nothing opens.
                    String[] arr = result.split("\\?");
                    String[] items = arr[arr.length - 1].split("&")[0].split("=");
                    String key = items[0];
                    String value = items[items.length - 1];
                    if (key.equals("parentId")) {
                        Intent intent = new Intent(getActivity(), RalsavanDetailActivity.class);
                        intent.putExtra("RalsavanUserId", value);
                        startActivity(intent);
                    }

                } else {
                    // A product link needs "product" as its second-to-last path segment. The id is
                    // the last segment's text after its last "_" with ".html" removed, so
                    // a_bc_123.html gives "123", which is sent as goodsId.
                    String[] arr = result.split("/");
                    if (arr.length >= 2 && arr[arr.length - 2].equals("product")) {//商品详情
                        String sellerId = arr[arr.length - 1].substring(arr[arr.length - 1].lastIndexOf("_") + 1).replace(".html", "");
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("goodsId", sellerId);
                        startActivity(intent);
                    } else {//供应商详情
                        // Any other ralsavan link is treated as a supplier page. The id is the last
                        // path segment without ".html", so 88.html gives "88".
                        String supplierId = result.substring(result.lastIndexOf("/") + 1).replace(".html", "");
                        Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                        intent.putExtra("supplierId", supplierId);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    //获取投资二维码
    public void qrCodeDialog() {

        // Does nothing when the QR code URL is null. Otherwise it downloads the image as a stream
        // and builds a dialog from it.
        if (CommonConstants.getUserInfoBean().getQrCodeUrl() != null) {
            OkHttpCore.obtainHttpCore().doProgressGet(CommonConstants.getUserInfoBean().getQrCodeUrl(),
                    new RequestCallback<InputStream>(new InputStreamParser()) {
                        @Override
                        public void onUISuccess(InputStream inputStream) {
                            // Decoding runs on the download pool so the UI thread does not block.
                            // BitmapFactory.decodeStream returns null when the bytes cannot be
                            // decoded.
                            ThreadManager.getDownloadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                    // Building the dialog is posted back to the UI thread. It uses
                                    // MeAMPFragment.this.getActivity(), so the fragment must still
                                    // be attached at that point.
                                    UIUtils.postTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            CustomPopDialog2.Builder builder = new CustomPopDialog2.Builder(MeAMPFragment.this.getActivity());
                                            builder.setImage(bitmap);
                                            dialog = builder.create();
                                            dialog.setCanceledOnTouchOutside(true);
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onUIFailure(String errorMsg, IOException e) {
                            // A failed download only shows a toast; dialog keeps its previous
                            // value.
                            ToastUtils.show(getString(R.string.download_image_failed));
                        }
                    });
        }
    }

    @Override
    public AppCompatTextView getTvMeSpotOrderCount() {
        // Order-count TextViews are returned as-is through the contract.
        return tvMeSpotOrderCount;
    }

    @Override
    public AppCompatTextView getTvMePreOrderCount() {
        return tvMePreOrderCount;
    }

    @Override
    public AppCompatTextView getTvMeBillingOrderCount() {
        return tvMeBillingOrderCount;
    }

    @Deprecated
    @Override
    public void setNum(int count) {
        // Shows the count as text on the message badge when one exists; 0 shows "0" rather than
        // hiding it.
        if (null != bavMessage) {
            bavMessage.show(String.valueOf(count));
        }
    }

    //跳转到收到的期货单管理页面
    public void toReceivedPreOrderPage() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // Both received-order pages open BillManagementActivity with true as the first flag; the
        // second flag is true here for pre orders and false in toReceivedSpotOrderPage.
        startActivity(
                BillManagementActivity.newStartIntent(
                        getActivity(),
                        true,
                        true
                )
        );
    }

    //跳转收到的现货单管理页面
    public void toReceivedSpotOrderPage() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(
                BillManagementActivity.newStartIntent(
                        getActivity(),
                        true,
                        false
                )
        );
    }

    @Override
    public void onGetWalletRecordSuccess(GetAssetsResultBean getAssetsResultBean) {
        // Amounts above 1000 are shown in thousands, truncated, with "K+": 2500.75 gives "2K+".
        // Exactly 1000 gives "1000", 999.9 gives "999", and -3.7 gives "-3", because the int cast
        // truncates toward zero.
        String str;
        //钱包余额
        if (getAssetsResultBean.getData().getWalletAmount() > 1000)
            str = (int) (getAssetsResultBean.getData().getWalletAmount() / 1000) + "K+";
        else
            str = (int) getAssetsResultBean.getData().getWalletAmount() + "";

        Log.e("ZYMeFragment", "计算结果-->" + str + "钱包余额-->" + getAssetsResultBean.getData().getWalletAmount() + "取余-》" + (int) (getAssetsResultBean.getData().getWalletAmount() / 1000));

        tv_wallet_balance.setText(str);
        //额度
        tv_avaliable_credit.setText(
                getAssetsResultBean.getData().getAvailableAmountTotal() > 1000 ? ((int) (getAssetsResultBean.getData().getAvailableAmountTotal() / 1000) + "K+") : (int) getAssetsResultBean.getData().getAvailableAmountTotal() + ""
        );
        //还款
        tv_pending_repayment.setText(
                getAssetsResultBean.getData().getPendingRepaymentTotal() > 1000 ? ((int) (getAssetsResultBean.getData().getPendingRepaymentTotal() / 1000) + "K+") : (int) getAssetsResultBean.getData().getPendingRepaymentTotal() + ""
        );

    }

    /**
     * Both order-count callbacks are empty, so this fragment changes nothing on either outcome.
     */
    @Override
    public void getOrderCountNewSuccess(OrderCountResultBean orderCountNumbers) {

    }

    @Override
    public void getOrderCountNewFailed(Exception e) {

    }

    @Override
    public AppCompatTextView getAMPHint() {
        return tv_amp_hint;
    }

    @Override
    public AppCompatTextView getADPHint() {
        return tv_adp_hint;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the first-load flag so initView can restore it after recreation.
        outState.putBoolean(TAG_FIRST_LOAD, isFirstLoad);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogou(MessageLogin messageLogin) {
        // Second MessageLogin subscriber; on logout it runs in addition to onLoginout's handling
        // and asks the presenter to reset order counts.
        if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            mPresenter.setOrderCOuntWhenLogOut();
        }
    }

    @Override
    public BadgeActionView getBavMessage() {
        return bavMessage;
    }

}
