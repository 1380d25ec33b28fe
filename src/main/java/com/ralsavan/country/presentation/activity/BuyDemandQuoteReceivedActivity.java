/*
 * Shows the received-quotes screen as a titled page with one fixed explanatory text in
 * activity_simple_info. It loads no data and has no presenter.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

/**
 * 收到的报价：本程序没有报价列表的数据源，只显示说明
 */
public class BuyDemandQuoteReceivedActivity extends BaseToolbarCompatActivity {

    @Override
    protected String getLoggerTag() {
        return BuyDemandQuoteReceivedActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_quote_received));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // The text comes only from a string resource, and nothing is read from the intent, so any
        // extras passed in are ignored.
        tvInfo.setText(getString(R.string.screens_quote_received_info));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
