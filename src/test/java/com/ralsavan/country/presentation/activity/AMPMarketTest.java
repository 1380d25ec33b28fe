/*
 * Exercises the AMP market screens on a logged-in agent: list contents and order, the Copy and
 * Share buttons, paging, supplier stores, news products, the product HTML page and two toolbar
 * screens. Screens are opened directly from their factory Intents, while taps are checked through
 * the Intent the application recorded last, read by next. The tall default screen size makes every
 * list row lay out, so names and row can read rows from the RecyclerView's children. The product
 * page test points the app's mobile URL preference at the test backend; restoreMobileUrl puts the
 * saved address back after each test.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The AMP market screens the Home tab opens (products, suppliers, a supplier's store, a product's HTML page),
 * with the Intents it builds, and those nothing in the app opens yet (news products, the AMP product detail and
 * search screens). Where a row or page copies or shares a product, the main screen stays open behind it: its
 * Home tab copies and the main activity shares, as in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AMPMarketTest extends MainScreenTestSupport {

    /** The app's mobile site address before a test points it at the stand-in (it outlives the test). */
    private final String mMobileUrl = InterfaceConstants.API_MOBILE;

    /**
     * Runs after every test, including those that never change the URL, so a later test always
     * starts from the app's own address.
     */
    @After
    public void restoreMobileUrl() {
        prefs().edit().putString(SharedPreferencesUtils.KEY_COUNTRY_MOBILE_URL, mMobileUrl).commit();
        // Writing the preference alone is not enough; this makes CommonConstants reread it.
        CommonConstants.updateCurrentCountryMobileUrl();
    }

    /**
     * The app's preference file, opened from the application context as the app opens it.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** demo (an AMP agent) on the main screen, as the Home tab's market entries are reached. */
    private void home() {
        // demo is user id 1, the agent whose copies and share links the tests check.
        login("demo");
        openMain();
        // Discards the screens the main screen started while opening, so next only sees what a
        // later tap opens.
        drain();
    }

    private <T extends Activity> T screen(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void drain() {
        // Each call removes one recorded start, so the loop ends once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 丢弃之前打开的页面
        }
    }

    /** The screen the last tap opened. */
    private static Intent next() {
        // Settling first lets a tap whose start happens after a backend reply record that start.
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent;
    }

    /**
     * Sharing goes through a system chooser; the text sits in the Intent the chooser wraps.
     */
    private static String sharedText() {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_items);
    }

    /** The product names the list shows, in order. */
    private static List<String> names(Activity a) {
        // Only rows laid out as children are read, which is why the tests use a tall screen or
        // scroll first.
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_product_name);
            // Rows without a product name, such as the footer, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static View row(Activity a, String goodsName) {
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_product_name);
            if (name != null && goodsName.equals(name.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        // The failure lists the names that were shown, to make a missing or renamed row easy to
        // see.
        throw new AssertionError("no row " + goodsName + " in " + names(a));
    }

    private static String button(Activity a, String goodsName) {
        // The button reads Copy for a product not yet in the agent's store and Share once it is.
        return ((TextView) row(a, goodsName).findViewById(R.id.tv_copy)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        settle();
    }

    // ---------------------------------------------------------------- job 1: the AMP products list

    @Test
    public void copyingAProductTurnsItsRowToShareWhichSharesItAndTheRowOpensItsPage() {
        // home opens the main screen as well, because copying and sharing go through it.
        home();
        AMPProductsActivity products = screen(AMPProductsActivity.class, AMPProductsActivity.newInstance(app()));
        assertEquals(Arrays.asList("Solar Lantern", "Maize Flour 2kg", "Cooking Oil 1L", "Claw Hammer", "Cordless Drill"), names(products));
        // Solar Lantern is in demo's store already, so its row starts on Share.
        assertEquals("Share", button(products, "Solar Lantern"));
        assertEquals("Copy", button(products, "Maize Flour 2kg"));

        tap(row(products, "Maize Flour 2kg").findViewById(R.id.tv_copy));
        assertEquals("Share", button(products, "Maize Flour 2kg"));
        // The copy reaches the backend for user 1 and product 102, and the same row flips to
        // Share.
        assertTrue(copied(1, 102));

        tap(row(products, "Maize Flour 2kg").findViewById(R.id.tv_copy));
        // A second tap shares instead of copying; the link puts underscores in the product name,
        // ends with its id and carries the sharer's user id.
        assertTrue(sharedText().contains("/goods/Maize_Flour_2kg-102.html?shareUserId=1"));

        tap(row(products, "Maize Flour 2kg").findViewById(R.id.ll_product_container));
        Intent page = next();
        assertEquals(AMPProductsDetailHtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(102L, page.getLongExtra("goodsId", 0));
        // The page gets agencyStatus 1 now that the product has been copied.
        assertEquals(1, page.getIntExtra("agencyStatus", -1));
    }

    @Test
    public void theListFiltersByTypeCopyTabAndSearchText() {
        login("demo");
        // The discount type gives its own set and order of products.
        AMPProductsActivity discount = screen(AMPProductsActivity.class, AMPProductsActivity.newInstance(app(), "discount"));
        assertEquals(Arrays.asList("Cordless Drill", "Solar Lantern", "Cooking Oil 1L"), names(discount));
        // The copied tab keeps only products in demo's store; the copy tab below keeps only those
        // not yet copied.
        tap(discount.findViewById(R.id.tv_copied));
        assertEquals(Collections.singletonList("Solar Lantern"), names(discount));
        tap(discount.findViewById(R.id.tv_copy));
        assertEquals(Arrays.asList("Cordless Drill", "Cooking Oil 1L"), names(discount));

        // 从首页搜索框进来时不取数据; 搜不到时显示无数据页
        AMPProductsActivity search = screen(AMPProductsActivity.class, AMPProductsActivity.newInstanceBySearch(app(), "Search"));
        // Opened from the home search box the list starts empty and fetches only when a search is
        // run.
        assertTrue(names(search).isEmpty());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("saw");
        // Acts as the keyboard's search key, which starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // With no match, the no-data page replaces the list; the next search brings the list back.
        assertEquals(View.VISIBLE, search.findViewById(R.id.page_no_data).getVisibility());
        assertEquals(View.GONE, list(search).getVisibility());
        box.setText("drill");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, list(search).getVisibility());
        assertEquals(Collections.singletonList("Cordless Drill"), names(search));
    }

    /** A short screen: only the first rows show, so the next page loads once the list is scrolled to its end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pagesLoadOnScrollUpToTheLastPageAndARefreshReloadsTheFirst() {
        login("demo");
        // 13 件: 第一页 10 件, 滚到底取第二页的 3 件, 再到底是最后一页
        for (int i = 1; i <= 8; i++) {
            // The copy is deep, so renaming it leaves product 104 itself unchanged.
            JsonObject g = backend.store().find("goods", "id", "104").deepCopy();
            g.addProperty("goodsName", "Hammer " + i);
            backend.store().add("goods", g);
        }
        AMPProductsActivity all = screen(AMPProductsActivity.class, AMPProductsActivity.newInstance(app()));
        RecyclerView rv = list(all);
        // The extra item is the footer row after the 10 products.
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        // Scrolling to the footer at position 10 loads the second page: 13 products plus the
        // footer.
        rv.scrollToPosition(10);
        settle();
        assertEquals(13 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(13);
        settle();
        // After the last page, the footer at 13 says no more data.
        assertEquals("No more data", ((TextView) rv.getLayoutManager().findViewByPosition(13)).getText().toString());
        // 下拉刷新从第一页重新取
        backend.store().find("goods", "id", "101").addProperty("goodsName", "Solar Lantern XL");
        // Calls the refresh handler directly, as a pull-down would.
        all.onRefresh();
        settle();
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        // Scrolling back to the top lays out the first row so names can read it.
        rv.scrollToPosition(0);
        settle();
        assertEquals("Solar Lantern XL", names(all).get(0));
    }

    // ---------------------------------------------------------------- job 2: suppliers and a supplier's AMP store

    @Test
    public void aSupplierRowOpensItsStoreWhoseProductsAreCopiedAllAtOnceAndWhichIsShared() {
        login("demo");
        AMPSuppliersListActivity suppliers = screen(AMPSuppliersListActivity.class, new Intent(app(), AMPSuppliersListActivity.class));
        // Tool Hub is the second supplier row.
        View toolHub = list(suppliers).getChildAt(1);
        assertEquals("Tool Hub", ((TextView) toolHub.findViewById(R.id.textView20)).getText().toString());
        assertEquals("2 items", ((TextView) toolHub.findViewById(R.id.tvItems)).getText().toString());
        tap(toolHub.findViewById(R.id.ll_goods_container));
        Intent intent = next();
        // The store opens with the supplier's id, 6 for Tool Hub.
        assertEquals(6L, intent.getLongExtra("supplierId", 0));

        AMPSuppliersActivity store = screen(AMPSuppliersActivity.class, intent);
        assertEquals("E-Store: Tool Hub", ((TextView) store.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals(Arrays.asList("Claw Hammer", "Cordless Drill"), names(store));
        assertEquals("Copy", button(store, "Claw Hammer"));

        // The store's own Copy button copies all the supplier's products at once, here 104 and
        // 105.
        tap(store.findViewById(R.id.tv_copy));
        assertEquals("2 products copied to your store", ShadowToast.getTextOfLatestToast());
        assertEquals("Share", button(store, "Claw Hammer"));
        assertEquals("Share", button(store, "Cordless Drill"));
        assertTrue(copied(1, 104) && copied(1, 105));
        // With nothing left to copy, a second tap only shows the toast.
        tap(store.findViewById(R.id.tv_copy));
        assertEquals("All products of this supplier are in your store already.", ShadowToast.getTextOfLatestToast());

        tap(store.findViewById(R.id.iv_share));
        String text = sharedText();
        // The shared text starts with the supplier name on its own line and ends with demo's store
        // link for user 1.
        assertTrue(text, text.startsWith("Tool Hub\n") && text.endsWith("/amp/eshop/list/1"));
    }

    // ---------------------------------------------------------------- job 3: an activity's news products

    @Test
    public void anActivityShowsItsSuppliersAmpProductsAndAnUnknownOneShowsNone() {
        login("demo");
        // Activity 2 lists the AMP products of its supplier, here the same two Tool Hub products.
        AMPNewsProductsActivity news = screen(AMPNewsProductsActivity.class,
                new Intent(app(), AMPNewsProductsActivity.class).putExtra("activityId", 2));
        assertEquals(Arrays.asList("Claw Hammer", "Cordless Drill"), names(news));

        AMPNewsProductsActivity none = screen(AMPNewsProductsActivity.class,
                new Intent(app(), AMPNewsProductsActivity.class).putExtra("activityId", 99));
        // An unknown activity id gives the no-data page instead of an error.
        assertEquals(View.VISIBLE, none.findViewById(R.id.page_no_data).getVisibility());
    }

    // ---------------------------------------------------------------- job 4: the product's HTML page

    /** The product page as the app opens it, from the stand-in's mobile site; returns the links the page holds. */
    private List<String> pageLinks(AMPProductsDetailHtmlActivity page, long goodsId) throws Exception {
        // The URL the WebView last loaded, which must be built from the mobile root set in
        // productPage.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(backend.mobileRoot() + "/goods/detail?goodsId=" + goodsId, url);
        String html;
        // Fetches the same page over HTTP from the test backend to find what links it holds.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> links = new ArrayList<>();
        // A plain regular expression suffices, since only double-quoted href values are needed.
        Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
        while (m.find()) {
            // HTML escapes & in attributes; unescaping restores the query strings the app will
            // parse.
            links.add(m.group(1).replace("&amp;", "&"));
        }
        return links;
    }

    private AMPProductsDetailHtmlActivity productPage(long goodsId, String goodsName, int agencyStatus) {
        // Pointing the mobile URL at the backend before opening makes the page load from it;
        // restoreMobileUrl undoes this.
        prefs().edit().putString(SharedPreferencesUtils.KEY_COUNTRY_MOBILE_URL, backend.mobileRoot()).commit();
        return screen(AMPProductsDetailHtmlActivity.class,
                AMPProductsDetailHtmlActivity.newInstance(app(), goodsId, goodsName, "cover", agencyStatus));
    }

    /** A tap on a page link: the WebView asks the page's client, as Android does. */
    private static void follow(AMPProductsDetailHtmlActivity page, String link) {
        WebView web = page.findViewById(R.id.webview);
        // A minimal request: a main-frame GET from a user gesture to the given link.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(link);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        // true means the page's client handled the link itself instead of letting the WebView
        // navigate; the link is the failure message.
        assertTrue(link, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request));
        settle();
    }

    @Test
    public void theProductPageComesFromTheStandInItsLinksOpenTheirScreensAndItsButtonCopiesThenShares() throws Exception {
        home();
        // agencyStatus 0 is passed for a product not yet copied, so the page's button starts as
        // Copy.
        AMPProductsDetailHtmlActivity page = productPage(105, "Cordless Drill", 0);
        List<String> links = pageLinks(page, 105);
        // The page holds four links, each checked in order below.
        assertEquals(4, links.size());

        follow(page, links.get(0));
        Intent detail = next();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product detail screen receives the id as a string, "105", not a long.
        assertEquals("105", detail.getStringExtra("goodsId"));
        follow(page, links.get(1));
        Intent goods = next();
        // The second link opens the goods list for tag 2 with keyword Tools.
        assertEquals(2, goods.getIntExtra("GoodlistTag", -1));
        assertEquals("Tools", goods.getStringExtra("GoodlistTagKeyword"));
        follow(page, links.get(2));
        Intent deal = next();
        assertEquals(GroupProductDetailActivity.class.getName(), deal.getComponent().getClassName());
        // The deal link carries both the activity id and the product id, as strings.
        assertEquals("7", deal.getStringExtra("activityId"));
        assertEquals("105", deal.getStringExtra("goodsId"));
        follow(page, links.get(3));
        assertEquals(FlashSaleActivity.class.getName(), next().getComponent().getClassName());

        TextView button = page.findViewById(R.id.tv_copy);
        assertEquals("Copy", button.getText().toString());
        tap(button);
        assertEquals("Share", button.getText().toString());
        assertTrue(copied(1, 105));
        tap(button);
        // After the copy the same button shares, with the same link form as in the products list.
        assertTrue(sharedText().contains("/goods/Cordless_Drill-105.html?shareUserId=1"));
    }

    @Test
    public void aCouponLinkAsksAGuestToLoginAndIsClaimedOnlyOnce() throws Exception {
        // No login happens here, so the coupon link is followed as a guest.
        AMPProductsDetailHtmlActivity page = productPage(101, "Solar Lantern", 1);
        String coupon = null;
        for (String link : pageLinks(page, 101)) {
            // If several links match, the last one is kept.
            if (link.contains("/getCoupon?")) {
                coupon = link;
            }
        }
        assertNotNull(coupon);

        follow(page, coupon);
        assertEquals("Please login first!", ShadowToast.getTextOfLatestToast());
        // A guest gets a toast and is sent to the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        login("demo");
        follow(page, coupon);
        assertEquals("Received", ShadowToast.getTextOfLatestToast());
        follow(page, coupon);
        // The repeat claim is refused, and the store still holds a single coupon record.
        assertEquals("You have received before", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store().list("userCoupons").size());
    }

    // ---------------------------------------------------------------- job 5: the AMP product detail and search screens

    @Test
    public void theAmpProductDetailAndSearchScreensShowTheirToolbarsAndCloseOnBack() {
        // Both screens open without a login; goodsId is passed as a string here.
        AMPProductDetailActivity detail = screen(AMPProductDetailActivity.class,
                new Intent(app(), AMPProductDetailActivity.class).putExtra("goodsId", "105"));
        assertNotNull(shadowOf(detail).getOptionsMenu().findItem(R.id.action_to_message));
        assertNotNull(shadowOf(detail).getOptionsMenu().findItem(R.id.action_add));
        // Back through the toolbar's navigation button closes each screen.
        back(detail.getToolbar());
        assertTrue(detail.isFinishing());

        AMPSearchActivity search = screen(AMPSearchActivity.class, new Intent(app(), AMPSearchActivity.class));
        // The search box lives inside the toolbar.
        assertNotNull(search.getToolbar().findViewById(R.id.et_search));
        back(search.getToolbar());
        assertTrue(search.isFinishing());
    }

    /** A tap on the toolbar's navigation (back) button. */
    private static void back(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is taken to be the toolbar's first ImageButton child.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
                return;
            }
        }
        // Fails when the toolbar shows no navigation button.
        throw new AssertionError("no navigation button");
    }
}
