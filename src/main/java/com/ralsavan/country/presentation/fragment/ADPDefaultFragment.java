/*
 * Asks the presenter to check whether the user's apply state allows entering the ADP pages, and
 * covers the screen with one of four state layouts (loading, network error, server error, no data)
 * while that check is pending or has failed. A successful check hands control back to the
 * presenter, which can call one of the two routing methods. Each routing method swaps the host
 * ADPMainActivity to a main fragment and queues an RxBus broadcast of MessageIsADPApplied through
 * the presenter. Taps on any error or empty layout restart the check. The four layouts are bound
 * in onCreateView and must exist before any show method runs.
 */
package com.ralsavan.country.presentation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ADPDefaultContract;
import com.ralsavan.country.data.bean.model.ADPApplyCheckResultBean;
import com.ralsavan.country.data.bean.model.message.MessageIsADPApplied;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presenter.ADPDefaultPresenter;

public class ADPDefaultFragment extends BaseFragment<ADPDefaultPresenter> implements ADPDefaultContract.View {
    /**
     * Overlay layouts driven by the show methods; each show method hides all four first, so at
     * most one is visible.
     */
    @BindView(R.id.page_loading)
    LinearLayout mPageLoading;
    @BindView(R.id.page_net_error_retry)
    LinearLayout mPageNetError;
    @BindView(R.id.page_server_error_retry)
    LinearLayout mPageServerError;
    @BindView(R.id.page_no_data)
    LinearLayout mPageNoData;
    /**
     * The argument Bundle is empty; nothing is read back from it.
     */
    public static ADPDefaultFragment newInstance() {
        Bundle args = new Bundle();
        ADPDefaultFragment fragment = new ADPDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLoggerTag() {
        return ADPDefaultFragment.class.getSimpleName();
    }

    @Override
    protected void initToolbar(View rootView, Bundle savedInstanceState, ActionBar supportActionBar, Toolbar mToolbar) {
        mToolbar.setTitle(R.string.adp_title_text);
        mToolbar.setTitleTextColor(Color.BLACK);
        mToolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        // The back arrow closes the whole host activity rather than popping a fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADPDefaultFragment.this.onTitleBack();
            }
        });
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Toolbar settings are applied again whenever the options menu is created; initToolbar
        // ignores the saved-state argument, so passing null is harmless.
        initToolbar(getView(), null, getActionBar(), getToolbar());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The answer arrives later through onCheckApplyStateSucceded or onCheckApplyStateFailed.
        mPresenter.checkApplyState();
    }

    @Override
    public void initPresenter(ADPDefaultPresenter presenter) {
        // The presenter passed in is not used; a new one is built with this fragment as its view.
        mPresenter = new ADPDefaultPresenter(getContext(), this);
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    public void onTitleBack() {
        getActivity().finish();
    }

    @Override
    public void toNotApplyMainFragment() {
        // The cast requires the host to be an ADPMainActivity (otherwise ClassCastException);
        // getActivity() returns null once the fragment is detached, which ends the call quietly.
        ADPMainActivity adpMainActivity = (ADPMainActivity) getActivity();
        if (adpMainActivity == null) {
            return;
        }

        adpMainActivity.toNotApplyMainFragment();

        // The broadcast is handed to the presenter's postDelayTask rather than sent immediately;
        // subscribers receive isApplied 0 for this not-applied branch.
        mPresenter.postDelayTask(new Runnable() {
            @Override
            public void run() {
                MessageIsADPApplied msg = new MessageIsADPApplied();
                msg.isApplied = 0;
                FrameApplication.getInstance().getAppRxBus().send(msg);
            }
        });
    }

    @Override
    public void toAppliedMainFragment() {
        ADPMainActivity adpMainActivity = (ADPMainActivity) getActivity();
        if (adpMainActivity == null) {
            return;
        }

        adpMainActivity.toAppliedMainFragment();

        // Same as the not-applied branch, except subscribers receive isApplied 1.
        mPresenter.postDelayTask(new Runnable() {
            @Override
            public void run() {
                MessageIsADPApplied msg = new MessageIsADPApplied();
                msg.isApplied = 1;
                FrameApplication.getInstance().getAppRxBus().send(msg);
            }
        });
    }

    @Override
    public void onCheckApplyStateSucceded(ADPApplyCheckResultBean result) {
        // The result bean is not read here; the presenter decides which routing method to call.
        mPresenter.swithToADPOperationPage();
    }

    @Override
    public void onCheckApplyStateFailed(Exception err) {
        // Every failure, whatever its cause, shows the network-error layout after the toast.
        ToastUtils.show(err.getMessage());
        showNetErrorPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding must follow super.onCreateView, which supplies the inflated root that holds the
        // four state layouts.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick({R.id.page_net_error_retry, R.id.page_server_error_retry, R.id.page_no_data})
    public void onClick(View view) {
        // The first two cases have empty blocks and no break, so they fall through; all three
        // retry layouts restart the check and show the loading layout.
        switch (view.getId()) {
            case R.id.page_net_error_retry: {}
            case R.id.page_server_error_retry: {}
            case R.id.page_no_data: {
                mPresenter.checkApplyState();
                showLoadingPage();
                break;
            }
        }
    }

    @Override
    public void hideAllStatePage() {
        mPageLoading.setVisibility(View.GONE);
        mPageNetError.setVisibility(View.GONE);
        mPageNoData.setVisibility(View.GONE);
        mPageServerError.setVisibility(View.GONE);
    }

    @Override
    public void showDataPage() {

    }

    @Override
    public void showLoadingPage() {
        hideAllStatePage();
        mPageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        hideAllStatePage();
        mPageNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        hideAllStatePage();
        mPageNetError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        hideAllStatePage();
        mPageServerError.setVisibility(View.VISIBLE);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_adp_default;
    }
}
