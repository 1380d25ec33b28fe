package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

    private static View tab(AMPUserInfoActivity info, int position, String fragmentName) {
        ((ViewGroup) info.mTabLayout.getChildAt(0)).getChildAt(position).performClick();
        settle();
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
        assertEquals("alice", ((TextView) info.findViewById(R.id.name)).getText().toString());

        RecyclerView orders = tab(info, 1, "AMPUserOrdersFragment").findViewById(R.id.rv_user_orders);
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = orders.getAdapter().createViewHolder(orders, orders.getAdapter().getItemViewType(i));
            orders.getAdapter().bindViewHolder(row, i);
            TextView code = row.itemView.findViewById(R.id.tv_order_code);
            codes.append(code == null ? "" : code.getText() + "|");
        }
        assertEquals("Order No. SO-1003|", codes.toString());

        View benefits = tab(info, 2, "AMPBenefitFragment");
        assertEquals("110.00", ((TextView) benefits.findViewById(R.id.tv_total_commission)).getText().toString());
    }
}
