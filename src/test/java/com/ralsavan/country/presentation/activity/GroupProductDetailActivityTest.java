/*
 * Tests for the group-deal detail screen. Each test seeds goods, deals and group members into the
 * backend store, opens the screen with string extras, and lays out its lists by hand so their rows
 * exist. It then drives the screen through the SKU sheet, the order screen, the order list and the
 * wallet payment. Each check reads both the screen text and the records the backend writes: the
 * order's joinId and items, the group's joinNum and the wallet balance. Seeding runs before each
 * open, and reopening the screen shows what the store has gained since.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderMGListStatusItem;
import com.ralsavan.country.presentation.fragment.OrderMGFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The group-deal detail, opened as the Home tab opens a group deal's row: the goods on offer, the groups, Start and Join
 * Now ordering into a group (the buyer njeri, seeded in stubs/backend/data-order.json, and her wallet).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProductDetailActivityTest extends OrderTestSupport {

    /**
     * Reads the text of the view under id inside v; a view with that id that is not a TextView
     * fails the cast.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A linen apron (goods 960) in green (SKU 9611, 400) and grey (SKU 9612, 480), on a deal of 25% off for groups of three
     * within 12 hours (96): alice's group has one, demo's is full; deal 97 on it has no group yet.
     */
    private void seedDeals() {
        // One instant for both start times, so the groups began exactly one and two hours
        // (3600_000 and 7200_000 ms) before it.
        long now = System.currentTimeMillis();
        // Base price 400 with a 25% deal gives the 300 promotion price; the grey SKU at 480
        // becomes 480 × 0.75 = 360 per piece.
        backend.store().list("goods").add(JsonParser.parseString("{\"id\": 960, \"goodsName\": \"Linen Apron\", \"coverUrl\": \"https://img.marketplace.example/goods/960.jpg\","
                + " \"price\": 400, \"priceType\": 0, \"measureUnit\": \"piece\", \"supplierId\": 5, \"skus\": [{\"id\": 9611, \"attrs\": {\"Colour\": \"Green\"}, \"price\": 400, \"stock\": 10},"
                + " {\"id\": 9612, \"attrs\": {\"Colour\": \"Grey\"}, \"price\": 480, \"stock\": 10, \"imageUrl\": \"https://img.marketplace.example/goods/9612.jpg\"}]}"));
        // Deal 96 needs three people; deal 97 needs two and gets no member rows, so it starts with
        // no group.
        backend.store().list("groupDeals").add(JsonParser.parseString("{\"id\": 96, \"goodsId\": 960, \"peopleMinNum\": 3, \"timeLimit\": 12, \"discount\": 25}"));
        backend.store().list("groupDeals").add(JsonParser.parseString("{\"id\": 97, \"goodsId\": 960, \"peopleMinNum\": 2, \"timeLimit\": 6, \"discount\": 25}"));
        // Group 961 has one of three joined, so it has room; joining it must raise joinNum to 2.
        backend.store().list("groupDealMembers").add(JsonParser.parseString("{\"id\": 961, \"activityId\": 96, \"userId\": 2, \"joinNum\": 1, \"startTime\": " + (now - 3600_000) + "}"));
        // Group 962 has joinNum 3, equal to peopleMinNum 3, so joining it is refused as full.
        backend.store().list("groupDealMembers").add(JsonParser.parseString("{\"id\": 962, \"activityId\": 96, \"userId\": 1, \"joinNum\": 3, \"startTime\": " + (now - 7200_000) + "}"));
    }

    /**
     * Goods id is fixed at "960"; both extras go in as strings.
     */
    private GroupProductDetailActivity openDeal(String activityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupProductDetailActivity.class);
        return open(GroupProductDetailActivity.class, intent.putExtra("goodsId", "960").putExtra("activityId", activityId)).get();
    }

    /**
     * Measures the list at exactly 1080×1600 and lays it out, so the RecyclerView binds rows that
     * getChildAt can reach; rows beyond that height are not created.
     */
    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    /** In the SKU sheet that the tap on deal opened: quantity typed on the row at position, Buy Now; the order screen it opens. */
    private OrderMakeMainV2Activity buy(Activity deal, int position, String quantity) {
        // next(deal) is the intent the deal screen started last, which opens the sheet; position
        // picks the SKU row whose quantity field is filled.
        ProductInfoForCartActivity sheet = open(ProductInfoForCartActivity.class, next(deal)).get();
        ((EditText) laidOut(sheet, R.id.rv_items).getChildAt(position).findViewById(R.id.pop_num)).setText(quantity);
        assertEquals("Buy Now", text(sheet.getWindow().getDecorView(), R.id.tv_add_cart));
        click(sheet.getWindow().getDecorView(), R.id.tv_add_cart);
        // The Buy Now tap starts the order screen, which is opened from that started intent and
        // returned.
        return open(OrderMakeMainV2Activity.class, next(sheet)).get();
    }

    @Test
    public void joinNowOrdersIntoThatGroupAtTheDealsPriceAndTheWalletPaysIt() {
        seedDeals();
        GroupProductDetailActivity deal = openDeal("96");
        View page = deal.getWindow().getDecorView();
        assertEquals("Linen Apron", text(page, R.id.tx_goodsname));
        // 400 less 25% is 300, shown beside the original 400.
        assertEquals("KES300.00", text(page, R.id.tv_promotion_price));
        assertEquals("KES400.00", text(page, R.id.tx_original_price));
        assertEquals("Ken Mart", text(page, R.id.tx_supplier_name));
        ViewGroup joined = deal.findViewById(R.id.upview_join_list);
        // One marquee child per group of deal 96: two groups, two rows.
        assertEquals(2, joined.getChildCount());
        assertEquals("alice's group: 1 joined", ((TextView) joined.getChildAt(0)).getText().toString());

        // demo's group is full: the stand-in refuses
        RecyclerView groups = laidOut(deal, R.id.rv_items);
        // Row 1 is expected to be the full group; the refusal shows a toast and starts no screen.
        click(groups.getChildAt(1), R.id.tv_join_now);
        assertEquals("This group is full.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(deal).getNextStartedActivity());

        // two grey aprons into alice's group, at 480 less 25%
        click(groups.getChildAt(0), R.id.tv_join_now);
        // Row 1 of the sheet is the grey SKU; two at 360 each become the single item line checked
        // below.
        OrderMakeMainV2Activity screen = buy(deal, 1, "2");
        click(screen.getWindow().getDecorView(), R.id.btn_action);
        // The order screen's action submits the order and leads to the order list.
        OrderMGActivity orders = open(OrderMGActivity.class, next(screen)).get();
        JsonObject order = lastOrder();
        assertEquals(961, order.get("joinId").getAsLong());
        assertEquals("[{\"goodsId\":960,\"quantity\":2,\"price\":360.0}]", order.get("items").toString());
        // Joining raised group 961 from one member to two.
        assertEquals(2, backend.store().find("groupDealMembers", "id", "961").get("joinNum").getAsInt());

        // paid from the wallet as the pending order's Pay opens the payment
        OrderMGFragment list = (OrderMGFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // Counts every adapter item, not only status rows, so position is the row index of the
        // order whose code matches the new order's.
        int position = 0;
        for (BaseAdapterItem item : list.getAdapter().getItems()) {
            if (item instanceof OrderMGListStatusItem && order.get("orderCode").getAsString().equals(((OrderMGListStatusItem) item).orderListOrderModel.getOrderCode())) {
                break;
            }
            position++;
        }
        click(row(list.getRvOrderItems(), position), R.id.tv_order_pay);
        OrderPaymentNewActivity payment = open(OrderPaymentNewActivity.class, next(orders)).get();
        // Choosing the wallet on the payment screen opens the wallet payment, where the
        // transaction password is typed.
        click(payment.getWindow().getDecorView(), R.id.rl_my_wallet);
        OrderPaymentCreditWalletActivity wallet = open(OrderPaymentCreditWalletActivity.class, next(payment)).get();
        type(wallet, R.id.et_transaction_password, "654321");
        click(wallet.getWindow().getDecorView(), R.id.bt_pay);
        assertEquals(GroupDealOrderPaymentSuccessActivity.class.getName(), next(wallet).getComponent().getClassName());
        // The two items cost 720 (2 × 360); the buyer's wallet is expected to hold 280 after
        // paying them.
        assertEquals(280, backend.store().find("wallets", "userId", "401").get("balance").getAsDouble(), 0.001);
        // the group page counts her in
        assertEquals("1 more people needed", text(laidOut(openDeal("96"), R.id.rv_items).getChildAt(0), R.id.tv_remaining_people));
    }

    /**
     * Deal 97 has no group, so Start creates one and the order is placed into it.
     */
    @Test
    public void startOrdersANewGroupAtTheDealsPrice() {
        seedDeals();
        // no group yet: the marquee has no rows, and the page stays past the marquee's 3 s once its window shows (the
        // marquee flips only then)
        GroupProductDetailActivity deal = openDeal("97");
        assertEquals(0, ((ViewGroup) deal.findViewById(R.id.upview_join_list)).getChildCount());
        deal.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Idling four seconds lets the marquee's 3 s flip run with zero rows before the page is
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(deal.getWindow().getDecorView(), R.id.rl_initiate_a_group_deal);
        // Row 0 is the green SKU at 400; three at 400 × 0.75 = 300 make 900, checked by the
        // total's ending since the total carries a prefix.
        OrderMakeMainV2Activity screen = buy(deal, 0, "3");
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_total_amountkj).endsWith("900.00"));
        click(screen.getWindow().getDecorView(), R.id.btn_action);
        next(screen);
        // The first member row for deal 97 is the group the order created: started by user 401
        // with one member, and the order's joinId points at it.
        JsonObject group = backend.store().find("groupDealMembers", "activityId", "97");
        assertEquals(401, group.get("userId").getAsLong());
        assertEquals(1, group.get("joinNum").getAsInt());
        assertEquals(group.get("id").getAsLong(), lastOrder().get("joinId").getAsLong());
        assertEquals("njeri", text(laidOut(openDeal("97"), R.id.rv_items).getChildAt(0), R.id.tv_name));
    }

    /**
     * Uses the deal and goods seeded in the backend's data rather than seedDeals.
     */
    @Test
    public void showsTheDealsGroupAndStartsOne() {
        login("demo");
        // the row's goodsId and activityId, as strings
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupProductDetailActivity.class);
        intent.putExtra("goodsId", "105");
        intent.putExtra("activityId", "7");
        GroupProductDetailActivity deal = open(GroupProductDetailActivity.class, intent).get();
        // Deal 7 needs three people; its one group shows two more needed, so one has joined.
        assertEquals("3 people to form a group", text(deal.getWindow().getDecorView(), R.id.tv_people_group));
        RecyclerView users = deal.findViewById(R.id.rv_items);
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 1600);
        assertEquals(1, users.getChildCount());
        assertEquals("alice", text(users.getChildAt(0), R.id.tv_name));
        assertEquals("2 more people needed", text(users.getChildAt(0), R.id.tv_remaining_people));

        // Start opens the SKU sheet; the goods id arrives there as the long 105, though the screen
        // received the string "105".
        deal.findViewById(R.id.rl_initiate_a_group_deal).performClick();
        settle();
        Intent cart = shadowOf(deal).getNextStartedActivity();
        assertEquals(ProductInfoForCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(105L, cart.getLongExtra("TAG_GOODS_ID", 0));

        // alice is already in this deal: the backend refuses and the screen says why
        login("alice");
        // The same screen and button, now with a user who is already a member of deal 7.
        deal.findViewById(R.id.rl_initiate_a_group_deal).performClick();
        settle();
        assertEquals("You are already in this group deal.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(deal).getNextStartedActivity());

        // a 12-hour deal on the hammer whose two groups started one and two hours ago: each row counts down its own time
        long now = System.currentTimeMillis();
        // Deal 61 has a 12-hour limit and no discount field.
        backend.store().list("groupDeals").add(JsonParser.parseString("{\"id\": 61, \"goodsId\": 104, \"peopleMinNum\": 4, \"timeLimit\": 12}"));
        // Groups started one and two hours ago have 11 and 10 hours left, so after the first tick
        // of their countdowns the rows read 10:59:xx and 9:59:xx.
        backend.store().list("groupDealMembers").add(JsonParser.parseString("{\"id\": 611, \"activityId\": 61, \"userId\": 2, \"joinNum\": 1, \"startTime\": " + (now - 3600_000) + "}"));
        backend.store().list("groupDealMembers").add(JsonParser.parseString("{\"id\": 612, \"activityId\": 61, \"userId\": 401, \"joinNum\": 2, \"startTime\": " + (now - 7200_000) + "}"));
        // Reuses the earlier intent; putExtra replaces both extras.
        intent.putExtra("goodsId", "104").putExtra("activityId", "61");
        RecyclerView groups = open(GroupProductDetailActivity.class, intent).get().findViewById(R.id.rv_items);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1600);
        waitFor(() -> text(groups.getChildAt(0), R.id.tv_remaining_time).startsWith("Time left: 10:59:")
                && text(groups.getChildAt(1), R.id.tv_remaining_time).startsWith("Time left: 9:59:"));
    }
}
