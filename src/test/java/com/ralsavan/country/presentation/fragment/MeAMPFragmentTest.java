/*
 * Robolectric tests for the "Me" tab of MainActivity. They log a seeded user in through the
 * base-class helpers, set up MainActivity, click the tab and keep the MeAMPFragment's view in
 * `me`. Each test then clicks views in it and reads the starts the activity's shadow has recorded.
 * It checks the target class and the exact extras, and often starts the target to see it stays
 * open. `openMeTab` must run first, because it fills `controller`, `main` and `me`, which every
 * other helper reads. It also drains old starts so that each `click` sees only its own.
 */
package com.ralsavan.country.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.ralsavan.country.AppTestSupport;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.activity.AMPCenterActivity;
import com.ralsavan.country.presentation.activity.AMPOrdersActivity;
import com.ralsavan.country.presentation.activity.AssetActivity;
import com.ralsavan.country.presentation.activity.BenefitsActivity;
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
import com.ralsavan.country.presentation.activity.StoreProductMainActivity;
import com.ralsavan.country.presentation.activity.SupplierCenter2Activity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.activity.UserProfileInfoActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * "我"页 (MainActivity 第 4 个标签): 头部与各项数字取自后端, 各入口打开的页面, 资产中心按资产密码分支, 未登录时去登录
 */
@RunWith(RobolectricTestRunner.class)
public class MeAMPFragmentTest extends AppTestSupport {

    /**
     * Zero-based index of the fourth tab, used both to click it and to compare with
     * getCurrentTab().
     */
    private static final int TAB_ME = 3;

    /**
     * Stays null until openMeTab builds the activity, which is why closeMain checks it before
     * closing.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View me;

    @After
    public void closeMain() {
        // 主页仍订阅 EventBus 时, 下一个测试的登录/退出消息会传到它
        if (controller != null) {
            // Closing drives MainActivity through pause, stop and destroy, so it no longer
            // receives anything posted later.
            controller.close();
        }
    }

    /** 以 user 登录, 打开主页并点"我"标签 */
    private void openMeTab(String user) {
        // The permissions are granted on the application's shadow before the activity is built, so
        // they are already held when MainActivity is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Login comes before buildActivity so the user is in place when the activity and its
        // fragments first load.
        login(user);
        // setup() runs create, start, postCreate and resume before returning.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // settle() runs after setup and again after the tab click, before the fragment list is
        // read.
        settle();
        clickTab(TAB_ME);
        Fragment fragment = null;
        // The loop keeps the last MeAMPFragment it meets; if none is attached, the assertNotNull
        // below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeAMPFragment) {
                fragment = f;
            }
        }
        assertNotNull(fragment);
        me = fragment.getView();
        // Starts made while the main page loaded are thrown away, so the first click cannot pick
        // them up.
        drainStarted();
    }

    private void clickTab(int position) {
        CommonTabLayout tabs = main.findViewById(R.id.ctl_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    private void drainStarted() {
        // Each call pops one recorded start, and the loop stops when the queue returns null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 之前打开的页面不在本次检查之内
        }
    }

    private String text(int id) {
        // This fails with a ClassCastException if the id is not a TextView.
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /** 点击 id 后应只打开一个页面, 返回它的 Intent */
    private Intent click(int id) {
        me.findViewById(id).performClick();
        settle();
        // The first pop must be non-null and the second null, so a click that starts two screens
        // fails. The message names the view by its resource entry name.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened by " + main.getResources().getResourceEntryName(id), started);
        assertNull(shadowOf(main).getNextStartedActivity());
        return started;
    }

    /** Intent 打开 screen, 带且只带 extras (键, 值, 键, 值 ...) */
    private static void assertOpens(Intent intent, Class<?> screen, Object... extras) {
        // Only explicit intents pass, because getComponent() must be non-null here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getExtras();
        // The pairs count is half the varargs length. For example, {"orderStatus", ALL} expects
        // exactly one extra, and a null bundle counts as zero.
        assertEquals(intent.toString(), extras.length / 2, bundle == null ? 0 : bundle.size());
        for (int i = 0; i < extras.length; i += 2) {
            // Values are compared with equals, so types matter: "benefitType" "0" as a String
            // would not match an Integer 0.
            assertEquals(extras[i].toString(), extras[i + 1], bundle.get((String) extras[i]));
        }
    }

    /** 该页面以这个 Intent 能启动, 且没有自行关闭 */
    private static Activity startScreen(Intent intent) throws ClassNotFoundException {
        // The class named in the intent is loaded and narrowed to Activity, then started with that
        // same intent by the base-class helper.
        Activity screen = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        assertFalse(screen.getClass().getSimpleName() + " closed itself", screen.isFinishing());
        return screen;
    }

    @Test
    public void meTabShowsTheUsersHeaderAndFiguresFromTheBackend() {
        openMeTab("demo");

        // The tab layout itself must report the fourth tab as current, not only the fragment being
        // present.
        assertEquals(TAB_ME, ((CommonTabLayout) main.findViewById(R.id.ctl_tabs)).getCurrentTab());
        assertEquals("Demo User", text(R.id.tv));
        assertEquals(View.GONE, me.findViewById(R.id.fl_me_login).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_qrcode).getVisibility());
        // 种子数据: 钱包 2500, 信用额度 5000 已用 1200 -> 可用 3800, 待还 1200; 超过 1000 显示为 "nK+"
        assertEquals("2K+", text(R.id.tv_wallet_balance));
        assertEquals("3K+", text(R.id.tv_avaliable_credit));
        assertEquals("1K+", text(R.id.tv_pending_repayment));
        // demo 的订单: 现货单 2 张, 预订单 3 张 (待确认、未完成、已完成各一)
        assertEquals("2", text(R.id.tv_me_spot_order_count));
        assertEquals("3", text(R.id.tv_me_pre_order_count));
        // This user has no billing orders, so the count shows zero rather than staying empty.
        assertEquals("0", text(R.id.tv_me_billing_order_count));
        // AMP 申请已通过, 未开通 ADP
        assertEquals("", text(R.id.tv_amp_hint));
        assertEquals("Apply now", text(R.id.tv_adp_hint));
    }

    @Test
    public void eachEntryOpensItsScreenWithItsExtrasAndTheScreenStarts() throws Exception {
        openMeTab("demo");
        // Each row holds the view id, the expected screen class, and then any extras as key-value
        // pairs.
        Object[][] entries = {
                {R.id.rl_account_setting, SettingActivity.class},
                {R.id.iv_header, UserProfileInfoActivity.class},
                {R.id.tv, UserProfileInfoActivity.class},
                {R.id.rl_my_profile_setting, UserProfileInfoActivity.class},
                {R.id.iv_qrcode, QrCodeActivity.class},
                {R.id.iv_message, MessagerActivity.class},
                {R.id.rl_wallet_balance, WalletMainActivity.class},
                {R.id.rl_available_credit, CreditLimitsActivity.class},
                {R.id.rl_pending_repayment, CreditBillActivity.class},
                {R.id.rl_buyer_center, OrderMGActivity.class, "orderStatus", OrderStatusType.ALL},
                {R.id.rl_spot_orders, OrderMGActivity.class, "orderStatus", OrderStatusType.CONFIRMING},
                {R.id.rl_pre_orders, OrderMGActivity.class, "orderStatus", OrderStatusType.PENDING_PAYMENT, "paymentStatus", 0},
                {R.id.rl_billing_orders, OrderMGActivity.class, "orderStatus", OrderStatusType.PENDING_DELIVERY, "shippingStatus", 0},
                {R.id.rl_sales_order, AMPOrdersActivity.class},
                {R.id.rl_supplier_center, SupplierCenter2Activity.class},
                {R.id.rl_favorite_products, FavoriteMendActivity.class},
                {R.id.rl_create_spot_order, BillManagementActivity.class, "isReceived", true, "isPreOrder", false},
                {R.id.rl_create_pre_order, BillManagementActivity.class, "isReceived", true, "isPreOrder", true},
                {R.id.rl_create_credit_orders, MessageWarnActivity.class},
                {R.id.rl_my_points, BenefitsActivity.class, "benefitType", "0"},
                {R.id.rl_my_benefits, BenefitsActivity.class, "benefitType", "1"},
                {R.id.rl_red_packet, HtmlActivity.class, "url", String.format(WebConstants.RED_PACKET, 1)},
                {R.id.rl_my_red_packet, HtmlActivity.class, "url", String.format(WebConstants.MY_RED_PACKET, 1)},
                {R.id.rl_iv_coupons_center, MyCouponListActivity.class},
                {R.id.rl_buy_manager, BuyDemandLeadManageActivity.class},
                {R.id.rl_quote_manager, BuyDemandQuoteReceivedActivity.class},
                {R.id.rl_my_e_store, StoreProductMainActivity.class},
                {R.id.rl_my_e_store_setting, EShopEditActivity.class},
                // 店铺域名取自后端 (首页标签加载的 demo 的店铺)
                {R.id.rl_preview_store, HtmlActivity.class, "url", String.format(WebConstants.ShareEshop(), "demo")},
                // AMP 申请已通过 -> AMP 中心 (点击时向后端查询申请状态)
                {R.id.rl_item_amp, AMPCenterActivity.class},
                {R.id.rl_item_adp, ADPMainActivity.class},
        };
        for (Object[] entry : entries) {
            // Rows are checked in order on one page, and click() asserts that each opens exactly
            // one screen.
            Intent intent = click((Integer) entry[0]);
            // The extras are the row minus its first two cells. The six-cell rl_create_spot_order
            // row gives four cells, which is two expected extras.
            Object[] extras = new Object[entry.length - 2];
            System.arraycopy(entry, 2, extras, 0, extras.length);
            assertOpens(intent, (Class<?>) entry[1], extras);
            // Each target is also started with the same intent, to show it accepts the extras and
            // does not finish.
            startScreen(intent);
        }

        // 扫一扫: 扫码页 (zxing-lite) 以标题和单次扫描打开; 它的相机库不可得, 这里不启动它, 而是交回扫描结果
        Object[][] results = {
                {"https://m.ralsavan.example/product/solar-lantern_101.html", ProductDetailActivity.class, "goodsId", "101"},
                {"https://m.ralsavan.example/supplier/5.html", SupplierDetailActivity.class, "supplierId", "5"},
        };
        for (Object[] result : results) {
            // The scanner is clicked again for every result, because each scan is a separate
            // request.
            Intent scan = click(R.id.iv_scan);
            assertOpens(scan, CaptureActivity.class, "key_title", "Scan QR Code", "key_continuous_scan", false);
            // receiveResult hands the fake scan back to MainActivity as the result of that
            // request, with the scanned text under CameraScan.SCAN_RESULT.
            shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, (String) result[0]));
            settle();
            // Only the first start after the result is checked here, not that it is the only one.
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Each result row carries exactly one expected key-value pair, at cells 2 and 3.
            assertOpens(intent, (Class<?>) result[1], result[2], result[3]);
        }
    }

    @Test
    public void assetCentreOpensTheAssetScreenOnlyWithAnAssetPassword() throws Exception {
        // demo 已设置资产密码
        openMeTab("demo");
        Intent assets = click(R.id.rl_asset_center);
        assertOpens(assets, AssetActivity.class);
        startScreen(assets);

        // bob 没有资产密码 (为能进入主页, 让他的 AMP 申请已通过): 提示先设置, 打开钱包的开通页
        JsonObject apply = new JsonObject();
        // The row marks user 3's AMP application as approved, with audit status 1 and user type 1.
        apply.addProperty("userId", 3);
        apply.addProperty("userType", 1);
        apply.addProperty("auditStatus", 1);
        backend.store().add("ampApplications", apply);
        // openMeTab runs again for bob, so the fields now point at his MainActivity.
        openMeTab("bob");
        assertEquals("Bob Otieno", text(R.id.tv));
        Intent wallet = click(R.id.rl_asset_center);
        assertEquals("Please set transaction password first.", ShadowToast.getTextOfLatestToast());
        assertOpens(wallet, WalletMainActivity.class, "activate", true);

        // 在开通页设置密码后, 资产中心打开资产页
        Activity activate = startScreen(wallet);
        ((EditText) activate.findViewById(R.id.et_password)).setText("246810");
        ((EditText) activate.findViewById(R.id.et_password_again)).setText("246810");
        // The activation screen runs the same settle() cycle as the main page, so the stored
        // password is readable right after.
        activate.findViewById(R.id.btn_activate).performClick();
        settle();
        // The password row for user 3 exists only once activation has reached the backend store.
        assertNotNull(backend.store().find("assetPasswords", "userId", "3"));
        // The same entry now goes straight to AssetActivity, with no extras.
        assertOpens(click(R.id.rl_asset_center), AssetActivity.class);

        // 后端不认这个用户 (code 不为 1): 只提示, 不打开页面
        backend.store().list("users").remove(backend.store().find("users", "id", "3"));
        me.findViewById(R.id.rl_asset_center).performClick();
        settle();
        assertEquals("Server error.", ShadowToast.getTextOfLatestToast());
        // The failure path only shows a toast and records no start.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutAUserTheEntriesAndTheTabLeadToLogin() {
        openMeTab("demo");

        // 在设置页退出登录: 清空用户并发出退出消息, 订单数归零
        MessageLogin logout = MessageLogin.newMessageLogoutSuccess();
        // The user is cleared before the logout message is posted, so handlers that run on it
        // already see no user.
        CommonConstants.setUserInfoBean(null);
        EventBusUtils.getDefaultBus().post(logout);
        settle();
        // 退出消息的处理没有出错
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        assertEquals("0", text(R.id.tv_me_spot_order_count));
        assertEquals("0", text(R.id.tv_me_pre_order_count));

        // 需登录的入口打开登录页; 经 toActivity 的还关闭主页
        assertOpens(click(R.id.rl_wallet_balance), LoginActivity.class);
        assertOpens(click(R.id.rl_asset_center), LoginActivity.class);
        assertOpens(click(R.id.rl_item_adp), LoginActivity.class);
        // The first three entries open login but leave the main page running.
        assertFalse(main.isFinishing());
        assertOpens(click(R.id.rl_favorite_products), LoginActivity.class);
        // Favourite products goes through toActivity, which also finishes the main page.
        assertTrue(main.isFinishing());

        // 回到"我"页: 显示登录/注册, 并打开登录页
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, me.findViewById(R.id.fl_me_login).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.iv_qrcode).getVisibility());
        assertEquals(main.getString(R.string.please_login), text(R.id.tv));
        assertOpens(shadowOf(main).getNextStartedActivity(), LoginActivity.class);
        // The login and register buttons exist only in the logged-out header, shown again after
        // the resume.
        assertOpens(click(R.id.btn_login), LoginActivity.class);
        assertOpens(click(R.id.btn_register), RegisterActivity.class);
    }
}
