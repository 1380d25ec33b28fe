/*
 * Shows a scrolling list of market goods for the activity id passed in the launching intent, with
 * pull-to-refresh and a load-more footer. initData asks AMPNewsProductsPresenter to load, and the
 * presenter reports back through the show*Page methods, updateViewAmpProductList and the load-more
 * state calls. Rows are kept in mGoodsList, which is handed to the list adapter once, and the
 * presenter's products index decides whether a result replaces or extends them. A static option
 * value in GoodlistUseCase.RequestValue relabels the filter panel. initView must run before any
 * load, since the callbacks use the adapters it builds.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPNewsProductsContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.FlowRadioGroup;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.AMPMarketProductsListAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.ralsavan.country.presenter.AMPNewsProductsPresenter;

import java.util.ArrayList;
import java.util.List;

public class AMPNewsProductsActivity extends BaseToolbarCompatActivity<AMPNewsProductsPresenter>
        implements AMPNewsProductsContact.View{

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
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_product_id)
    EditText etProductId;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_model)
    TextView tvTitleModel;
    @BindView(R.id.et_product_model)
    EditText etProductModel;
    @BindView(R.id.et_price_min)
    EditText etPriceMin;
    @BindView(R.id.et_price_max)
    EditText etPriceMax;
    @BindView(R.id.frg_goods_from)
    FlowRadioGroup frgGoodsFrom;
    @BindView(R.id.tv_search)
    Button tvSearch;
    @BindView(R.id.ll_drawable_left)
    LinearLayout llDrawableRight;
    @BindView(R.id.ll_from)
    LinearLayout llFrom;
    @BindView(R.id.ll_product_price)
    LinearLayout llPrice;
    @BindView(R.id.dl_drawer)
    DrawerLayout dlDrawer;

    /**
     * Inner list adapter; it stays null until initRecyclerView runs, which is what the fab handler
     * checks.
     */
    private AMPMarketProductsListAdapter mAdapter;
    /**
     * Wraps mAdapter and holds the footer state (loading, failed, no more data); every load-more
     * callback below goes through it.
     */
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;
    /**
     * Rows for mAdapter; updateViewAmpProductList clears or appends to it and then notifies the
     * adapter.
     */
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mGoodsList = new ArrayList<>();
    /**
     * Read once from the intent extra activityId, -1 when absent, and sent unchanged with every
     * load: the first one, each refresh and each next page.
     */
    private int activityId;
    int tag = 1;

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // The back arrow set in initToolbar finishes this activity.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.products_tx);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));

        toolbar.setNavigationIcon(R.drawable.title_back);
        // This activity is its own menu listener; onMenuItemClick below consumes every item.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected String getLoggerTag() {
        return AMPNewsProductsActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        
        activityId = getIntent().getIntExtra("activityId", -1);

        // Locked closed, so the drawer cannot be opened by a swipe.
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 重要: 默认下拉刷新起始高度很低 - 需要重新设好位置
        srlHomeContainer.setProgressViewOffset(false, - UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        // A pull calls onRefresh below.
        srlHomeContainer.setOnRefreshListener(this);

        // The adapters are built here so that they exist before initData triggers the first load.
        initRecyclerView();

        // The static option picks the filter-panel labels: 8 gives Shop Name and Industry, 9 gives
        // Brand Name and Industry, and both hide the price and source rows; any other value keeps
        // the layout as inflated.
        if(GoodlistUseCase.RequestValue.option == 8){
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Shop Name");
        }else if(GoodlistUseCase.RequestValue.option == 9){
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Brand Name");
        }

        frgGoodsFrom.setOnCheckedChangeListener((group, checkedId) -> {
        });
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // mAdapter is null only before initRecyclerView; once it is set, jumping to position 0
        // shows the first row.
        if (mAdapter != null) {
            rvItems.scrollToPosition(0);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load for this screen, using the id read in initView.
        mPresenter.loadData(activityId);
    }

    @Override
    public void showRefreshing() {
        // 下拉刷新进度条
        srlHomeContainer.setRefreshing(true);

    }

    @Override
    public void hideRefreshing() {
        srlHomeContainer.setRefreshing(false);
    }

    @Override
    public boolean isHaveData() {
        // getAdapter returns the load-more wrapper set in initRecyclerView, so the count comes
        // from that wrapper rather than directly from mGoodsList.
        return rvItems.getAdapter().getItemCount() > 0;
    }

    @Override
    public void resetLoadMore() {
        // Clears the wrapper's footer state; onRefresh calls this before reloading with index 1.
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
    }

    @Override
    public void loadMore() {
        // Reached from the wrapper's load-more listener. This view keeps no page counter and
        // passes only activityId, so any paging position is held by the presenter.
        mPresenter.loadData(activityId);
    }

    /**
     * Each show*Page method makes exactly one of these views visible and hides the others.
     */
    @Override
    public void showLoadingPage() {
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
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void initDataPageAfterFailure() {
        // After a failed load the list stays visible instead of an error page, the refresh spinner
        // stops and the footer is marked as having no more data.
        showDataPage();
        hideRefreshing();
        showNoMoreRecommendProductData();
    }

    @Override
    public void updateViewAmpProductList(HomePageAMPMarketResultEntity homePageAMPMarketResultEntity) {
        // Index 2 clears the rows so the result replaces them, and any other index appends to
        // them. onRefresh sets the index to 1 before its load, so the value that arrives here is
        // set by the presenter.
        if(mPresenter.getProductsIndex() == 2){
            mGoodsList.clear();
        }
        // The goods list is added as it is, and the whole list is redrawn through
        // notifyDataSetChanged rather than through range updates.
        mGoodsList.addAll(homePageAMPMarketResultEntity.getGoodsDtoList());
        mAdapter.notifyDataSetChanged();
        // Each successful page leaves the footer in its loading-more state.
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void showNoMoreRecommendProductData() {
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void disableLoadMore() {
        // Turns off loading more and marks the end of the data in one step.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public void initPresenter(AMPNewsProductsPresenter presenter) {
        mPresenter = new AMPNewsProductsPresenter(this, this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        // Returns true for any item, so every menu click is consumed with no action.
        return true;
    }

    public void toLoginActivity() {
        // Opens LoginActivity on top of this screen; this activity is not finished.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Presenter 执行刷新
        resetLoadMore();
        // Index 1 is set before the load so the presenter starts over; updateViewAmpProductList
        // then clears the rows when the index it reads is 2.
        mPresenter.setProductsIndex(1);
        mPresenter.loadData(activityId);
    }

    private void initRecyclerView() {
        // 创建整个商店数据列表的 Adapter
        mAdapter = new AMPMarketProductsListAdapter(this);

        // Gives the adapter mGoodsList, the list that updateViewAmpProductList later fills.
        mAdapter.setmRecyclerListEshop(mGoodsList);

        // 设置 LayoutManager 为我的 Layout Manager
        rvItems.setLayoutManager(new MyLayoutManager(this,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                /**
                 * 禁止RecyclerView在纵向滑动时禁止滚动功能，也就是纵向时不管数据多少
                 * 都不会触发RecyclerView滑动，当然横向也可以使用该方法禁止
                 */
                return false;
            }
        });

        // 包装后的 Adapter - 实现上拉加载更多
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(this, mAdapter, new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This plain vertical manager replaces the one set above, so it is the manager the list
        // ends up using.
        rvItems.setLayoutManager(manager);
        // The wrapper, not mAdapter, is attached, so getAdapter elsewhere returns the wrapper.
        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_products;
    }

    public void toProductDetailActivity(String goodsId){
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The product id travels under the extra key goodsId.
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
    }
}
