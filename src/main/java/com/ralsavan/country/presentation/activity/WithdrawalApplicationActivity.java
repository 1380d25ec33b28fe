/*
 * Lists withdrawal applications in pages, with pull-to-refresh and load-more on scroll. initView
 * binds the views and wraps a WithdrawalApplicationAdapter in a LoadMoreRecyclerViewAdapter, whose
 * callback asks the presenter for the next page. initData requests the first page. The presenter
 * answers through getWithdrawListSuccess, showNoMoreRecommendProductData, or one of the show*Page
 * methods. Each show*Page method makes exactly one of the loading, error, no-data or list views
 * visible. The presenter's page index decides whether a result replaces the rows or is appended to
 * them.
 */
package com.ralsavan.country.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.WithdrawalApplicationContact;
import com.ralsavan.country.data.bean.model.WithdrawListBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.WithdrawalApplicationAdapter;
import com.ralsavan.country.presenter.WithdrawalApplicationPresenter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalApplicationActivity
        extends BaseToolbarCompatActivity<WithdrawalApplicationPresenter>
        implements WithdrawalApplicationContact.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.iv_server_error)
    ImageView ivServerError;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.srl_home_container)
    SwipeRefreshLayout srlHomeContainer;
    /**
     * This one instance is handed to the item adapter in initRecyclerView and is only ever cleared
     * or appended to in place.
     */
    private List<WithdrawListBean.WithdrawBean> withdrawBeanList = new ArrayList<>();
    /**
     * This wrapper, not the item adapter, is set on the RecyclerView.
     */
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;
    private WithdrawalApplicationAdapter withdrawalApplicationAdapter;

    @Override
    protected String getLoggerTag() {
        return WithdrawalApplicationActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(WithdrawalApplicationPresenter presenter) {
        mPresenter = new WithdrawalApplicationPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Needs mRecyclerView, so it has to follow ButterKnife.bind.
        initRecyclerView();

        // The spinner starts 46 dp above the top and comes to rest 30 dp down; both values go
        // through UIUtils.dip2px to become pixels.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getWithdrawList();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_withdrawal_application;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.withdraw_tx);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_white);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onRefresh() {
        // Clears any earlier no-more-data state, so a refreshed list can page again.
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
        // With the index check in getWithdrawListSuccess, this makes the refreshed first page
        // replace the old rows instead of being appended to them.
        mPresenter.setProductsIndex(1);
        mPresenter.loadData();
    }

    @Override
    public void getWithdrawListSuccess(List<WithdrawListBean.WithdrawBean> list) {
        // Stops the pull-to-refresh spinner for both a refresh and a load-more result.
        srlHomeContainer.setRefreshing(false);
        // Index 2 means the first page has just been loaded
        if (mPresenter.getProductsIndex() == 2) {
            withdrawBeanList.clear();
        }
        // Later pages are appended; for example, two pages of 10 rows give 20 rows.
        withdrawBeanList.addAll(list);
        withdrawalApplicationAdapter.notifyDataSetChanged();
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void showLoadingPage() {
        // Unlike the error and no-data pages, this does not stop the refresh spinner.
        pageLoading.setVisibility(View.VISIBLE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        ivServerError.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataPage() {
        srlHomeContainer.setRefreshing(false);
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.VISIBLE);
        ivServerError.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorPage() {
        srlHomeContainer.setRefreshing(false);
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.VISIBLE);
        pageNoData.setVisibility(View.GONE);
        ivServerError.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showServerErrorPage() {
        srlHomeContainer.setRefreshing(false);
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        ivServerError.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showDataPage() {
        // The spinner is left as is here; getWithdrawListSuccess stops it.
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        ivServerError.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        withdrawalApplicationAdapter = new WithdrawalApplicationAdapter(this, withdrawBeanList);
        // The lambda reads mPresenter when the list scrolls to its end, and calls loadData with
        // whatever page index the presenter holds at that moment.
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(this, withdrawalApplicationAdapter, () -> mPresenter.loadData());
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @Override
    public void showNoMoreRecommendProductData() {
        srlHomeContainer.setRefreshing(false);
        // Marks the end of the list; only onRefresh resets this state.
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }
}
