/*
 * Shows one line of text on the shared simple-info layout naming the current user. It sets no
 * click handlers, loads no data and uses no presenter.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

/**
 * 第三方账号关联：第三方登录服务不在本程序内，这里只显示当前用户
 */
public class ThirdPartyUserBindActivity extends BaseToolbarCompatActivity {

    @Override
    protected String getLoggerTag() {
        return ThirdPartyUserBindActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_third_party_bind));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // When no user info is stored, the format argument becomes an empty string, so the text
        // still renders without a name. The bean is read twice, once for the check and once for
        // the name.
        tvInfo.setText(getString(R.string.screens_third_party_bind_info, CommonConstants.getUserInfoBean() == null ? "" : CommonConstants.getUserInfoBean().getUserName()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
