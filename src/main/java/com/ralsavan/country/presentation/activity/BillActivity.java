/*
 * Shows the create-bill title and one line naming which kind of bill is being created, chosen from
 * a boolean extra keyed by SupplierCenterActivity.PRE_ORDER_FLAG.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

/**
 * 建立期货单或现货单："pre_order_flag"为true时为期货单，否则为现货单。本程序没有建单的数据源，只显示所建单的类型
 */
public class BillActivity extends BaseToolbarCompatActivity {

    @Override
    protected String getLoggerTag() {
        return BillActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_create_bill));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // An absent extra reads as false, so the text falls back to the spot-order string. Only an
        // explicit true shows the pre-order string.
        tvInfo.setText(getString(getIntent().getBooleanExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false) ? R.string.screens_create_pre_order : R.string.screens_create_spot_order));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
