/*
 * Robolectric tests for MainActivity's Home tab: what its feed shows, which screen each tap or
 * event opens, and how it behaves once logged out. startHome logs in, starts MainActivity through
 * a controller and drains startup screens. The tests then edit the test backend's store, tap views
 * found through view(), and read each started intent with next(), which settles first. open()
 * starts the target screen from that intent so the tests can check its visible texts. Every
 * controller these tests start is kept in mStarted and destroyed in reverse order after each test,
 * so no screen stays subscribed to the shared EventBus.
 */
package com.ralsavan.country.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.CameraScan;
import com.ralsavan.country.AppTestSupport;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.data.bean.model.message.MessageHomePageShopAds;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageShopBanner;
import com.ralsavan.country.data.bean.model.message.MessageSubscribe;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.presentation.activity.AMPExclusiveActivity;
import com.ralsavan.country.presentation.activity.AMPOrdersActivity;
import com.ralsavan.country.presentation.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Home tab (MainActivity's first tab): its feed from the backend stand-in, its taps and the events it routes.
 * A tall screen lets every row of the home list lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeAMPFragmentTest extends AppTestSupport {

    /**
     * Set by startHome. next(), drain() and scanned() all read the start queue of this activity.
     */
    private MainActivity mMain;

    /** Screens this test started; destroyed after it, so none stays on the app's EventBus for the next test. */
    private final List<ActivityController<? extends Activity>> mStarted = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Destroyed from last to first, so screens opened from the main screen go before the main
        // screen itself; pause and stop are called first to go through the normal lifecycle order.
        for (int i = mStarted.size() - 1; i >= 0; i--) {
            mStarted.get(i).pause().stop().destroy();
        }
        // Idling afterwards runs any work the teardown posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the app starts it for an AMP user (the main screen shows its tabs only to AMP users), on its first (Home) tab. */
    private MainActivity startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        login("demo");
        // setup() takes the activity through create, start and resume to visible, as a real launch
        // does.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        mStarted.add(main);
        settle();
        mMain = main.get();
        // The Home tab must be the visible HomeAMPFragment at start; null here means the tabs were
        // not shown.
        assertNotNull(home());
        drain();
        return mMain;
    }

    private HomeAMPFragment home() {
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            // Only a visible HomeAMPFragment counts, so a hidden instance in the fragment manager
            // is passed over.
            if (f instanceof HomeAMPFragment && f.isVisible()) {
                return (HomeAMPFragment) f;
            }
        }
        return null;
    }

    /** A view of the Home tab (MainActivity's own toolbar repeats some ids, such as rl_search). */
    private <T extends View> T view(int id) {
        // The search starts at the fragment's root view, so ids that also appear in the activity's
        // toolbar resolve to the tab's own views. requireView() throws if the fragment has no
        // view.
        return home().requireView().findViewById(id);
    }

    private void drain() {
        // Each call removes one intent from the queue, so the loop ends once it is empty.
        while (shadowOf(mMain).getNextStartedActivity() != null) {
            // 丢弃之前打开的页面
        }
    }

    /** The screen the last tap opened (settles first: some taps go through the presenter's handler). */
    private Intent next() {
        settle();
        // Only plain starts are read here; one started for a result still appears in this queue as
        // well.
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent;
    }

    private static String screen(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so a short name like
        // ".presentation.activity.MainActivity" becomes "MainActivity".
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View v, int id, List<String> out) {
        // A hidden view's whole subtree is skipped, so only labels a user could see are collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The match needs both the id and a TextView. Repeated rows sharing the id are collected
        // in tree order, which is the order the tests compare.
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private int gridCount(int id) {
        // This counts laid-out cells and not adapter items; the tall screen set in the config is
        // what lets every cell lay out.
        return ((AbsListView) view(id)).getChildCount();
    }

    /** Taps banner page `position`: the pager is turned to it and its page's picture is tapped. */
    private void tapAd(int position) throws Exception {
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.k_kanner_ad)).getChildAt(0);
        // The pager is switched without animation and the looper idled, so the target page and its
        // neighbours are attached.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager children are not kept in page order, so each child's page number is read from
        // the private position field of its LayoutParams to find the right one.
        Field pagePosition = ViewPager.LayoutParams.class.getDeclaredField("position");
        pagePosition.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (pagePosition.getInt(page.getLayoutParams()) == position) {
                page.findViewById(R.id.iv_ad).performClick();
                return;
            }
        }
        // Thrown when no attached child holds the page, for example when the position is past the
        // adapter's count.
        throw new AssertionError("no banner page " + position);
    }

    /** A pull on the list: the SwipeRefreshLayout calls its refresh listener. */
    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout srl = view(R.id.srl_home_container);
        // setRefreshing(true) by itself does not call the refresh listener, so the listener is
        // read from its private field and called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The indicator is turned on first so the feed test can check that the reload turned it
        // back off.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // settle() lets the reload's replies reach the views before the caller reads them.
        settle();
    }

    /** Opens a screen as Android would for the given intent and lets its first requests answer. */
    private Activity open(Intent intent) throws Exception {
        // The target class comes from the intent's component, so open() only works for explicit
        // intents.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The new screen is tracked so the teardown destroys it, taking it off the EventBus.
        mStarted.add(controller);
        settle();
        return controller.get();
    }

    /** Every visible text of a screen, in order. */
    private static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        shown(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void shown(View v, List<String> out) {
        // Hidden subtrees are skipped, and empty TextViews are left out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Texts are trimmed, so the tests can compare labels without their padding spaces.
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The opened screen's name, after checking it shows each of the texts. */
    private String opens(Intent intent, String... texts) throws Exception {
        List<String> shown = shown(open(intent));
        for (String text : texts) {
            // The failure message holds the screen name and every text it showed, which makes a
            // missing label easy to spot.
            assertTrue(screen(intent) + " shows " + text + " in " + shown, shown.contains(text));
        }
        return screen(intent);
    }

    /** A row of the market's product list, by product name. */
    private View marketRow(String goodsName) {
        // Only the market list's attached children are searched, which works because the tall
        // screen lays every market row out.
        return row(view(R.id.rv_flash_sale_products), goodsName);
    }

    /** A row of a product list, by product name. */
    private static View row(RecyclerView rows, String goodsName) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_product_name);
            // name is read from every attached row; a row without tv_product_name would throw a
            // NullPointerException here.
            if (goodsName.equals(name.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no market row " + goodsName);
    }

    /** The goods names of a paged product list, after scrolling to its end until no further page arrives. */
    private static List<String> scrolledToEnd(RecyclerView rows) {
        // Starting at -1 forces at least one pass. The loop keeps scrolling to the last item until
        // a settle adds no more items, meaning no further page arrived.
        int count = -1;
        while (count != rows.getAdapter().getItemCount()) {
            count = rows.getAdapter().getItemCount();
            // Reaching the last item is what makes the list ask for its next page.
            rows.scrollToPosition(count - 1);
            settle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each position is scrolled to and settled so its holder is bound before its name is
            // read; findViewHolderForAdapterPosition returns null for a position that is not laid
            // out.
            rows.scrollToPosition(i);
            settle();
            TextView name = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_product_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The colour of a label's background picture, after checking the label's text stands out on it (contrast ratio at least 2.5). */
    private static int readableBackground(TextView label) {
        // The background must be a BitmapDrawable, otherwise the cast throws, and its top-left
        // pixel is taken as the label's colour.
        int back = ((BitmapDrawable) label.getBackground()).getBitmap().getPixel(0, 0);
        double a = luminance(back);
        double b = luminance(label.getCurrentTextColor());
        // Contrast ratio is (lighter + 0.05) / (darker + 0.05). For example black text on white
        // gives (1 + 0.05) / (0 + 0.05) = 21, while equal colours give 1 and fail the 2.5 minimum.
        assertTrue(label.getText() + " on " + Integer.toHexString(back), (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 2.5);
        return back;
    }

    /**
     * This is the sRGB relative luminance: each channel is linearised, then weighted by 0.2126 for
     * red, 0.7152 for green and 0.0722 for blue.
     */
    private static double luminance(int color) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // The shift is 16 for i = 0, 8 for i = 1 and 0 for i = 2, which picks out the red,
            // green and blue bytes in turn. Alpha is ignored.
            double c = ((color >> (16 - 8 * i)) & 0xFF) / 255.0;
            // Pure red 0xFF0000 traced: c = 1 for red, and ((1 + 0.055) / 1.055)^2.4 = 1, so l =
            // 0.2126 × 1 = 0.2126.
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Logs out as the settings screen does: the app's Rx bus hears it, the user is cleared, then EventBus hears it. */
    private void logout() {
        MessageLogin m = MessageLogin.newMessageLogoutSuccess();
        // The Rx bus hears the logout before the user is cleared, and EventBus hears it after.
        // Changing this order changes what the listeners see when they read the current user.
        FrameApplication.getInstance().getAppRxBus().send(m);
        CommonConstants.setUserInfoBean(null);
        EventBusUtils.getDefaultBus().post(m);
        settle();
        // Screens started in reaction to the logout are dropped, so the next next() only sees what
        // the test taps.
        drain();
    }

    // ---------------------------------------------------------------- job 4: the feed

    @Test
    public void homeShowsTheBackendFeedAndPullToRefreshReloadsIt() throws Exception {
        startHome();

        // The banner starts with the three ads in the store.
        assertEquals(3, ((ViewPager) ((ViewGroup) view(R.id.k_kanner_ad)).getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, view(R.id.iv_categories).getVisibility());
        // 折扣: 有折扣的三件 (最多 4); 新品、热销各 2 件
        assertEquals(3, gridCount(R.id.gridview));
        assertEquals(2, gridCount(R.id.gridview_new_arrival));
        assertEquals(2, gridCount(R.id.gridview_hot));
        View root = mMain.getWindow().getDecorView();
        // The tall screen lays out every market row, so the product names are listed in full and
        // in order.
        assertEquals(Arrays.asList("Solar Lantern", "Maize Flour 2kg", "Cooking Oil 1L", "Claw Hammer", "Cordless Drill"),
                texts(root, R.id.tv_product_name));
        assertEquals(Arrays.asList("Ken Mart", "Tool Hub"), texts(root, R.id.textView20));
        assertEquals(View.VISIBLE, view(R.id.iv_welfare_center).getVisibility());

        // 后台数据变了: 一件改名并打折, 多一个广告
        backend.store().find("goods", "id", "104").addProperty("goodsName", "Steel Claw Hammer");
        backend.store().find("goods", "id", "104").addProperty("discount", 20);
        JsonObject ad = backend.store().find("ads", "id", "3").deepCopy();
        ad.addProperty("sortOrder", 9);
        // A copy of ad 3 is added with a later sortOrder, so after the refresh the banner holds 4
        // ads.
        backend.store().add("ads", ad);
        pullToRefresh();

        // Goods 104 now has a discount of 20, so the discount grid grows from 3 to 4 cells and
        // reaches its limit.
        assertEquals(4, ((ViewPager) ((ViewGroup) view(R.id.k_kanner_ad)).getChildAt(0)).getAdapter().getCount());
        assertTrue(texts(root, R.id.tv_product_name).contains("Steel Claw Hammer"));
        assertEquals(4, gridCount(R.id.gridview));
        assertFalse(((SwipeRefreshLayout) view(R.id.srl_home_container)).isRefreshing());
    }

    @Test
    public void theWelfareIconFollowsTheHomeSetting() {
        // With this home parameter set to false before the start, the welfare icon is hidden and
        // not just left empty.
        backend.store().find("homeParams", "paramName", "luckMoneyShow").addProperty("paramValue", false);
        startHome();
        assertEquals(View.GONE, view(R.id.iv_welfare_center).getVisibility());
    }

    // ---------------------------------------------------------------- job 5: the taps

    @Test
    public void copyingAMarketProductIntoMyStoreTurnsItsRowToShare() throws Exception {
        startHome();
        TextView copy = marketRow("Maize Flour 2kg").findViewById(R.id.tv_copy);
        assertEquals("Copy", copy.getText().toString());
        // The background is checked for readable contrast before the tap, and its colour is kept
        // to compare with the Share state.
        int copyBackground = readableBackground(copy);

        // settle() runs the copy request and its reply, and the row's label then turns to Share.
        copy.performClick();
        settle();

        assertEquals("Share", copy.getText().toString());
        // 两种状态的底色不同
        assertTrue(copyBackground != readableBackground(copy));
        assertTrue(copied(1, 102));
        // 行上记着新的状态: 打开的详情页显示 Share
        marketRow("Maize Flour 2kg").findViewById(R.id.ll_product_container).performClick();
        Intent detail = next();
        // The detail screen gets the goods id as a long and agencyStatus 1, which marks a product
        // already copied.
        assertEquals("AMPProductsDetailHtmlActivity", screen(detail));
        assertEquals(102L, detail.getLongExtra("goodsId", 0));
        assertEquals(1, detail.getIntExtra("agencyStatus", -1));
        // The detail screen also shows Share, so the row's new state was passed on when it was
        // opened.
        opens(detail, "Share");

        // 后台不让复制时: 提示后台的原因, 行仍是 Copy
        backend.store().find("goods", "id", "104").remove("ampSetting");
        TextView hammer = marketRow("Claw Hammer").findViewById(R.id.tv_copy);
        hammer.performClick();
        settle();
        assertEquals("This product can't be copied.", ShadowToast.getTextOfLatestToast());
        assertEquals("Copy", hammer.getText().toString());
        // A refused copy leaves the label as Copy and no copy is recorded.
        assertFalse(copied(1, 104));
    }

    @Test
    public void bannerPagesOpenTheSupplierProductOrWebPageTheyLinkTo() throws Exception {
        startHome();

        // 按 sortOrder: 供应商 5 (_app), 商品 105, 网页 (_blank)
        tapAd(0);
        Intent supplier = next();
        assertEquals("5", supplier.getStringExtra("supplierId"));
        // The supplier page shows the supplier's name and one of its goods.
        assertEquals("SupplierDetailActivity", opens(supplier, "Ken Mart", "Solar Lantern"));

        tapAd(1);
        Intent product = next();
        assertEquals("ProductDetailActivity", screen(product));
        // Unlike the supplier ad, the product ad opens ProductDetailActivity with a String id.
        assertEquals("105", product.getStringExtra("goodsId"));

        tapAd(2);
        Intent web = next();
        assertEquals("https://m.marketplace.example/amp", web.getStringExtra("url"));
        Activity html = open(web);
        // The page's WebView must have loaded exactly the URL the ad carried.
        assertEquals("https://m.marketplace.example/amp",
                shadowOf((WebView) html.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void functionTilesOpenTheirScreens() throws Exception {
        startHome();

        // 新的 AMP 专享商品, 只有 AMP 折扣: 行上是降后的价, 点行打开它的详情
        backend.store().list("goods").add(json("{\"id\":9207,\"goodsName\":\"Desk Fan\",\"price\":2400,\"ampDiscount\":7,\"stock\":9}", JsonObject.class));
        // Water Filter has a discount of 0 and an AMP discount of 12%, so 1000 × 0.88 = 880, shown
        // as KSH 880.
        backend.store().list("goods").add(json("{\"id\":9311,\"goodsName\":\"Water Filter\",\"price\":1000,\"discount\":0,\"ampDiscount\":12,\"stock\":4}", JsonObject.class));
        // 两种折扣都有: 角标与价格一样按 75% × 80% 算, 即 -40%, 不是相加的 -45%
        backend.store().list("goods").add(json("{\"id\":9452,\"goodsName\":\"Tea Kettle\",\"price\":2000,\"discount\":25,\"ampDiscount\":20,\"stock\":6}", JsonObject.class));
        // 共 23 件专享商品, 一页 20 件: 要第 2 页才列得全
        List<String> exclusiveNames = new ArrayList<>(List.of("Cooking Oil 1L", "Cordless Drill", "Desk Fan", "Water Filter", "Tea Kettle"));
        // Two seeded exclusive goods plus the three above and these 18 trays make 23, and at 20
        // per page the list needs its second page.
        for (int i = 1; i <= 18; i++) {
            exclusiveNames.add("Seed Tray " + i);
            backend.store().list("goods").add(json("{\"id\":" + (9620 + i) + ",\"goodsName\":\"Seed Tray " + i + "\",\"price\":150,\"ampDiscount\":5,\"stock\":30}", JsonObject.class));
        }
        // The categories tile opens the AMP exclusive list.
        view(R.id.iv_categories).performClick();
        // 第 1 页在加载中时页脚又要了一次第 1 页: 两个回复都在主线程处理前到达
        ActivityController<? extends Activity> exclusiveScreen = Robolectric.buildActivity(AMPExclusiveActivity.class, next()).setup();
        mStarted.add(exclusiveScreen);
        // The sleep lets both first-page replies arrive from the background before settle() hands
        // them to the main thread, which is the case the duplicate check below covers.
        Thread.sleep(1000);
        settle();
        Activity exclusive = exclusiveScreen.get();
        // The Tea Kettle price is traced as 2000 × 0.75 × 0.80 = 1200, shown as KSH 1,200, and its
        // badge is -40%.
        assertTrue(shown(exclusive).toString(), shown(exclusive).containsAll(List.of("Cordless Drill", "-7%", "KSH 2,232", "-12%", "KSH 880", "-40%", "KSH 1,200")));
        // 滑到底后每件只列一行
        List<String> listed = scrolledToEnd(exclusive.findViewById(R.id.rv_list));
        Collections.sort(listed);
        Collections.sort(exclusiveNames);
        // Both lists are sorted, so only the set of names and the count of each are compared; a
        // goods repeated by the doubled first page would make the lists differ.
        assertEquals(exclusiveNames, listed);
        ((RecyclerView) exclusive.findViewById(R.id.rv_list)).scrollToPosition(0);
        settle();
        row(exclusive.findViewById(R.id.rv_list), "Desk Fan").performClick();
        Intent exclusiveGoods = next();
        assertEquals("ProductDetailActivity", screen(exclusiveGoods));
        assertEquals("9207", exclusiveGoods.getStringExtra("goodsId"));
        view(R.id.iv_coupons).performClick();
        // demo 代客下的两单 (AMP 订单)
        assertEquals("AMPOrdersActivity", opens(next(), "Order No. AO-3002", "Order No. AO-3001"));
        view(R.id.iv_earn_money).performClick();
        // demo 复制到网店的商品
        assertEquals("StoreProductMainActivity", opens(next(), "Demo AMP Shop", "Solar Lantern"));
        view(R.id.iv_nearby).performClick();
        // The nearby tile lists the stores, so both store names must be shown.
        assertEquals("StoreListActivity", opens(next(), "Ken Mart Westlands", "Tool Hub Nyali"));
        // 新的文章 (图片是本机的一个 7x3 文件) 在列表最前: 点它打开它的标题、图片与正文
        File picture = File.createTempFile("article", ".png");
        // A 7 × 3 PNG is written to a temp file, and its file URI becomes the article's picture;
        // the width check later proves this very file was loaded.
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
        backend.store().list("articles").add(json("{\"id\":7731,\"title\":\"Stocking up before the rains\",\"abstracts\":\"Plan ahead.\",\"middleImg\":\""
                + Uri.fromFile(picture) + "\",\"content\":\"Order tarpaulins and gumboots in March.\",\"createTime\":\"2025-02-11 07:30:00\"}", JsonObject.class));
        view(R.id.iv_insights_pic).performClick();
        Activity insights = open(next());
        // The new article is shown next to an article that already exists.
        assertTrue(shown(insights).containsAll(List.of("Stocking up before the rains", "How AMP agents earn more")));
        RecyclerView articles = insights.findViewById(R.id.rv_list);
        articles.getChildAt(0).performClick();
        // The article screen is started by the insights screen and not by MainActivity, so its
        // intent is read from that screen's shadow.
        Activity article = open(shadowOf(insights).getNextStartedActivity());
        assertTrue(shown(article).toString(), shown(article).containsAll(List.of("Stocking up before the rains", "Order tarpaulins and gumboots in March.")));
        // A width of 7 matches the temp PNG.
        assertEquals(7, ((BitmapDrawable) ((ImageView) article.findViewById(R.id.iv_picture)).getDrawable()).getBitmap().getWidth());
        // 后台已删去的文章: 提示后台的原因
        backend.store().list("articles").remove(backend.store().find("articles", "id", "301"));
        articles.getChildAt(1).performClick();
        open(shadowOf(insights).getNextStartedActivity());
        assertEquals("No such article.", ShadowToast.getTextOfLatestToast());
        view(R.id.iv_group_deal_pic).performClick();
        Intent benefits = next();
        // Benefit type 1 is passed as a String.
        assertEquals("1", benefits.getStringExtra("benefitType"));
        // demo 代客的已完成订单 AO-3001 (2700 x 8%)
        assertEquals("BenefitsActivity", opens(benefits, "Sales commission", "216.00", "Commission for order AO-3001 (Solar Lantern)"));
        view(R.id.iv_post_rfq).performClick();
        Intent rfq = next();
        // The request screen is opened for a new request; a default of true makes a missing extra
        // fail.
        assertFalse(rfq.getBooleanExtra("editMode", true));
        assertEquals("BuyingPostActivity", opens(rfq, "Post Buying Request"));
        view(R.id.iv_post_story).performClick();
        Intent story = next();
        // creatorType 0 is sent for a story posted from here.
        assertEquals(0, story.getIntExtra("creatorType", -1));
        assertEquals("SocialPostStoryActivity", opens(story, "Post Story"));
        view(R.id.iv_subscription).performClick();
        // demo 订阅了 Tools 类目
        assertEquals("ZySubscriptionListActivity", opens(next(), "Claw Hammer", "Cordless Drill"));
        view(R.id.iv_recommend).performClick();
        assertEquals("BrandsActivity", opens(next(), "Tools", "Drill"));
        view(R.id.iv_share).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a system chooser, and the wrapped intent's text names the user's
        // shop.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Demo AMP Shop"));
    }

    @Test
    public void theAmpOrdersUncompletedTabListsEveryPendingOrder() throws Exception {
        // This test starts the orders screen directly without the Home tab, so it only needs the
        // login and two new orders.
        login("demo");
        // Order 7701 is pending payment and order 7702 is pending delivery; both fall in the
        // uncompleted tab.
        backend.store().list("orders").add(json("{\"id\":7701,\"orderCode\":\"AO-7701\",\"buyerId\":302,\"ampUserId\":1,\"orderOrigin\":3,\"supplierId\":5,"
                + "\"goodsId\":101,\"orderType\":\"spot\",\"orderStatus\":\"pendingPayment\",\"amount\":1300,\"createTime\":\"2024-07-01 09:00:00\"}", JsonObject.class));
        backend.store().list("orders").add(json("{\"id\":7702,\"orderCode\":\"AO-7702\",\"buyerId\":302,\"ampUserId\":1,\"orderOrigin\":3,\"supplierId\":6,"
                + "\"goodsId\":104,\"orderType\":\"spot\",\"orderStatus\":\"pendingDelivery\",\"amount\":450,\"createTime\":\"2024-07-02 09:00:00\"}", JsonObject.class));
        Activity orders = open(new Intent(RuntimeEnvironment.getApplication(), AMPOrdersActivity.class));
        // 未完成: 待付款与待发货的都在, 已完成与待确认的不在
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        List<String> shown = shown(orders);
        assertTrue(shown.toString(), shown.containsAll(List.of("Order No. AO-7701", "Order No. AO-7702")));
        // The two seeded orders are in other states, so neither may appear in this tab.
        assertFalse(shown.toString(), shown.contains("Order No. AO-3001") || shown.contains("Order No. AO-3002"));
    }

    @Test
    public void gridsMarketRowsAndSupplierRowsOpenTheirScreens() throws Exception {
        startHome();

        // 折扣格子第一件: 折扣最大的 Cordless Drill
        ((ViewGroup) view(R.id.gridview)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent grid = next();
        assertEquals("AMPProductsDetailHtmlActivity", screen(grid));
        assertEquals(105L, grid.getLongExtra("goodsId", 0));
        assertEquals("Cordless Drill", grid.getStringExtra("goodsName"));
        // agencyStatus 0 means this product has not been copied, so its detail screen offers Copy.
        assertEquals(0, grid.getIntExtra("agencyStatus", -1));
        opens(grid, "Copy");

        view(R.id.title_discount).performClick();
        Intent discount = next();
        assertEquals("discount", discount.getStringExtra("type"));
        assertEquals("AMPProductsActivity", opens(discount, "Cordless Drill"));
        view(R.id.title_new_arrival).performClick();
        assertEquals("new", next().getStringExtra("type"));
        view(R.id.title_hot).performClick();
        assertEquals("hot", next().getStringExtra("type"));

        view(R.id.product_arrow).performClick();
        Intent products = next();
        // The product arrow opens the same products screen as the titles but without a type extra,
        // which gives the full list.
        assertFalse(products.hasExtra("type"));
        assertEquals("AMPProductsActivity", opens(products, "Claw Hammer"));
        view(R.id.suppliers_arrow).performClick();
        assertEquals("AMPSuppliersListActivity", opens(next(), "Ken Mart", "Tool Hub"));

        marketRow("Solar Lantern").findViewById(R.id.ll_product_container).performClick();
        Intent row = next();
        assertEquals(101L, row.getLongExtra("goodsId", 0));
        // Solar Lantern is already copied in the seed data, so its row sends agencyStatus 1.
        assertEquals(1, row.getIntExtra("agencyStatus", -1));
        // 已复制的行分享商品链接
        marketRow("Solar Lantern").findViewById(R.id.tv_copy).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text holds the product link: spaces in the name become underscores, the goods
        // id follows, and the sharing user's id is appended.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("Solar_Lantern-101.html?shareUserId=1"));

        RecyclerView suppliers = view(R.id.rv_flash_sale_supplier);
        // Child 1 of the supplier list is the second supplier, id 6, passed as a long.
        suppliers.getChildAt(1).findViewById(R.id.ll_goods_container).performClick();
        Intent supplier = next();
        assertEquals(6L, supplier.getLongExtra("supplierId", 0));
        assertEquals("AMPSuppliersActivity", opens(supplier, "Claw Hammer", "Cordless Drill"));
    }

    @Test
    public void theToolbarOpensSearchCartMessagesWelfareAndTheScanner() throws Exception {
        startHome();

        view(R.id.rl_search).performClick();
        Intent search = next();
        // The search screen is passed the text "Search", and it lists no goods until a search is
        // made.
        assertEquals("Search", search.getStringExtra("goodsName"));
        assertFalse(shown(open(search)).contains("Claw Hammer"));
        view(R.id.iv_cart).performClick();
        // The cart shows the logged-in user's seeded line with its quantity and unit price.
        assertEquals("ShopCartActivity", opens(next(), "Maize Flour 2kg x2 @ 220.00"));
        view(R.id.iv_message).performClick();
        assertEquals("MessagerActivity", opens(next(), "ralsavancare"));
        view(R.id.iv_welfare_center).performClick();
        Intent welfare = next();
        // The welfare page URL carries the user's id.
        assertEquals("https://m.marketplace.example/welfareCenter?userId=1", welfare.getStringExtra("url"));
        assertEquals("HtmlActivity", screen(welfare));

        // 扫码用宿主的相机: 只看打开它的请求
        view(R.id.iv_scan).performClick();
        settle();
        // The scanner is started for a result, so it is read from the for-result queue and only
        // the request is checked.
        ShadowActivity.IntentForResult scan = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals("com.king.zxing.CaptureActivity", scan.intent.getComponent().getClassName());
        assertFalse(scan.intent.getBooleanExtra("key_continuous_scan", true));
        assertEquals("Scan QR Code", scan.intent.getStringExtra("key_title"));
    }

    /** The camera is the host's: a tap on scan opens it, and what it read comes back to the Home tab as the result Intent. */
    private void scanned(String text) {
        view(R.id.iv_scan).performClick();
        settle();
        // The for-result start also shows up in the plain queue, so the assertion also takes it
        // out of that queue, and the next next() sees only the screen the result opens.
        ShadowActivity.IntentForResult camera = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(camera.intent, shadowOf(mMain).getNextStartedActivity());
        // A null text gives a null result Intent, which is the case of a scan with no data.
        Intent data = text == null ? null : new Intent().putExtra(CameraScan.SCAN_RESULT, text);
        // The scanner's result is delivered back to MainActivity, which hands it to the Home tab.
        shadowOf(mMain).receiveResult(camera.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void scanResultsOpenTheUserProductOrSupplierTheyLinkTo() throws Exception {
        startHome();

        scanned("https://m.ralsavan.example/user/invite?parentId=42");
        Intent user = next();
        assertEquals("42", user.getStringExtra("RalsavanUserId"));
        // The user screen shows the id taken from parentId.
        assertEquals("RalsavanDetailActivity", opens(user, "User ID: 42"));

        scanned("https://m.ralsavan.example/product/Claw_104.html");
        Intent product = next();
        assertEquals("ProductDetailActivity", screen(product));
        assertEquals("104", product.getStringExtra("goodsId"));

        // 商品链接: 商品名里的空格变成 "_", 也可以只有编号; 编号总在最后一个 "_" 之后
        scanned("https://m.ralsavan.example/product/Steel_Claw_Hammer_107.html");
        // The id is read after the last underscore, so a name with underscores still gives 107.
        assertEquals("107", next().getStringExtra("goodsId"));
        scanned("https://m.ralsavan.example/product/108.html");
        // A link with no name part gives the id 108 directly.
        assertEquals("108", next().getStringExtra("goodsId"));

        scanned("https://m.ralsavan.example/shop/6.html");
        Intent supplier = next();
        assertEquals("6", supplier.getStringExtra("supplierId"));
        assertEquals("SupplierDetailActivity", opens(supplier, "Tool Hub", "Claw Hammer"));

        // 不是本站的码、没有结果、用户码不以 parentId 开头: 都不打开页面
        scanned("https://example.com/product/x_1.html");
        scanned(null);
        scanned("https://m.ralsavan.example/user/invite?from=42");
        settle();
        // None of the three results above may start a screen, so the queue is still empty after
        // they are handled.
        assertEquals(null, shadowOf(mMain).getNextStartedActivity());
    }

    @Test
    public void withoutAUserTheLoginOnlyEntriesOpenTheLoginScreen() throws Exception {
        startHome();
        logout();

        // Each of these entries needs a user; the loop checks that every one of them opens the
        // login screen.
        int[] loginOnly = {R.id.iv_cart, R.id.iv_cart_1, R.id.iv_welfare_center, R.id.iv_post_rfq, R.id.iv_post_story, R.id.iv_subscription};
        for (int id : loginOnly) {
            view(id).performClick();
            // The failure message is the resource name of the id, so it shows which entry failed.
            assertEquals(mMain.getResources().getResourceEntryName(id), "LoginActivity", screen(next()));
        }
        scanned("https://m.ralsavan.example/shop/6.html");
        Intent login = next();
        // A shop scan also needs a user, and here it opens the real login screen.
        assertEquals("LoginActivity", opens(login, "Forgot password?"));

        // 不需登录的入口照常打开
        view(R.id.iv_message).performClick();
        assertEquals("MessagerActivity", screen(next()));

        // 复制要先登录: 提示, 后台不记
        marketRow("Claw Hammer").findViewById(R.id.tv_copy).performClick();
        settle();
        // A copy without a user only shows a toast and never reaches the backend.
        assertEquals("Please login first!", ShadowToast.getTextOfLatestToast());
        assertFalse(copied(0, 104));
        // The label stays Copy, since nothing was copied.
        assertEquals("Copy", ((TextView) marketRow("Claw Hammer").findViewById(R.id.tv_copy)).getText().toString());
    }

    // ---------------------------------------------------------------- job 6: the events the Home tab routes

    private static void post(Object event) {
        // Events go through the same EventBus the Home tab subscribes to; next() settles
        // afterwards, so handlers that post their work still start their screen in time.
        EventBusUtils.getDefaultBus().post(event);
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** The morning sale's first rule as the flash-sale rows carry it (seed data: rule 1, goods 101, sku 1011). */
    private static RushBuyHomeResultBean.RushBuyRuleListBean flashRule() {
        // Only the fields the flash-sale handlers read are filled: rule, sale, goods and SKU ids,
        // name and start time.
        return json("{\"id\":1,\"rushBuyId\":1,\"goodsId\":101,\"skuId\":1011,\"goodsName\":\"Solar Lantern\","
                + "\"startDate\":\"2099-01-01 10:00:00\"}", RushBuyHomeResultBean.RushBuyRuleListBean.class);
    }

    @Test
    public void theFlashSaleMoreEventOpensTheSalesList() throws Exception {
        startHome();
        post(MessageFlashSale.newInstanceMore());
        Intent sales = next();
        // The "more" event opens the sales list with type 0.
        assertEquals(0, sales.getIntExtra("flashType", -1));
        assertEquals("FlashSaleActivity", opens(sales, "Morning Flash Sale", "Evening Flash Sale"));
    }

    @Test
    public void goodsEventsOpenTheProductTheListsAndTheGroupDeal() throws Exception {
        startHome();
        // Only goodsId is set, as a String, which is all the goods events read.
        ProductItemBean drill = json("{\"goodsId\":\"105\"}", ProductItemBean.class);

        post(new MessageGoods(MessageGoods.GOODS_ITEM, drill));
        Intent product = next();
        assertEquals("ProductDetailActivity", screen(product));
        assertEquals("105", product.getStringExtra("goodsId"));
        post(new MessageGoods(MessageGoods.GOODS_MORE_PROMOTION, drill));
        // The promotion event opens the discount screen, which lists the promoted goods.
        assertEquals("ZyDiscountActivity", opens(next(), "Solar Lantern", "Cordless Drill"));
        post(new MessageGoods(MessageGoods.GOODS_MORE_NEW, drill));
        assertEquals("new", next().getStringExtra("type"));
        post(new MessageGoods(MessageGoods.GOODS_MORE_HOT, drill));
        assertEquals("hot", next().getStringExtra("type"));
        post(new MessageGoods(MessageGoods.GOODS_MORE_DISCOUNT, drill));
        assertEquals("discount", next().getStringExtra("type"));
        post(new MessageGoods(MessageGoods.GOODS_ADD_TO_CART, drill));
        Intent cart = next();
        assertEquals("ProductInfoForCartActivity", screen(cart));
        assertEquals(105L, cart.getLongExtra("TAG_GOODS_ID", 0));
        // The group deal carries numeric ids, which reach the screen as the Strings "105" and "7".
        post(new MessageGoods(MessageGoods.GROUP_DEAL_ITEM, json("{\"goodsId\":105,\"activityId\":7}", GroupDealListBean.DataListBean.class)));
        Intent deal = next();
        assertEquals("105", deal.getStringExtra("goodsId"));
        assertEquals("7", deal.getStringExtra("activityId"));
        assertEquals("GroupProductDetailActivity", opens(deal, "3 people to form a group", "alice"));
    }

    @Test
    public void flashSaleEventsOpenTheProductTheCartSheetAndSetReminders() throws Exception {
        startHome();
        RushBuyHomeResultBean.RushBuyRuleListBean rule = flashRule();

        post(MessageFlashSale.newInstanceItem(rule));
        assertEquals("101", next().getStringExtra("goodsId"));
        post(MessageFlashSale.newInstanceCart(rule));
        Intent cart = next();
        assertEquals("ProductInfoForCartActivity", screen(cart));
        assertEquals(101L, cart.getLongExtra("TAG_GOODS_ID", 0));
        assertEquals(1L, cart.getLongExtra("TAG_RUSH_BUY_ID", 0));
        // The cart sheet gets the goods, sale and SKU ids as separate long extras.
        assertEquals(1011L, cart.getLongExtra("TAG_RUSH_SKU_ID", 0));
        // 购买列表 (类型 1) 里点的场次: 打开进行中的一页
        post(MessageFlashSale.newInstanceFlashSaleItem(rule, 1));
        Intent session = next();
        assertEquals(1L, session.getLongExtra("flashSaleId", 0));
        // Type 1 opens the session's page on the first tab, index 0.
        assertEquals(0, ((ViewPager) open(session).findViewById(R.id.vp_flash_sale)).getCurrentItem());

        // 提醒: 加上后回调状态 1, 后台提醒人数加一, 弹出提醒对话框; 再查状态也是 1
        int[] status = {-1};
        MessageFlashSale.MessageCallBack callBack = new MessageFlashSale.MessageCallBack() {
            @Override
            public void onSuccess(int s) {
                status[0] = s;
            }

            @Override
            public void onFailure() {
                status[0] = -2;
            }
        };
        post(MessageFlashSale.newInstanceAddNotice(rule, MessageFlashSale.SOURCE_HOME, callBack));
        settle();
        assertEquals(1, status[0]);
        // The backend's remind count for rule 1 goes from 0 to 1.
        assertEquals(1, backend.store().find("rushBuyRules", "id", "1").get("remindCount").getAsInt());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        status[0] = -1;
        post(MessageFlashSale.newInstanceCheckNotice(rule, callBack));
        // The check is read without settle() and still sees status 1.
        assertEquals(1, status[0]);

        // 关闭即关上对话框; 再提醒另一件 (新种的, SKU id 不是商品 id), 对话框再弹, 查看提醒打开提醒列表并关上它
        BasicAlertDialog dialog = (BasicAlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is kept in a variable so the same instance can be checked when it shows
        // again.
        dialog.getTvActionNo().performClick();
        assertFalse(dialog.isShowing());
        // Rule 58 has a SKU id unlike its goods id, so a handler that sent the goods id as the SKU
        // would not reach this rule; its count goes from 2 to 3.
        backend.store().list("rushBuyRules").add(JsonParser.parseString("{\"id\":58,\"rushBuyId\":2,\"goodsId\":106,\"skuId\":6603,\"remindCount\":2}"));
        post(MessageFlashSale.newInstanceAddNotice(json("{\"id\":58,\"rushBuyId\":2,\"goodsId\":106,\"skuId\":6603,\"goodsName\":\"Phone Charger\","
                + "\"startDate\":\"2099-01-01 18:00:00\"}", RushBuyHomeResultBean.RushBuyRuleListBean.class), MessageFlashSale.SOURCE_HOME, callBack));
        settle();
        assertEquals(3, backend.store().find("rushBuyRules", "id", "58").get("remindCount").getAsInt());
        // The same dialog instance is shown again for the second reminder.
        assertTrue(dialog.isShowing());
        ArrayList<View> viewReminders = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(viewReminders, "View Reminders", View.FIND_VIEWS_WITH_TEXT);
        // The link is found by its text inside the dialog's window, and tapping it closes the
        // dialog and opens the reminder list.
        viewReminders.get(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("FlashNoticeActivity", opens(next(), "Solar Lantern", "Phone Charger"));
    }

    @Test
    public void withoutAUserTheEventsThatNeedOneOpenTheLoginScreen() throws Exception {
        startHome();
        logout();
        RushBuyHomeResultBean.RushBuyRuleListBean rule = flashRule();
        int[] status = {-1};
        MessageFlashSale.MessageCallBack callBack = new MessageFlashSale.MessageCallBack() {
            @Override
            public void onSuccess(int s) {
                status[0] = s;
            }

            @Override
            public void onFailure() {
                status[0] = -2;
            }
        };

        // Every event in this list needs a user; the shop-banner codes 1030 to 1032 are among
        // them, while 1029 is checked below as one that does not.
        Object[] loginOnly = {new MessageGoods(MessageGoods.GOODS_ADD_TO_CART, json("{\"goodsId\":\"105\"}", ProductItemBean.class)),
                MessageFlashSale.newInstanceCart(rule), MessageFlashSale.newInstanceAddNotice(rule, MessageFlashSale.SOURCE_HOME, callBack),
                new MessageShopBanner(1030), new MessageShopBanner(1031), new MessageShopBanner(1032), MessageSubscribe.newMsgLogin()};
        for (Object event : loginOnly) {
            post(event);
            // The event's toString() is the failure message, so it names the event that failed.
            assertEquals(event.toString(), "LoginActivity", screen(next()));
        }
        // 提醒状态不查, 回调不来; 后台提醒人数不变
        post(MessageFlashSale.newInstanceCheckNotice(rule, callBack));
        settle();
        assertEquals(-1, status[0]);
        // Without a user no reminder is checked or added, so no callback comes and the remind
        // count of rule 1 stays 0.
        assertEquals(0, backend.store().find("rushBuyRules", "id", "1").get("remindCount").getAsInt());
        // 不需登录的照常打开
        post(new MessageShopBanner(1029));
        assertEquals("StoreListActivity", screen(next()));
    }

    @Test
    public void subscribeAndShopEventsOpenTheirScreens() throws Exception {
        startHome();

        post(MessageSubscribe.newMsgSubscribe());
        assertEquals("CategorySelectMainActivity", opens(next(), "Electronics", "Groceries", "Tools"));
        post(MessageSubscribe.newMsgMore());
        Intent list = next();
        // The subscription list is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("ZySubscriptionListActivity", opens(list, "Claw Hammer"));
        post(new MessageHomePageShopAds(json("{\"id\":302,\"storeName\":\"Tool Hub Nyali\"}", ShopWheelPicsFloorsInfoBean.DataListBean.class)));
        Intent shop = next();
        // The shop ad's id is sent on as the store id, as a long.
        assertEquals(302L, shop.getLongExtra("storeId", 0));
        assertEquals("StoreDetailIndexActivity", opens(shop, "Tool Hub Nyali", "Cordless Drill"));
    }

    @Test
    public void loginAndLogoutUpdateTheCartCountAndKeepTheHomeList() {
        startHome();
        // The number of rows is kept, to check that logging out and back in leaves the list's
        // length as it was.
        int rows = ((RecyclerView) view(R.id.rv_items)).getAdapter().getItemCount();

        logout();
        // Logging out resets the stored cart count to 0; the default -1 would show the value was
        // never written.
        assertEquals(0, SharedPreferencesUtils.getSharedPreferences().getInt("cartCount", -1));

        // 登录 (如登录页): 用户已存, 两条总线都收到; demo 订阅过类目, 首页列表照旧
        login("demo");
        MessageLogin loggedIn = new MessageLogin(MessageLogin.OPT_LOGIN, MessageLogin.RESULT_SUCCESS);
        // The login is sent on both buses as the login screen does, with the user already stored
        // by login("demo").
        FrameApplication.getInstance().getAppRxBus().send(loggedIn);
        post(loggedIn);
        settle();
        // After the login the cart count is read back from the backend as 2.
        assertEquals(2, SharedPreferencesUtils.getSharedPreferences().getInt("cartCount", -1));
        assertEquals(rows, ((RecyclerView) view(R.id.rv_items)).getAdapter().getItemCount());
        // The home list still shows the same five market products in the same order.
        assertEquals(Arrays.asList("Solar Lantern", "Maize Flour 2kg", "Cooking Oil 1L", "Claw Hammer", "Cordless Drill"),
                texts(home().requireView(), R.id.tv_product_name));
    }
}
