/*
 * Opens the product detail screen for goods ids in the backend's store and checks its prices,
 * stock and pictures. It also covers the add-to-cart popup, favourites, stories, and the fees,
 * delivery and coupon popups. Much of the screen is built from popups and views without ids, so
 * generic helpers search the view tree. find walks it depth first for the first view of a type
 * that passes a predicate, laidOut gives a popup's content a fixed size so its rows exist, row
 * finds a list row by its text, and texts gathers all shown text. choose joins them to open the
 * cart popup, type a quantity into one SKU's row and tap an action.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.BadgeActionView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest extends MainScreenTestSupport {

    /**
     * Passes the goods id as a string extra named goodsId.
     */
    private ProductDetailActivity detail(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        return open(ProductDetailActivity.class, intent).get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Tests the root before its children, depth first, and returns the first match or null. The
     * casts are reached only after isInstance.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measuring with exact 1080 by 1600 specs and laying out at that size gives the popup's lists
     * the children that find and row search.
     */
    private static View laidOut(PopupWindow popup) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1600);
        return content;
    }

    /** The popup's row (a child of its list) that shows text. */
    private static View row(View popup, String text) {
        // Takes the first RecyclerView in the popup as the row list and returns its direct child
        // that holds a TextView with exactly this text.
        ViewGroup list = find(popup, RecyclerView.class, r -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, t -> text.contentEquals(t.getText())) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the add-to-cart popup, types quantity into the row of the SKU and taps action ("Add to Cart", "Buy Now"). */
    private static View choose(ProductDetailActivity a, String sku, String quantity, String action) {
        // The popup is taken as the application's latest one. The quantity goes into the first
        // EditText of the SKU's row, then the TextView whose text is the action is clicked.
        a.findViewById(R.id.rl_add_cart).performClick();
        settle();
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        find(row(popup, sku), EditText.class, e -> true).setText(quantity);
        find(popup, TextView.class, t -> action.contentEquals(t.getText())).performClick();
        settle();
        return popup;
    }

    private static String badge(ProductDetailActivity a) {
        // The count is the first visible, non-empty TextView inside the badge view; an empty
        // string means no count is shown.
        BadgeActionView badge = find(a.getWindow().getDecorView(), BadgeActionView.class, b -> true);
        TextView count = find(badge, TextView.class, t -> t.getVisibility() == View.VISIBLE && t.getText().length() > 0);
        return count == null ? "" : count.getText().toString();
    }

    @Test
    public void showsWhatTheBackendHoldsForTheProduct() {
        ProductDetailActivity shirt = detail("107");
        assertEquals("Cotton T-Shirt", text(shirt, R.id.tx_goodsname));
        // retail only (priceType 0): the SKUs' price range less the 10% discount
        assertEquals("KSH 810.00 -  KSH 855", text(shirt, R.id.tx_retail_price_value));
        // Retail-only goods hide the wholesale price row.
        assertEquals(View.GONE, shirt.findViewById(R.id.tx_whole_price_value).getVisibility());
        assertEquals("Stock: 15", text(shirt, R.id.tv_stock));
        assertEquals(View.GONE, shirt.findViewById(R.id.sold_out).getVisibility());
        assertEquals("Ken Mart", text(shirt, R.id.tx_supplier_name));
        // texts joins all shown text, and using it as the assertion message prints it if a check
        // fails.
        String texts = texts(shirt.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Colour:Red,Blue") && texts.contains("Size:M") && texts.contains("Soft cotton")
                && texts.contains("Material | Cotton") && texts.contains("KES 100 off orders over KES 1,000"));

        // retail and wholesale (priceType 2): the wholesale tiers' range
        ProductDetailActivity rice = detail("108");
        assertEquals("KSH 700.00", text(rice, R.id.tx_retail_price_value));
        assertEquals("KSH 595.00 -  KSH 630.00/bag", text(rice, R.id.tx_whole_price_value));

        // wholesale only (priceType 1), discounted: the retail row is hidden, the discount row shows the SKU's market price less 5%
        ProductDetailActivity oil = detail("103");
        // INVISIBLE rather than GONE hides the retail row but keeps its space.
        assertEquals(View.INVISIBLE, oil.findViewById(R.id.ll_retail_price).getVisibility());
        assertEquals("KSH 298.00 -  KSH 315.00/bottle", text(oil, R.id.tx_whole_price_value));
        // The discount value carries the KES prefix with no space, and the rate shows as -5%.
        assertEquals("KES333", text(oil, R.id.tx_discount_price_value));
        assertEquals("-5%", text(oil, R.id.tv_discount_text));

        // wholesale only, two SKUs (61, 62) with their own stored tiers: the range of the tiers' prices
        backend.store().list("goods").add(JsonParser.parseString("{\"id\": 940, \"goodsName\": \"Clay Pot\", \"price\": 500, \"discount\": 0,"
                + " \"ampDiscount\": 0, \"measureUnit\": \"pot\", \"priceType\": 1, \"coverUrl\": \"https://img.marketplace.example/goods/940.jpg\", \"isSellOnCredit\": 0, \"supplierId\": 6, \"skus\": ["
                + "{\"id\": 61, \"attrs\": {\"Size\": \"S\"}, \"price\": 500, \"stock\": 30, \"tiers\": {\"5-19\": 450, \">= 20\": 400}},"
                + "{\"id\": 62, \"attrs\": {\"Size\": \"L\"}, \"price\": 520, \"stock\": 12, \"tiers\": {\"5-19\": 470, \">= 20\": 430}}]}"));
        // The added goods' tiers hold 450, 400, 470 and 430, so the range runs from 400 to 470
        // with the measure unit. The phone-size qualifier is set before this screen opens, so its
        // layout uses that size.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        ProductDetailActivity pot = detail("940");
        assertEquals("KSH 400.00 -  KSH 470.00/pot", text(pot, R.id.tx_whole_price_value));
        // name, stock and price on a phone's first screen
        for (int id : new int[]{R.id.tx_goodsname, R.id.tv_stock, R.id.tx_whole_price_value}) {
            // A view passes only if its visible rect exists and matches its whole size, so a
            // partly clipped view fails as well.
            Rect shown = new Rect();
            View view = pot.findViewById(id);
            assertTrue(text(pot, id) + " " + shown, view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        }
    }

    @Test
    public void aTappedPictureOpensTheViewerAtThatPicture() {
        ProductDetailActivity shirt = detail("107");
        // The banner's ViewPager is found by type and laid out square so that its pages exist.
        ViewPager pictures = find(shirt.findViewById(R.id.k_kanner_product), ViewPager.class, p -> true);
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1080);
        // the second page: the cover comes first, then the red SKU's picture
        pictures.getChildAt(1).findViewById(R.id.iv_product_pic).performClick();
        // The viewer gets the whole picture list, the cover first and then each SKU's picture.
        Intent viewer = shadowOf(shirt).getNextStartedActivity();
        assertEquals("[https://img.marketplace.example/goods/107.jpg, https://img.marketplace.example/goods/107-red.jpg, https://img.marketplace.example/goods/107-blue.jpg]",
                viewer.getStringArrayListExtra("largeimagelist").toString());
        ShowBigImageActivity big = open(ShowBigImageActivity.class, viewer).get();
        // Tapping page index 1 opens the viewer at index 1, counted for the user as 2 of 3.
        assertEquals("2/3", text(big, R.id.tv_index));
        assertEquals(1, ((ViewPager) big.findViewById(R.id.vp_images)).getCurrentItem());
    }

    @Test
    public void addsTheChosenSkuToTheCart() {
        login("demo");
        ProductDetailActivity a = detail("107");
        choose(a, "Red,M", "2", "Add to Cart");
        // Red,M is SKU 1071, and its stored cart line holds the typed quantity 2.
        assertEquals(2, backend.store().find("carts", "skuId", "1071").get("quantity").getAsInt());
        assertEquals("3", badge(a));
    }

    @Test
    public void buyNowOpensTheOrderScreenWithTheChosenSku() {
        login("demo");
        ProductDetailActivity a = detail("107");
        choose(a, "Blue,M", "3", "Buy Now");
        Intent order = shadowOf(a).getNextStartedActivity();
        // Buy Now starts the order screen instead of adding a cart line.
        assertEquals(OrderMakeMainV2Activity.class.getName(), order.getComponent().getClassName());
        // the order screen posts the model as it is
        assertEquals("{\"carts\":[{\"skuId\":1072,\"isRush\":0,\"goodsQuantity\":3,\"activityId\":0,\"isInitiator\":0,\"joinId\":0}],\"supplierId\":5,\"userId\":1,\"goodsFromType\":0}",
                new Gson().toJson((Object) order.getParcelableExtra("paramModel")));
    }

    @Test
    public void favouritesAndUnfavouritesTheProduct() {
        login("demo");
        ProductDetailActivity a = detail("108");
        // One control toggles: the first tap stores a goods favourite for user 1, and the second
        // removes it.
        a.findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        assertEquals("goods", backend.store().find("favorites", "targetId", "108").get("type").getAsString());
        assertEquals(1, backend.store().find("favorites", "targetId", "108").get("userId").getAsInt());
        a.findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        assertNull(backend.store().find("favorites", "targetId", "108"));
    }

    @Test
    public void aFavouriteWhoseIdHoldsAnotherIdLeavesThatProductUnfavourited() {
        // Two goods with ids 261 and 61 are added, so one id's digits sit inside the other's. The
        // JSON uses unquoted keys and single quotes, which the parser accepts leniently.
        for (String goods : new String[]{"{id:261,goodsName:'Maize Flour 2kg',price:240,discount:0,ampDiscount:0,stock:60,measureUnit:'bag',priceType:0,isWholesale:0,isSellOnCredit:0,supplierId:6,categoryId:20,createTime:'2024-06-20 10:00:00',salesVolume:4,description:'<p>Fine</p>'}",
                "{id:61,goodsName:'Salt 1kg',price:90,discount:0,ampDiscount:0,stock:35,measureUnit:'bag',priceType:0,isWholesale:0,isSellOnCredit:0,supplierId:6,categoryId:20,createTime:'2024-06-21 10:00:00',salesVolume:9,description:'<p>Iodised</p>'}"}) {
            backend.store().list("goods").add(JsonParser.parseString(goods));
        }
        login("demo");
        detail("261").findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        ProductDetailActivity salt = detail("61");
        salt.findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        assertEquals("goods", backend.store().find("favorites", "targetId", "61").get("type").getAsString());
        salt.findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        // Removing the favourite of 61 deletes only that entry.
        assertNull(backend.store().find("favorites", "targetId", "61"));
        // 261 is still shown as a favourite, so a tap removes it
        detail("261").findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        assertNull(backend.store().find("favorites", "targetId", "261"));
    }

    @Test
    public void refusesSoldOutOwnGoodsGuestsAndMoreThanTheStock() {
        // sold out: the popup does not open
        detail("109").findViewById(R.id.rl_add_cart).performClick();
        // The sold-out product opened no popup at all, so the latest popup is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // a guest is sent to log in
        ProductDetailActivity shirt = detail("107");
        choose(shirt, "Red,M", "1", "Add to Cart");
        // Without a login, Add to Cart starts the login screen and no cart line is stored.
        assertEquals(LoginActivity.class.getName(), shadowOf(shirt).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.store().find("carts", "skuId", "1071"));
        // your own goods
        login("demo");
        detail("110").findViewById(R.id.rl_add_cart).performClick();
        // The own-goods refusal is a toast from the string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.can_not_buy_own_good), ShadowToast.getTextOfLatestToast());
        // more than the SKU's stock (5) is cut to it
        View popup = choose(detail("107"), "Blue,M", "9", "Add to Cart");
        // The typed 9 is replaced by 5 in the field, and 5 is stored.
        assertEquals("5", find(row(popup, "Blue,M"), EditText.class, e -> true).getText().toString());
        assertEquals(5, backend.store().find("carts", "skuId", "1072").get("quantity").getAsInt());
    }

    @Test
    public void storiesAreLikedFollowedAndCommented() {
        login("demo");
        ProductDetailActivity a = detail("107");
        // The toolbar's centre text switches the screen to its stories list.
        a.findViewById(R.id.base_activity_toolbar_tv_center).performClick();
        settle();
        RecyclerView stories = a.findViewById(R.id.rv_items);
        stories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        stories.layout(0, 0, 1080, 1600);
        View story = stories.getChildAt(0);
        story.findViewById(R.id.tv_like).performClick();
        settle();
        // The like raises the row's count to 2, and the store now holds two likes.
        assertEquals("2", ((TextView) stories.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());
        assertEquals(2, backend.store().list("storyLikes").size());
        stories.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        settle();
        // Following stores a follow of user 2 by user 1.
        assertEquals("2", backend.store().find("storyFollows", "userId", "1").get("followUserId").getAsString());
        ((EditText) stories.getChildAt(0).findViewById(R.id.et_comment)).setText("Nice colour");
        stories.getChildAt(0).findViewById(R.id.tv_send).performClick();
        settle();
        // The comment is stored under story 801 and also appears in the list's shown text.
        assertEquals("Nice colour", backend.store().find("storyComments", "storyId", "801").get("content").getAsString());
        assertTrue(texts(stories).contains("Nice colour"));
    }

    @Test
    public void popupsShowFeesDeliveryAndClaimCoupons() {
        login("alice");
        ProductDetailActivity basket = detail("110");
        // Expanding group 0 adds child rows, so the popup is laid out again before flat position 2
        // is clicked; that row sets the destination shown on the screen.
        basket.findViewById(R.id.rl_reta_vi_zero).performClick();
        View fees = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ExpandableListView list = find(fees, ExpandableListView.class, l -> true);
        list.expandGroup(0);
        laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals("Nairobi Karen", text(basket, R.id.id_tx_destination));
        // the delivery setting is the logged-in user's e-shop's
        login("demo");
        basket.findViewById(R.id.transaction_tx_re).performClick();
        settle();
        // The delivery figure is checked in the popup's shown text.
        assertTrue(texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("2,000"));
        // Ken Mart's coupon
        ProductDetailActivity rice = detail("108");
        rice.findViewById(R.id.fl_coupons_dynamic).performClick();
        View coupons = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The coupon popup's Get text claims the coupon.
        find(coupons, TextView.class, t -> "Get".contentEquals(t.getText())).performClick();
        settle();
        // only the screen whose popup was tapped claims it; the detail screen below stays silent
        assertTrue(ShadowToast.showedToast("Received"));
        assertFalse(ShadowToast.showedToast("You have received before"));
        // Exactly one user coupon is stored: coupon 301 for user 1.
        assertEquals(1, backend.store().list("userCoupons").size());
        assertEquals("301", backend.store().find("userCoupons", "userId", "1").get("couponId").getAsString());
    }

    /**
     * The predicate always returns false, so find visits every view and never stops early; each
     * shown, non-empty text is appended, followed by " | ".
     */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        find(root, TextView.class, t -> {
            if (t.isShown() && t.getText().length() > 0) {
                sb.append(t.getText()).append(" | ");
            }
            return false;
        });
        return sb.toString();
    }
}
