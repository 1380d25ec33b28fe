/*
 * Tests for the Team tab of the main screen, whose three pager pages list the user's recommended
 * users: all with their children, first level, and second level. openTeamTab grants permissions,
 * logs in and builds MainActivity. It waits for the four-tab bar, taps the third tab, and waits
 * until every page has stopped refreshing. Tests change users in the backend stub, then simulate
 * pulls, taps, logout and login messages and read the visible rows back. Pages are located by the
 * tag FragmentPagerAdapter gives its fragments. The activity controller is kept in a field so the
 * @After method can tear it down.
 */
package com.ralsavan.country.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ralsavan.country.AppTestSupport;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.activity.AMPUserInfoActivity;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.stub.BackendStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Team tab of the main screen (tab 2): All / First Level / Second Level pages of the user's recommended users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AMPTeamFragmentTest extends AppTestSupport {

    /**
     * Set by openTeamTab and destroyed after each test, so pages that are still subscribed do not
     * receive the next test's messages.
     */
    private ActivityController<MainActivity> mMain;

    @After
    public void closeMain() {
        // 页面仍订阅 EventBus 时, 下一个测试的登录消息会传到它们
        if (mMain != null) {
            // Walks the activity through pause, stop and destroy in lifecycle order.
            mMain.pause().stop().destroy();
        }
    }

    /** 以 userName 登录, 打开主界面并点击第 3 个标签 (Team) */
    private AMPTeamFragment openTeamTab(String userName) {
        // These permissions are granted before the activity is built, so the main screen starts
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        login(userName);
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        // 审核通过的 AMP 才有标签
        ViewGroup tabs = mMain.get().findViewById(R.id.ctl_tabs);
        // Polls until the tab strip holds four tabs, which per the comment above only an approved
        // AMP user gets.
        waitFor(() -> tabs.getChildCount() > 0 && ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 4);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        settle();
        AMPTeamFragment team = (AMPTeamFragment) mMain.get().getSupportFragmentManager().findFragmentByTag("Team");
        assertTrue(team.isVisible());
        waitFor(() -> loaded(team));
        return team;
    }

    /** 三页都已载入: 转圈已停 */
    private static boolean loaded(AMPTeamFragment team) {
        // Returns false while any of the three page fragments is missing, has no view, or is still
        // refreshing.
        for (int i = 0; i < 3; i++) {
            Fragment page = pageFragment(team, i);
            if (page == null || page.getView() == null || swipe(page.getView()).isRefreshing()) {
                return false;
            }
        }
        return true;
    }

    private static SwipeRefreshLayout swipe(View page) {
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh);
        // The pages use one of two ids for their refresh layout, so the second id is the fallback.
        return swipe != null ? swipe : page.findViewById(R.id.srf_creditbill_container);
    }

    /** 如下拉刷新: 转圈并通知页面 */
    private static void pullToRefresh(AMPTeamFragment team, int position) {
        // Turning the spinner on before calling the listener matches the gesture, so loaded() can
        // wait for the page to turn it off again.
        swipe(page(team, position)).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pageFragment(team, position)).onRefresh();
    }

    /** ViewPager 的第 position 页 */
    private static Fragment pageFragment(AMPTeamFragment team, int position) {
        ViewPager pager = team.getView().findViewById(R.id.content_viewpager);
        // FragmentPagerAdapter tags each page as android:switcher: followed by the pager id and
        // the position, which is the only handle on a child page.
        return team.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private static View page(AMPTeamFragment team, int position) {
        return pageFragment(team, position).getView();
    }

    /** 列表中看得到的行: 名字, 下级行前加 "> " */
    private static List<String> rows(View page) {
        List<String> rows = new ArrayList<>();
        ExpandableListView expandable = page.findViewById(R.id.expandableListView);
        // The All page uses an ExpandableListView; the level pages use the RecyclerView id as the
        // fallback.
        ViewGroup list = expandable != null ? expandable : page.findViewById(R.id.recylerView);
        // Measuring and laying out at the list's current size rebuilds its child views from the
        // latest adapter data without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name == null) {
                continue;
            }
            // A visible child's flat position is the first visible position plus i; its packed
            // position type tells second-level rows apart, and on a RecyclerView every row counts
            // as top level.
            boolean child = expandable != null && ExpandableListView.getPackedPositionType(
                    expandable.getExpandableListPosition(expandable.getFirstVisiblePosition() + i))
                    == ExpandableListView.PACKED_POSITION_TYPE_CHILD;
            rows.add((child ? "> " : "") + name.getText());
        }
        return rows;
    }

    private static View row(View page, String name) {
        ViewGroup list = page.findViewById(R.id.expandableListView);
        if (list == null) {
            list = page.findViewById(R.id.recylerView);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares with the CharSequence directly; the first row with that name
            // wins, and the test fails if none is bound.
            if (tv != null && name.contentEquals(tv.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean noDataShown(View page) {
        return page.findViewById(R.id.page_no_data).getVisibility() == View.VISIBLE;
    }

    private JsonObject addUser(String userName, String firstName, long recommendUserId) {
        JsonObject user = new JsonObject();
        user.addProperty("userName", userName);
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", "");
        user.addProperty("recommendUserId", recommendUserId);
        user.addProperty("createTime", "2024-07-01 10:00:00");
        return backend.store().add("users", user);
    }

    /** 存根中该用户作为买家的订单数 */
    private int ordersOf(long buyerId) {
        int n = 0;
        for (com.google.gson.JsonElement order : backend.store().list("orders")) {
            if (order.getAsJsonObject().has("buyerId") && order.getAsJsonObject().get("buyerId").getAsLong() == buyerId) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void teamTabListsDemosFirstAndSecondLevelUsers() {
        AMPTeamFragment team = openTeamTab("demo");
        TabLayout tabs = team.getView().findViewById(R.id.tab_layout);
        assertEquals("All", tabs.getTabAt(0).getText());
        assertEquals("First Level", tabs.getTabAt(1).getText());
        assertEquals("Second Level", tabs.getTabAt(2).getText());

        // 全部: 一级联系人各带其下级, 载入后展开
        View all = page(team, 0);
        // Each first-level user is followed by their second-level children, expanded after
        // loading.
        assertEquals(Arrays.asList("AliceWanjiru", "> CarolMutua", "BobOtieno"), rows(all));
        View alice = row(all, "AliceWanjiru");
        assertEquals(View.VISIBLE, alice.findViewById(R.id.isAMP).getVisibility());
        assertEquals("Orders: 1", text(alice, R.id.amp_orders_num));
        assertEquals("Registered: 2024-02-11 09:30:00", text(alice, R.id.registration_time));
        View bob = row(all, "BobOtieno");
        assertEquals(View.GONE, bob.findViewById(R.id.isAMP).getVisibility());
        // The expected count comes from the stub's orders rather than a fixed number, so it
        // follows the seed data.
        assertEquals("Orders: " + ordersOf(3), text(bob, R.id.amp_orders_num));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertEquals(1, ((ViewPager) team.getView().findViewById(R.id.content_viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("AliceWanjiru", "BobOtieno"), rows(page(team, 1)));
        assertEquals(Arrays.asList("CarolMutua"), rows(page(team, 2)));
        assertEquals("Registered: 2024-04-20 16:45:00", text(row(page(team, 2), "CarolMutua"), R.id.registration_time));
    }

    @Test
    public void tappingAUserOpensUserInfoWithThatUser() {
        AMPTeamFragment team = openTeamTab("demo");
        MainActivity main = mMain.get();

        // 全部页的一级行与下级行, 一级页, 二级页
        assertOpensUserInfo(main, row(page(team, 0), "AliceWanjiru"), 2);
        assertOpensUserInfo(main, row(page(team, 0), "CarolMutua"), 4);
        assertOpensUserInfo(main, row(page(team, 1), "BobOtieno"), 3);
        Intent last = assertOpensUserInfo(main, row(page(team, 2), "CarolMutua"), 4);

        AMPUserInfoActivity info = start(AMPUserInfoActivity.class, last);
        assertEquals("carol", ((TextView) info.findViewById(R.id.name)).getText().toString());
        // The user info screen keeps the shown user's id in its static userId field.
        assertEquals(4, AMPUserInfoActivity.userId);
    }

    private static Intent assertOpensUserInfo(MainActivity main, View row, long userId) {
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AMPUserInfoActivity.class.getName(), next.getComponent().getClassName());
        AMPContactAllResultBean.UsersBean user = next.getParcelableExtra("userBean");
        assertEquals(userId, user.getId());
        return next;
    }

    @Test
    public void refreshReloadsEveryPageAndExpandsTheNewChildren() {
        AMPTeamFragment team = openTeamTab("demo");
        // Adds a new first-level user under demo (id 1), a second-level user under user 3, and a
        // child of the new user.
        JsonObject erin = addUser("erin", "Erin", 1);
        addUser("dave", "Dave", 3);
        addUser("fay", "Fay", erin.get("id").getAsLong());

        for (int i = 0; i < 3; i++) {
            pullToRefresh(team, i);
        }
        waitFor(() -> loaded(team));
        // New children appear expanded below their parents, and the new first-level user comes
        // after the existing ones.
        assertEquals(Arrays.asList("AliceWanjiru", "> CarolMutua", "BobOtieno", "> Dave", "Erin", "> Fay"),
                rows(page(team, 0)));
        assertEquals(Arrays.asList("AliceWanjiru", "BobOtieno", "Erin"), rows(page(team, 1)));
        assertEquals(Arrays.asList("CarolMutua", "Dave", "Fay"), rows(page(team, 2)));
    }

    @Test
    public void aUserWithoutALastNameShowsTheFirstNameAlone() {
        AMPTeamFragment team = openTeamTab("demo");
        // 没有姓的一级与二级用户
        addUser("hana", "Hana", 1).remove("lastName");
        addUser("ivan", "Ivan", 3).remove("lastName");

        pullToRefresh(team, 0);
        pullToRefresh(team, 1);
        waitFor(() -> loaded(team));
        // Only pages 0 and 1 are refreshed, so only they are checked; the user without a last name
        // is shown by first name alone.
        assertEquals(Arrays.asList("AliceWanjiru", "> CarolMutua", "BobOtieno", "> Ivan", "Hana"), rows(page(team, 0)));
        assertEquals(Arrays.asList("AliceWanjiru", "BobOtieno", "Hana"), rows(page(team, 1)));
    }

    @Test
    public void logoutEmptiesThePagesAndLoginFillsThemAgain() {
        AMPTeamFragment team = openTeamTab("demo");

        // 如设置页登出: 清除登录, 发出登出消息
        new LoginRegisterReposityImpl().logout(new ILoginRegisterDataSource.OnUserLogout() {
            @Override
            public void onLogoutSuccess() {
                MessageLogin m = MessageLogin.newMessageLogoutSuccess();
                FrameApplication.getInstance().getAppRxBus().send(m);
                EventBusUtils.getDefaultBus().post(m);
            }

            @Override
            public void onLogoutError(Exception e) {
                throw new AssertionError(e);
            }
        });
        // Each page clears its list and shows the no-data page.
        waitFor(() -> noDataShown(page(team, 0)) && noDataShown(page(team, 1)) && noDataShown(page(team, 2)));

        // 如登录页登录成功
        login("demo");
        // A successful login message is posted on both buses so every page reloads for the
        // logged-in user.
        MessageLogin m = new MessageLogin(MessageLogin.OPT_LOGIN, MessageLogin.RESULT_SUCCESS);
        FrameApplication.getInstance().getAppRxBus().send(m);
        EventBusUtils.getDefaultBus().post(m);
        waitFor(() -> !noDataShown(page(team, 0)) && !noDataShown(page(team, 1)) && !noDataShown(page(team, 2)));
        assertEquals(Arrays.asList("AliceWanjiru", "> CarolMutua", "BobOtieno"), rows(page(team, 0)));
        assertEquals(Arrays.asList("AliceWanjiru", "BobOtieno"), rows(page(team, 1)));
        assertEquals(Arrays.asList("CarolMutua"), rows(page(team, 2)));
    }

    @Test
    public void aTeamWithoutSecondLevelShowsNoDataThereUntilATapReloads() {
        // alice: 一级 carol, 没有二级
        AMPTeamFragment team = openTeamTab("alice");
        assertEquals(Arrays.asList("CarolMutua"), rows(page(team, 0)));
        assertEquals(Arrays.asList("CarolMutua"), rows(page(team, 1)));
        View second = page(team, 2);
        // This user's team has no second level, so that page shows the no-data view.
        assertTrue(noDataShown(second));

        // A new user under the first-level user (id 4) gives the second-level page one row to
        // load.
        addUser("gus", "Gus", 4);
        // Tapping the no-data view reloads the page without a pull.
        second.findViewById(R.id.page_no_data).performClick();
        waitFor(() -> !noDataShown(second));
        assertEquals(Arrays.asList("Gus"), rows(second));
    }

    @Test
    public void withoutTheServerThePagesShowTheNetworkErrorAndItsTapRetries() throws Exception {
        AMPTeamFragment team = openTeamTab("demo");
        // The port is kept so the restarted stub listens where the app already sends requests.
        int port = backend.port();
        backend.stop();

        // Only the All and First Level pages are refreshed while the stub is down.
        pullToRefresh(team, 0);
        pullToRefresh(team, 1);
        waitFor(() -> loaded(team));
        // 全部页只停止转圈, 保留已载入的列表
        assertEquals(Arrays.asList("AliceWanjiru", "> CarolMutua", "BobOtieno"), rows(page(team, 0)));
        View first = page(team, 1);
        // A failed connection shows the network-error view and keeps the server-error view hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.page_net_error_retry).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.page_server_error_retry).getVisibility());

        // The new stub replaces the field, so later calls and the shared support code use the
        // running instance.
        backend = BackendStub.start(port);
        first.findViewById(R.id.page_net_error_retry).performClick();
        // The retry reloads in the background, so the hidden error view is polled for.
        waitFor(() -> first.findViewById(R.id.page_net_error_retry).getVisibility() == View.GONE);
        assertEquals(View.GONE, first.findViewById(R.id.page_net_error_retry).getVisibility());
        assertEquals(Arrays.asList("AliceWanjiru", "BobOtieno"), rows(first));
    }
}
