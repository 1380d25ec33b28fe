/*
 * Tests for the withdrawal application list, fed by withdrawals added directly to the backend
 * stub. It loads ten rows per page, newest first, followed by a load-more row that fetches the
 * next page when bound. Pull-to-refresh reloads from the first page. The tests also cover the
 * no-data page, the server-error page for a refused request, and the network-error page when the
 * stub is stopped. open(String) logs in before building the activity, and amount() scrolls a row
 * into view before reading it.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 提现申请记录 (AMP 中心"更多"页打开): 分页加载更多、下拉刷新, 无记录与出错时的页面
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalApplicationActivityTest extends MainScreenTestSupport {

    /**
     * Overloads the inherited open(Class, Intent) and logs in first, so the list is requested for
     * that user.
     */
    private WithdrawalApplicationActivity open(String user) {
        login(user);
        return open(WithdrawalApplicationActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawalApplicationActivity.class)).get();
    }

    /** demo 的第 n 笔提现申请, 金额 100 * n */
    private void addWithdrawal(int n) {
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("withdrawUserId", 1);
        withdrawal.addProperty("withdrawType", 1);
        withdrawal.addProperty("withdrawAmount", String.valueOf(100 * n));
        withdrawal.addProperty("receiptAccount", "254700000001");
        // The status cycles with n, so request 1 gets status 1, which the list shows as approved.
        withdrawal.addProperty("status", n % 3);
        withdrawal.addProperty("createTime", "2026-12-0" + (n % 9 + 1) + " 10:00:00");
        backend.store().add("withdrawals", withdrawal);
    }

    private static RecyclerView rows(WithdrawalApplicationActivity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** 第 position 行的金额 */
    private static String amount(WithdrawalApplicationActivity list, int position) {
        RecyclerView rows = rows(list);
        // Scrolling and settling makes the row bound; otherwise findViewHolderForAdapterPosition
        // returns null for rows off screen.
        rows.scrollToPosition(position);
        settle();
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_withdraw_amount)).getText().toString();
    }

    private static int visible(WithdrawalApplicationActivity list, int id) {
        return list.findViewById(id).getVisibility();
    }

    @Test
    public void pagesOfTenNewestFirstLoadMoreAndRefresh() {
        for (int n = 1; n <= 12; n++) {
            addWithdrawal(n);
        }
        WithdrawalApplicationActivity list = open("demo");
        assertEquals(View.VISIBLE, visible(list, R.id.recycler_view));
        // Newest first: request 12, 100 * 12 = 1,200.00, heads the first page.
        assertEquals("KES 1,200.00", amount(list, 0));
        // 第一页 10 行; 滚到底部的加载行取下一页, 再下一页没有记录
        assertEquals("KES 300.00", amount(list, 9));
        // Binding position 10, the load-more row, fetches the second page with the last two
        // requests.
        amount(list, 10);
        settle();
        assertEquals("KES 100.00", amount(list, 11));
        settle();
        // Twelve requests plus the trailing load-more row; a third fetch returns nothing, so no
        // row is repeated.
        assertEquals(12 + 1, rows(list).getAdapter().getItemCount());
        TextView status = rows(list).findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_withdraw_status);
        assertEquals(list.getString(R.string.withdrawal_status_approved), status.getText().toString());

        // 下拉刷新: 从第一页重新取 (列表停在底部, 加载行又取下一页), 新的申请在最前, 没有重复
        addWithdrawal(13);
        // Called directly as a pull gesture would; since the list stays at the bottom, the
        // load-more row fetches the next page again.
        list.onRefresh();
        settle();
        assertEquals("KES 1,300.00", amount(list, 0));
        settle();
        // Thirteen rows plus the load-more row, so the refresh replaced the old rows instead of
        // appending duplicates.
        assertEquals(13 + 1, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void noApplicationsShowTheEmptyPageAndFailuresTheirErrorPages() {
        // alice 没有提现申请
        WithdrawalApplicationActivity list = open("alice");
        assertEquals(View.VISIBLE, visible(list, R.id.page_no_data));
        assertEquals(View.GONE, visible(list, R.id.recycler_view));

        // 后端拒绝 (code 不为 1): 服务器错误页
        backend.register("/withdraw/withdrawCashList", (body, header) -> Store.fail("Service unavailable."));
        list = open(WithdrawalApplicationActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawalApplicationActivity.class)).get();
        assertEquals(View.VISIBLE, visible(list, R.id.iv_server_error));
        assertEquals(View.GONE, visible(list, R.id.page_no_data));

        // 连不上后端: 网络错误页
        backend.stop();
        // Captured in a final local so the polling lambda below can use it.
        WithdrawalApplicationActivity offline = open(WithdrawalApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalApplicationActivity.class)).get();
        // The network error arrives after the failed connection, so visibility is polled instead
        // of asserted once.
        waitFor(() -> visible(offline, R.id.page_net_error_retry) == View.VISIBLE);
    }
}
