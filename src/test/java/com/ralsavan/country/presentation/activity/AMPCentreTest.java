/*
 * Exercises the AMP centre and the Me tab's benefit screens under Robolectric with the inherited
 * test backend. Each test signs in, opens AMPCenterActivity or BenefitsActivity, switches to a tab
 * and reads rows by binding them through the list's own adapter. Data comes from the backend's
 * store, either as already held or as added before the screen opens: activities with local cover
 * files, or twelve orders for a new agent. Results are checked in the views, in started intents
 * and, for EventBus, in the logs. Paging tests wait with waitFor for backend replies and settle
 * before asserting.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.presentation.adapter.AMPActivityListAdapter;
import com.ralsavan.country.presentation.fragment.AMPBenefitFragment;
import com.ralsavan.country.presentation.fragment.AMPSocialFragment;
import com.ralsavan.country.presentation.fragment.AMPStatusFragment;
import com.ralsavan.country.presentation.fragment.SocialSubFragmentClass;
import com.king.zxing.CameraScan;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

import cn.lansus.wj.picktimedialog.model.VehicleTraceTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The AMP centre (opened from the Me tab): its status, social and benefit tabs, its add popup, and a commission's detail;
 * the Me tab's points and benefit records (the same benefit page): their activity types and pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AMPCentreTest extends MainScreenTestSupport {

    /**
     * Signs in as demo and opens the centre through its own newStartInstance intent.
     */
    private AMPCenterActivity openCentre() {
        login("demo");
        return open(AMPCenterActivity.class, AMPCenterActivity.newStartInstance(RuntimeEnvironment.getApplication())).get();
    }

    /**
     * Clicks the tab at position in mTabLayout's strip and returns the first attached fragment of
     * the wanted type, failing if none is attached after the switch.
     */
    private static <T extends Fragment> T tab(AMPCenterActivity centre, int position, Class<T> type) {
        ((ViewGroup) centre.mTabLayout.getChildAt(0)).getChildAt(position).performClick();
        settle();
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the list's first row, bound as the list binds it. */
    private static String firstRow(RecyclerView list, int id) {
        // A fresh holder is created and bound to position 0, so the text is read without depending
        // on the list having laid out any rows.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theStatusTabShowsTheTeamsLatestCommissions() {
        AMPStatusFragment status = tab(openCentre(), 0, AMPStatusFragment.class);
        RecyclerView trends = status.getView().findViewById(R.id.rv_amp_trends);
        // The status tab lists one trend, its text prefixed with the member name and its amount
        // signed.
        assertEquals(1, trends.getAdapter().getItemCount());
        assertEquals("alice: Commission for order AO-9001 (Maize Flour 2kg)", firstRow(trends, R.id.tv_benefit_desc));
        assertEquals("+110.00", firstRow(trends, R.id.tv_benefit_amount));
    }

    @Test
    public void theBenefitTabFiltersByDateAndOpensACommissionsDetail() {
        AMPCenterActivity centre = openCentre();
        AMPBenefitFragment benefit = tab(centre, 3, AMPBenefitFragment.class);
        View page = benefit.getView();
        RecyclerView records = page.findViewById(R.id.recyclerview);
        // Position 3 is the benefit tab; its total and first record both match the AO-3001
        // commission.
        assertEquals("216.00", ((TextView) page.findViewById(R.id.tv_total_commission)).getText().toString());
        assertEquals("Commission for order AO-3001 (Solar Lantern)", firstRow(records, R.id.tv_benefit_desc));

        // 佣金详情
        RecyclerView.ViewHolder holder = records.getAdapter().createViewHolder(records, records.getAdapter().getItemViewType(0));
        records.getAdapter().bindViewHolder(holder, 0);
        // Clicking the bound row starts the detail activity, which is then opened with that same
        // intent.
        holder.itemView.performClick();
        Intent toDetail = shadowOf(centre).getNextStartedActivity();
        AMPCommissionDetailActivity detail = open(AMPCommissionDetailActivity.class, toDetail).get();
        assertEquals("AO-3001", ((TextView) detail.findViewById(R.id.order_no)).getText().toString());
        assertEquals("216.00", ((TextView) detail.findViewById(R.id.your_commission)).getText().toString());

        // 时间段内没有记录
        Calendar start = Calendar.getInstance();
        // Calendar.set leaves the current time of day, so only the dates matter. June 7 to 30 of
        // 2024 holds no records, so the no-data page shows.
        start.set(2024, Calendar.JUNE, 7);
        Calendar end = Calendar.getInstance();
        end.set(2024, Calendar.JUNE, 30);
        benefit.onSelected(new VehicleTraceTime(start, end));
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_no_data).getVisibility());
        // Null start and end clear the date filter, and the list shows again.
        benefit.onSelected(new VehicleTraceTime(null, null));
        settle();
        assertEquals(View.VISIBLE, records.getVisibility());
    }

    @Test
    public void theSocialTabShowsTheStoredStoriesNewestFirst() throws Exception {
        // 活动分页: 存下的活动, 新的在前 (封面是本机的 5x2 文件)
        File covers = Files.createTempDirectory("activities").toFile();
        for (String[] a : new String[][]{{"Team challenge", "2025-02-01 10:00:00", "Recruit three agents this month."},
                {"Launch day", "2025-03-09 18:30:00", "Meet the new suppliers at the Westlands store."}, {"Harvest fair", "2024-11-20 08:00:00", "Bring your best produce."}}) {
            File cover = new File(covers, a[0].replace(' ', '-') + ".png");
            ImageIO.write(new BufferedImage(5, 2, BufferedImage.TYPE_INT_RGB), "png", cover);
            JsonObject activity = new JsonObject();
            activity.addProperty("activityName", a[0]);
            activity.addProperty("coverUrlEn", Uri.fromFile(cover).toString());
            activity.addProperty("content", a[2]);
            activity.addProperty("createTime", a[1]);
            // Activities go into the store before the centre opens, so the first load includes
            // them.
            backend.store().add("ampActivities", activity);
        }
        AMPCenterActivity centre = openCentre();
        AMPSocialFragment social = tab(centre, 2, AMPSocialFragment.class);
        // The social tab's first child page is the story list, and its first row comes from the
        // stored stories.
        SocialSubFragmentClass stories = (SocialSubFragmentClass) social.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = stories.getView().findViewById(R.id.rv_story);
        assertEquals(View.VISIBLE, stories.getView().findViewById(R.id.srl_story).getVisibility());
        assertEquals("Great T-shirt, fits well", firstRow(list, R.id.tv_content));

        ((ViewPager) social.getView().findViewById(R.id.content_viewpager)).setCurrentItem(1, false);
        settle();
        RecyclerView rows = social.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_activity);
        AMPActivityListAdapter activities = (AMPActivityListAdapter) rows.getAdapter();
        assertEquals(backend.store().list("ampActivities").size(), activities.getItemCount());
        // Ordered by createTime with the newest first, Launch day (2025-03-09) leads, ahead of
        // Team challenge and Harvest fair.
        assertEquals(Uri.fromFile(new File(covers, "Launch-day.png")).toString(), activities.getmRecyclerListEshop().get(0).getCoverUrlEn());

        // 点最新的活动 (主屏在下面, 它的首页也收到这条消息, 不出错): 打开它的名称、封面与介绍
        openMain();
        RecyclerView.ViewHolder row = activities.createViewHolder(rows, 0);
        activities.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iv_floor_item_image).performClick();
        // The detail page opens with the intent the centre started, and shows the name, the
        // content and the decoded cover, 5 px wide.
        ArticleDetailActivity activity = open(ArticleDetailActivity.class, shadowOf(centre).getNextStartedActivity()).get();
        assertEquals("Launch day", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Meet the new suppliers at the Westlands store.", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(5, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_picture)).getDrawable()).getBitmap().getWidth());
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    /** The benefit records as the Me tab opens them: benefitType "0" my points, "1" my benefits (commissions). */
    private AMPBenefitFragment benefits(String benefitType) {
        // benefitType picks the record kind, and the fragment is taken from the container of
        // BenefitsActivity.
        BenefitsActivity screen = open(BenefitsActivity.class, new Intent(RuntimeEnvironment.getApplication(), BenefitsActivity.class)
                .putExtra("benefitType", benefitType)).get();
        return (AMPBenefitFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    /** The points records as the Me tab opens them (benefitType "0"), with the activity type at position chosen. */
    private AMPBenefitFragment points(int type) {
        login("a9otieno");
        AMPBenefitFragment benefit = benefits("0");
        Spinner types = benefit.getView().findViewById(R.id.spinner_activity_type);
        // 第一页带来活动类型, 下拉框随即以空类型重新读取一次: 等它完成再选
        waitFor(() -> types.getAdapter() != null);
        settle();
        // 如用户点选: 只通知一次 (Robolectric 的 setSelection(int) 还会直接再通知一次)
        types.setSelection(type, false);
        settle();
        return benefit;
    }

    @Test
    public void theActivityTypeFiltersThePointsRecords() {
        // Choosing spinner entry 2, Extra gift, leaves a single record, Welcome gift, and a points
        // total of 50.
        AMPBenefitFragment benefit = points(2);
        RecyclerView records = benefit.getView().findViewById(R.id.recyclerview);
        assertEquals("Extra gift", ((Spinner) benefit.getView().findViewById(R.id.spinner_activity_type)).getSelectedItem().toString());
        assertEquals(1, benefit.getBenefitAdapter().getItemCount());
        assertEquals("Welcome gift", firstRow(records, R.id.tv_benefit_desc));
        assertEquals("50", ((TextView) benefit.getView().findViewById(R.id.tv_total_points)).getText().toString());
    }

    @Test
    public void benefitRecordsLoadPageByPageOnScrollUntilTheLast() {
        // 新的 AMP 代客完成的 12 单: 我的收益 (佣金) 每单一条
        JsonObject agent = new JsonObject();
        agent.addProperty("userName", "k4mwangi");
        agent.addProperty("password", DEMO_PASSWORD);
        long agentId = backend.store().add("users", agent).get("id").getAsLong();
        for (int day = 1; day <= 12; day++) {
            JsonObject order = new JsonObject();
            order.addProperty("orderCode", "KM-" + (7700 + day));
            order.addProperty("buyerId", 302);
            order.addProperty("ampUserId", agentId);
            order.addProperty("orderOrigin", 3);
            order.addProperty("goodsId", day % 2 == 0 ? 103 : 105);
            order.addProperty("orderStatus", "completed");
            order.addProperty("amount", 100 * day);
            order.addProperty("createTime", String.format("2025-01-%02d 09:00:00", day));
            backend.store().add("orders", order);
        }
        login("k4mwangi");
        AMPBenefitFragment benefit = benefits("1");
        RecyclerView records = benefit.getView().findViewById(R.id.recyclerview);
        // The first page holds ten records; waitFor blocks until that reply has filled the
        // adapter.
        waitFor(() -> benefit.getBenefitAdapter().getItemCount() >= 10);
        settle();
        assertEquals(10, benefit.getBenefitAdapter().getItemCount());
        // 同一第一页被要求两次, 两个回复都来了 (打开时下拉框的通知也会这样): 每条仍只列一次
        benefit.onSelected(new VehicleTraceTime(null, null));
        benefit.onSelected(new VehicleTraceTime(null, null));
        waitFor(() -> benefit.getBenefitAdapter().getItemCount() >= 10);
        settle();
        assertEquals(10, benefit.getBenefitAdapter().getItemCount());

        // 滚到底部: 第二页的两条, 然后第三页为空, 不再加载
        records.scrollToPosition(records.getAdapter().getItemCount() - 1);
        waitFor(() -> benefit.getBenefitAdapter().getItemCount() == 12);
        settle();
        records.scrollToPosition(records.getAdapter().getItemCount() - 1);
        waitFor(() -> {
            // The list adapter's last position is the footer. The wait ends when it reads No more
            // data, and the record count is still 12.
            RecyclerView.ViewHolder footer = records.findViewHolderForAdapterPosition(records.getAdapter().getItemCount() - 1);
            return footer != null && "No more data".equals(((TextView) footer.itemView).getText().toString());
        });
        assertEquals(12, benefit.getBenefitAdapter().getItemCount());
    }

    @Test
    public void theAddPopupOpensInviteScanAndPostStory() {
        AMPCenterActivity centre = openCentre();
        // button_add opens the popup, whose menu entries are clicked in turn, each started intent
        // read off the centre.
        centre.findViewById(R.id.button_add).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();

        menu.findViewById(R.id.item_invite_friends).performClick();
        assertEquals(AMPInviteFriendsActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        settle();
        menu.findViewById(R.id.item_create_post_story).performClick();
        Intent story = shadowOf(centre).getNextStartedActivity();
        assertEquals(SocialPostStoryActivity.class.getName(), story.getComponent().getClassName());
        // Post story is started with creatorType 1.
        assertEquals(1, story.getIntExtra("creatorType", 0));
        settle();

        menu.findViewById(R.id.item_scan_qr_code).performClick();
        Intent scan = shadowOf(centre).getNextStartedActivityForResult().intent;
        // The scanner result is a product link ending in _101.html, and the centre opens
        // ProductDetailActivity with goodsId 101 taken from it.
        shadowOf(centre).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra(CameraScan.SCAN_RESULT, "https://m.ralsavan.example/product/solar-lantern_101.html"));
        Intent product = shadowOf(centre).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("goodsId"));
    }
}
