/*
 * Tests order management as the Me tab opens it, reading orders straight from the
 * OrderMGFragment's adapter. Each order appears in the adapter as a header item plus a status item
 * whose row holds the cancel, pay, delete, receive and detail buttons. The helpers find an order's
 * rows by order code, and actions are checked both on screen and in the backend store through
 * order(id). Tabs are selected by OrderStatusType ordinal. Paging is tested by adding orders to
 * the store before the screen opens.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderMGListHeader;
import com.ralsavan.country.data.bean.model.OrderMGListStatusItem;
import com.ralsavan.country.presentation.fragment.OrderMGFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Order management as the Me tab opens it: my orders by status from the stand-in, cancel and delete after confirming,
 * pay, detail and confirm receipt, paging.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMGActivityTest extends OrderTestSupport {

    private OrderMGActivity openOrders() {
        return open(OrderMGActivity.class, OrderMGActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
    }

    /**
     * The list lives in the fragment placed in fl_fragment_container; every helper below reads the
     * adapter through it.
     */
    private static OrderMGFragment list(OrderMGActivity screen) {
        return (OrderMGFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    /**
     * Collects the order code of each header item, one per order, so the result lists the shown
     * orders in display order.
     */
    private static List<String> codes(OrderMGActivity screen) {
        List<String> codes = new ArrayList<>();
        for (BaseAdapterItem item : list(screen).getAdapter().getItems()) {
            if (item instanceof OrderMGListHeader) {
                codes.add(((OrderMGListHeader) item).orderListOrderModel.getOrderCode());
            }
        }
        return codes;
    }

    /** The status row (with its buttons) of the order. */
    private static View statusRow(OrderMGActivity screen, String code) {
        // The index into the adapter's items is the adapter position, which row() uses to bind the
        // matching view; an order with no status item fails the test.
        List<BaseAdapterItem> items = list(screen).getAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof OrderMGListStatusItem
                    && code.equals(((OrderMGListStatusItem) items.get(i)).orderListOrderModel.getOrderCode())) {
                return row(list(screen).getRvOrderItems(), i);
            }
        }
        throw new AssertionError("no order " + code);
    }

    private static void selectTab(OrderMGActivity screen, OrderStatusType type) {
        TabLayout tabs = screen.findViewById(R.id.tl_order_status);
        // Relies on the tabs being laid out in OrderStatusType's declaration order.
        tabs.getTabAt(type.ordinal()).select();
        settle();
    }

    private static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsListMyOrdersByStatusWithTheirCounts() {
        OrderMGActivity screen = openOrders();
        // Six seeded orders; the list order is set by the screen, not by code or status.
        assertEquals(Arrays.asList("SO-4005", "SO-4001", "GO-4006", "SO-4002", "SO-4003", "SO-4004"), codes(screen));
        TabLayout tabs = screen.findViewById(R.id.tl_order_status);
        assertEquals("All (6)", tabs.getTabAt(0).getText().toString());
        // Uncompleted (4) is the three pending payment orders plus the one pending receiving.
        assertEquals("Uncompleted (4)", tabs.getTabAt(OrderStatusType.UNCOMPLETED.ordinal()).getText().toString());
        assertEquals("Pending Payment (3)", tabs.getTabAt(OrderStatusType.PENDING_PAYMENT.ordinal()).getText().toString());

        selectTab(screen, OrderStatusType.PENDING_PAYMENT);
        assertEquals(Arrays.asList("SO-4005", "SO-4001", "GO-4006"), codes(screen));
        selectTab(screen, OrderStatusType.UNCOMPLETED);
        assertEquals(Arrays.asList("SO-4005", "SO-4001", "GO-4006", "SO-4002"), codes(screen));
        selectTab(screen, OrderStatusType.PENDING_RECEIVING);
        assertEquals(Arrays.asList("SO-4002"), codes(screen));
        selectTab(screen, OrderStatusType.COMPLETED);
        assertEquals(Arrays.asList("SO-4003"), codes(screen));
        selectTab(screen, OrderStatusType.CANCELLED);
        assertEquals(Arrays.asList("SO-4004"), codes(screen));
    }

    @Test
    public void cancelThenDeleteAfterConfirmingChangeTheOrderAndTheListRefreshes() {
        OrderMGActivity screen = openOrders();
        View row = statusRow(screen, "SO-4001");
        // A pending order can be cancelled but not deleted; delete only appears once the order is
        // closed.
        assertFalse(shows(row, R.id.tv_order_delete));
        click(row, R.id.tv_order_cancel);
        confirm();
        assertEquals("cancelled", order(401).get("orderStatus").getAsString());
        // The row is looked up again because the list refreshes after the cancel and the old view
        // is no longer current.
        row = statusRow(screen, "SO-4001");
        assertEquals("Cancelled", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        assertFalse(shows(row, R.id.tv_order_cancel));

        click(row, R.id.tv_order_delete);
        confirm();
        assertNull(order(401));
        // After the delete, SO-4001 is gone from both the store and the list, and the other five
        // keep their order.
        assertEquals(Arrays.asList("SO-4005", "GO-4006", "SO-4002", "SO-4003", "SO-4004"), codes(screen));
    }

    @Test
    public void buttonsFollowTheOrdersStatusThePaidOrderCannotBeCancelledAndPayOpensPayment() {
        OrderMGActivity screen = openOrders();
        View paid = statusRow(screen, "SO-4002");
        // A paid order pending receipt offers only confirm receipt.
        assertFalse(shows(paid, R.id.tv_order_cancel) || shows(paid, R.id.tv_order_pay) || shows(paid, R.id.tv_order_delete));
        assertTrue(shows(paid, R.id.tv_order_receive));
        View completed = statusRow(screen, "SO-4003");
        assertTrue(shows(completed, R.id.tv_order_delete));
        assertFalse(shows(completed, R.id.tv_order_cancel) || shows(completed, R.id.tv_order_pay));

        // paid meanwhile (another device): the backend refuses the cancel the list still offers
        order(405).addProperty("paymentStatus", 1);
        // The row still shows cancel because the list has not reloaded since the store changed.
        click(statusRow(screen, "SO-4005"), R.id.tv_order_cancel);
        confirm();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cancel order failed"));
        // A refused cancel leaves the stored status unchanged and reports the failure in a toast.
        assertEquals("pendingPayment", order(405).get("orderStatus").getAsString());

        // pay opens payment for the order's amount
        click(statusRow(screen, "SO-4001"), R.id.tv_order_pay);
        Intent pay = next(screen);
        assertEquals(OrderPaymentNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("401", pay.getStringExtra("orderId"));
        // The amount travels as a string extra and is parsed back here; SO-4001 totals 660.
        assertEquals(660.0, Double.parseDouble(pay.getStringExtra("amount")), 0.001);
    }

    @Test
    public void detailShowsGoodsPaymentsAndLogisticsAndConfirmsReceipt() {
        OrderMGActivity screen = openOrders();
        // The detail of the completed order lists goods first and the payment below them.
        click(statusRow(screen, "SO-4003"), R.id.tv_order_detail);
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, next(screen)).get();
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        assertEquals("Solar Lantern", ((TextView) row(rows, 0).findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("My Wallet", ((TextView) row(rows, 1).findViewById(R.id.tv_payment_type)).getText().toString());

        click(statusRow(screen, "SO-4002"), R.id.tv_order_receive);
        detail = open(OrderDetailsActivity.class, next(screen)).get();
        // The logistics steps are a ListView inside the detail list's first row, and position 2 is
        // the delivery step whose title is checked.
        ListView steps = row(detail.findViewById(R.id.rv_list), 0).findViewById(R.id.item_order_details_logistics_lv);
        View delivery = steps.getAdapter().getView(2, null, steps);
        assertTrue(((TextView) delivery.findViewById(R.id.item_order_details_logistics_tv_title)).getText().toString().contains("Joseph"));
        click(delivery, R.id.item_order_details_logistics_tv_confirm);
        // Confirming receipt completes order 402 and marks its first delivery as received
        // (receiveStatus 1).
        confirm();
        JsonObject received = order(402);
        assertEquals("completed", received.get("orderStatus").getAsString());
        assertEquals(1, received.getAsJsonArray("deliveries").get(0).getAsJsonObject().get("receiveStatus").getAsInt());
    }

    @Test
    public void fifteenOrdersAPageAndMoreOnScrolling() {
        for (int i = 0; i < 16; i++) {
            // Sixteen deep copies of order 403, each with its own code and creation time, bring
            // the total to 6 + 16 = 22.
            JsonObject extra = order(403).deepCopy();
            extra.addProperty("orderCode", "SO-5" + (100 + i));
            extra.addProperty("createTime", "2024-08-" + (10 + i) + " 10:00:00");
            backend.store().add("orders", extra);
        }
        OrderMGActivity screen = openOrders();
        // Only the first page of 15 orders is loaded when the screen opens.
        assertEquals(15, codes(screen).size());
        RecyclerView rows = list(screen).getRvOrderItems();
        // Binding the last row is what asks for the next page; after settle() the remaining 7
        // orders are appended, giving 22.
        row(rows, rows.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(22, codes(screen).size());
    }
}
