/*
 * Exercises the supplier page opened by supplierId. It covers the header, coupons, flash-sale
 * lists and goods-grid tabs, the favourite toggle, coupon claiming, a rejected non-digit id, and
 * the screens its buttons open. Tests add rows to the backend store's lists before opening the
 * page, and reopen it so the new rows are loaded. page holds the current screen and is replaced by
 * each openSupplier, so grid and the assertions always read whichever page was opened last.
 */
package com.ralsavan.country.presentation.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralsavan.country.R;
import com.right.oa.im.imactivity.ChatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The supplier page (opened with a supplierId from thirteen places), its favourite toggle, its coupons, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierDetailActivityTest extends SupplierTestSupport {

    /**
     * Set by openSupplier and read by grid and the tests. A later openSupplier replaces it with a
     * new instance, while older instances stay referenced only where a test kept them.
     */
    private SupplierDetailActivity page;

    private void openSupplier(String supplierId) {
        // supplierId travels as a string extra, which lets a test pass a value that is not digits.
        page = show(SupplierDetailActivity.class, intent(SupplierDetailActivity.class).putExtra("supplierId", supplierId));
    }

    private List<String> grid() {
        // Only the product-name texts of the goods grid, in display order, so a tab change shows
        // up as a different order.
        return texts(page.findViewById(R.id.rv_items), R.id.tv_product_name);
    }

    /** Whether the view shows on screen once the page is scrolled to it, as the user scrolls. */
    private static boolean onScreen(View view) {
        // requestRectangleOnScreen with immediate true scrolls enclosing scroll views to the view
        // without animation. The view counts as shown only if some part of it is then visible with
        // nonzero height.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() > 0;
    }

    /** How many favourites of the supplier's shop the stand-in holds for user 1 (demo). */
    private int favourites(long supplierId) {
        // Counts matching favourites rather than the list size, because the store also holds a
        // seeded favourite of another shop.
        int n = 0;
        for (JsonElement e : backend.store().list("favorites")) {
            // userId 1 is the demo login, and targetId holds the supplier id.
            n += e.getAsJsonObject().get("userId").getAsLong() == 1 && e.getAsJsonObject().get("targetId").getAsLong() == supplierId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void supplierPageShowsTheShopCouponsFlashSaleAndGoodsByTab() {
        openSupplier("5");

        assertEquals("Ken Mart", text(page, R.id.tv_supply_name));
        assertEquals(page.getString(R.string.verified_supplier_already), text(page, R.id.tv_supply_verified));
        assertTrue(texts(page.findViewById(R.id.ll_coupons_dynamic), 0).contains("KES 100 off orders over KES 1,000"));
        // 进行中的闪购只列本供应商的商品 (Solar Lantern, 不含别家的 Claw Hammer)
        assertEquals(View.VISIBLE, page.findViewById(R.id.cv_flash_sale_container).getVisibility());
        // The ongoing flash sale lists one product of this supplier; another supplier's goods in
        // the same sale are left out.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_flash_sale_ongoing)).getAdapter().getItemCount());
        // This is the default tab order. rl_new shows the exact reverse, rl_hot another order, and
        // rl_wholesale keeps only three of the five.
        assertEquals(asList("Solar Lantern", "Maize Flour 2kg", "Cooking Oil 1L", "Cotton T-Shirt", "Rice 5kg"), grid());
        page.findViewById(R.id.rl_new).performClick();
        settle();
        assertEquals(asList("Rice 5kg", "Cotton T-Shirt", "Cooking Oil 1L", "Maize Flour 2kg", "Solar Lantern"), grid());
        page.findViewById(R.id.rl_hot).performClick();
        settle();
        assertEquals(asList("Maize Flour 2kg", "Cooking Oil 1L", "Solar Lantern", "Rice 5kg", "Cotton T-Shirt"), grid());
        page.findViewById(R.id.rl_wholesale).performClick();
        settle();
        assertEquals(asList("Maize Flour 2kg", "Cooking Oil 1L", "Rice 5kg"), grid());

        // 新排一场即将开始的闪购 (本供应商两件, SKU id 不是商品 id), 早场多一件: 进行中的立即购买, 即将开始的设提醒
        backend.store().list("rushBuys").add(JsonParser.parseString("{\"id\":27,\"activityName\":\"Noon Flash Sale\",\"startHour\":3,\"endHour\":5}"));
        // Each rule string is id, rushBuyId, goodsId, skuId. The first two join the new upcoming
        // sale 27, and the third joins sale 1, the ongoing one, so each list ends up with two
        // entries.
        for (String rule : new String[]{"61,27,102,7702", "62,27,103,7713", "63,1,103,7731"}) {
            String[] v = rule.split(",");
            backend.store().list("rushBuyRules").add(JsonParser.parseString("{\"id\":" + v[0] + ",\"rushBuyId\":" + v[1]
                    + ",\"goodsId\":" + v[2] + ",\"skuId\":" + v[3] + ",\"discountPercentage\":15,\"minRushQuantity\":2}"));
        }
        // Reopened so the page loads the added sale and rules.
        openSupplier("5");
        // The same tv_buy_now id reads Buy Now in ongoing rows and Remind Me in upcoming rows.
        assertEquals(asList("Buy Now", "Buy Now"), texts(page.findViewById(R.id.rv_flash_sale_ongoing), R.id.tv_buy_now));
        page.findViewById(R.id.tab_upcoming).performClick();
        settle();
        assertEquals(asList("Remind Me", "Remind Me"), texts(page.findViewById(R.id.rv_flash_sale_upcoming), R.id.tv_buy_now));

        // 未认证的供应商
        openSupplier("6");
        // Supplier 6 is unverified and shows the other verification string.
        assertEquals(page.getString(R.string.verified_supplier_un), text(page, R.id.tv_supply_verified));

        // 新开的供应商 (网店 id 不是用户 id, 一件商品的 SKU 在闪购中): 闪购条和商品格的第一件显示在屏幕上
        for (String[] row : new String[][] {{"eshops", "{id:41,userId:77,eshopName:'Mama Duka'}"},
                {"goods", "{id:771,goodsName:'Tea 500g',price:300,supplierId:77,categoryId:20,createTime:'2024-07-01 10:00:00'}"},
                {"goods", "{id:772,goodsName:'Sugar 1kg',price:180,supplierId:77,categoryId:20,createTime:'2024-07-02 10:00:00'}"},
                {"rushBuyRules", "{id:91,rushBuyId:1,goodsId:772,skuId:7729,discountPercentage:15,minRushQuantity:1,remindCount:0}"}}) {
            // Each pair is a store list name and its JSON row. The shop's id 41 differs from its
            // user id 77, and the page is opened with 77.
            backend.store().list(row[0]).add(JsonParser.parseString(row[1]));
        }
        openSupplier("77");
        assertEquals(asList("Tea 500g", "Sugar 1kg"), grid());
        // With a flash-sale strip and only two goods, both the strip and the first grid cell must
        // be scrolled into view and have visible height.
        assertTrue(onScreen(page.findViewById(R.id.rv_flash_sale_ongoing)));
        assertTrue(onScreen(((RecyclerView) page.findViewById(R.id.rv_items)).getChildAt(0)));
    }

    @Test
    public void favouriteNeedsALoginThenTogglesTheStoredFavourite() {
        openSupplier("5");
        // Without a login, the favourite button opens LoginActivity.
        tap(page, R.id.rl_favorite, LoginActivity.class);
        // Every stored favourite is still the seeded one for supplier 6, so the logged-out tap
        // added none.
        assertEquals(0, backend.store().list("favorites").size() - favourites(6));

        login("demo");
        page.findViewById(R.id.rl_favorite).performClick();
        settle();
        assertEquals(page.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
        // One favourite for supplier 5 now exists, and the page's flag agrees.
        assertEquals(1, favourites(5));
        assertTrue(page.isFavorite());
        // 我收藏的供应商 (先收藏的 Tool Hub 在前, 各显示公司所在国), 点一个打开其网店
        backend.store().find("companies", "userId", "6").addProperty("countryName", "Rwanda");
        // The favourites list puts the seeded favourite first and reads each country from the
        // company row, so the country just set shows for supplier 6.
        FavoriteMendActivity mine = show(FavoriteMendActivity.class, intent(FavoriteMendActivity.class));
        assertEquals(asList("Tool Hub Enterprises", "Ken Mart Ltd"), texts(mine.findViewById(R.id.rv_list), R.id.tv_supply_name));
        assertEquals(asList("Rwanda", "Kenya"), texts(mine.findViewById(R.id.rv_list), R.id.tv_country));
        assertEquals(asList(page.getString(R.string.verified_supplier_ing), page.getString(R.string.verified_supplier_already)),
                texts(mine.findViewById(R.id.rv_list), R.id.tv_supply_verified));
        RecyclerView rows = mine.findViewById(R.id.rv_list);
        // The second row is supplier 5. Tapping its favourite icon opens its page with supplierId
        // 5.
        assertEquals("5", tap(mine, rows.getChildAt(1).findViewById(R.id.iv_supply_favorite), SupplierDetailActivity.class).getStringExtra("supplierId"));

        page.findViewById(R.id.rl_favorite).performClick();
        settle();
        // A second tap on the same page removes the favourite and toasts the deletion.
        assertEquals(page.getString(R.string.goods_delete_sucsecc), ShadowToast.getTextOfLatestToast());
        assertEquals(0, favourites(5));
        assertTrue(!page.isFavorite());

        // 后台已有的收藏 (种子数据: demo 收藏了 Tool Hub) 再加: 只提示, 本地不记
        openSupplier("6");
        page.findViewById(R.id.rl_favorite).performClick();
        settle();
        // Supplier 6 is already a favourite in the store, so the add is refused with a message.
        // The count stays 1 and the page's flag stays off.
        assertEquals("There is record before.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites(6));
        assertTrue(!page.isFavorite());
    }

    @Test
    public void couponGetNeedsALoginThenClaimsTheCouponOnce() {
        // Two extra coupons for supplier 6 are added before the product page opens, so the
        // supplier page loads them.
        for (String json : new String[]{"{id:611,supplierId:6,couponDescribe:'KES 50 off orders over KES 500',couponAmount:50}",
                "{id:612,supplierId:6,couponDescribe:'KES 300 off orders over KES 5,000',couponAmount:300}"}) {
            backend.store().list("coupons").add(JsonParser.parseString(json));
        }
        // 从 Claw Hammer 的详情页进店: 下面的详情页不理本页弹窗的 Get
        ProductDetailActivity hammer = show(ProductDetailActivity.class, intent(ProductDetailActivity.class).putExtra("goodsId", "104"));
        // The supplier page is opened from the product page's visit-shop link, so the product page
        // stays beneath it.
        page = show(SupplierDetailActivity.class, tap(hammer, R.id.ll_tx_visit_shop, SupplierDetailActivity.class));
        page.findViewById(R.id.fl_coupons_dynamic).performClick();
        // The popup's second child is a scroll view whose only child holds one row per coupon,
        // each with a description and a Get button.
        ViewGroup rows = (ViewGroup) ((ScrollView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1)).getChildAt(0);
        assertEquals(asList("KES 50 off orders over KES 500", "Get", "KES 300 off orders over KES 5,000", "Get"), texts(rows, 0));
        // Child 1 of row 1 is the Get button of the second coupon, id 612.
        View get = ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
        tap(page, get, LoginActivity.class);
        // The logged-out Get starts login from the supplier page only; the product page underneath
        // starts nothing.
        assertNull(shadowOf(hammer).getNextStartedActivity());

        // 登录后领取: 一次请求, 后台存下领取并答 Received; 再领被拒
        login("demo");
        // The toast count is recorded so the claim can be shown to raise exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        get.performClick();
        settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Received", ShadowToast.getTextOfLatestToast());
        // The claim is stored for user 1 with coupon id 612.
        assertEquals("612", backend.store().find("userCoupons", "userId", "1").get("couponId").getAsString());
        get.performClick();
        settle();
        assertEquals("You have received before", ShadowToast.getTextOfLatestToast());
        // The repeated Get is refused, and the store still holds one claim.
        assertEquals(1, backend.store().list("userCoupons").size());
    }

    @Test
    public void aSupplierIdThatIsNotDigitsClosesThePage() {
        openSupplier("5x");
        // A supplierId containing a non-digit finishes the page with a toast instead of loading
        // it.
        assertTrue(page.isFinishing());
        assertEquals("不支持的二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageOpensChatMailAboutCategoriesGoodsSearchProductAndCart() {
        openSupplier("5");
        // 未登录: 聊天、站内信、购物车先去登录
        tap(page, R.id.rl_chat, LoginActivity.class);
        tap(page, R.id.rl_mail, LoginActivity.class);
        login("demo");

        // Chat receives the supplier id as the Serializable extra msgOwn, while mail receives it
        // as the string extra supplierId.
        assertEquals("5", tap(page, R.id.rl_chat, ChatActivity.class).getSerializableExtra("msgOwn"));
        Intent mail = tap(page, R.id.rl_mail, SimpleContactSupplierActivity.class);
        assertEquals("5", mail.getStringExtra("supplierId"));
        // Supplier 5 is verified, so isVerfied arrives true.
        assertTrue(tap(page, R.id.rl_about, AboutSupplierActivity.class).getBooleanExtra("isVerfied", false));
        tap(page, page.findViewById(R.id.rl_search), SearchActivity.class);

        Intent all = tap(page, R.id.tx_all_supplier_product, GoodlistActivity.class);
        // The all-goods list shows the same five goods as the grid.
        assertEquals(5, ((RecyclerView) show(GoodlistActivity.class, all).findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // 类目: 供应商商品所在的一级类目, 点一个打开其商品
        SupplierCategoryActivity categories = show(SupplierCategoryActivity.class, tap(page, R.id.img_category_supplier, SupplierCategoryActivity.class));
        RecyclerView rows = categories.findViewById(R.id.rv_items);
        // Only the top categories that hold this supplier's goods appear. Groceries, the second,
        // lists just its two goods and carries the supplier id in SupplierIdFlag.
        assertEquals(asList("Electronics", "Groceries"), texts(rows, R.id.tv_category_text));
        Intent groceries = tap(categories, rows.getChildAt(1).findViewById(R.id.rl_category_), GoodlistActivity.class);
        assertEquals("5", groceries.getStringExtra("SupplierIdFlag"));
        assertEquals(asList("Maize Flour 2kg", "Cooking Oil 1L"),
                texts(show(GoodlistActivity.class, groceries).findViewById(R.id.rv_list), R.id.tv_product_name));

        RecyclerView grid = page.findViewById(R.id.rv_items);
        // The first grid cell opens product 101.
        assertEquals("101", tap(page, grid.getChildAt(0), ProductDetailActivity.class).getStringExtra("goodsId"));
        // one quick cart opens, with the main screen underneath (its Home tab hears the goods cells' messages too)
        openMain();
        // The main screen opened beneath also hears the cell's cart message, yet the quick cart
        // must be started from this page.
        tap(page, grid.getChildAt(1).findViewById(R.id.layout_supplierdetail_iv_cart), ProductInfoForCartActivity.class);
        page.onMenuItemClick(new RoboMenuItem(R.id.action_to_shopping_cart));
        assertEquals(ShopCartActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After the cart screen, nothing else was started, so the cart cell opened only one quick
        // cart.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
