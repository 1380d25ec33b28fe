package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPApplyStatusContract;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presenter.AMPApplyStatusPresenter;


/**
 * AMP申请状态：显示newStartIntent传入的申请状态；传入为空时经AMPApplyStatusPresenter查询。
 * 审核状态-1、0为申请未完成，1、2为已提交/已通过
 */
public class AMPApplyStatusActivity extends BaseToolbarCompatActivity<AMPApplyStatusPresenter> implements AMPApplyStatusContract.View {
    private static final String KEY_STATUS_BEAN = "ampStatusResultBean";

    private TextView tvInfo;

    public static Intent newStartIntent(Context context, AMPStatusResultBean ampStatusResultBean) {
        Intent intent = new Intent(context, AMPApplyStatusActivity.class);
        intent.putExtra(KEY_STATUS_BEAN, ampStatusResultBean);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return AMPApplyStatusActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_amp_apply_status));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvInfo = (TextView) findViewById(R.id.tv_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        AMPStatusResultBean bean = getIntent().getParcelableExtra(KEY_STATUS_BEAN);
        if (bean != null) {
            showStatus(bean);
        } else if (mPresenter.checkUserLogin()) {
            tvInfo.setText(R.string.loading);
            mPresenter.queryApplyStatus();
        } else {
            tvInfo.setText(R.string.screens_please_login);
        }
    }

    @Override
    public void initPresenter(AMPApplyStatusPresenter presenter) {
        mPresenter = new AMPApplyStatusPresenter(this, this);
    }

    private void showStatus(AMPStatusResultBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getCompanyDraft() == null) {
            tvInfo.setText(R.string.screens_amp_not_applied);
            return;
        }
        int auditStatus = bean.getData().getCompanyDraft().getAuditStatus();
        if (auditStatus == 1 || auditStatus == 2) {
            tvInfo.setText(R.string.screens_amp_applied);
        } else {
            tvInfo.setText(R.string.screens_amp_incomplete);
        }
    }

    @Override
    public void onQueryStatusSuccess() {
        showStatus(mPresenter.ampStatusResultBean);
    }

    @Override
    public void onQueryStatusSuccess(Exception e) {
        tvInfo.setText(R.string.error_network);
    }

    @Override
    public void hideAllStatePage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNoDataPage() {

    }

    @Override
    public void showNetErrorPage() {
        tvInfo.setText(R.string.error_network);
    }

    @Override
    public void showServerErrorPage() {
        tvInfo.setText(R.string.error_server);
    }

    @Override
    public void showDataPage() {

    }
}
