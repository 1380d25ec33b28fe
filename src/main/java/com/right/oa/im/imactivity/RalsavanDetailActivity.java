/*
 * Shows one user's ID under a titled toolbar with a back icon. initView reads the caller's string
 * extra and formats it into the screens_ralsavan_user_id string. The navigator, data and presenter
 * hooks are empty, so no data is fetched and the screen is static after it is built.
 */
package com.right.oa.im.imactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;


/**
 * 扫描用户二维码（parentId=…）后打开：显示以"RalsavanUserId"传入的用户ID
 */
public class RalsavanDetailActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return RalsavanDetailActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_ralsavan_detail;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_ralsavan_user));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvUserId = (TextView) findViewById(R.id.tv_user_id);
        // getStringExtra returns null when the extra is absent, and the value passes through the
        // framework's StringUtils.getString before it is formatted into the label.
        tvUserId.setText(getString(R.string.screens_ralsavan_user_id, StringUtils.getString(getIntent().getStringExtra("RalsavanUserId"))));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
