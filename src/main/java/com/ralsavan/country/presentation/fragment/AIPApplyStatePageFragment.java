/*
 * Shows the review state of an AIP application and drives re-application through
 * AIPApplyStatePagePresenter. initData asks the presenter for the status, and the presenter
 * answers through one of three update callbacks. Each callback sets the state text, and only the
 * unapproved case shows the re-apply button. Tapping re-apply starts a chain: toReApplyADP, then
 * getAIPReApplyInfo on success, then the host AIPMainActivity opens the re-apply form. A failure
 * at either step shows the exception message as a toast.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AIPApplyStatePageContract;
import com.ralsavan.country.data.bean.model.AIPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.AIPToApplyInfoResultBean;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AIPMainActivity;
import com.ralsavan.country.presenter.AIPApplyStatePagePresenter;

/**
 * AIP 申请状态页（AIPMainActivity 在已申请时显示）：按审核状态显示待审核、未通过或已通过；未通过的可以重新申请
 */
public class AIPApplyStatePageFragment extends BaseFragment<AIPApplyStatePagePresenter> implements AIPApplyStatePageContract.View {

    /**
     * Both fields are set in initView with findViewById, not Butter Knife, so they are usable only
     * after initView has run.
     */
    private TextView tvState;
    private Button btnReApply;

    public static AIPApplyStatePageFragment newInstance() {
        AIPApplyStatePageFragment fragment = new AIPApplyStatePageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_aip_apply_state;
    }

    @Override
    protected String getLoggerTag() {
        return AIPApplyStatePageFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * The presenter argument is ignored. A new presenter is built on the host activity with this
     * fragment as its view.
     */
    @Override
    public void initPresenter(AIPApplyStatePagePresenter presenter) {
        mPresenter = new AIPApplyStatePagePresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvState = view.findViewById(R.id.tv_aip_state);
        btnReApply = view.findViewById(R.id.btn_reapply);
        btnReApply.setOnClickListener(v -> mPresenter.toReApplyADP());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.queryAIPStatus();
    }

    /**
     * Sets the state text and button visibility together, so the button is VISIBLE only when
     * canReApply is true and GONE otherwise.
     */
    private void showState(int textRes, boolean canReApply) {
        tvState.setText(textRes);
        btnReApply.setVisibility(canReApply ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAIPUnapprovalStatePage(AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft) {
        showState(R.string.aip_state_unapproved, true);
    }

    @Override
    public void updateAIPPendingApprovalStatePage(AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft) {
        showState(R.string.aip_state_pending, false);
    }

    @Override
    public void updateAIPApprovalStatePage(AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft) {
        showState(R.string.aip_state_approved, false);
    }

    /**
     * Changes only the enabled flag. Visibility stays as showState last set it.
     */
    @Override
    public void disableReApplyButton() {
        btnReApply.setEnabled(false);
    }

    @Override
    public void enableReApplyButton() {
        btnReApply.setEnabled(true);
    }

    /**
     * The first step of re-applying succeeded, so fetch the re-apply info. The payload is not read
     * here.
     */
    @Override
    public void onApplyAIPInfoSecceded(AIPToApplyInfoResultBean aipToApplyInfoResultBean) {
        mPresenter.getAIPReApplyInfo();
    }

    @Override
    public void onApplyADPInfoFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    /**
     * Casts the host to AIPMainActivity. Hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    @Override
    public void onGetAIPReApplyInfoSuccess(AIPReApplyInfoResultBean aipReApplyInfoResultBean) {
        ((AIPMainActivity) getActivity()).toReApplyForm(aipReApplyInfoResultBean);
    }

    @Override
    public void onGetAIPReApplyInfoFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }
}
