/*
 * Checks whether the user has already applied, then hands off to a main page that depends on that
 * state. initData asks the presenter to check the apply state. On success, control passes to the
 * presenter's swithToADPOperationPage; on failure, a toast and the network error page are shown.
 * The two navigation callbacks make the hosting AIPMainActivity swap fragments, then queue an
 * RxBus MessageIsAIPApplied through the presenter. Tapping any retry or no-data page re-runs the
 * check, and each show method hides all four state pages first so that one is visible at a time.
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
import com.ralsavan.country.contract.AIPDefaultContract;
import com.ralsavan.country.data.bean.model.AIPApplyCheckResultBean;
import com.ralsavan.country.data.bean.model.message.MessageIsAIPApplied;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AIPMainActivity;
import com.ralsavan.country.presenter.AIPDefaultPresenter;

public class AIPDefaultFragment extends BaseFragment<AIPDefaultPresenter> implements AIPDefaultContract.View{


    /**
     * State pages from the shared layout; the show methods below toggle them so that at most one
     * is visible.
     */
    @BindView(R.id.page_loading)
    LinearLayout mPageLoading;
    @BindView(R.id.page_net_error_retry)
    LinearLayout mPageNetError;
    @BindView(R.id.page_server_error_retry)
    LinearLayout mPageServerError;
    @BindView(R.id.page_no_data)
    LinearLayout mPageNoData;

    public AIPDefaultFragment(){

    }

    /**
     * Passes an empty argument bundle, since this fragment reads no arguments.
     */
    public static AIPDefaultFragment newInstance(){
        Bundle args = new Bundle();
        AIPDefaultFragment fragment = new AIPDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected String getLoggerTag() {
        return AIPDefaultFragment.class.getSimpleName();
    }

    @Override
    protected void initToolbar(View mContentView, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {
        toolbar.setTitle(R.string.aip_title_text);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Re-applies the title, black text and back icon each time the menu is built, taking the
        // view, action bar and toolbar from the base class; no saved state is passed.
        initToolbar(getView(), null, getActionBar(), getToolbar());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the apply-state check once the base class has set up the view; the outcome comes
        // back through onCheckApplyStateSucceded or onCheckApplyStateFailed.
        mPresenter.checkApplyState();
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(AIPDefaultPresenter presenter) {
        // The passed presenter is ignored; a new one bound to the host activity and this view goes
        // into mPresenter, which every other method here uses.
        mPresenter = new AIPDefaultPresenter(getActivity(), this);
    }

    @Override
    public void onTitleBack() {
        // Back in the toolbar closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void toNotApplyMainFragment() {
        // The host must be an AIPMainActivity or the cast throws; when the fragment is detached
        // getActivity returns null, so nothing is swapped and no message is sent.
        AIPMainActivity activity = (AIPMainActivity) getActivity();
        if(activity == null){
            return;
        }
        activity.toNotApplyMainFragment();
        //延迟消息发送
        mPresenter.postDelayTask(new Runnable() {
            @Override
            public void run() {
                // Runs when the presenter fires the task, after the page swap above; RxBus
                // subscribers get isApplied 0 from here and 1 from toAppliedMainFragment.
                MessageIsAIPApplied message = new MessageIsAIPApplied();
                message.isApplied = 0;
                FrameApplication.getInstance().getAppRxBus().send(message);
            }
        });
    }

    @Override
    public void toAppliedMainFragment() {
        // Same steps as toNotApplyMainFragment, but with the applied page and a value of 1.
        AIPMainActivity activity = (AIPMainActivity) getActivity();
        if(activity == null){
            return;
        }
        activity.toAppliedMainFragment();
        //延迟消息发送
        mPresenter.postDelayTask(new Runnable() {
            @Override
            public void run() {
                MessageIsAIPApplied message = new MessageIsAIPApplied();
                message.isApplied = 1;
                FrameApplication.getInstance().getAppRxBus().send(message);
            }
        });
    }

    @Override
    public void onCheckApplyStateSucceded(AIPApplyCheckResultBean resultBean) {
        // The result bean is not read here; choosing the next page is left to the presenter.
        mPresenter.swithToADPOperationPage();
    }

    @Override
    public void onCheckApplyStateFailed(Exception e) {
        // The exception text goes to a toast, and the network error page is shown for every kind
        // of exception that arrives.
        ToastUtils.show(e.getMessage());
        showNetErrorPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; they can be
        // used only after this call.
        ButterKnife.bind( this, view);
        return view;
    }

    @OnClick({R.id.page_net_error_retry, R.id.page_server_error_retry, R.id.page_no_data})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.page_net_error_retry:
            case R.id.page_server_error_retry:
            case R.id.page_no_data:
                // All three pages retry the same way: the check starts first, then the loading
                // page replaces the tapped one.
                mPresenter.checkApplyState();
                showLoadingPage();
                break;
        }
    }

    @Override
    public void hideAllStatePage() {
        // Hides all four state pages; each show method calls this first.
        mPageLoading.setVisibility(View.GONE);
        mPageNetError.setVisibility(View.GONE);
        mPageNoData.setVisibility(View.GONE);
        mPageServerError.setVisibility(View.GONE);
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

    /**
     * Does nothing here, so the last shown state page stays visible.
     */
    @Override
    public void showDataPage() {

    }

    @Override
    public void showServerErrorPage() {
        hideAllStatePage();
        mPageServerError.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_aip_default;
    }
}
