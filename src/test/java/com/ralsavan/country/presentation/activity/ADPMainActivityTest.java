/*
 * Drives the ADP application flow under Robolectric against the test backend inherited from
 * MainScreenTestSupport. Tests reach ADPMainActivity the way a user does: they sign in and click
 * the ADP entry on the Me tab, or they use the insights fragment's join button. The adp field then
 * holds the activity, and page looks up its current fragment by tag to check which screen is
 * showing. Each click settles before the next read, side activities (country, industry) open from
 * the intents ADP started, and picked photos arrive as activity results. Results are checked in
 * toasts and in the adpApplications record stored under the user's id.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.CommonTabLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.presentation.fragment.ADPInsightsFragment;
import com.ralsavan.country.presentation.fragment.MeAMPFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * ADP 申请 (从"我"页的 ADP 入口打开): 是否申请过, 三张表单提交到后端, 状态页, 重新申请
 */
@RunWith(RobolectricTestRunner.class)
public class ADPMainActivityTest extends MainScreenTestSupport {

    /**
     * Index of the Me tab among the tab strip's children; intentFromMeTab clicks the child at this
     * index.
     */
    private static final int TAB_ME = 3;

    /**
     * The activity under test. page, openNext and pickPhotos all read it, so it must be set by
     * openFromMeTab or by a direct open before they run.
     */
    private ADPMainActivity adp;

    /** 以 user 登录, 在"我"页点 ADP 入口, 以它发出的 Intent 打开 ADP 页 */
    private ADPMainActivity openFromMeTab(String user) {
        adp = open(ADPMainActivity.class, intentFromMeTab(user)).get();
        return adp;
    }

    /** 以 user 登录, 在"我"页点 ADP 入口所发出的 Intent */
    private Intent intentFromMeTab(String user) {
        login(user);
        MainActivity main = openMain();
        CommonTabLayout tabs = main.findViewById(R.id.ctl_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(TAB_ME).performClick();
        settle();
        // Drains every intent started so far, so the getNextStartedActivity call after the ADP
        // click returns only the ADP entry's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 之前打开的页面不在本次检查之内
        }
        View me = null;
        // The Me page's view comes from the MeAMPFragment among the main screen's fragments; if
        // several match, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeAMPFragment) {
                me = f.getView();
            }
        }
        me.findViewById(R.id.rl_item_adp).performClick();
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the entry targets anything other than ADPMainActivity; the intent itself
        // is returned so a test can change settings before opening it.
        assertEquals(ADPMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the root view of the fragment added under tag and asserts that it exists and is
     * visible, so each step also checks which screen the activity shows.
     */
    private View page(String tag) {
        Fragment fragment = adp.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(tag, fragment.isVisible());
        return fragment.getView();
    }

    /**
     * Every click is followed by settle, so posted work such as a fragment switch or a backend
     * reply has run before the test reads the screen.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /**
     * Text is set without settle; the click that follows settles.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 主页上的 Intent 打开的页面 (选行业, 选国家) */
    private <T extends Activity> T openNext(Class<T> type) {
        // Takes the next intent the ADP activity started, checks its target class, then opens that
        // activity with the same intent so it gets the same extras.
        Intent intent = shadowOf(adp).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent).get();
    }

    /** 在照片格子上点"添加", 图库把 n 张图片作为结果交回 */
    private void pickPhotos(View grid, int n) throws Exception {
        AbsListView list = (AbsListView) grid;
        // The grid's last position is clicked as the add cell, and that click must make the
        // activity start the picker for a result.
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        Intent picker = shadowOf(adp).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each photo is a real three-byte file in the app cache, so code that reads the
            // returned paths finds existing files; n = 2 makes two distinct temp files.
            File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            paths.add(file.getAbsolutePath());
        }
        // The paths come back under select_result as a string list, delivered as an OK result to
        // the picker request just captured.
        shadowOf(adp).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
    }

    /** 轻点滚轮上当前行之下第 rows 行 */
    private static void tapWheel(WheelPicker wheel, int rows) {
        // Rows are taken as 36 dp high. At density 1, a tap with rows = 2 lands 72 px below the
        // wheel's vertical centre.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, wheel.getResources().getDisplayMetrics());
        float y = wheel.getHeight() / 2f + rows * row;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time form a tap with no drag.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    /** 应用保存的国家接口根地址 (每个页面打开时读取) */
    private static void pointAppAt(String root) {
        // commit writes synchronously, and updateCurrentCountryUrlApi runs after it so that pages
        // opened afterwards read the new root.
        SharedPreferencesUtils.getSharedPreferences().edit().putString(SharedPreferencesUtils.KEY_COUNTRY_URL_API, root).commit();
        CommonConstants.updateCurrentCountryUrlApi();
    }

    private JsonObject stored(String collection, long userId) {
        return backend.store().find(collection, "userId", String.valueOf(userId));
    }

    @Test
    public void entryAsksTheBackendWhetherIAppliedAndRetriesAfterAnError() {
        // 后端不可达: 网络错误页; 点它重试
        Intent intent = intentFromMeTab("grace");
        // The Me tab flow runs first against the working backend. Only then is the root pointed at
        // a loopback address on port 1, which the test expects to fail, so only the ADP page's own
        // request hits the error.
        pointAppAt("http://127.0.0.1:1/mall-api");
        adp = open(ADPMainActivity.class, intent).get();
        View entry = page("adpDefault");
        assertEquals(View.VISIBLE, entry.findViewById(R.id.page_net_error_retry).getVisibility());
        // The real root is restored before the retry click, so the repeated request succeeds and
        // the activity moves on to adpMain.
        pointAppAt(backend.apiRoot());
        click(entry, R.id.page_net_error_retry);

        // 新用户: 只能开始申请
        View main = page("adpMain");
        // For a user with no application, only btn_apply shows and the status text is the
        // not-applied tip.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_apply).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_query_status).getVisibility());
        assertEquals(adp.getString(R.string.adp_main_not_applied_tips), text(main, R.id.tv_adp_status));
    }

    @Test
    public void statusPageShowsTheReviewAndARejectedApplicationIsSentAgainPrefilled() throws Exception {
        openFromMeTab("henry");
        View main = page("adpMain");
        // henry's stored application is rejected. The status line joins the rejected label and the
        // review note with a newline, and both buttons show.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_query_status).getVisibility());
        assertEquals(adp.getString(R.string.adp_status_rejected) + "\nThe shop photos are unclear.", text(main, R.id.tv_adp_status));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_apply).getVisibility());

        // 重新申请: 表单回填上次提交的资料
        click(main, R.id.btn_apply);
        View form1 = page("adpForm1ShopInfo");
        // Form one is refilled from the stored draft, including the industry and region names and
        // the +254 prefix.
        assertEquals("Kamau Corner Shop", text(form1, R.id.activity_adp_apply_et_shopname));
        assertEquals("Groceries", text(form1, R.id.activity_adp_apply_tv_industry));
        assertEquals("Westlands,Nairobi", text(form1, R.id.activity_adp_apply_tv_region));
        assertEquals("+254", text(form1, R.id.activity_adp_apply_tv_mobile_prefix));
        type(form1, R.id.activity_adp_apply_et_shopname, "Kamau Fresh Corner");
        click(form1, R.id.bt_next);
        View form2 = page("adpForm2BusinessCapacity");
        // Form two is refilled too, so next submits at once. The stored application then carries
        // the edited shop name, status 0 and the one shop photo from the old draft.
        assertEquals("3", text(form2, R.id.activity_adp_apply2_et_employees));
        click(form2, R.id.bt_next);

        assertEquals(adp.getString(R.string.adp_apply_success), ShadowToast.getTextOfLatestToast());
        JsonObject application = stored("adpApplications", 1402);
        assertEquals(0, application.get("applyStatus").getAsInt());
        assertEquals("Kamau Fresh Corner", application.getAsJsonObject("draft").getAsJsonObject("companyDraft").get("companyName").getAsString());
        assertEquals(1, application.getAsJsonObject("draft").getAsJsonArray("shopPhotos").size());
    }

    @Test
    public void newApplicationThroughTheFormsIsStored() throws Exception {
        openFromMeTab("grace");
        click(page("adpMain"), R.id.btn_apply);

        // 表单一: 店名, 行业, 地区, 地址, 联系人, 区号与手机, 店铺与执照照片
        View form1 = page("adpForm1ShopInfo");
        // A new application prefills the contact name and mobile of the signed-in account.
        assertEquals("Grace Njeri", text(form1, R.id.activity_adp_apply_et_contact));
        assertEquals("0700001401", text(form1, R.id.activity_eshop_add_et_mobile));
        assertEquals("+254", text(form1, R.id.activity_adp_apply_tv_mobile_prefix));
        click(form1, R.id.bt_next);
        // Validation runs in order: shop name, then industry, then shop photos. Each failing next
        // shows one toast and stays on form one.
        assertEquals(adp.getString(R.string.check_info_shop_name), ShadowToast.getTextOfLatestToast());
        type(form1, R.id.activity_adp_apply_et_shopname, "Njeri Fresh");
        type(form1, R.id.activity_adp_apply_et_detailed_address, "Moi Avenue 5");

        click(form1, R.id.activity_eshop_add_iv_add_down);
        CountryActivity country = openNext(CountryActivity.class);
        ((ListView) country.findViewById(R.id.lv_country)).performItemClick(null, 1, 0);
        settle();
        assertEquals("+256", text(form1, R.id.activity_adp_apply_tv_mobile_prefix));

        click(form1, R.id.activity_adp_apply_rl_region);
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One row down on the province wheel and two on the city wheel give Kilimani,Nairobi,
        // which is stored later as cityId 112.
        tapWheel(regions.getContentView().findViewById(R.id.wp_selector_province), 1);
        tapWheel(regions.getContentView().findViewById(R.id.wp_selector_city), 2);
        click(regions.getContentView(), R.id.tv_done);
        assertEquals("Kilimani,Nairobi", text(form1, R.id.activity_adp_apply_tv_region));

        click(form1, R.id.bt_next);
        assertEquals(adp.getString(R.string.check_info_industry), ShadowToast.getTextOfLatestToast());
        click(form1, R.id.activity_adp_apply_rl_industry);
        IndustryActivity industry = openNext(IndustryActivity.class);
        ListView industries = industry.findViewById(R.id.lv_list);
        // Row 1 of the industry list is Groceries, stored as categoryIds 20; btn_done hands the
        // choice back to form one.
        industries.performItemClick(null, 1, 0);
        click(industry.getWindow().getDecorView(), R.id.btn_done);
        assertEquals("Groceries", text(form1, R.id.activity_adp_apply_tv_industry));

        click(form1, R.id.bt_next);
        assertEquals("Please upload shop photos.", ShadowToast.getTextOfLatestToast());
        // Two shop photos and one permit photo go into separate grids; only the two shop photos
        // are counted under shopPhotos below.
        pickPhotos(form1.findViewById(R.id.activity_adp_apply_mygridview), 2);
        pickPhotos(form1.findViewById(R.id.activity_adp_apply_mygridview_permit), 1);
        click(form1, R.id.bt_next);

        // 表单二: 员工数, 门店数, 货品照片; 提交整份申请
        View form2 = page("adpForm2BusinessCapacity");
        click(form2, R.id.bt_next);
        // Form two checks the employee count before the product photo.
        assertEquals("Please enter number of employees.", ShadowToast.getTextOfLatestToast());
        type(form2, R.id.activity_adp_apply2_et_employees, "4");
        type(form2, R.id.activity_adp_apply2_et_shops, "2");
        click(form2, R.id.bt_next);
        assertEquals("Please take a picture of your main products.", ShadowToast.getTextOfLatestToast());
        pickPhotos(form2.findViewById(R.id.activity_adp_apply2_mygridview), 1);
        click(form2, R.id.bt_next);

        // A successful submit shows the success toast and finishes the activity. The stored draft
        // has applyStatus 0 and the values chosen above.
        assertEquals(adp.getString(R.string.adp_apply_success), ShadowToast.getTextOfLatestToast());
        assertTrue(adp.isFinishing());
        JsonObject application = stored("adpApplications", 1401);
        assertEquals(0, application.get("applyStatus").getAsInt());
        JsonObject company = application.getAsJsonObject("draft").getAsJsonObject("companyDraft");
        assertEquals("Njeri Fresh", company.get("companyName").getAsString());
        assertEquals("20", company.get("categoryIds").getAsString());
        assertEquals(112, company.get("cityId").getAsLong());
        assertEquals("256", company.get("mobilePrefix").getAsString());
        assertEquals(4, company.get("employeesCount").getAsInt());
        assertEquals(2, application.getAsJsonObject("draft").getAsJsonArray("shopPhotos").size());
        assertEquals(1, application.getAsJsonObject("draft").getAsJsonArray("productPhotos").size());
    }

    @Test
    public void promotionJoinButtonOpensTheApplicationOrLogin() {
        // A bare FragmentActivity hosts the insights fragment alone, so the join button is tested
        // outside the ADP flow.
        FragmentActivity host = open(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)).get();
        ADPInsightsFragment insights = ADPInsightsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, insights).commitNow();
        click(insights.getView(), R.id.bt_join_now);
        // Signed out, join opens LoginActivity; after login the same button opens ADPMainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        login("grace");
        click(insights.getView(), R.id.bt_join_now);
        assertEquals(ADPMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
