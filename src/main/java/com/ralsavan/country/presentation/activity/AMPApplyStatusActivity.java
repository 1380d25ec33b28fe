/*
 * Shows the AMP application status and offers the next step. initData uses the bean from the
 * intent when there is one. Otherwise, for a logged-in user, it asks the presenter, whose result
 * returns through onQueryStatusSuccess and is read from mPresenter.ampStatusResultBean. showStatus
 * turns the draft's audit status into a message and up to two buttons, and each button leaves this
 * page for the form or the main screen.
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
import com.ralsavan.country.contract.AMPApplyPersonContract;
import com.ralsavan.country.contract.AMPApplyStatusContract;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presenter.AMPApplyStatusPresenter;


/**
 * AMP申请状态：显示newStartIntent传入的申请状态；传入为空时经AMPApplyStatusPresenter查询。
 * 审核状态-1为被退回，0为审核中，1、2为已通过
 */
public class AMPApplyStatusActivity extends BaseToolbarCompatActivity<AMPApplyStatusPresenter> implements AMPApplyStatusContract.View {
    /**
     * The extra key for the status bean; newStartIntent writes it and initData reads it.
     */
    private static final String KEY_STATUS_BEAN = "ampStatusResultBean";

    private TextView tvInfo;
    private Button btnAction;
    private Button btnAction2;

    /**
     * Passing null is allowed and makes the page query the status itself.
     */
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
        btnAction = (Button) findViewById(R.id.btn_action);
        btnAction2 = (Button) findViewById(R.id.btn_action2);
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
        // The presenter is built here from the activity itself rather than taken from the
        // argument.
        mPresenter = new AMPApplyStatusPresenter(this, this);
    }

    /**
     * 没有申请时可按个人或企业申请；审核中（0）只显示状态；被退回（-1）可按原类型重新申请；已通过（1、2）进入主页
     */
    private void showStatus(AMPStatusResultBean bean) {
        // A null bean, no data or no company draft all count as not applied, which offers both
        // application types.
        if (bean == null || bean.getData() == null || bean.getData().getCompanyDraft() == null) {
            tvInfo.setText(R.string.screens_amp_not_applied);
            showAction(btnAction, R.string.amp_apply_as_person, AMPApplyPersonContract.View.TAG_POST_TYPE_NEW);
            showAction(btnAction2, R.string.amp_apply_as_company, AMPApplyPersonContract.View.TAG_POST_TYPE_NEW_COMPANY);
            return;
        }
        int auditStatus = bean.getData().getCompanyDraft().getAuditStatus();
        // Statuses 1 and 2 both open MainActivity and close this page.
        if (auditStatus == 1 || auditStatus == 2) {
            tvInfo.setText(R.string.amp_status_approved);
            btnAction.setText(R.string.amp_status_start);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setOnClickListener(v -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
        } else if (auditStatus == -1) {
            tvInfo.setText(R.string.amp_status_sent_back);
            // User type 2 re-applies with the company form; any other value uses the person form.
            showAction(btnAction, R.string.amp_apply_again, bean.getData().getUserType() == 2
                    ? AMPApplyPersonContract.View.TAG_POST_TYPE_EDIT_COMPANT : AMPApplyPersonContract.View.TAG_POST_TYPE_EDIT);
        } else {
            // Any other status, 0 included, shows the reviewing text with no button.
            tvInfo.setText(R.string.amp_status_reviewing);
        }
    }

    /**
     * 按钮打开 typePost 的申请表，并关闭本页（提交后申请表再打开状态页）
     */
    private void showAction(Button button, int textId, int typePost) {
        // Only makes the button visible and never hides it; a button not handled by a branch keeps
        // the visibility it has from the layout.
        button.setText(textId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            startActivity(AMPApplyPersonActivity.newStartIntent(this, typePost));
            finish();
        });
    }

    @Override
    public void onQueryStatusSuccess() {
        showStatus(mPresenter.ampStatusResultBean);
    }

    /**
     * This overload takes the failure; whatever the exception, it shows the network error text.
     */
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

    /**
     * Errors are shown in tvInfo, and the other state hooks do nothing.
     */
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
