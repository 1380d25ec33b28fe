/*
 * Opens a team member's profile screen with the member as the userBean extra, switches its tabs
 * and reads the orders and benefits pages. tab clicks a tab in the strip and returns the view of
 * the visible fragment of the named class. Rows are built and bound straight through each
 * RecyclerView's adapter instead of read from laid-out children. A second member is added to the
 * backend with an e-store and two orders to check where a benefit record's detail screen gets its
 * level and e-store name.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.framework.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A team member's profile (opened from the Team tab with the member's row): profile, orders and benefits tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AMPUserInfoTest extends MainScreenTestSupport {

    /**
     * The tab layout's first child is the strip that holds the tab views, so position indexes the
     * tabs.
     */
    private static View tab(AMPUserInfoActivity info, int position, String fragmentName) {
        ((ViewGroup) info.mTabLayout.getChildAt(0)).getChildAt(position).performClick();
        settle();
        // Fragments of other tabs may still be attached, so only the visible fragment of the named
        // class counts.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragmentName) && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragmentName);
    }

    @Test
    public void showsTheMembersProfileOrdersAndBenefits() {
        login("demo");
        // 团队页的行带着后台回复中的该成员
        AMPContactAllResultBean.UsersBean alice = GsonUtils.fromJsonStringToJsonObject(
                "{\"id\":2,\"userName\":\"alice\",\"firstName\":\"Alice\",\"lastName\":\"Wanjiru\"}", AMPContactAllResultBean.UsersBean.class);
        AMPUserInfoActivity info = open(AMPUserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AMPUserInfoActivity.class).putExtra("userBean", alice)).get();
        // The header shows the member's userName, not the first and last names.
        assertEquals("alice", ((TextView) info.findViewById(R.id.name)).getText().toString());

        RecyclerView orders = tab(info, 1, "AMPUserOrdersFragment").findViewById(R.id.rv_user_orders);
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            // Each row is created and bound by hand, so every adapter item is read whether laid
            // out or not.
            RecyclerView.ViewHolder row = orders.getAdapter().createViewHolder(orders, orders.getAdapter().getItemViewType(i));
            orders.getAdapter().bindViewHolder(row, i);
            TextView code = row.itemView.findViewById(R.id.tv_order_code);
            // Rows without an order code add nothing, so the expected string lists only order
            // codes.
            codes.append(code == null ? "" : code.getText() + "|");
        }
        assertEquals("Order No. SO-1003|", codes.toString());

        View benefits = tab(info, 2, "AMPBenefitFragment");
        assertEquals("110.00", ((TextView) benefits.findViewById(R.id.tv_total_commission)).getText().toString());

        // 新的二级成员 (alice 推荐), 在他的网店里卖出两单: 点他的收益记录打开佣金详情, 层级与网店按存下的数据
        JsonObject member = GsonUtils.fromJsonStringToJsonObject("{\"userName\":\"p8achieng\",\"recommendUserId\":2}", JsonObject.class);
        // add returns the stored user with the id the store assigned, used to link the e-store and
        // orders.
        long memberId = backend.store().add("users", member).get("id").getAsLong();
        backend.store().add("eshops", GsonUtils.fromJsonStringToJsonObject("{\"userId\":" + memberId + ",\"eshopName\":\"Achieng Corner\"}", JsonObject.class));
        for (int i = 1; i <= 2; i++) {
            // The loop adds AC-5501 for 1500 on the 1st and AC-5502 for 3000 on the 2nd.
            backend.store().add("orders", GsonUtils.fromJsonStringToJsonObject("{\"orderCode\":\"AC-550" + i + "\",\"buyerId\":302,\"ampUserId\":" + memberId
                    + ",\"orderOrigin\":1,\"goodsId\":105,\"orderStatus\":\"completed\",\"amount\":" + 1500 * i
                    + ",\"createTime\":\"2025-02-0" + i + " 10:00:00\"}", JsonObject.class));
        }
        AMPUserInfoActivity second = open(AMPUserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), AMPUserInfoActivity.class)
                .putExtra("userBean", GsonUtils.fromJsonStringToJsonObject(member.toString(), AMPContactAllResultBean.UsersBean.class))).get();
        RecyclerView records = tab(second, 2, "AMPBenefitFragment").findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder row = records.getAdapter().createViewHolder(records, records.getAdapter().getItemViewType(0));
        // Only the first benefit record is bound and clicked.
        records.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent toDetail = shadowOf(second).getNextStartedActivity();
        // The click opens the commission detail with commissionType 0.
        assertEquals(0, toDetail.getIntExtra("commissionType", -1));
        AMPCommissionDetailActivity detail = open(AMPCommissionDetailActivity.class, toDetail).get();
        // The first record is AC-5502, the later order for 3000; 360.00 is the commission shown
        // for it.
        assertEquals("AC-5502", ((TextView) detail.findViewById(R.id.order_no)).getText().toString());
        assertEquals("360.00", ((TextView) detail.findViewById(R.id.your_commission)).getText().toString());
        // Level 2: the member was recommended by alice (id 2), who sits under demo.
        assertEquals("2", ((TextView) detail.findViewById(R.id.level)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_amp_e_store_order_from).getVisibility());
        // The e-store row is shown with the name of the member's stored e-store.
        assertEquals("Achieng Corner", ((TextView) detail.findViewById(R.id.amp_e_store_order_from)).getText().toString());
    }
}
