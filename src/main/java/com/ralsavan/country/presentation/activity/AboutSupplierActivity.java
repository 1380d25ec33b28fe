/*
 * Displays a supplier ID and whether the supplier is verified, both taken from the starting
 * intent. Nothing is loaded over the network: initView reads the "supplierId" string extra through
 * StringUtils.getString and the "isVerfied" boolean extra, and formats them into the two labels.
 * The other lifecycle hooks are left empty.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;


/**
 * 关于供应商：显示供应商详情页传来的供应商ID（"supplierId"）和认证状态（"isVerfied"）
 */
public class AboutSupplierActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return AboutSupplierActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_about_supplier;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_about_supplier));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvSupplierId = (TextView) findViewById(R.id.tv_supplier_id);
        TextView tvVerified = (TextView) findViewById(R.id.tv_verified);
        tvSupplierId.setText(getString(R.string.screens_supplier_id, StringUtils.getString(getIntent().getStringExtra("supplierId"))));
        // A missing "isVerfied" extra counts as false, so the unverified text shows; the caller
        // must use this exact key spelling or the screen always reads unverified.
        tvVerified.setText(getIntent().getBooleanExtra("isVerfied", false)
                ? getString(R.string.verified_supplier_already) : getString(R.string.verified_supplier_un));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
