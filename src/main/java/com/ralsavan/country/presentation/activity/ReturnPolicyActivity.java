/*
 * Shows the return policy text in the shared simple info layout, under a toolbar with a back
 * arrow. It loads no data and sets up no presenter.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 退货政策说明
 */
public class ReturnPolicyActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return ReturnPolicyActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        // This generic info layout is reused here; the page needs only its tv_info text view.
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_return_policy));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // The text comes straight from string resources, so it follows the app's resource locale
        // and is never fetched from the server.
        tvInfo.setText(R.string.screens_return_policy);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
