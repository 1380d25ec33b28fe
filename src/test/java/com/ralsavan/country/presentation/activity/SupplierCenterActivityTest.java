/*
 * Drives the supplier centre screens through Robolectric with seeded backend logins. It covers the
 * five-tab centre's tiles and tabs, the older centre's login gate, order counts and ADP mark, and
 * the stock tab's stock-in and stock-out flows. Each test logs in, opens a screen with show, then
 * uses tap to click a view and assert which activity it started. The stock test also reads the
 * backend store after each flow, so the stored counts must agree with what the rows show.
 */
package com.ralsavan.country.presentation.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The supplier centre the Me tab opens (its five tabs) and the older centre's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierCenterActivityTest extends SupplierTestSupport {

    /**
     * Clicks the tab at position. The tab strip's first child holds one view per tab, so position
     * 0 is the first of the five tabs. settle lets the page switch before the caller reads it.
     */
    private static void tab(SupplierCenter2Activity centre, int position) {
        ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.supplier_center2_fragment_tabs)).getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    @Test
    public void centreTabsShowMyProductsAndOpenTheirScreens() {
        login("demo");
        SupplierCenter2Activity centre = show(SupplierCenter2Activity.class, SupplierCenter2Activity.newStartIntent(RuntimeEnvironment.getApplication()));

        // The spot tile must carry PRE_ORDER_FLAG false and the pre-order tile true. Each uses the
        // opposite default, so a missing extra fails the assertion.
        assertFalse(tap(centre, R.id.rl_create_spot_order, BillActivity.class).getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, true));
        assertTrue(tap(centre, R.id.rl_create_pre_orders, BillActivity.class).getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false));
        tap(centre, R.id.rl_received_spot_orders, BillManagementActivity.class);
        // 商品: 我的网店商品 (MyProductFragment, demo 复制的商品)
        tab(centre, 1);
        // Index 1 is the products tab. Reading the whole view pager with id 0 finds the product
        // the demo account holds.
        assertTrue(texts(centre.findViewById(R.id.content_viewpager), 0).contains("Solar Lantern"));
        tab(centre, 3);
        tap(centre, R.id.rl_customer_mail, MailBoxActivity.class);
        tab(centre, 4);
        tap(centre, R.id.rl_shop_profile, OnlineShopProfileActivity.class);
        tap(centre, R.id.rl_shop_setting, EShopEditActivity.class);
    }

    @Test
    public void olderCentreShowsOrderCountsAndTheAdpMarkAndItsTilesOpenOrderScreens() {
        // Before any login, the centre shows the login frame, and the create-spot-order tile leads
        // to LoginActivity instead of its bill screen.
        SupplierCenterActivity centre = show(SupplierCenterActivity.class, intent(SupplierCenterActivity.class));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.fl_me_login).getVisibility());
        tap(centre, R.id.rl_create_spot_order, LoginActivity.class);

        login("demo");
        // A fresh instance is shown after login, so the profile frame and the order counts come
        // from the logged-in account.
        centre = show(SupplierCenterActivity.class, intent(SupplierCenterActivity.class));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.fl_me_profile).getVisibility());
        // demo 的现货单 2 张, 预订单 3 张; 未通过 ADP
        assertEquals("2", text(centre, R.id.rtv_received_spot_orders_count));
        assertEquals("3", text(centre, R.id.rtv_received_pre_orders_count));
        assertEquals(View.GONE, centre.findViewById(R.id.iv_me_adp).getVisibility());
        assertTrue(tap(centre, R.id.rl_create_pre_orders, BillActivity.class).getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false));
        // The two billing tiles differ only in the isPreOrder extra: the id without the trailing
        // underscore opens spot bills (false), the other opens pre-order bills (true).
        assertFalse(tap(centre, R.id.rl_billing_orders, BillManagementActivity.class).getBooleanExtra("isPreOrder", true));
        assertTrue(tap(centre, R.id.rl_billing_orders_, BillManagementActivity.class).getBooleanExtra("isPreOrder", false));
        tap(centre, R.id.rl_reveived_spot_order2, OrderManagementSellerActivity.class);
        // Opening seller order management also finishes the centre.
        assertTrue(centre.isFinishing());

        login("kenmart");
        centre = show(SupplierCenterActivity.class, intent(SupplierCenterActivity.class));
        // The other supplier login has passed ADP, so its mark shows where the demo account's was
        // GONE.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_me_adp).getVisibility());
    }

    /** The stock rows' goods, warehouse and count. */
    private static List<String> stock(RecyclerView rows) {
        // Keeps only goods name, warehouse and count per row. It drops empty texts, labels
        // containing Stock and the unit words piece and bag, and strips the warehouse label, so
        // each stock row yields three entries.
        return texts(rows, 0).stream().filter(t -> !t.isEmpty() && !t.contains("Stock") && !t.equals("piece") && !t.equals("bag"))
                .map(t -> t.replace("Warehouse : ", "")).collect(Collectors.toList());
    }

    @Test
    public void stockTabListsTheSuppliersStockTakesInADeliveryAndStocksOut() {
        login("kenmart");
        SupplierCenter2Activity centre = show(SupplierCenter2Activity.class, SupplierCenter2Activity.newStartIntent(RuntimeEnvironment.getApplication()));
        // Tab 2 is the stock tab. It starts with two rows: 40 lanterns and 8 of the flour.
        tab(centre, 2);
        RecyclerView rows = centre.findViewById(R.id.rv_stock);
        assertEquals(asList("Solar Lantern", "Ken Mart Nairobi", "40", "Maize Flour 2kg", "Ken Mart Thika", "8"), stock(rows));

        // 入库: 选发货单 (先选才能完成), 改实收数量, 选仓库; 回来时库存已加, 没有的 SKU 新增一行
        Intent request = tap(centre, rows.getChildAt(0).findViewById(R.id.bt_stock_in), StockInActivity.class);
        // The intent from tap is opened by hand, and the same intent is later used to hand the
        // result back to the centre.
        StockInActivity stockIn = show(StockInActivity.class, request);
        stockIn.findViewById(R.id.tv_done).performClick();
        // Tapping Done before choosing a delivery notice only toasts, and the screen stays open.
        assertEquals("Please select a delivery notice.", ShadowToast.getTextOfLatestToast());
        RecyclerView notices = stockIn.findViewById(R.id.rv_delivery_notices);
        assertEquals(asList("DN-2201", "s11courier"), texts(notices, 0));
        notices.getChildAt(0).findViewById(R.id.rl_stock_delivery_info_header_item).performClick();
        settle();
        RecyclerView items = stockIn.findViewById(R.id.rv_stock_in_items);
        // The notice's first item shows SKU Default with 20 delivered, which prefills the received
        // field; typing 15 overrides it.
        assertEquals(asList("Solar Lantern", "Default", "Delivered: 20", "20"), texts(items.getChildAt(0), 0));
        ((EditText) items.getChildAt(0).findViewById(R.id.et_stock_in_num)).setText("15");
        stockIn.findViewById(R.id.tv_done).performClick();
        settle();
        // Done with a notice chosen opens a warehouse popup. Picking the first warehouse and
        // confirming saves the stock-in and finishes the screen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView warehouses = popup.findViewById(R.id.rv_warehouses);
        warehouses.getChildAt(0).findViewById(R.id.rl_stock_warehouse).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(stockIn.isFinishing());
        // The finished screen's result is fed to the centre by hand, and the centre then reloads
        // its rows.
        shadowOf(centre).receiveResult(request, Activity.RESULT_OK, null);
        settle();
        // Worked: lanterns go from 40 to 55 by the 15 received, while the flour stays at 8.
        assertEquals(asList("Solar Lantern", "Ken Mart Nairobi", "55", "Maize Flour 2kg", "Ken Mart Thika", "8"), stock(rows));
        // The notice's other SKU had no row, so a third row is added. The store shows it as id 3
        // with warehouse 1, SKU 1021 and count 10.
        assertEquals(3, rows.getAdapter().getItemCount());
        JsonObject added = backend.store().find("warehouseStocks", "id", "3");
        assertEquals(asList(1L, 1021L, 10L), asList(added.get("warehouseId").getAsLong(), added.get("skuId").getAsLong(), added.get("stockNum").getAsLong()));
        assertTrue(backend.store().find("deliverNotices", "id", "2201").has("stockInTime"));

        // 出库不能多于现有的
        rows.getChildAt(1).findViewById(R.id.bt_stock_out).performClick();
        // Row 1 holds 8, so 9 is refused with the not-enough toast and nothing changes.
        answer("9");
        assertEquals(centre.getString(R.string.stock_not_enough), ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).findViewById(R.id.bt_stock_out).performClick();
        // Taking 3 out of 8 leaves 5, both in the row and in stored warehouse stock 2.
        answer("3");
        assertEquals("5", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_stock_num)).getText().toString());
        assertEquals(5, backend.store().find("warehouseStocks", "id", "2").get("stockNum").getAsInt());
    }
}
