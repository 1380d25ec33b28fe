/*
 * Shows the AMP agreement text with one agree button on the shared simple-info layout; agreeing
 * opens the status page, which then looks up the user's status itself because it gets a null bean.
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
 * AMP协议：显示加入AMP的协议，同意后查看申请状态
 */
public class AMPContractActivity extends BaseToolbarCompatActivity {

    public static Intent newStartIntent(Context context) {
        return new Intent(context, AMPContractActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return AMPContractActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_amp_contract));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(R.string.screens_amp_contract);
        // Only the first action button is shown here; the layout's second button is left
        // untouched.
        Button btnAgree = (Button) findViewById(R.id.btn_action);
        btnAgree.setVisibility(View.VISIBLE);
        btnAgree.setText(R.string.screens_agree);
        btnAgree.setOnClickListener(v -> {
            startActivity(AMPApplyStatusActivity.newStartIntent(this, null));
            // Finishing removes the agreement from the back stack, so Back from the status page
            // does not show it again.
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * No presenter is used; the page needs no data, so initData is empty too.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
