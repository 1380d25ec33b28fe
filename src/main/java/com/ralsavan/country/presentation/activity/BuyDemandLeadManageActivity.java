/*
 * Shows the buying-request management screen as a fixed info text plus one button that opens
 * BuyingPostActivity to post a new request. No list of requests is loaded.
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
 * 求购管理：列出当前用户发布的求购（本程序没有求购列表的数据源，这里只提供发布新求购的入口）
 */
public class BuyDemandLeadManageActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return BuyDemandLeadManageActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_buy_demand_manage));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getString(R.string.screens_buy_demand_manage_info));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        // activity_simple_info is shared with text-only screens such as BillActivity that never
        // touch btn_action, so this screen sets the button's visibility itself.
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_post_buying_request);
        // Each click starts a new BuyingPostActivity. This screen does not wait for a result.
        btnAction.setOnClickListener(v -> startActivity(BuyingPostActivity.newStartIntent(this, false)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
