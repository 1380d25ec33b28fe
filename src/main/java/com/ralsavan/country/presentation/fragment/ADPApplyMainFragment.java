/*
 * Shows the entry page of the apply flow and switches between an apply button and a status query
 * button. Which one appears depends on whether the user has applied, and that fact arrives as an
 * app-wide RxBus event. Starting an application fetches the apply info through the presenter. When
 * the last status was rejected, it also fetches the previous submission. It then stores the
 * combined message on ADPMainActivity and opens the first form. A status query turns the returned
 * code and remark into the status text and remembers whether a reapply is allowed.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ADPApplyMainContract;
import com.ralsavan.country.data.bean.model.ADPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.message.MessageIsADPApplied;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presenter.ADPApplyMainPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * ADP 申请首页（ADPMainActivity 的第 0 页，也用作第 4 页“申请状态”）。
 * 没申请过时可以开始申请：取得申请所需的信息后进入第一张表单；申请过的显示审核状态。
 * 是否申请过由 ADPDefaultFragment 检查后经应用 RxBus 的 MessageIsADPApplied 告知。
 */
public class ADPApplyMainFragment extends BaseFragment<ADPApplyMainPresenter> implements ADPApplyMainContract.View {

    /**
     * 审核状态：0 审核中，1 已通过，2 未通过
     */
    public static final int STATUS_REVIEWING = 0;
    public static final int STATUS_APPROVED = 1;
    public static final int STATUS_REJECTED = 2;

    @BindView(R.id.tv_adp_status)
    TextView tvAdpStatus;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.btn_query_status)
    Button btnQueryStatus;

    /**
     * Built when the apply info arrives and completed with reapply data when needed. toApplyForm1
     * shares it with the host activity.
     */
    private MessageToADPApplyInfo applyInfo;
    /**
     * Set by the last status query. onApplyADPSecceded reads it to choose between a fresh
     * application and a reapply.
     */
    private boolean rejected;

    public static ADPApplyMainFragment newInstance() {
        ADPApplyMainFragment fragment = new ADPApplyMainFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_adp_apply_main;
    }

    @Override
    protected String getLoggerTag() {
        return ADPApplyMainFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(ADPApplyMainPresenter presenter) {
        mPresenter = new ADPApplyMainPresenter(getActivity(), this);
    }

    @Override
    public void initRxBus(Context context) {
        super.initRxBus(context);
        // The subscription joins mSubscriptions, and events are handled on the main thread because
        // they change views.
        mSubscriptions.add(FrameApplication.getInstance().getAppRxBus().toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The btnApply check skips events that arrive while the views are unbound.
                    // isApplied counts as applied only when it equals 1.
                    if (event instanceof MessageIsADPApplied && btnApply != null) {
                        showAppliedState(((MessageIsADPApplied) event).isApplied == 1);
                    }
                }));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Until the applied event arrives, the page assumes there is no application and shows the
        // apply button.
        showAppliedState(false);
    }

    /**
     * 申请过的只能查状态，没申请过的只能开始申请
     */
    private void showAppliedState(boolean applied) {
        btnApply.setVisibility(applied ? View.GONE : View.VISIBLE);
        btnQueryStatus.setVisibility(applied ? View.VISIBLE : View.GONE);
        tvAdpStatus.setText(applied ? R.string.adp_main_applied_tips : R.string.adp_main_not_applied_tips);
        if (applied) {
            // Showing the applied state also starts a status query, so the real status replaces
            // the placeholder text.
            mPresenter.toQueryADPStatus();
        }
    }

    @OnClick(R.id.btn_apply)
    public void onApply() {
        mPresenter.toApplyADP();
    }

    @OnClick(R.id.btn_query_status)
    public void onQueryStatus() {
        mPresenter.toQueryADPStatus();
    }

    @Override
    public void disableApplyButton() {
        btnApply.setEnabled(false);
        btnQueryStatus.setEnabled(false);
    }

    @Override
    public void enableApplyButton() {
        btnApply.setEnabled(true);
        btnQueryStatus.setEnabled(true);
    }

    @Override
    public void onApplyADPSecceded(ADPToApplyInfoResultBean adpToApplyInfoResultBean) {
        applyInfo = new MessageToADPApplyInfo();
        applyInfo.isReApply = false;
        applyInfo.adpToApplyInfoResultBean = adpToApplyInfoResultBean;
        // 未通过的重新申请：先取上次提交的资料
        if (rejected) {
            mPresenter.getADPReApplyInfo();
        } else {
            toApplyForm1();
        }
    }

    @Override
    public void onGetADPReApplyInfoSuccess(ADPReApplyInfoResultBean adpReApplyInfoResultBean) {
        // Reached only after a rejected status. The same message object is turned into a reapply,
        // so the later forms treat it as one.
        applyInfo.isReApply = true;
        applyInfo.adpReApplyInfoResultBean = adpReApplyInfoResultBean;
        toApplyForm1();
    }

    /**
     * 第一张表单在宿主 Activity 的 RxBus 上接收申请信息，所以在它显示后再发出
     */
    private void toApplyForm1() {
        // Captured in a final local, so the delayed task sends exactly this message even if
        // applyInfo is replaced before the task runs.
        final MessageToADPApplyInfo message = applyInfo;
        ADPMainActivity activity = (ADPMainActivity) getActivity();
        // Also stored on the activity, where later pages such as the questions form read it
        // through getMessageToADPApplyInfo.
        activity.setMessageToADPApplyInfo(message);
        activity.toNotApplyForm1Fragment();
        mPresenter.postDelayTask(() -> getActivityRxBusInstance().send(message));
    }

    @Override
    public void onApplyADPFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onQueryApplyStatueSuccess(ADPQueryStatusResultBean adpQueryStatusResultBean) {
        int textRes;
        // Unknown codes fall through to the reviewing text. Example: status 2 with remark R gives
        // the rejected text, a newline and R. Status 5 with an empty remark gives only the
        // reviewing text.
        switch (adpQueryStatusResultBean.getApplyStatus()) {
            case STATUS_APPROVED:
                textRes = R.string.adp_status_approved;
                break;
            case STATUS_REJECTED:
                textRes = R.string.adp_status_rejected;
                break;
            case STATUS_REVIEWING:
            default:
                textRes = R.string.adp_status_reviewing;
                break;
        }
        String remark = adpQueryStatusResultBean.getRemark();
        tvAdpStatus.setText(getString(textRes) + (StringUtils.isEmpty(remark) ? "" : "\n" + remark));
        // 未通过的可以重新申请
        rejected = adpQueryStatusResultBean.getApplyStatus() == STATUS_REJECTED;
        // Any status other than rejected hides the apply button, even if an earlier query had
        // shown it.
        btnApply.setVisibility(adpQueryStatusResultBean.getApplyStatus() == STATUS_REJECTED ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQueryApplyStatueFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base teardown runs.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
