/*
 * Drives three flows against the test backend. The flash sale screen is checked on its ongoing and
 * upcoming pages: a reminder is set and cancelled, both in the store and in FlashNoticeActivity,
 * and the session countdown must stop once the screen closes. Goods lists are checked for each
 * GoodsListType, plus a brand search. Subscribed categories are added and removed, and
 * ZySubscriptionListActivity must follow them. laidOut() forces a measure and layout pass so a
 * RecyclerView creates its row views before getChildAt() is used.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.ralsavan.country.R;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.model.RushBuyBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.adapter.FlashSaleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashSaleAndGoodsListsTest extends MainScreenTestSupport {

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // The width is exactly 1000 pixels; the height spec 0 is UNSPECIFIED mode, so the list
        // sets its own height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        // Laying out 3000 pixels tall binds the rows that fit. Rows below that are never created,
        // so getChildAt() reaches only those.
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The flash-sale page (0 ongoing, 1 upcoming) of the screen. */
    private static View page(FlashSaleActivity sales, int position) {
        ViewPager pager = sales.findViewById(R.id.vp_flash_sale);
        // instantiateItem() returns the page's fragment from the adapter; the cast holds only
        // because this pager's adapter yields Fragments.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return fragment.getView();
    }

    @Test
    public void flashSalesListOngoingAndUpcomingWithCountdownsAndAReminderIsSetAndCancelled() {
        login("demo");
        MainActivity main = openMain();
        // Posting this message makes the main screen start the flash sale screen. The started
        // intent is then taken from main's shadow and opened.
        EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceMore());
        settle();
        ActivityController<FlashSaleActivity> salesScreen = open(FlashSaleActivity.class, shadowOf(main).getNextStartedActivity());
        FlashSaleActivity sales = salesScreen.get();
        // The screen opens on page 0, the ongoing sales.
        assertEquals(0, ((ViewPager) sales.findViewById(R.id.vp_flash_sale)).getCurrentItem());

        // 进行中: 只有早场, 倒计时到结束 (约 21 小时), 商品可立即购买
        View ongoing = page(sales, 0);
        RecyclerView sessions = laidOut(ongoing, R.id.rv_rush_buys);
        assertEquals(1, sessions.getAdapter().getItemCount());
        assertEquals("Morning Flash Sale", text(sessions.getChildAt(0), R.id.tv_flash_sale_title));
        assertEquals("21H", text(sessions.getChildAt(0), R.id.tv_flash_sale_time_hour));
        RecyclerView goods = laidOut(ongoing, R.id.rv_flash_sale);
        assertEquals("Solar Lantern", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals("Claw Hammer", text(goods.getChildAt(1), R.id.tv_goods_name));
        assertEquals("Buy Now", text(goods.getChildAt(0), R.id.tv_action));

        // 即将开始: 晚场, 倒计时到开始 (约 5 小时), 商品可设提醒
        View upcoming = page(sales, 1);
        sessions = laidOut(upcoming, R.id.rv_rush_buys);
        assertEquals(1, sessions.getAdapter().getItemCount());
        assertEquals("Evening Flash Sale", text(sessions.getChildAt(0), R.id.tv_flash_sale_title));
        assertEquals("5H", text(sessions.getChildAt(0), R.id.tv_flash_sale_time_hour));
        goods = laidOut(upcoming, R.id.rv_flash_sale);
        View drill = goods.getChildAt(0);
        assertEquals("Cordless Drill", text(drill, R.id.tv_goods_name));
        assertEquals("Remind Me", text(drill, R.id.tv_action));

        // Tapping Remind Me on an upcoming item toggles the reminder. The label and the toast
        // change, and the rule's remindCount rises from 3 to 4.
        drill.findViewById(R.id.tv_action).performClick();
        settle();
        assertEquals("Cancel Reminder", text(drill, R.id.tv_action));
        assertEquals("We will remind you when it starts.", ShadowToast.getTextOfLatestToast());
        assertEquals(4, backend.store().find("rushBuyRules", "id", "3").get("remindCount").getAsInt());
        // The notice screen is opened fresh each time, so it loads the current reminders from the
        // backend.
        FlashNoticeActivity notices = open(FlashNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlashNoticeActivity.class)).get();
        ListView reminders = notices.findViewById(R.id.lv_list);
        assertEquals(1, reminders.getAdapter().getCount());
        // The adapter's items are the goods names as plain strings.
        assertEquals("Cordless Drill", reminders.getAdapter().getItem(0));

        // 再点一次: 取消提醒, 提醒列表变空
        drill.findViewById(R.id.tv_action).performClick();
        settle();
        assertEquals("Remind Me", text(drill, R.id.tv_action));
        assertEquals(3, backend.store().find("rushBuyRules", "id", "3").get("remindCount").getAsInt());
        notices = open(FlashNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlashNoticeActivity.class)).get();
        assertEquals(0, ((ListView) notices.findViewById(R.id.lv_list)).getAdapter().getCount());

        // 关掉闪购页: 场次的倒计时随之停下
        RushBuyBean morning = ((FlashSaleAdapter) laidOut(ongoing, R.id.rv_rush_buys).getAdapter()).flashSaleBeanList.get(0);
        salesScreen.close();
        // The time left is read only after close(), so a tick before closing cannot skew the
        // check.
        long left = morning.getCurrentTimeLeft();
        // The main looper moves on three seconds; a running countdown would change the value
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, morning.getCurrentTimeLeft());
    }

    private <T extends android.app.Activity> T screen(Class<T> type, Intent intent) {
        // Only the activity is kept, so these screens are never closed in the test.
        return open(type, intent).get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void goodsListsByTypeAndABrandsGoods() {
        // Each row holds a GoodsListType constant name and the names of the first two goods
        // expected in that list.
        String[][] firstTwo = {{"NEW", "Handmade Basket", "Gas Cylinder 6kg"}, {"HOT", "Maize Flour 2kg", "Cooking Oil 1L"},
                {"ALL", "Solar Lantern", "Maize Flour 2kg"}};
        for (String[] expected : firstTwo) {
            GoodsListActivity list = screen(GoodsListActivity.class, GoodsListActivity.newStartIntent(
                    RuntimeEnvironment.getApplication(), GoodsListType.valueOf(expected[0])));
            RecyclerView rows = laidOut(list.getWindow().getDecorView(), R.id.rv_list);
            // The type name is the assertion message, so a failure names the list that differs.
            assertEquals(expected[0], expected[1], text(rows.getChildAt(0), R.id.tv_goods_name));
            assertEquals(expected[0], expected[2], text(rows.getChildAt(1), R.id.tv_goods_name));
        }

        // 品牌: 点 "Drill" 按其关键字搜索商品
        BrandsActivity brands = screen(BrandsActivity.class, intent(BrandsActivity.class));
        ListView brandRows = brands.findViewById(R.id.lv_list);
        int drill = -1;
        for (int i = 0; i < brandRows.getAdapter().getCount(); i++) {
            // Rows are compared as trimmed text, so padding around a brand name does not stop the
            // match.
            if ("Drill".equals(String.valueOf(brandRows.getAdapter().getItem(i)).trim())) {
                drill = i;
            }
        }
        // The brand click starts GoodlistActivity, a different class from GoodsListActivity; it is
        // opened from brands' started intent.
        brandRows.performItemClick(null, drill, drill);
        GoodlistActivity goods = screen(GoodlistActivity.class, shadowOf(brands).getNextStartedActivity());
        RecyclerView found = laidOut(goods.getWindow().getDecorView(), R.id.rv_list);
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void aSubscriptionIsAddedAndCancelledAndTheListFollowsIt() {
        login("demo");
        CategorySelectMainActivity select = screen(CategorySelectMainActivity.class, intent(CategorySelectMainActivity.class));
        ListView categories = select.findViewById(R.id.lv_list);
        // demo 已订阅 Tools
        assertTrue(categories.isItemChecked(2));
        // Row 0 is checked and the Tools row (2) is unchecked before Done saves the choice.
        categories.setItemChecked(0, true);
        categories.setItemChecked(2, false);
        select.findViewById(R.id.btn_done).performClick();
        settle();
        assertTrue(select.isFinishing());
        assertEquals(1, backend.store().list("subscriptions").size());
        // After the save, one subscription is left, with categoryId 10.
        assertEquals(10, backend.store().list("subscriptions").get(0).getAsJsonObject().get("categoryId").getAsInt());

        ZySubscriptionListActivity list = screen(ZySubscriptionListActivity.class, intent(ZySubscriptionListActivity.class));
        RecyclerView rows = laidOut(list.getWindow().getDecorView(), R.id.rv_list);
        // Electronics 类目下的商品
        assertEquals(3, rows.getAdapter().getItemCount());

        // demo 又订阅了 Groceries (另有 demo 的 1 类订阅和 bob 的订阅): 全部取消勾选即取消 demo 的这一类订阅, 列表为空
        for (String sub : new String[]{"47,1,2,20", "48,3,2,20", "49,1,1,30"}) {
            // Each entry is id, userId, type and categoryId; it is turned into JSON and added
            // straight to the store.
            String[] v = sub.split(",");
            backend.store().list("subscriptions").add(JsonParser.parseString("{\"id\":" + v[0] + ",\"userId\":" + v[1] + ",\"type\":" + v[2] + ",\"categoryId\":" + v[3] + "}"));
        }
        select = screen(CategorySelectMainActivity.class, intent(CategorySelectMainActivity.class));
        categories = select.findViewById(R.id.lv_list);
        // With categories 10 and 20 now subscribed, rows 0 and 1 load as checked.
        assertTrue(categories.isItemChecked(0) && categories.isItemChecked(1));
        categories.setItemChecked(0, false);
        categories.setItemChecked(1, false);
        select.findViewById(R.id.btn_done).performClick();
        settle();
        assertTrue(select.isFinishing());
        // 只剩 bob 的 (48) 与 demo 的 1 类订阅 (49)
        assertEquals(2, backend.store().list("subscriptions").size());
        // Record 48 is now first in the store's list.
        assertEquals(48, backend.store().list("subscriptions").get(0).getAsJsonObject().get("id").getAsInt());
        list = screen(ZySubscriptionListActivity.class, intent(ZySubscriptionListActivity.class));
        // The empty view shows once demo has no subscription left that this list displays.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());

        // 没有订阅的用户: 列表为空
        login("alice");
        list = screen(ZySubscriptionListActivity.class, intent(ZySubscriptionListActivity.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }
}
