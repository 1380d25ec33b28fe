/*
 * Shows a fixed explanation in the shared simple-info layout, with one button that opens the
 * credit limits screen. It loads no data and has no presenter, so the initNavigator, initData and
 * initPresenter hooks stay empty.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 信用账单（待还款）：本程序没有账单的数据源，显示说明并可查看信用额度
 */
public class CreditBillActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return CreditBillActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_credit_bill));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // tv_info and btn_action are the two views of activity_simple_info. The button is set
        // VISIBLE here by hand, because CreditLimitsActivity uses the same layout and never
        // touches it.
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getString(R.string.screens_credit_bill_info));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_title_credit_limits);
        // Starts the credit limits screen on top without finishing this one, so Back comes here
        // again.
        btnAction.setOnClickListener(v -> startActivity(CreditLimitsActivity.newStartIntent(this)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
