package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavan.country.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The supplier centre the Me tab opens (its five tabs) and the older centre's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierCenterActivityTest extends SupplierTestSupport {

    private static void tab(SupplierCenter2Activity centre, int position) {
        ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.supplier_center2_fragment_tabs)).getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    @Test
    public void centreTabsShowMyProductsAndOpenTheirScreens() {
        login("demo");
        SupplierCenter2Activity centre = show(SupplierCenter2Activity.class, SupplierCenter2Activity.newStartIntent(RuntimeEnvironment.getApplication()));

        assertFalse(tap(centre, R.id.rl_create_spot_order, BillActivity.class).getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, true));
        assertTrue(tap(centre, R.id.rl_create_pre_orders, BillActivity.class).getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false));
        tap(centre, R.id.rl_received_spot_orders, BillManagementActivity.class);
        // 商品: 我的网店商品 (MyProductFragment, demo 复制的商品)
        tab(centre, 1);
        assertTrue(texts(centre.findViewById(R.id.content_viewpager), 0).contains("Solar Lantern"));
        tab(centre, 3);
        tap(centre, R.id.rl_customer_mail, MailBoxActivity.class);
        tab(centre, 4);
        tap(centre, R.id.rl_shop_profile, OnlineShopProfileActivity.class);
        tap(centre, R.id.rl_shop_setting, EShopEditActivity.class);
    }

    @Test
    public void olderCentreShowsOrderCountsAndTheAdpMarkAndItsTilesOpenOrderScreens() {
        SupplierCenterActivity centre = show(SupplierCenterActivity.class, intent(SupplierCenterActivity.class));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.fl_me_login).getVisibility());
        tap(centre, R.id.rl_create_spot_order, LoginActivity.class);

        login("demo");
        centre = show(SupplierCenterActivity.class, intent(SupplierCenterActivity.class));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.fl_me_profile).getVisibility());
        // demo 的现货单 2 张, 预订单 3 张; 未通过 ADP
        assertEquals("2", text(centre, R.id.rtv_received_spot_orders_count));
        assertEquals("3", text(centre, R.id.rtv_received_pre_orders_count));
        assertEquals(View.GONE, centre.findViewById(R.id.iv_me_adp).getVisibility());
        assertTrue(tap(centre, R.id.rl_create_pre_orders, BillActivity.class).getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false));
        assertFalse(tap(centre, R.id.rl_billing_orders, BillManagementActivity.class).getBooleanExtra("isPreOrder", true));
        assertTrue(tap(centre, R.id.rl_billing_orders_, BillManagementActivity.class).getBooleanExtra("isPreOrder", false));
        tap(centre, R.id.rl_reveived_spot_order2, OrderManagementSellerActivity.class);
        assertTrue(centre.isFinishing());

        login("kenmart");
        centre = show(SupplierCenterActivity.class, intent(SupplierCenterActivity.class));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_me_adp).getVisibility());
    }
}
