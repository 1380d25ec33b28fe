/*
 * Shows one info line describing the chosen bill category, built from two boolean extras that
 * newStartIntent writes: received versus sent, and pre-order versus spot. Callers should start it
 * through newStartIntent so the keys match what initView reads.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

/**
 * 账单（收到的期货单/现货单）管理：newStartIntent的isReceived表示收到的单，isPreOrder区分期货单和现货单。本程序没有账单列表的数据源，只显示所选类别
 */
public class BillManagementActivity extends BaseToolbarCompatActivity {

    /**
     * Private keys shared only by newStartIntent and initView. Changing one without the other
     * makes the extras read as false.
     */
    private static final String KEY_IS_RECEIVED = "isReceived";
    private static final String KEY_IS_PRE_ORDER = "isPreOrder";

    public static Intent newStartIntent(Context context, boolean isReceived, boolean isPreOrder) {
        Intent intent = new Intent(context, BillManagementActivity.class);
        intent.putExtra(KEY_IS_RECEIVED, isReceived);
        intent.putExtra(KEY_IS_PRE_ORDER, isPreOrder);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return BillManagementActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_bill_management));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // Fills the two placeholders of screens_bill_management_info in order, the received/sent
        // word first, then the pre-order/spot word. Example: isReceived=true and isPreOrder=false
        // give the received string followed by the spot-order string. Missing extras default both
        // flags to false.
        tvInfo.setText(getString(R.string.screens_bill_management_info, getString(getIntent().getBooleanExtra(KEY_IS_RECEIVED, false) ? R.string.screens_bill_received : R.string.screens_bill_sent), getString(getIntent().getBooleanExtra(KEY_IS_PRE_ORDER, false) ? R.string.screens_create_pre_order : R.string.screens_create_spot_order)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
