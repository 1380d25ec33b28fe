/*
 * Shows the logged-in AMP's avatar and name above a refreshable list of trend items. onRefresh
 * does all the loading. With no stored user it shows the please-login text and the no-data page.
 * Otherwise it loads the profile and requests trends on an io thread, delivering results on the
 * main thread. Every result path stops the swipe spinner and calls showPage. showPage leaves
 * exactly one of five views visible: the loading, no-data, network-error or server-error page, or
 * the list container. Pull-to-refresh, taps on the retry pages and MessageLogin events all lead
 * back to onRefresh.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AMPTrendsResultBean;
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.AMPUserBenefitAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AMP 中心的“动态”页：当前 AMP 的头像与名字，以及他团队最近的收益动态（最新一页）。
 */
public class AMPStatusFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_user_header)
    CircleImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.srl_amp_status)
    SwipeRefreshLayout srlAmpStatus;
    @BindView(R.id.rv_amp_trends)
    RecyclerView rvAmpTrends;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * Created in initData. onRefresh uses it only for a logged-in user, so that path needs
     * initData to have run.
     */
    private AMPCenterDataSourceImpl dataSource;
    /**
     * The adapter keeps this same list. It is cleared and refilled in place, then
     * notifyDataSetChanged is called, and the list is never replaced.
     */
    private List<AMPUserBenefitResultBean.BenefitItemBean> dataList = new ArrayList<>();
    private AMPUserBenefitAdapter adapter;

    public static AMPStatusFragment newInstance() {
        AMPStatusFragment fragment = new AMPStatusFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_status;
    }

    @Override
    protected String getLoggerTag() {
        return AMPStatusFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        srlAmpStatus.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlAmpStatus.setOnRefreshListener(this);
        adapter = new AMPUserBenefitAdapter(getActivity(), dataList);
        rvAmpTrends.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAmpTrends.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataSource = new AMPCenterDataSourceImpl();
        // The loading page shows until the first response picks a result page.
        showPage(pageLoading);
        onRefresh();
    }

    /**
     * Refreshes when a login message arrives, so logging in or out updates the name, avatar and
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(MessageLogin messageLogin) {
        onRefresh();
    }

    /**
     * All three state pages act as retry buttons. Each shows loading again and reloads.
     */
    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // The logged-out path empties the list and shows no-data without any request, so the
        // previous user's trends do not stay on screen.
        if (user == null) {
            tvUserName.setText(R.string.please_login);
            dataList.clear();
            adapter.notifyDataSetChanged();
            srlAmpStatus.setRefreshing(false);
            showPage(pageNoData);
            return;
        }
        // The avatar is loaded at 56dp in both dimensions, converted to pixels, to match the
        // circular header.
        PicassoUtils.setPicture(getActivity(), user.getLogoUrl(), ivUserHeader, UIUtils.dip2px(56), UIUtils.dip2px(56));
        tvUserName.setText(StringUtils.getString(user.getUserName()));

        // The request is made with the user's id, two empty strings and "1".
        dataSource.getAMPCenterTrends(user.getId(), "", "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mSubscriptions::add)
                .subscribe(new BaseHttpSubscriber<AMPTrendsResultBean>(getActivity()) {
                    @Override
                    public void onNext(AMPTrendsResultBean bean) {
                        srlAmpStatus.setRefreshing(false);
                        dataList.clear();
                        // A null data list is treated as empty. It ends on the no-data page rather
                        // than on an empty list.
                        if (bean.getDataList() != null) {
                            dataList.addAll(bean.getDataList());
                        }
                        adapter.notifyDataSetChanged();
                        // Chooses the page by result: for example, 0 items gives pageNoData, and 3
                        // items gives srlAmpStatus with the list.
                        showPage(dataList.isEmpty() ? pageNoData : srlAmpStatus);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // Each error handler calls super first, then stops the spinner and shows
                        // its page. Other errors share the server-error page.
                        super.onNetworkError(e);
                        srlAmpStatus.setRefreshing(false);
                        showPage(pageNetErrorRetry);
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        srlAmpStatus.setRefreshing(false);
                        showPage(pageServerErrorRetry);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        srlAmpStatus.setRefreshing(false);
                        showPage(pageServerErrorRetry);
                    }
                });
    }

    /**
     * Hides all five views, then shows the given one. Passing a view outside these five leaves all
     * five hidden.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlAmpStatus.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }
}
