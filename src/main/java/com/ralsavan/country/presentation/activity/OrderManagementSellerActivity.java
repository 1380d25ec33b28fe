/*
 * Shows a fixed explanatory text on the shared simple-info layout instead of a seller order list;
 * it has no presenter, loads no data, takes no input, and newStartIntent carries no extras.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

/**
 * 卖家订单管理（供应中心进入）：本程序没有按卖家查询订单的数据源，只显示说明
 */
public class OrderManagementSellerActivity extends BaseToolbarCompatActivity {

    public static Intent newStartIntent(Context context) {
        return new Intent(context, OrderManagementSellerActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return OrderManagementSellerActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_seller_orders));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only tv_info is set here; the layout's action button is left untouched, unlike in
        // OrderPaymentCNActivity, which reuses the same activity_simple_info layout.
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(R.string.screens_seller_orders_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
