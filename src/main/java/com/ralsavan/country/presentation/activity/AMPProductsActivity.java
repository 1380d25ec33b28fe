/*
 * Shows a vertical, paged list of market goods and connects its controls to AMPProductsPresenter,
 * which fetches the data and calls back through the AMPProductsContact.View methods here. Views
 * are bound in initView, the first load starts in initData, and later pages come from the
 * load-more wrapper adapter calling loadMore. Searching, pull-to-refresh and the three filter tabs
 * each reset the presenter's page index to 1 and reload. The goods shown live in mGoodsList, which
 * updateViewAmpProductList fills and mAdapter displays, while the status methods switch between
 * the loading, error, empty and list views.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPProductsContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.framework.ui.base.BaseCompatActivity;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.AMPMarketProductsListAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.ralsavan.country.presenter.AMPProductsPresenter;

import java.util.ArrayList;
import java.util.List;

public class AMPProductsActivity extends BaseCompatActivity<AMPProductsPresenter>
                implements AMPProductsContact.View {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.iv_net_error)
    ImageView ivNetError;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.iv_server_error)
    ImageView ivServerError;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;
    @BindView(R.id.pb_loading)
    ImageView pbLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.srl_home_container)
    SwipeRefreshLayout srlHomeContainer;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_copied)
    TextView tvCopied;

    private Unbinder bind;

    /**
     * Handed to mAdapter in initRecyclerView; updateViewAmpProductList clears it or appends to it,
     * then calls notifyDataSetChanged on mAdapter.
     */
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mGoodsList = new ArrayList<>();

    /**
     * Wraps mAdapter and is the adapter actually set on rvItems; the load-more methods below move
     * it between its loading, failed and no-more-data states.
     */
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;
    private AMPMarketProductsListAdapter mAdapter;

    /**
     * Plain launch with no extras, so initData loads without setting a type on the presenter.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, AMPProductsActivity.class);
    }

    /**
     * initData passes the type extra to the presenter only when it is non-empty.
     */
    public static Intent newInstance(Context context, String type) {
        Intent intent = new Intent(context, AMPProductsActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * With a goodsName extra, initData skips the first load and hides the loading page, so nothing
     * is fetched until the user searches.
     */
    public static Intent newInstanceBySearch(Context context, String goodsName) {
        Intent intent = new Intent(context, AMPProductsActivity.class);
        intent.putExtra("goodsName", goodsName);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return AMPProductsActivity.class.getSimpleName();
    }

    @Override
    protected void initCustomLayout(Bundle savedInstanceState) {
        super.initCustomLayout(savedInstanceState);

        setContentView(R.layout.activity_amp_products);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come after setContentView in initCustomLayout, because the binding looks
        // views up in the window's decor view; every @BindView field stays null until this runs.
        bind = ButterKnife.bind(AMPProductsActivity.this);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.title_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Only the keyboard's search action runs a query: it stores the typed text, restarts from
        // page 1 and loads. Returning true consumes that action, and other actions return false so
        // their default handling still happens.
        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.setGoodsName(etSearch.getText().toString());
                mPresenter.setProductsIndex(1);
                mPresenter.loadData();
                return true;
            }

            return false;
        });

        // The spinner starts 46 units above the top edge and comes to rest 30 below it, with both
        // offsets passed through UIUtils.dip2px.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // The activity itself receives pull-to-refresh callbacks, in onRefresh.
        srlHomeContainer.setOnRefreshListener(this);
        initRecyclerView();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        // An empty or missing type leaves the presenter's own type unchanged.
        if (!(TextUtils.isEmpty(type))) {
            mPresenter.setType(type);
        }
        String goodsName = getIntent().getStringExtra("goodsName");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both start
        // the normal load.
        if (TextUtils.isEmpty(goodsName)) {
            mPresenter.loadData();
        } else {
            pageLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshing() {
        srlHomeContainer.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        srlHomeContainer.setRefreshing(false);
    }

    @Override
    public boolean isHaveData() {
        // Counts the items of the adapter set on rvItems, which is the load-more wrapper, not
        // mAdapter. rvItems has no adapter before initRecyclerView, so this must not be called
        // earlier.
        return rvItems.getAdapter().getItemCount() > 0;
    }

    @Override
    public void resetLoadMore() {
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
    }

    @Override
    public void loadMore() {
        mPresenter.loadData();
    }

    @Override
    public void showLoadingPage() {
        // Each show*Page method makes one of the four status pages or the list visible and hides
        // the other four.
        pageLoading.setVisibility(View.VISIBLE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        rvItems.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataPage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.VISIBLE);
        pageServerErrorRetry.setVisibility(View.GONE);
        rvItems.setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorPage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.VISIBLE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        rvItems.setVisibility(View.GONE);
    }

    @Override
    public void showServerErrorPage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.VISIBLE);
        rvItems.setVisibility(View.GONE);
    }

    @Override
    public void showDataPage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        rvItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadMoreRecommendProductData() {
        // Only puts the wrapper into its loading-more state; the next page itself is requested
        // through loadMore.
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void initDataPageAfterFailure() {
        // After a failed load the list is shown as it stands, the refresh spinner stops, and
        // load-more is marked as having no more data.
        showDataPage();
        hideRefreshing();
        showNoMoreRecommendProductData();
    }

    @Override
    public void updateViewAmpProductList(HomePageAMPMarketResultEntity products) {
        // The list is cleared only when the presenter reports index 2; any other value appends the
        // new goods to those already shown. onRefresh and the search action set the index to 1
        // before loading.
        if (mPresenter.getProductsIndex() == 2) {
            mGoodsList.clear();
        }

        mGoodsList.addAll(products.getGoodsDtoList());
        mAdapter.notifyDataSetChanged();
        // Resets the wrapper to its loading-more state after each page of results.
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void showNoMoreRecommendProductData() {
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void disableLoadMore() {
        // Turns load-more off and also marks no more data, unlike showNoMoreRecommendProductData,
        // which only marks no more data.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public void initPresenter(AMPProductsPresenter presenter) {
        mPresenter = new AMPProductsPresenter(this, this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
        }

        return true;
    }

    public void toLoginActivity() {
        startActivity(new Intent(AMPProductsActivity.this, LoginActivity.class));
    }

    @Override
    public void onRefresh() {
        // Load-more state is reset first, so marks set during the previous listing are cleared
        // before the list restarts at page 1.
        resetLoadMore();
        mPresenter.setProductsIndex(1);
        mPresenter.loadData();
    }

    private void initRecyclerView() {
        mAdapter = new AMPMarketProductsListAdapter(AMPProductsActivity.this);
        mAdapter.setmRecyclerListEshop(mGoodsList);
        rvItems.setLayoutManager(new MyLayoutManager(AMPProductsActivity.this, LinearLayout.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each load-more request from the wrapper goes to loadMore, which calls the presenter's
        // loadData without changing the page index.
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(AMPProductsActivity.this,
                mAdapter, new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AMPProductsActivity.this, LinearLayout.VERTICAL, false);
        rvItems.setLayoutManager(mLayoutManager);
        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @Override
    public void onItemClick(int position) {

    }

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(AMPProductsActivity.this, ProductDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // mAdapter is set in initRecyclerView, so this check skips scrolling if the list was never
        // set up.
        if (mAdapter != null)
            rvItems.scrollToPosition(0);
    }

    @OnClick({R.id.tv_all, R.id.tv_copy, R.id.tv_copied})
    public void onClick(View view) {
        // Each tab colours itself colorPrimary and the other two text_unselected, then sets the
        // copy status: tv_all gives 0, tv_copied gives 1 and tv_copy gives 2.
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCopy.setTextColor(getResources().getColor(R.color.text_unselected));
                tvCopied.setTextColor(getResources().getColor(R.color.text_unselected));

                mPresenter.setCopyStatus(0);
                break;
            case R.id.tv_copied:
                tvAll.setTextColor(getResources().getColor(R.color.text_unselected));
                tvCopy.setTextColor(getResources().getColor(R.color.text_unselected));
                tvCopied.setTextColor(getResources().getColor(R.color.colorPrimary));

                mPresenter.setCopyStatus(1);
                break;
            case R.id.tv_copy:
                tvAll.setTextColor(getResources().getColor(R.color.text_unselected));
                tvCopy.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCopied.setTextColor(getResources().getColor(R.color.text_unselected));

                mPresenter.setCopyStatus(2);
                break;
        }
        // Every tab click reloads from page 1 through onRefresh, including a click on the tab that
        // is already selected.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // bind is null if initView never ran. Unbinding before super.onDestroy nulls the bound
        // view fields and removes their click listeners.
        if (bind != null) {
            bind.unbind();
        }

        super.onDestroy();
    }

    @Override
    public int getMainContentLayoutId() {
        // Same layout that initCustomLayout passes to setContentView.
        return R.layout.activity_amp_products;
    }
}
