package com.ralsavan.country.presentation.fragment;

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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.MyAMPStoreContact;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.data.bean.model.message.MessageUpdateProductStatus;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.FlowRadioGroup;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.adapter.MyAmpStoreProductListAdapter;
import com.ralsavan.country.presenter.MyAMPStorePresenter;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProductFragment extends BaseFragment<MyAMPStorePresenter> implements MyAMPStoreContact.View {
    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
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
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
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
    private MyAmpStoreProductListAdapter mAdapter;
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;
    /**
     * This same list is handed to mAdapter in initRecyclerView, so each change to it here must be
     * followed by an mAdapter notify call.
     */
    private List<MyStoreAMPProductResultEntity.GoodsList> mGoodsList = new ArrayList<>();
    /**
     * Assigned only when a result arrives while the presenter's products index is 2.
     */
    private MyStoreAMPProductResultEntity myStoreAMPProductResultEntity;
    int tag = 1;

    @Override
    protected String getLoggerTag() {
        return MyAMPProductFragment.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_product;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Must run before anything below, since every later step reads bound view fields.
        ButterKnife.bind(this, view);

        // Locking closed keeps the drawer from being opened by a swipe gesture.
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //给下拉刷新设置偏移量，使显示的箭头在同一个位置
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // The fragment itself handles the swipe, via onRefresh.
        srlHomeContainer.setOnRefreshListener(this);

        // Builds the adapters before any data can arrive, so updateViewMyEStore and the load-more
        // methods have non-null adapters.
        initRecyclerView();

        // Reads the static option on GoodlistUseCase.RequestValue once, at view creation. Values 8
        // and 9 hide the price and source filters and relabel the two titles, and any other value
        // keeps the layout's own labels.
        if (GoodlistUseCase.RequestValue.option == 8){
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Shop Name");
        }else if (GoodlistUseCase.RequestValue.option == 9){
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
        // First load, made with whatever products index the presenter starts with.
        mPresenter.loadData();
    }

    @Override
    protected void initNavigator() {
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Clears the footer state first, so a footer left as no-more or failed does not carry over
        // into the reload.
        resetLoadMore();
        // Restarts the presenter's products index at 1 before loading, so updateViewMyEStore can
        // recognise the first page and clear the old rows.
        mPresenter.setProductsIndex(1);
        mPresenter.loadData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return true;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initPresenter(MyAMPStorePresenter presenter) {
        mPresenter = new MyAMPStorePresenter(getContext(), this);
        mPresenter.onCreate(savedInstanceState);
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
        // Counts through the adapter set on rvItems, which is the load-more wrapper rather than
        // mAdapter, and fails if called before initRecyclerView has set it.
        return rvItems.getAdapter().getItemCount() > 0;
    }

    @Override
    public void resetLoadMore() {
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
    }
    @Override
    public void loadMore() {
        // Load-more reuses loadData and relies on the presenter's current products index to choose
        // what to fetch.
        mPresenter.loadData();
    }

    @Override
    public void showLoadingPage() {
        // Each show*Page method makes exactly one of the four state pages or the list visible and
        // hides the other four.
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
    public void showNoMoreRecommendProductData() {
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void disableLoadMore() {
        // Stops the loading state first, then marks the footer as having no more data.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public void initDataPageAfterFailure() {
        // After a failed load the list stays visible, the refresh spinner stops and the footer
        // shows no more data.
        showDataPage();
        hideRefreshing();
        showNoMoreRecommendProductData();
    }

    @Override
    public void updateViewMyEStore(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity) {
        // An index of 2 is treated as the first page: the entity is kept and old rows are dropped
        // before appending. Any other index only appends.
        if (mPresenter.getProductsIndex() == 2) {
            this.myStoreAMPProductResultEntity = myStoreAMPProductResultEntity;
            mGoodsList.clear();
        }
        // The entity's goods list must not be null, because addAll on null throws.
        mGoodsList.addAll(myStoreAMPProductResultEntity.getGoodsList());
        // Uses a full refresh because the list may have been cleared as well as extended.
        mAdapter.notifyDataSetChanged();
        // Puts the footer back into its loading-more state for the next page.
        loadMoreRecyclerViewAdapter.setLoadingMore();

    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment's own destroy.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    private void initRecyclerView() {
        mAdapter = new MyAmpStoreProductListAdapter(getContext());
        // Later methods change only mGoodsList and then notify mAdapter.
        mAdapter.setmGoodsList(mGoodsList);
        // The wrapper's listener calls loadMore when it asks for more rows.
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(getContext(), mAdapter, new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(manager);
        // The wrapper, not mAdapter, is attached, so the footer row is managed by
        // LoadMoreRecyclerViewAdapter.
        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // mAdapter is set only in initRecyclerView, so a click before that does nothing.
        if (mAdapter != null) {
            rvItems.scrollToPosition(0);
        }
    }

    public void toLoginActivity(){
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        // The detail screen receives the id under the "goodsId" extra key.
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    /**
     * Only type 1 messages apply here. Only the first item with a matching goods id is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAmpProduct(MessageDeleteProduct messageDeleteProduct) {
        if (messageDeleteProduct.type == MessageDeleteProduct.PRODUCTS_DELETE_RESULT) {
            // removeFrom returns the removed row's index, or a negative value when no row matched.
            int i = messageDeleteProduct.removeFrom(mGoodsList);
            if (i >= 0) {
                mAdapter.notifyItemRemoved(i);
                // Rebinds the rows from i onward so that their positions shift up after the
                // removal.
                mAdapter.notifyItemRangeChanged(i, mGoodsList.size());
            }
        }
    }

    /**
     * The status result marks the row with the message's goods id (MessageUpdateProductStatus.applyTo)
     * and refreshes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAmpProductStatus(MessageUpdateProductStatus messageUpdateProductStatus) {
        if (messageUpdateProductStatus.type == MessageUpdateProductStatus.PRODUCTS_UPDATE_STATUS_RESULT) {
            // applyTo returns the changed row's index, or a negative value when no row matched,
            // and then only that row is redrawn.
            int i = messageUpdateProductStatus.applyTo(mGoodsList);
            if (i >= 0) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }
}
