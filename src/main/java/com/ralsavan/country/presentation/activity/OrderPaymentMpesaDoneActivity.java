/*
 * Shows the confirmation after an M-Pesa payment is submitted. The order number and total amount
 * come from the launch intent and go into one formatted message. Two buttons are then made
 * visible: one opens the order list with all statuses and closes this screen, and the other just
 * closes it. No presenter or data loading is involved, so the empty init hooks are all the screen
 * needs.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;


/**
 * M-Pesa付款提交后的结果页：显示"TAG_ORDER_NO"订单号和"TAG_ORDER_TOTAL_AMOUNT"金额，可去订单列表查看
 */
public class OrderPaymentMpesaDoneActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return OrderPaymentMpesaDoneActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_payment_submitted));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // Both extras pass through StringUtils.getString before being placed into the
        // screens_payment_submitted format string, with the order number first and the amount
        // second.
        tvInfo.setText(getString(R.string.screens_payment_submitted, StringUtils.getString(getIntent().getStringExtra("TAG_ORDER_NO")), StringUtils.getString(getIntent().getStringExtra("TAG_ORDER_TOTAL_AMOUNT"))));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_view_orders);
        btnAction.setOnClickListener(v -> toOrderList());
        Button btnAction2 = (Button) findViewById(R.id.btn_action2);
        btnAction2.setVisibility(View.VISIBLE);
        btnAction2.setText(R.string.screens_done);
        btnAction2.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    /**
     * Opens the order list on OrderStatusType.ALL and finishes, so pressing back from the list
     * does not return to this confirmation.
     */
    private void toOrderList() {
        startActivity(OrderMGActivity.newStartIntentOrderStatus(this, OrderStatusType.ALL));
        finish();
    }
}
