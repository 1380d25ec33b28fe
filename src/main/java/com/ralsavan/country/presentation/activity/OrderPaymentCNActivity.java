/*
 * Confirmation screen that shows an order number and an amount passed in as strings, then offers a
 * single button leading to the full order list; it has no presenter and loads nothing.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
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
 * 中文环境下的订单付款页：显示newStartIntent传入的订单号和应付金额
 */
public class OrderPaymentCNActivity extends BaseToolbarCompatActivity {

    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_AMOUNT = "amount";

    /**
     * Both values are plain strings stored under KEY_ORDER_ID and KEY_AMOUNT and are shown as
     * given, without number formatting.
     */
    public static Intent newStartIntent(Context context, String orderId, String amount) {
        Intent intent = new Intent(context, OrderPaymentCNActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_AMOUNT, amount);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderPaymentCNActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_order_payment));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // Each extra passes through StringUtils.getString before filling the
        // screens_order_payment_info template, order id first and amount second.
        tvInfo.setText(getString(R.string.screens_order_payment_info, StringUtils.getString(getIntent().getStringExtra(KEY_ORDER_ID)), StringUtils.getString(getIntent().getStringExtra(KEY_AMOUNT))));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        // The shared simple-info layout's action button is made visible and relabelled here;
        // OrderManagementSellerActivity uses the same layout without touching it.
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_view_orders);
        btnAction.setOnClickListener(v -> toOrderList());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void toOrderList() {
        // Finishing after opening the ALL-status order list keeps this page off the back stack.
        startActivity(OrderMGActivity.newStartIntentOrderStatus(this, OrderStatusType.ALL));
        finish();
    }
}
