/*
 * Lists activities filtered by one enrollment status, without a presenter. onRefresh builds an
 * ActivityUseCase request and runs it through UseCaseHandler, and its callback fills
 * AMPActivityListAdapter and picks a panel. showPage keeps one of the loading, empty,
 * network-error, server-error or list panels visible, and the three non-list panels retry when
 * clicked. Each refresh fetches a single list; there is no paging.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.domain.usecase.ActivityUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.presentation.adapter.AMPActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * AMP 活动列表（社交页的“活动”分页），按报名状态查询。点活动由 AMPActivityListAdapter 发出活动详情消息。
 */
public class PersonalPageActivityChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the enrollment status, written by newInstance and read in initView.
     */
    private static final String TAG_ENROLL_STATUS = "TAG_ENROLL_STATUS";

    @BindView(R.id.srl_activity)
    SwipeRefreshLayout srlActivity;
    @BindView(R.id.rv_activity)
    RecyclerView rvActivity;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * Filter sent with every request. It is read once in initView.
     */
    private int enrollStatus;
    private AMPActivityListAdapter adapter;
    /**
     * One use-case instance, reused for every refresh.
     */
    private ActivityUseCase activityUseCase = new ActivityUseCase();

    public static PersonalPageActivityChildFragment newInstance(int enrollStatus) {
        PersonalPageActivityChildFragment fragment = new PersonalPageActivityChildFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_ENROLL_STATUS, enrollStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_personal_page_activity_child;
    }

    @Override
    protected String getLoggerTag() {
        return PersonalPageActivityChildFragment.class.getSimpleName();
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
        // The fallback of 1 applies only when the key is missing; getArguments() itself must be
        // non-null, as newInstance makes it.
        enrollStatus = getArguments().getInt(TAG_ENROLL_STATUS, 1);
        srlActivity.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlActivity.setOnRefreshListener(this);
        adapter = new AMPActivityListAdapter(getActivity());
        // Gives the adapter an empty list to start from before the first response replaces it.
        adapter.setmRecyclerListEshop(new ArrayList<AMPActivityListResultBean.ActivityListBean>());
        rvActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvActivity.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading panel, then fetches through the same onRefresh that the swipe gesture
        // calls.
        showPage(pageLoading);
        onRefresh();
    }

    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each call builds a fresh request. The option selects the activity-list operation and
        // enrollStatus carries this fragment's filter.
        ActivityUseCase.RequestValue requestValue = new ActivityUseCase.RequestValue();
        requestValue.option = ActivityUseCase.OPT_AMP_ACT_LIST;
        requestValue.enrollStatus = enrollStatus;
        UseCaseHandler.getInstance().execute(activityUseCase, requestValue, new UseCase.UseCaseCallback<ActivityUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute() {
            }

            @Override
            public void onSuccess(ActivityUseCase.ResponseValue response) {
                // The callback can arrive after the fragment has detached, and returning early
                // keeps it from touching views that are no longer attached.
                if (!isAdded()) {
                    return;
                }
                srlActivity.setRefreshing(false);
                AMPActivityListResultBean bean = response.activityListResultBean;
                // A missing bean or a missing list becomes an empty list. For example, a response
                // whose activity list is null gives size 0, and the next lines then show
                // pageNoData.
                List<AMPActivityListResultBean.ActivityListBean> list = bean == null || bean.getActivityList() == null
                        ? new ArrayList<AMPActivityListResultBean.ActivityListBean>() : bean.getActivityList();
                // The adapter gets the new list, which replaces the previous one rather than being
                // appended to it.
                adapter.setmRecyclerListEshop(list);
                adapter.notifyDataSetChanged();
                showPage(list.isEmpty() ? pageNoData : srlActivity);
            }

            @Override
            public void onError(Exception error) {
                if (!isAdded()) {
                    return;
                }
                srlActivity.setRefreshing(false);
                // Any exception, whatever its cause, stops the spinner and shows the network-error
                // panel.
                showPage(pageNetErrorRetry);
            }
        });
    }

    /**
     * Hides all five panels and then shows the given one. page should be one of these five for the
     * one-visible-panel rule to hold.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlActivity.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }
}
