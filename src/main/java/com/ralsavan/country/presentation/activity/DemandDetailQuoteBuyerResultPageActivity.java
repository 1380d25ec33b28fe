/*
 * Result page shown after a buying request is posted or edited. It picks one of two messages from
 * the boolean "isEditMode" extra and offers a Done button that only closes the screen. It loads
 * nothing and keeps no state.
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
 * 发布（或修改）求购报价后的结果页："isEditMode"为true时显示修改成功，否则显示发布成功
 */
public class DemandDetailQuoteBuyerResultPageActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return DemandDetailQuoteBuyerResultPageActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_buying_request));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // A missing extra counts as false, so callers must put "isEditMode" as true explicitly to
        // get the edited message. Any other intent shows the posted message.
        tvInfo.setText(getString(getIntent().getBooleanExtra("isEditMode", false) ? R.string.screens_buying_request_edited : R.string.screens_buying_request_posted));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_done);
        // finish just pops this screen; no result is set for the caller.
        btnAction.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
