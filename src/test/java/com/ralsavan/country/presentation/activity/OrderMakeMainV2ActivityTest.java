/*
 * Tests the order-making screen, opened either by a Buy now Intent built from an
 * OrderFastMakeParamModel or by settling the shopping cart. The screen prefills consignee and the
 * default address. Its total is the goods plus the logistics fee for the destination, taken from
 * the goods' carriageItemMap, less the chosen coupon. Placing the order writes it to the store and
 * opens the order list on the pending payment tab. Buy now leaves the cart rows in place, while
 * settling the cart removes the rows it ordered. A delivery order needs an address, and a pickup
 * order needs a consignee and a pickup place.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.model.OrderCartModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.framework.util.GsonUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Making an order from a product's Buy now (the Intent ProductDetailActivity builds): consignee, delivery or pickup,
 * totals with the logistics fee to the address, less the claimed coupon chosen; the order is stored with its goods and a settled cart loses its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMakeMainV2ActivityTest extends OrderTestSupport {

    /**
     * Ken Mart's canvas bag (goods 930) in two sizes, SKUs 57 at 240 and 58 at 260, delivered to Westlands for 120 and to Nyali
     * for 300; the buyer's cart holds three large ones.
     */
    @Before
    public void seedGoods() {
        // carriageItemMap is keyed by province, each entry giving a destination and its fee; the
        // screen looks up the fee by the chosen address.
        backend.store().list("goods").add(JsonParser.parseString("{\"id\": 930, \"goodsName\": \"Canvas Bag\", \"price\": 240, \"supplierId\": 5,"
                + " \"skus\": [{\"id\": 57, \"attrs\": {\"Size\": \"S\"}, \"price\": 240, \"stock\": 20}, {\"id\": 58, \"attrs\": {\"Size\": \"L\"}, \"price\": 260, \"stock\": 20}],"
                + " \"carriageItemMap\": {\"Nairobi\": [{\"destination\": \"Westlands\", \"fee\": 120}], \"Mombasa\": [{\"destination\": \"Nyali\", \"fee\": 300}]}}"));
        // Cart row 431 holds three of SKU 58 for user 401, beside that user's seeded cart rows 401
        // and 402.
        backend.store().list("carts").add(JsonParser.parseString("{\"id\": 431, \"userId\": 401, \"goodsId\": 930, \"skuId\": 58, \"quantity\": 3}"));
    }

    /**
     * Only SKU and quantity are set; the screen takes name, price and supplier from the stored
     * goods.
     */
    private static OrderCartModel cart(long skuId, int quantity) {
        OrderCartModel cart = new OrderCartModel();
        cart.setSkuId(skuId);
        cart.setGoodsQuantity(quantity);
        return cart;
    }

    /** Buy now for two small canvas bags and a large one (740). */
    private OrderMakeMainV2Activity buyNow() {
        OrderFastMakeParamModel param = new OrderFastMakeParamModel();
        // Two of SKU 57 at 240 and one of SKU 58 at 260: 480 + 260 = 740.
        param.setCarts(Arrays.asList(cart(57, 2), cart(58, 1)));
        param.setSupplierId(5);
        param.setUserId(401);
        return open(OrderMakeMainV2Activity.class,
                OrderMakeMainV2Activity.newFastOrderMakeIntent(RuntimeEnvironment.getApplication(), param)).get();
    }

    private static String text(OrderMakeMainV2Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buyNowPlacesAPendingOrderWithTheFeeToTheChosenAddressAndLeavesTheCart() {
        OrderMakeMainV2Activity screen = buyNow();
        assertEquals("Grace Njeri", text(screen, R.id.et_consignee));
        assertEquals("12 Parklands Road, Westlands, Nairobi, Kenya", text(screen, R.id.tv_address));
        assertEquals("Ken Mart", text(screen, R.id.tv_eshop_name));
        // 740 for goods plus 120 to Westlands gives the 860 total.
        assertTrue(text(screen, R.id.tv_logistics_fee).endsWith("120.00"));
        assertTrue(text(screen, R.id.tv_total_amountkj).endsWith("860.00"));
        // another address chosen in the delivery address list
        click(screen.getWindow().getDecorView(), R.id.tv_address);
        Intent addresses = next(screen);
        assertEquals(OrderDeliveryAddressMainActivity.class.getName(), addresses.getComponent().getClassName());
        // The list's result is the chosen address record serialised as JSON; the screen parses it
        // and re-prices the fee.
        shadowOf(screen).receiveResult(addresses, Activity.RESULT_OK, new Intent().putExtra(OrderDeliveryAddressMainActivity.KEY_ADDRESS,
                backend.store().find("addresses", "id", "402").toString()));
        assertEquals("4 Links Road, Nyali, Mombasa, Kenya", text(screen, R.id.tv_address));

        click(screen.getWindow().getDecorView(), R.id.btn_action);
        Intent orders = next(screen);
        // After placing, the screen opens the order list on the pending payment tab.
        assertEquals(OrderStatusType.PENDING_PAYMENT, orders.getSerializableExtra("orderStatus"));
        JsonObject order = lastOrder();
        assertEquals(401, order.get("buyerId").getAsLong());
        // with the fee to Nyali
        assertEquals(1040, order.get("amount").getAsDouble(), 0.001);
        assertEquals("pendingPayment", order.get("orderStatus").getAsString());
        assertEquals(402, order.get("addressId").getAsLong());
        // Each SKU becomes its own item row with that SKU's price, even though both are goods 930.
        assertEquals("[{\"goodsId\":930,\"quantity\":2,\"price\":240.0},{\"goodsId\":930,\"quantity\":1,\"price\":260.0}]", order.get("items").toString());
        // the cart's rows stay, the large canvas bags too
        assertEquals(3, backend.store().find("carts", "id", "431").get("quantity").getAsLong());
        assertEquals(102, backend.store().find("carts", "id", "401").get("goodsId").getAsLong());
        assertEquals(103, backend.store().find("carts", "id", "402").get("goodsId").getAsLong());
    }

    @Test
    public void theBestClaimedCouponIsTheDefaultAndTheChosenOneIsTakenOffTheOrderAndUsed() {
        // Ken Mart's coupons: 50 off from 500 and 80 off from 700 reach the bags' 740, 200 off from 2,000 does not
        backend.store().list("coupons").add(JsonParser.parseString("{\"id\": 971, \"supplierId\": 5, \"couponDescribe\": \"50 off 500\", \"couponAmount\": 50, \"minOrderAmount\": 500}"));
        // Coupon 972 is the largest whose minimum (700) the 740 in goods reaches; 973's minimum of
        // 2000 is out of reach.
        backend.store().list("coupons").add(JsonParser.parseString("{\"id\": 972, \"supplierId\": 5, \"couponDescribe\": \"80 off 700\", \"couponAmount\": 80, \"minOrderAmount\": 700}"));
        backend.store().list("coupons").add(JsonParser.parseString("{\"id\": 973, \"supplierId\": 5, \"couponDescribe\": \"200 off 2000\", \"couponAmount\": 200, \"minOrderAmount\": 2000}"));
        for (int id = 971; id <= 973; id++) {
            // Claims all three for user 401 as userCoupons 981 to 983, each with its own coupon
            // code.
            backend.store().list("userCoupons").add(JsonParser.parseString("{\"id\": " + (id + 10) + ", \"userId\": 401, \"couponId\": " + id + ", \"couponCode\": \"NJ" + id + "\"}"));
        }
        OrderMakeMainV2Activity screen = buyNow();
        // The default pick is the largest applicable discount, 80, so the total is 860 - 80 = 780.
        assertEquals("80 off 700", text(screen, R.id.tv_choosed_coupon));
        assertEquals("- KES80.0", text(screen, R.id.tv_coupon_amount));
        assertTrue(text(screen, R.id.tv_total_amountkj).endsWith("780.00"));

        click(screen.getWindow().getDecorView(), R.id.tv_choosed_coupon);
        ListView coupons = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup lists only the two coupons that apply, with the 50 off one at position 1.
        assertEquals(2, coupons.getAdapter().getCount());
        assertEquals("50 off 500", coupons.getAdapter().getItem(1));
        coupons.performItemClick(null, 1, 1);
        assertEquals("50 off 500", text(screen, R.id.tv_choosed_coupon));
        assertEquals("- KES50.0", text(screen, R.id.tv_coupon_amount));
        // Switching to 50 off gives 860 - 50 = 810.
        assertTrue(text(screen, R.id.tv_total_amountkj).endsWith("810.00"));

        click(screen.getWindow().getDecorView(), R.id.btn_action);
        next(screen);
        JsonObject order = lastOrder();
        assertEquals("NJ971", order.get("couponCode").getAsString());
        assertEquals(810, order.get("amount").getAsDouble(), 0.001);
        // Only the coupon on the order is marked used; the one merely shown as default gets no
        // used field.
        assertEquals(1, backend.store().find("userCoupons", "couponCode", "NJ971").get("used").getAsInt());
        assertFalse(backend.store().find("userCoupons", "couponCode", "NJ972").has("used"));
    }

    @Test
    public void theCartSettlesItsRowsIntoAnOrderAndLosesThem() {
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class)).get();
        // Settling opens the order screen with the cart's rows, whose Intent is read with
        // next(cart).
        click(cart.getWindow().getDecorView(), R.id.btn_settle);
        OrderMakeMainV2Activity screen = open(OrderMakeMainV2Activity.class, next(cart)).get();
        assertEquals("Ken Mart", text(screen, R.id.tv_eshop_name));
        // two bags of maize flour at 220, a bottle of oil at 350 less 5% and three large canvas bags at 260, as the cart shows them, and the bags' fee to Westlands
        assertTrue(text(screen, R.id.tv_total_amountkj).endsWith("1,672.50"));

        click(screen.getWindow().getDecorView(), R.id.btn_action);
        next(screen);
        JsonObject order = lastOrder();
        assertEquals(1672.5, order.get("amount").getAsDouble(), 0.001);
        // Items are stored in cart order, so the canvas bags come third and goods 103 second.
        assertEquals(930, order.getAsJsonArray("items").get(2).getAsJsonObject().get("goodsId").getAsLong());
        // With no address chosen, the order goes to the default address 401.
        assertEquals(401, order.get("addressId").getAsLong());
        assertEquals(103, order.getAsJsonArray("items").get(1).getAsJsonObject().get("goodsId").getAsLong());
        // All three settled rows leave the cart once the order is placed.
        assertNull(backend.store().find("carts", "id", "401"));
        assertNull(backend.store().find("carts", "id", "402"));
        assertNull(backend.store().find("carts", "id", "431"));
    }

    @Test
    public void deliveryNeedsAnAddressAndPickupAConsigneeAndItsPlace() {
        // With both addresses removed the screen has no default address to offer.
        backend.store().list("addresses").remove(backend.store().find("addresses", "id", "401"));
        backend.store().list("addresses").remove(backend.store().find("addresses", "id", "402"));
        OrderMakeMainV2Activity screen = buyNow();
        assertEquals(screen.getString(R.string.order_make_no_address), text(screen, R.id.tv_address));
        click(screen.getWindow().getDecorView(), R.id.btn_action);
        // Placing a delivery order without an address is refused with the same text as a toast.
        assertEquals(screen.getString(R.string.order_make_no_address), ShadowToast.getTextOfLatestToast());

        // Switching to pickup replaces the address line with the shop's pickup text until a place
        // is chosen.
        click(screen.getWindow().getDecorView(), R.id.rb_pickup);
        assertEquals("Pick up at Ken Mart", text(screen, R.id.tv_address));
        // the pickup place comes back from the supplier's pickup place list
        click(screen.getWindow().getDecorView(), R.id.tv_address);
        Intent places = next(screen);
        // The pickup list is opened for the order's supplier, 5, passed as supplierUserId.
        assertEquals(5, places.getLongExtra("supplierUserId", 0));
        // The place is built from store record 401 with Gson and returned as the Parcelable the
        // list would send.
        PickupAddressListResultBean.PickupPlaceBean place = GsonUtils.fromJsonStringToJsonObject(
                backend.store().find("pickupPlaces", "id", "401").toString(), PickupAddressListResultBean.PickupPlaceBean.class);
        shadowOf(screen).receiveResult(places, Activity.RESULT_OK,
                new Intent().putExtra(OrderPickupPlaceAddressListActivity.KEY_PICKUP_PLACE, place));
        assertEquals("Pick up at Ken Mart Westlands, Sarit Centre, Westlands", text(screen, R.id.tv_address));
        type(screen, R.id.et_consignee, "");
        click(screen.getWindow().getDecorView(), R.id.btn_action);
        assertEquals(screen.getString(R.string.order_make_input_consignee), ShadowToast.getTextOfLatestToast());
        // A blank consignee blocks pickup orders too: a toast and no started activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.et_consignee, "Grace");
        click(screen.getWindow().getDecorView(), R.id.btn_action);
        next(screen);
        JsonObject order = lastOrder();
        assertEquals(1, order.get("isPickup").getAsInt());
        assertEquals(401, order.get("pickupPlaceId").getAsLong());
        assertEquals("Grace", order.get("consignee").getAsString());
        // A pickup order stores its place and consignee and has no addressId at all.
        assertFalse(order.has("addressId"));
    }
}
