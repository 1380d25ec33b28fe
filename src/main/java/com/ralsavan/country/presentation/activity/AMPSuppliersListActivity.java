/*
 * Shows a pull-to-refresh, paged list of suppliers fetched by AMPSuppliersListPresenter. It
 * switches between loading, empty, error and data status views as the presenter directs through
 * the AMPSuppliersListContact.View callbacks. Rows live in mSuppliersList, which is handed to
 * AMPMarketSupplierListAdapter; that adapter is wrapped in a LoadMoreRecyclerViewAdapter whose
 * footer asks for the next page through loadMore. A swipe refresh and a load-more request both end
 * in mPresenter.loadData, and a refresh first resets the footer and sets the presenter's page
 * index to 1. The static GoodlistUseCase.RequestValue.option, read once in initView, decides which
 * filter rows and titles the form shows.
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
import com.ralsavan.country.contract.AMPSuppliersListContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.FlowRadioGroup;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.AMPMarketSupplierListAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.ralsavan.country.presenter.AMPSuppliersListPresenter;

import java.util.ArrayList;
import java.util.List;

public class AMPSuppliersListActivity extends BaseToolbarCompatActivity<AMPSuppliersListPresenter> implements AMPSuppliersListContact.View {
    /** 列表数据 */
    private List<HomePageNewsResultEntity.NewsListBean> mSuppliersList = new ArrayList<>();
    private AMPMarketSupplierListAdapter mAdapter;
    /**
     * Wraps mAdapter and drives the footer states (loading, failed, no more data); it is the
     * adapter actually attached to rvItems, so every footer call goes through it.
     */
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;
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
    int tag = 1;
    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.tv_suppliers);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setNavigationIcon(R.drawable.title_back);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);

        //点击toolbar的回退键响应的功能
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 设置Logger Tag，方便统一查询Log
     */
    @Override
    protected String getLoggerTag() {
        return AMPSuppliersListActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Locked closed, so the drawer cannot be opened with a swipe gesture.
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The spinner starts 46dp above the top edge and comes to rest 30dp below it, both
        // converted to pixels by UIUtils.dip2px.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);

        // Creates mAdapter and loadMoreRecyclerViewAdapter; the footer methods below dereference
        // the latter, so they need this to have run.
        initRecyclerView();
        // option is static state shared with GoodlistUseCase: 8 and 9 both hide the price and
        // source rows and retitle the model field to Industry, and they differ only in the name
        // label (Shop Name or Brand Name); any other value keeps the layout's own rows and titles.
        if (GoodlistUseCase.RequestValue.option == 8) {
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Shop Name");
        } else if (GoodlistUseCase.RequestValue.option == 9) {
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Brand Name");
        }
        frgGoodsFrom.setOnCheckedChangeListener((group, checkedId) -> {

        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First page request; which page it fetches depends on the presenter's own index, not on
        // anything passed here.
        mPresenter.loadData();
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
        // Counts the items of the adapter attached to rvItems, which is
        // loadMoreRecyclerViewAdapter rather than mAdapter.
        return rvItems.getAdapter().getItemCount() > 0;
    }

    @Override
    public void resetLoadMore() {
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
    }

    @Override
    public void loadMore() {
        // Same call as the first load; the presenter's page index, not an argument, selects the
        // page.
        mPresenter.loadData();
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Each show*Page method makes one status view visible and hides the others. rvItems is visible
     * only in showDataPage.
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
        // Keeps whatever rows are already shown, stops the refresh spinner and puts the footer
        // into its no-more-data state.
        showDataPage();
        hideRefreshing();
        showNoMoreRecommendProductData();
    }

    /**
     * 更新列表UI
     * @param homePageAMPMarketResultEntity
     */
    @Override
    public void updateViewAmpProductList(HomePageAMPMarketResultEntity homePageAMPMarketResultEntity) {
        // Old rows are dropped only when the presenter's index is 2, so that response replaces the
        // list; at any other index the new rows are added after those already shown.
        if (mPresenter.getProductsIndex() == 2) {
            mSuppliersList.clear();
        }
        // getActivityList must not return null here, because addAll throws NullPointerException on
        // a null collection.
        mSuppliersList.addAll(homePageAMPMarketResultEntity.getActivityList());
        mAdapter.notifyDataSetChanged();
        // Puts the footer back into its loading-more state after each page is added.
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void showNoMoreRecommendProductData() {
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void disableLoadMore() {
        // Stops the footer's loading state first, then leaves it showing no more data.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public void initPresenter(AMPSuppliersListPresenter presenter) {
        // Creates the presenter with this activity passed as both constructor arguments.
        mPresenter = new AMPSuppliersListPresenter(this, this);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_suppliers;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();

        return true;
    }

    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onRefresh() {
        // The footer is reset and the page index set to 1 before loadData, so the request runs
        // with the index back at its starting value and the footer can load again.
        resetLoadMore();
        mPresenter.setProductsIndex(1);
        mPresenter.loadData();
    }

    private void initRecyclerView() {
        mAdapter = new AMPMarketSupplierListAdapter(this);
        // mAdapter is given mSuppliersList; updateViewAmpProductList changes this list and then
        // calls notifyDataSetChanged on mAdapter.
        mAdapter.setmRecyclerListEshop(mSuppliersList);

        rvItems.setLayoutManager(new MyLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The listener forwards footer load requests to loadMore, which calls mPresenter.loadData.
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(this,
                mAdapter, new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        // This plain vertical manager is set after the MyLayoutManager above, so it is the one
        // rvItems keeps.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvItems.setLayoutManager(manager);
        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Passes the id as a String extra under the key goodsId.
        intent.putExtra("goodsId",goodsId);
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // mAdapter is non-null only after initRecyclerView, so a tap before setup does nothing.
        if(mAdapter != null) {
            rvItems.scrollToPosition(0);
        }
    }
}
