package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderStatusType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group deal's payment success page, as paying a group-deal order opens it: spots left, countdown, order detail and
 * back to the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDealOrderPaymentSuccessActivityTest extends OrderTestSupport {

    @Test
    public void theGroupDealsSpotsLeftCountdownDetailAndBackToOrders() {
        // the Intent that paying a group-deal order builds (OrderPaymentCreditWalletActivity, OrderPaymentMpesaActivity)
        Intent success = GroupDealOrderPaymentSuccessActivity.newStartIntent(RuntimeEnvironment.getApplication(), 406);
        GroupDealOrderPaymentSuccessActivity page = open(GroupDealOrderPaymentSuccessActivity.class, success).get();
        assertEquals("Group deal created! 2 more people needed to complete it.",
                ((TextView) page.findViewById(R.id.tv_create_success_and_remain_num)).getText().toString());
        // 倒计时每秒 (实际时间) 走一次
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_count_down_time)).getText().toString().matches("23:59:\\d+"));
        assertEquals("njeri", ((TextView) page.findViewById(R.id.tv_invitor_name)).getText().toString());

        click(page.getWindow().getDecorView(), R.id.btn_view_order_detail);
        Intent detail = next(page);
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(406, detail.getLongExtra("orderId", 0));
        page.onBackPressed();
        Intent orders = next(page);
        assertEquals(OrderStatusType.ALL, orders.getSerializableExtra("orderStatus"));
    }
}
