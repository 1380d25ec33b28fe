/*
 * Fixed screen for a user with no credit limits: it shows the no-limits message in the simple-info
 * layout and a Done button that closes it. It takes no extras, loads nothing and has no presenter.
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
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 当前用户还没有信用额度时显示的说明页
 */
public class EmptyCreditLimitsActivity extends BaseToolbarCompatActivity {

    /**
     * The intent carries no extras; the screen shows the same content for every caller.
     */
    public static Intent newStartIntent(Context context) {
        return new Intent(context, EmptyCreditLimitsActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return EmptyCreditLimitsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_credit_limits));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // This is the same string that CreditLimitsActivity.describe shows for a null or empty
        // list, so both paths read alike.
        tvInfo.setText(getString(R.string.screens_no_credit_limits));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_done);
        // Closing only pops this screen; no result goes back to the caller.
        btnAction.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
