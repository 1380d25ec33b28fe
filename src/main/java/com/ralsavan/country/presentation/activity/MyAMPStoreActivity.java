/*
 * Shows a paged, pull-to-refresh list of store goods under a header with the store logo and name.
 * initView binds views and builds the list adapters, initData asks the presenter for data, and the
 * presenter calls back into updateViewMyEStore and the page and load-more methods. When the
 * presenter's products index is 2, a result replaces the list and the header; any other index
 * appends to the list. mGoodsList is handed to the product adapter, and EventBus messages remove
 * or refresh single rows in it. Pull-to-refresh and the load-more footer both go through
 * mPresenter.loadData().
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.MyAMPStoreContact;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.data.bean.model.message.MessageEshopShare;
import com.ralsavan.country.data.bean.model.message.MessageUpdateProductStatus;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.FlowRadioGroup;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.MyAmpStoreProductListAdapter;
import com.ralsavan.country.presenter.MyAMPStorePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的AMP商城
 */
@Deprecated
public class MyAMPStoreActivity
        extends BaseToolbarCompatActivity<MyAMPStorePresenter>
        implements MyAMPStoreContact.View
{

    /**
     * The loading, net-error, server-error and no-data pages plus rvItems act as one switch: each
     * show*Page method below makes exactly one of these five visible and hides the other four.
     */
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

    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.iv_store_logo)
    ImageView mIvStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.iv_share)
    ImageView ivShare;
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
    @BindView(R.id.dl_drawer)
    DrawerLayout dlDrawer;
    @BindView(R.id.ll_from)
    LinearLayout llFrom;
    @BindView(R.id.ll_product_price)
    LinearLayout llPrice;

    /**
     * Handed to mAdapter in initRecyclerView. updateViewMyEStore, deleteAmpProduct and
     * updateAmpProductStatus change it and then notify mAdapter.
     */
    private List<MyStoreAMPProductResultEntity.GoodsList> mGoodsList = new ArrayList<>();
    private MyAmpStoreProductListAdapter mAdapter;
    /**
     * Set only when a first-page result arrives; onClick shares nothing while it is still null.
     */
    private MyStoreAMPProductResultEntity myStoreAMPProductResultEntity;


    int tag = 1;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.my_e_store_tx);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setNavigationIcon(R.drawable.title_back);
        // onMenuItemClick below reports every item as handled.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);

        // The navigation icon set in initToolbar simply closes this screen.
        toolbar.setNavigationOnClickListener((View view) -> finish());
    }

    @Override
    protected String getLoggerTag() {
        return MyAMPStoreActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills the @BindView fields and hooks up the @OnClick methods; every view access below
        // depends on this running first.
        ButterKnife.bind(this);
        // Locked closed, so the drawer cannot be swiped open by the user.
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //下拉刷新初始化
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // A pull gesture calls onRefresh below, which starts the list over from the first page.
        srlHomeContainer.setOnRefreshListener(this);

        //初始化加载更多Adapter
        initRecyclerView();

        // Reads a static option shared through GoodlistUseCase.RequestValue. 8 and 9 both hide the
        // price and source rows and rename the model title to "Industry"; 8 titles the name field
        // "Shop Name" and 9 "Brand Name", while any other value leaves the layout unchanged.
        if(GoodlistUseCase.RequestValue.option == 8) {
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Shop Name");
        } else if(GoodlistUseCase.RequestValue.option == 9) {
            llPrice.setVisibility(View.GONE);
            llFrom.setVisibility(View.GONE);
            tvTitleModel.setText("Industry");
            tvTitleName.setText("Brand Name");
        }

        // The listener does nothing, so changing the source radio choice has no effect here.
        frgGoodsFrom.setOnCheckedChangeListener((group, checkedId) -> {
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The same call serves the first load, load-more and refresh; which page is fetched
        // depends on the presenter's products index.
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
        // Counts through the adapter set on rvItems, which is loadMoreRecyclerViewAdapter rather
        // than mAdapter.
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

    /**
     * After a failure the list is shown anyway with whatever rows it already holds, the refresh
     * spinner stops and the footer is put into its no-more-data state.
     */
    @Override
    public void initDataPageAfterFailure() {
        showDataPage();
        hideRefreshing();
        showNoMoreRecommendProductData();
    }


    @Override
    public void updateViewMyEStore(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity) {

        // An index of 2 marks a fresh first page. For example, onRefresh sets the index to 1 and
        // reloads; if the result arrives with the index at 2, the header is redrawn and the old
        // rows are cleared before the new ones are added. Any other index only appends.
        if (mPresenter.getProductsIndex() == 2) {

            this.myStoreAMPProductResultEntity = myStoreAMPProductResultEntity;

            if (myStoreAMPProductResultEntity.getEshop() != null) {
                PicassoUtils.setPicture2(MyAMPStoreActivity.this, myStoreAMPProductResultEntity.getEshop().getEshopLogo(), mIvStoreLogo, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                // The name is inserted into a string resource and then parsed as HTML, so markup
                // in the resource or in the name is rendered.
                if (!TextUtils.isEmpty(myStoreAMPProductResultEntity.getEshop().getEshopName()))
                    mTvStoreName.setText(Html.fromHtml(UIUtils.getApplicationContext().getString(R.string.e_store_name, myStoreAMPProductResultEntity.getEshop().getEshopName())));
            }

            mGoodsList.clear();
        }

        // Appends every page, including the first after the clear above; a null goods list would
        // throw here.
        mGoodsList.addAll(myStoreAMPProductResultEntity.getGoodsList());
        mAdapter.notifyDataSetChanged();
        // Puts the footer back into its loading-more state after each page so that another page
        // can be requested.
        loadMoreRecyclerViewAdapter.setLoadingMore();

        // The share icon follows the latest result of any page, not only the first one.
        if (myStoreAMPProductResultEntity.getEshop() == null) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }



    }


    /**
     * 删除 amp 商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAmpProduct(MessageDeleteProduct messageDeleteProduct) {

        // Only type 1 messages are handled, and only the first row with a matching goodsId is
        // removed.
        if (messageDeleteProduct.type == MessageDeleteProduct.PRODUCTS_DELETE_RESULT) {
            int i = messageDeleteProduct.removeFrom(mGoodsList);
            if (i >= 0) {
                // Rows after the removed one move up by one, so the range from i on is also
                // rebound.
                mAdapter.notifyItemRemoved(i);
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
        // Messages of any other type are ignored; a negative index from applyTo means no row
        // matched, and nothing is refreshed.
        if (messageUpdateProductStatus.type == MessageUpdateProductStatus.PRODUCTS_UPDATE_STATUS_RESULT) {
            int i = messageUpdateProductStatus.applyTo(mGoodsList);
            if (i >= 0) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showNoMoreRecommendProductData() {
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void disableLoadMore() {
        // Turns loading-more off and shows the no-more-data state in one step.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_my_store;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void initPresenter(MyAMPStorePresenter presenter) {
        // Both constructor arguments are this activity; savedInstanceState here is a field, not a
        // parameter of this method.
        mPresenter = new MyAMPStorePresenter(this, this);

        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before the base class tears down the activity.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The item id is read but not used, and every menu item is reported as handled.
        item.getItemId();
        return true;
    }


    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // The load-more state is reset and the index set to 1 before loading, so the presenter
        // fetches from the start instead of the next page.
        resetLoadMore();

        mPresenter.setProductsIndex(1);
        mPresenter.loadData();
    }


    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;

    //初始化RecyclerView
    private void initRecyclerView() {


        mAdapter = new MyAmpStoreProductListAdapter(this);
        //放入商品数据
        mAdapter.setmGoodsList(mGoodsList);
        // The wrapper adapter calls loadMore when it wants another page, which reaches
        // mPresenter.loadData() just like a refresh.
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(this, mAdapter, new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(manager);

        // rvItems shows the load-more wrapper, which wraps mAdapter.
        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @OnClick(R.id.iv_share)
    public void onClick() {

        if (myStoreAMPProductResultEntity != null) {

            // The payload comes from CommonConstants.getEshopBean(), not from the stored entity;
            // the entity only gates whether anything is posted.
            EventBusUtils.getDefaultBus().post(new MessageEshopShare(CommonConstants.getEshopBean()));
        }
    }

    public void toProductDetailActivity(String goodsId) {

        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The product id is passed under the extra key "goodsId".
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }


    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Jumps straight to the top row without animation, and only after the adapters exist.
        if (mAdapter != null) {
            rvItems.scrollToPosition(0);
        }
    }
}
