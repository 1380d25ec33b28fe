/*
 * Robolectric tests for the AMP Zone tab, driving the real main screen and checking what each row
 * shows and which screen each tap starts. Each test calls openZone first, which logs in, starts
 * MainActivity, clicks the zone tab and waits in findZone until every row the tests read is filled
 * from the test backend. Row positions are read through row(), which lays the whole list out on a
 * tall surface so any row's view holder exists. Taps go through tap(), which idles the main
 * looper, and next() pulls the next started intent from the shadow activity, so the order of taps
 * must match the order of next() calls. The fields main and zone are reset by openZone and again
 * by findZone after a login rebuilds the page.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.ralsavan.country.AppTestSupport;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.presentation.activity.AMPExclusiveActivity;
import com.ralsavan.country.presentation.activity.FlashSaleActivity;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.activity.GoodsListActivity;
import com.ralsavan.country.presentation.activity.HtmlActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.presentation.activity.MessagerActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.ralsavan.country.presentation.activity.SearchActivity;
import com.ralsavan.country.presentation.activity.ShopCartActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.activity.ZyDiscountActivity;
import com.ralsavan.country.presentation.fragment.adapter.AMPMainFragmentAdapter;
import com.right.oa.im.imactivity.RalsavanDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AMP Zone tab of the main screen: its rows from the backend stand-in, pull to refresh, the taps on rows,
 * titles and the top bar, and what it does once the session is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class AMPZoneFragmentTest extends AppTestSupport {

    // 行的位置 (AMPZoneFragment 按这些位置刷新)
    private static final int ROW_ADS = 0;
    /**
     * Adapter positions of the rows these tests read; positions 1, 2 and 6 are not read here. If
     * the fragment's row order changes, these must change with it, or row() will return a
     * different row or fail with a NullPointerException.
     */
    private static final int ROW_FLASH = 3;
    private static final int ROW_AMP_EXCLUSIVE = 4;
    private static final int ROW_DISCOUNT_NEW_HOT = 5;
    private static final int ROW_FLOORS = 7;
    private static final int ROW_GOODS_HEADER = 8;

    /**
     * Set by openZone; every next() and scanResult() reads started intents and results from this
     * activity's shadow.
     */
    private MainActivity main;
    /**
     * Set by findZone, which runs again after a login so that it points at the rebuilt fragment
     * and not a stale one.
     */
    private AMPZoneFragment zone;

    @Test
    public void zoneShowsTheBackendRowsAndPullToRefreshReloadsThem() {
        // openZone only returns once findZone's wait sees every row filled, so the assertions
        // below need no extra waiting.
        openZone();

        // The banner adapter's count equals the number of ads in the store, here 3.
        assertEquals(3, adPager().getAdapter().getCount());
        assertTrue(texts(row(ROW_FLASH)).startsWith("[Flash Sale · Ongoing]"));
        assertEquals(2, list(ROW_FLASH, R.id.rv_flash_sale_products).getAdapter().getItemCount());
        // 103: 350 打 95 折再打 92 折
        assertTrue(texts(row(ROW_AMP_EXCLUSIVE)).startsWith("[AMP Exclusive][More][KES 306.00][KES 350.00]"));
        // Traced: 350 × 0.95 = 332.5, then × 0.92 = 305.9, which shows as KES 306.00 beside the
        // list price KES 350.00.
        assertEquals(2, list(ROW_AMP_EXCLUSIVE, R.id.rv_products).getAdapter().getItemCount());
        assertTrue(texts(row(ROW_DISCOUNT_NEW_HOT)).contains("[Up to 15% off]"));
        assertEquals("[Industries][Tools][Build more for less][Groceries][Everyday food at wholesale prices]",
                texts(row(ROW_FLOORS)));
        assertEquals("[All Products][More >]", texts(row(ROW_GOODS_HEADER)));
        assertEquals(List.of("Solar Lantern", "Maize Flour 2kg", "Cooking Oil 1L", "Claw Hammer", "Cordless Drill",
                "Phone Charger", "Cotton T-Shirt", "Rice 5kg", "Gas Cylinder 6kg", "Handmade Basket"), goodsNames());

        // 后台数据变了：下拉刷新后各行按新数据重画
        backend.store().find("industryFloors", "id", "3").addProperty("isEnabled", 1);
        // Enabling floor 3 should add [Fashion][Coming soon] at the end of the floors row, and
        // giving goods 101 an AMP discount should add it to the exclusive list, taking that list
        // from 2 to 3 items.
        backend.store().find("goods", "id", "101").addProperty("ampDiscount", 5);
        // the first page is full: a goods renamed shows its new name
        backend.store().find("goods", "id", "106").addProperty("goodsName", "Electric Kettle");
        // Refreshing is set first, as a real pull would do, so that the isRefreshing() check at
        // the end proves the fragment itself turned it off once the reload finished.
        zone.getSrlHomeContainer().setRefreshing(true);
        zone.onRefresh();
        // The replies arrive asynchronously, so this polls until all three store changes are
        // visible rather than checking straight after onRefresh().
        waitFor(() -> "Electric Kettle".equals(goodsNames().get(5)) && texts(row(ROW_FLOORS)).endsWith("[Fashion][Coming soon]")
                && list(ROW_AMP_EXCLUSIVE, R.id.rv_products).getAdapter().getItemCount() == 3);
        // settle() lets any work still posted after the last reply run before the refresh
        // indicator is checked.
        settle();

        assertFalse(zone.getSrlHomeContainer().isRefreshing());
        assertEquals("Electric Kettle", goodsNames().get(5));
    }

    @Test
    public void rowAndTitleTapsOpenTheirScreens() {
        openZone();

        // 广告按 sortOrder：供应商 5、商品 105、网页
        tap(adPage(0).findViewById(R.id.iv_ad));
        // The ad order is the store's sortOrder, so page 0 is the supplier ad and its intent
        // carries the supplier id as a String.
        assertEquals("5", next(SupplierDetailActivity.class).getStringExtra("supplierId"));
        tap(adPage(1).findViewById(R.id.iv_ad));
        assertEquals("105", next(ProductDetailActivity.class).getStringExtra("goodsId"));
        tap(adPage(2).findViewById(R.id.iv_ad));
        assertEquals("https://m.marketplace.example/amp", next(HtmlActivity.class).getStringExtra("url"));

        // item() scrolls the nested list so that the holder at position 0 exists before its
        // container is tapped.
        tap(item(list(ROW_FLASH, R.id.rv_flash_sale_products), 0).findViewById(R.id.ll_product_container));
        assertEquals("101", next(ProductDetailActivity.class).getStringExtra("goodsId"));
        tap(row(ROW_FLASH).findViewById(R.id.ll_flash_sale_more));
        // The flash-sale "more" link opens the sales list with type 0 and id 0L; the defaults -1
        // passed to the getters make a missing extra fail the check.
        Intent flashSales = next(FlashSaleActivity.class);
        assertEquals(0, flashSales.getIntExtra("flashType", -1));
        assertEquals(0L, flashSales.getLongExtra("flashSaleId", -1));

        tap(item(list(ROW_AMP_EXCLUSIVE, R.id.rv_products), 1).findViewById(R.id.ll_container));
        Intent exclusive = next(ProductDetailActivity.class);
        assertEquals("105", exclusive.getStringExtra("goodsId"));
        // goodsFromType 1 is what the exclusive row sends; a tap from the other rows is not
        // checked for this extra.
        assertEquals(1, exclusive.getIntExtra("goodsFromType", -1));
        // The exclusive row reuses the flash row's ll_flash_sale_more id for its own "More" link.
        tap(row(ROW_AMP_EXCLUSIVE).findViewById(R.id.ll_flash_sale_more));
        next(AMPExclusiveActivity.class);

        View discountNewHot = row(ROW_DISCOUNT_NEW_HOT);
        tap(discountNewHot.findViewById(R.id.title_discount));
        next(ZyDiscountActivity.class);
        tap(discountNewHot.findViewById(R.id.title_new_arrival));
        assertEquals(GoodsListType.NEW, next(GoodsListActivity.class).getSerializableExtra("goodsListType"));
        tap(discountNewHot.findViewById(R.id.title_hot));
        assertEquals(GoodsListType.HOT, next(GoodsListActivity.class).getSerializableExtra("goodsListType"));
        GridView discountGrid = discountNewHot.findViewById(R.id.gridview);
        // Child 0 of the grid is its first laid-out cell. Which promoted product fills that cell
        // varies between runs, so the check below accepts either id.
        tap(discountGrid.getChildAt(0).findViewById(R.id.iv_image));
        // 折扣格里是促销位上的商品 (随机取样)
        assertTrue(List.of("101", "105").contains(next(ProductDetailActivity.class).getStringExtra("goodsId")));

        // clickText finds the floor by its visible label. The intent carries the floor's tag 2 and
        // the label as its keyword.
        clickText(row(ROW_FLOORS), "Groceries");
        Intent floor = next(GoodlistActivity.class);
        assertEquals(2, floor.getIntExtra("GoodlistTag", -1));
        assertEquals("Groceries", floor.getStringExtra("GoodlistTagKeyword"));

        tap(row(ROW_GOODS_HEADER).findViewById(R.id.ll_flash_sale_more));
        assertEquals(GoodsListType.ALL, next(GoodsListActivity.class).getSerializableExtra("goodsListType"));
        // ROW_GOODS_HEADER + 3 is row 11, the third goods row: Solar Lantern is at 9, Maize Flour
        // at 10 and Cooking Oil 1L, id 103, at 11.
        tap(row(ROW_GOODS_HEADER + 3).findViewById(R.id.ll_product_container));
        assertEquals("103", next(ProductDetailActivity.class).getStringExtra("goodsId"));
        tap(row(ROW_GOODS_HEADER + 3).findViewById(R.id.iv_cart));
        // The cart sheet takes the goods id as a long, while the detail screen above takes it as a
        // String.
        assertEquals(103L, next(ProductInfoForCartActivity.class).getLongExtra("TAG_GOODS_ID", -1));
        // next() returns null once every started screen has been taken, so this proves no tap
        // above started an extra screen.
        assertNull(next());
    }

    @Test
    public void topBarOpensItsScreensAndScanResultsOpenTheProductSupplierOrUserTheyName() {
        openZone();
        View page = zone.getView();

        tap(page.findViewById(R.id.rl_search));
        next(SearchActivity.class);
        tap(page.findViewById(R.id.iv_message));
        next(MessagerActivity.class);
        tap(page.findViewById(R.id.iv_cart));
        next(ShopCartActivity.class);
        tap(page.findViewById(R.id.iv_add));
        // The add button opens a popup and not an activity, so the check reads Robolectric's
        // latest popup window instead of calling next().
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        Intent scan = scan();
        // The scanner is started with the app's "code scanning" title and with continuous scanning
        // off.
        assertEquals(main.getString(R.string.code_scanning), scan.getStringExtra("key_title"));
        assertFalse(scan.getBooleanExtra("key_continuous_scan", true));
        // scanResult hands the scanner's result straight to MainActivity; the product id is the
        // number after the last underscore, before ".html".
        scanResult(scan, "https://m.ralsavan.com/product/solar-lantern_101.html");
        assertEquals("101", next(ProductDetailActivity.class).getStringExtra("goodsId"));
        scanResult(scan(), "https://m.ralsavan.com/supplier/6.html");
        assertEquals("6", next(SupplierDetailActivity.class).getStringExtra("supplierId"));
        scanResult(scan(), "https://m.ralsavan.com/user/invite?parentId=3");
        assertEquals("3", next(RalsavanDetailActivity.class).getStringExtra("RalsavanUserId"));
        // 不是本站的码、用户码的其他参数：什么也不打开
        scanResult(scan(), "https://example.com/product/x_1.html");
        // An invite link whose query holds no parentId opens nothing, just like a code from
        // another host.
        scanResult(scan(), "https://m.ralsavan.com/user/invite?code=3");
        // Both results above must be dropped silently, so the start queue is still empty here.
        assertNull(next());
    }

    @Test
    public void withoutASessionCartAndScanResultsGoToLoginAndLoggingInThereKeepsTheRows() {
        openZone();
        // 会话在专区打开时被清掉 (应用自己的退出登录)
        new LoginRegisterReposityImpl().logout(new ILoginRegisterDataSource.OnUserLogout() {
            @Override
            public void onLogoutSuccess() {
            }

            @Override
            public void onLogoutError(Exception e) {
                throw new AssertionError(e);
            }
        });
        // From here the stored user is null, which is what the cart and scan handlers check.
        assertNull(CommonConstants.getUserInfoBean());

        // Row ROW_GOODS_HEADER + 1 is the first goods row; its cart icon needs a session.
        tap(row(ROW_GOODS_HEADER + 1).findViewById(R.id.iv_cart));
        next(LoginActivity.class);
        scanResult(scan(), "https://m.ralsavan.com/product/solar-lantern_101.html");
        next(LoginActivity.class);
        // 消息页不要求登录
        tap(zone.getView().findViewById(R.id.iv_message));
        next(MessagerActivity.class);
        tap(zone.getView().findViewById(R.id.iv_cart));
        // This intent is kept so the login screen can be started from it, in the same way the cart
        // tap would start it.
        Intent toLogin = next(LoginActivity.class);

        // 在登录页登录后回到重建的专区：各行照旧，购物车打开
        LoginActivity login = start(LoginActivity.class, toLogin);
        // The login screen is fed the login name and password; the last argument is only a
        // throwaway View built on the login activity.
        LoginHelper.login(login, "demo", "123456", new View(login));
        // Login replies arrive asynchronously, so this waits for the user to be stored before
        // checking that the login screen finished.
        waitFor(() -> CommonConstants.getUserInfoBean() != null);
        settle();
        assertTrue(login.isFinishing());
        // 当前是专区时，主页在登录后重建这一页
        findZone();
        // After the rebuild the page must show the same ten goods rows and header as before the
        // logout.
        assertEquals(10, goodsNames().size());
        assertEquals("[All Products][More >]", texts(row(ROW_GOODS_HEADER)));
        tap(zone.getView().findViewById(R.id.iv_cart));
        next(ShopCartActivity.class);
        assertNull(next());
    }

    /** Starts the main screen as the approved AMP user demo and clicks its AMP Zone tab. */
    private void openZone() {
        // All runtime permissions the main screen may ask for are granted up front, so no
        // permission prompt is shown during startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        login("demo");
        main = start(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.ctl_tabs);
        // The tab bar's first child is the container of tab views, so this clicks the tab at the
        // zone's adapter position.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(AMPMainFragmentAdapter.TAB_POSITION_AMP_ZONE));
        settle();
        findZone();
        // Each getNextStartedActivity() call removes one intent, so this empty loop runs until the
        // queue is empty and later next() calls only see what the test itself started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 启动时打开的页面不在本测试之内
        }
    }

    /** The shown AMP Zone fragment, once the backend's replies fill its rows. */
    private void findZone() {
        // The fragment is looked up by the tag equal to the zone tab's title string; a wrong tag
        // gives null here and a NullPointerException on the next line.
        zone = (AMPZoneFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(R.string.fragment_tab_title_amp_zone));
        assertTrue(zone.isVisible());
        // The wait ends only when every row the tests read is filled: the goods rows, the flash
        // percentage, the discount label, the Tools floor, at least one exclusive item and the
        // banner adapter.
        waitFor(() -> !goodsNames().isEmpty() && texts(row(ROW_FLASH)).contains("%]")
                && texts(row(ROW_DISCOUNT_NEW_HOT)).contains("off]") && texts(row(ROW_FLOORS)).contains("[Tools]")
                && list(ROW_AMP_EXCLUSIVE, R.id.rv_products).getAdapter().getItemCount() > 0
                && adPager().getAdapter() != null);
    }

    /** The zone list's row at position, after a layout pass tall enough for every row. */
    private View row(int position) {
        RecyclerView rv = zone.getRvItems();
        // A 20000 px tall exact measure lets the RecyclerView bind every row at once, so
        // findViewHolderForAdapterPosition finds a holder for any position; a row outside the
        // laid-out area would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView list(int row, int id) {
        return row(row).findViewById(id);
    }

    private static View item(RecyclerView list, int position) {
        // The nested lists are only 1000 px tall here, so the list is scrolled to the position
        // first to make sure its holder is bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks v and lets the main thread run what the click posted (ButterKnife's click listeners take one click per pass). */
    private static void tap(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted, such as a startActivity call,
        // before the caller reads next().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names in the goods rows after the goods header. */
    private List<String> goodsNames() {
        List<String> names = new ArrayList<>();
        // The count includes every row, so the loop goes up to the end of the adapter. Rows after
        // the header without a tv_product_name view are skipped rather than counted.
        int count = zone.getRvItems().getAdapter().getItemCount();
        for (int i = ROW_GOODS_HEADER + 1; i < count; i++) {
            TextView name = row(i).findViewById(R.id.tv_product_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private ViewPager adPager() {
        // The banner widget wraps its ViewPager as its first child, so the pager is read from
        // there.
        return (ViewPager) ((ViewGroup) row(ROW_ADS).findViewById(R.id.k_kanner_ad)).getChildAt(0);
    }

    /** The banner's page at position, shown. */
    private View adPage(int position) {
        ViewPager pager = adPager();
        // Switching pages without smooth scrolling and then idling makes the pager lay out the
        // chosen page at once.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page being shown is the child whose left edge sits at the pager's scroll offset;
            // the other cached pages are off to the side.
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("ad page " + position + " not laid out");
    }

    /** Taps the scan button and returns the scanner's intent. */
    private Intent scan() {
        // The scanner is expected as the next started screen, so calling scan() also takes its
        // intent out of the queue.
        tap(zone.getView().findViewById(R.id.iv_scan));
        return next(CaptureActivity.class);
    }

    private void scanResult(Intent scan, String text) {
        // The result is delivered as RESULT_OK with the scanned text under CameraScan.SCAN_RESULT,
        // which is the form the zone reads.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
    }

    private Intent next() {
        // Idling first lets a start that was posted by the last action reach the queue before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent next(Class<? extends Activity> type) {
        Intent intent = next();
        // Null means nothing was started; the message names the screen that was expected.
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        // The class name is compared in full, so a screen with the same simple name in another
        // package would fail this check.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void clickText(View root, String text) {
        // Each TextView whose text equals the given text is tapped. The walk does not stop after a
        // match, so if two views carry the same text both are tapped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            tap(root);
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The visible texts under v, each in brackets. */
    private static String texts(View v) {
        // A view that is GONE or INVISIBLE adds nothing, and neither does anything under it, so
        // hidden labels never reach the compared strings.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
