/*
 * Supplier home page that switches between a login/register panel and a profile panel according to
 * login state. It shows the company logo, name and an ADP badge, and routes its tiles to
 * order-creation and order-management screens. On every resume it rechecks login through the
 * presenter and asks it to refresh order counts. The presenter answers through setAdpStatus and
 * getAdpInfoFailed and writes counts into the badges returned by the getters. The create and
 * received-order actions first check the stored user info and open LoginActivity when none is
 * stored.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.SupplierCenterContract;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.UserCompanyInfoBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presenter.SupplierCenterPresenter;
import com.flyco.tablayout.widget.MsgView;

public class SupplierCenterActivity extends BaseToolbarCompatActivity<SupplierCenterPresenter> implements SupplierCenterContract.View {

    /**
     * Extra key on the intent to BillActivity: true for the pre-order form, false for the
     * spot-order form.
     */
    public static String PRE_ORDER_FLAG = "pre_order_flag";

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    /**
     * Only one of these two containers is visible at a time; showUserLoginRegisterlayout and
     * showUserProfileLayout each set one visible and the other gone.
     */
    @BindView(R.id.fl_me_login)
    protected FrameLayout mFlContainerLogin;
    @BindView(R.id.fl_me_profile)
    protected FrameLayout mFlContainerProfile;


    @BindView(R.id.iv_me_logo)
    CircleImageView ivMeLogo;
    @BindView(R.id.iv_me_adp)
    AppCompatImageView ivMeAdp;
    @BindView(R.id.iv_me_anp)
    AppCompatImageView ivMeAnp;
    @BindView(R.id.tv_me_name)
    AppCompatTextView tvMeName;

    @BindView(R.id.rl_create_spot_order)
    RelativeLayout rlCreateSpotOrder;
    @BindView(R.id.rl_create_pre_orders)
    RelativeLayout rlCreatePreOrders;
    @BindView(R.id.rl_received_spot_orders)
    RelativeLayout rlReceivedSpotOrders;
    @BindView(R.id.rl_received_pre_orders)
    RelativeLayout rlReceivedPreOrders;
    @BindView(R.id.rtv_create_spot_order_count)
    MsgView rtvCreateSpotOrderCount;
    @BindView(R.id.rtv_create_pre_orders_count)
    MsgView rtvCreatePreOrdersCount;
    @BindView(R.id.rtv_received_spot_orders_count)
    MsgView rtvReceivedSpotOrdersCount;
    @BindView(R.id.rtv_received_pre_orders_count)
    MsgView rtvReceivedPreOrdersCount;
    @BindView(R.id.rl_manage_online_shop)
    RelativeLayout rlManageOnlineShop;
    @BindView(R.id.rl_credit_orders)
    RelativeLayout rlCreditOrders;
    @BindView(R.id.rl_billing_orders)
    RelativeLayout rlBillingOrders;
    @BindView(R.id.rl_billing_orders_)
    RelativeLayout rl_billing_orders_;
    @BindView(R.id.rtv_manage_online_shop_count)
    MsgView rtvManageOnlineShopCount;
    @BindView(R.id.rtv_credit_orders_count)
    MsgView rtvCreditOrdersCount;
    @BindView(R.id.rtv_billing_orders_count)
    MsgView rtvBillingOrdersCount;

    public static Intent newStartIntent(Context context) {
        Intent newIntent = new Intent(context, SupplierCenterActivity.class);
        return newIntent;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("Supplier Center");
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setBackgroundResource(R.color.white);

    }

    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        toolbar.setNavigationContentDescription("Back");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //菜单点击回调
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected String getLoggerTag() {
        return SupplierCenterActivity.class.getSimpleName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created here rather than in initPresenter, which is empty. onResume,
        // onSaveInstanceState and the click handlers all depend on this having run.
        mPresenter = new SupplierCenterPresenter(this, this);
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle after the activity's.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so logging in or out on another screen is reflected
        // here. When the user is logged in, updateOrderCount is requested both inside this call
        // and just below.
        chanageUserLoginStateLayout();
        if (mPresenter != null) {
            mPresenter.updateOrderCount();
        }
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_supplier_center;
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void showNetErrorPage() {
    }

    @Override
    public void showServerErrorPage() {
    }

    @Override
    public void showNoDataPage() {
    }

    @Override
    public void showDataPage() {
    }

    @Override
    public void hideAllStatePage() {
    }

    @Override
    public void initPresenter(SupplierCenterPresenter presenter) {

    }

    @Override
    public void chanageUserLoginStateLayout() {
        // The Runnable repeats the logged-in branch, so whenever the presenter runs it, the
        // profile and counts are shown as well. A true return shows them immediately.
        if (mPresenter.checkUserLogin(new Runnable() {
            @Override
            public void run() {
                showUserProfileLayout();
                if (mPresenter != null) {
                    mPresenter.updateOrderCount();
                }
            }
        })) {
            showUserProfileLayout();
            if (mPresenter != null) {
                mPresenter.updateOrderCount();
            }
        } else {
            // When logged out, the login panel is shown and the presenter resets the order counts.
            showUserLoginRegisterlayout();
            mPresenter.resetOrderCount();
        }
    }

    @Override
    public void toCreatPreSpotPage() {
        // A null user info is treated as not logged in, and the login screen opens instead of the
        // order form.
        if(CommonConstants.getUserInfoBean() == null ) {
            toLoginActivity();
            return;
        }
        Intent intent=new Intent(this, BillActivity.class);
        intent.putExtra(PRE_ORDER_FLAG,true);
        startActivity(intent);
    }

    @Override
    public void toCreatSpotPage() {
        if(CommonConstants.getUserInfoBean() == null ) {
            toLoginActivity();
            return;
        }
        Intent intent=new Intent(this, BillActivity.class);
        intent.putExtra(PRE_ORDER_FLAG,false);
        startActivity(intent);
    }


    @Override
    public void toReceivedPreOrderPage() {
        if(CommonConstants.getUserInfoBean() == null ) {
            toLoginActivity();
            return;
        }
        // The last flag is the only difference from toReceivedSpotOrderPage: true here and false
        // there.
        startActivity(BillManagementActivity.newStartIntent(SupplierCenterActivity.this, true,true));
    }



    @Override
    public void toReceivedSpotOrderPage() {
        if(CommonConstants.getUserInfoBean() == null ) {
            toLoginActivity();
            return;
        }
        startActivity(BillManagementActivity.newStartIntent(SupplierCenterActivity.this, true,false));
    }

    public void toLoginActivity(){
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void toMessagePage() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu inflated by the superclass is cleared, so the toolbar shows no menu items.
        menu.clear();
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int menuItemId = item.getItemId();
        switch (menuItemId) {

            case R.id.action_setting:
                startActivity(SettingActivity.getStartIntent(this));
                break;
        }
        return false;
    }


    @OnClick(R.id.btn_me_login)
    public void onLogin() {
        startActivity(LoginActivity.getStartIntent(this));
    }

    @OnClick(R.id.btn_me_register)
    public void onRegister() {
        startActivity(RegisterActivity.newStartIntent(this));
    }

    @OnClick(R.id.ll_profile_logo)
    public void onUserProfileInfo() {
        startActivity(OnlineShopProfileActivity.newStartIntent(this));
    }


    @Override
    public void showUserLoginRegisterlayout() {
        mFlContainerLogin.setVisibility(View.VISIBLE);
        mFlContainerProfile.setVisibility(View.GONE);
    }

    @Override
    public void showUserProfileLayout() {
        mFlContainerLogin.setVisibility(View.GONE);
        mFlContainerProfile.setVisibility(View.VISIBLE);

        // Both badges start hidden. The ADP one appears only if getADPInfo, called at the end of
        // this method, succeeds and the presenter calls setAdpStatus.
        ivMeAdp.setVisibility(View.GONE);
        ivMeAnp.setVisibility(View.GONE);


        UserCompanyInfoBean userCompanyInfo = CommonConstants.getUserCompanyInfoBean();
        String logoUrl;
        String companyName;
        // Company info is preferred. Without it, the user info is used and must be non-null, which
        // the login check before this method provides.
        if (userCompanyInfo != null) {
//            设置icon
            logoUrl = userCompanyInfo.getRealOrgPicture();
//            设置名字
            companyName = userCompanyInfo.getCompanyName();

        } else {
//            设置icon
            logoUrl = CommonConstants.getUserInfoBean().getLogoUrl();
//            设置名字
            companyName = CommonConstants.getUserInfoBean().getUserName();
        }

        // 布局完成后再加载头像
        String finalImageUrl=logoUrl;
        // Loading waits for a layout pass so the image view has its size. The listener removes
        // itself, so each call loads the picture once.
        mFlContainerProfile.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PicassoUtils.setPicture2(FrameApplication.getInstance(), finalImageUrl, ivMeLogo, R.drawable.supplier_head_image, R.drawable.supplier_head_image);
                mFlContainerProfile.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        tvMeName.setText(companyName);

        mPresenter.getADPInfo();
    }

    @Override
    public void setAdpStatus() {
        ivMeAdp.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAdpInfoFailed(Exception e) {
        ivMeAdp.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handlers in this class are wired by this bind.
        ButterKnife.bind(this);
    }

    /**
     * The tiles named here are dispatched by view id. Three of them lead to toMessagePage, and the
     * two billing tiles open the received-order screens.
     */
    @OnClick({R.id.rl_create_spot_order, R.id.rl_create_pre_orders, R.id.rl_reveived_spot_order2,
            R.id.rl_received_pre_orders,R.id.rl_credit_orders,R.id.rl_manage_online_shop,R.id.rl_billing_orders,R.id.rl_billing_orders_})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_create_spot_order://现货
                toCreatSpotPage();
                break;
            case R.id.rl_create_pre_orders://预售
                toCreatPreSpotPage();
                break;
            case R.id.rl_received_pre_orders://预售订单
                toMessagePage();
                break;
            case R.id.rl_reveived_spot_order2://现货订单
                // The Runnable goes to the presenter's postExecuteTask2. When run, it opens seller
                // order management and finishes this screen, so Back from there does not return
                // here.
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = OrderManagementSellerActivity.newStartIntent(SupplierCenterActivity.this);
                        startActivity(intent);
                        finish();
                    }
                });

                break;
            case R.id.rl_manage_online_shop:
                toMessagePage();
                break;
            case R.id.rl_credit_orders://审核订单
                toMessagePage();
                break;
            // The plain billing tile opens received spot orders, and the one with the trailing
            // underscore opens received pre-orders.
            case R.id.rl_billing_orders:
                toReceivedSpotOrderPage();
                break;
            case R.id.rl_billing_orders_:
                toReceivedPreOrderPage();
                break;
            default:
                break;

        }

    }

    /**
     * Lets the presenter write received-order counts straight into these badge views.
     */
    @Override
    public MsgView getRtvReceivedSpotOrdersCount() {
        return rtvReceivedSpotOrdersCount;
    }

    @Override
    public MsgView getRtvReceivedPreOrdersCount() {
        return rtvReceivedPreOrdersCount;
    }

    @Override
    public void getOrderCountFailed(Exception e) {

    }

    @Override
    public void getOrderCountSuccess(OrderCountResultBean bean) {

    }
}
