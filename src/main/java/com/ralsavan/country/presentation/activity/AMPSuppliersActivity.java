/*
 * Shows one supplier's product list in a pull-to-refresh, load-more RecyclerView, with a store
 * header and share and copy-all actions. initView reads supplierId from the intent, locks the
 * drawer, wires the refresh layout and builds the list, and initData then asks the presenter for
 * the first load. The presenter answers through the contract methods: updateViewStore fills
 * mGoodsList, which the adapter shares, and the show*Page methods switch which status page is
 * visible. onRefresh resets load-more and sets the presenter's products index to 1 before
 * reloading. EventBus deletion messages remove the matching goods from the list in place.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.contract.AMPSuppliersContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.FlowRadioGroup;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapter;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.AMPMarketProductsListAdapter;
import com.ralsavan.country.presenter.AMPSuppliersPresenter;
import com.ralsavan.country.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMPSuppliersActivity extends BaseToolbarCompatActivity<AMPSuppliersPresenter>
        implements AMPSuppliersContact.View {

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
    @BindView(R.id.iv_store_logo)
    ImageView mIvStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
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
    DrawerLayout dlDrawer;/*抽屉菜单*/

    private AMPMarketProductsListAdapter mAdapter;
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;
    /**
     * This is the same list instance handed to mAdapter in initRecyclerView, so it is changed only
     * in place (clear, addAll, remove) and each change is followed by an adapter notify call;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mGoodsList = new ArrayList<>();
    /**
     * Holds -1 when the intent has no "supplierId" extra; it is passed unchanged to every load and
     * copy request.
     */
    private Long mSupplierId;
    /**
     * Set only by an updateViewStore call made while the products index is 2; onClick and
     * showShare read its eshop.
     */
    private MyStoreAMPProductResultEntity myStoreAMPProductResultEntity;
    int tag = 1;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.supplier_tx);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setNavigationIcon(R.drawable.title_back);
        // 设置Toolbar菜单的点击事件
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected String getLoggerTag() {
        return AMPSuppliersActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_suppliers_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to come first, because every @BindView field used below is null until it
        // runs.
        ButterKnife.bind(AMPSuppliersActivity.this);
        //获取上一个页面的参数
        mSupplierId = getIntent().getLongExtra("supplierId", -1);
        //禁用滑出抽屉
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //刷新控件设置
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46),
                UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // The activity is the refresh listener, so a swipe runs onRefresh.
        srlHomeContainer.setOnRefreshListener(this);

        initRecyclerView();
        // GoodlistUseCase.RequestValue.option is a static value read once when the view is built.
        // Values 8 and 9 hide the price and source rows and relabel the two title fields, and any
        // other value keeps the layout's own labels.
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
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load is the same call that loadMore makes, so the paging position is kept by
        // the presenter, not by this activity.
        mPresenter.loadData(mSupplierId);
    }

    /**
     * 显示刷新效果
     */
    @Override
    public void showRefreshing() {
        srlHomeContainer.setRefreshing(true);
    }

    /**
     * 隐藏刷新效果
     */
    @Override
    public void hideRefreshing() {
        srlHomeContainer.setRefreshing(false);
    }

    /**
     * 是否有数据
     */
    @Override
    public boolean isHaveData() {
        // This reads the adapter attached to rvItems, which is loadMoreRecyclerViewAdapter from
        // initRecyclerView, so it must not be called before initView has run.
        return rvItems.getAdapter().getItemCount() > 0;
    }

    /**
     * 重置LoadMoreState
     */
    @Override
    public void resetLoadMore() {
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        // Unlike onRefresh, this does not reset the products index, so the presenter continues
        // from its current position.
        mPresenter.loadData(mSupplierId);
    }

    @Override
    public void showLoadingPage() {
        // Each show*Page method sets all four status pages and the list together, so only one of
        // them is visible at a time; a new state has to be added to all five methods.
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
     * The list is shown again and the footer is marked as having no more data, so scrolling to the
     * end requests nothing until onRefresh calls resetLoadMore.
     */
    @Override
    public void initDataPageAfterFailure() {
        //1. 显示数据页面
        showDataPage();
        //2. 影藏刷新
        hideRefreshing();
        //3.显示没有更多数据
        showNoMoreRecommendProductData();
    }

    @Override
    public void updateViewStore(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity) {
        // The case is chosen by the presenter's products index. At index 2 the header is updated
        // and the list is cleared before the new goods are added; at any other index the goods are
        // only appended to what is already shown.
        if (mPresenter.getProductsIndex() == 2){
            this.myStoreAMPProductResultEntity = myStoreAMPProductResultEntity;
            // Without an eshop the header keeps whatever it showed before, and the share button
            // stays inert while the stored entity has no eshop.
            if (myStoreAMPProductResultEntity.getEshop() != null) {
                PicassoUtils.setPicture2(AMPSuppliersActivity.this,
                        myStoreAMPProductResultEntity.getEshop().getEshopLogo(),
                        mIvStoreLogo,
                        R.drawable.icon_default_ken,
                        R.drawable.icon_default_ken);
                mTvStoreName.setText(Html.fromHtml(UIUtils.getApplicationContext()
                        .getString(R.string.e_store_name, myStoreAMPProductResultEntity.getEshop().getEshopName())));
            }
            this.mGoodsList.clear();
        }

        // notifyDataSetChanged covers both the clear and the append, which can happen in one call.
        this.mGoodsList.addAll(myStoreAMPProductResultEntity.getGoodsDTOList());
        mAdapter.notifyDataSetChanged();
        // This re-enables the load-more footer, so the next scroll to the end can request another
        // page.
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void copyAllProductSuccess() {
        // A successful copy reloads from index 1 by going through onRefresh.
        onRefresh();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the list and adapter changes
     * below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAmpProduct(MessageDeleteProduct messageDeleteProduct){
        // Only PRODUCTS_DELETE_RESULT messages are handled; other message types are ignored.
        if (messageDeleteProduct.type == MessageDeleteProduct.PRODUCTS_DELETE_RESULT){
            for (int i = 0; i< mGoodsList.size(); i++){
                if (mGoodsList.get(i).getId() == messageDeleteProduct.goodsId){
                    // Only the first matching item is removed. For example, with 5 items and a
                    // match at 2, item 2 is removed, notifyItemRemoved(2) is sent, and
                    // notifyItemRangeChanged(2, 4) rebinds the rows that moved up.
                    mGoodsList.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    mAdapter.notifyItemRangeChanged(i,mGoodsList.size());
                    break;
                }
            }
        }
    }

    @Override
    public void showNoMoreRecommendProductData() {
        //上拉到底不在触发上拉加载
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void disableLoadMore() {
        // Load-more is switched off both ways: the loading flag is cleared and the footer is set
        // to no more data.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public void initPresenter(AMPSuppliersPresenter presenter) {
        // Builds the presenter with this activity as both constructor arguments and stores it in
        // mPresenter, through which every load and copy request goes.
        mPresenter = new AMPSuppliersPresenter(this,this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return true;
    }

    public void toLoginActivity() {
        startActivity(new Intent(AMPSuppliersActivity.this, LoginActivity.class));
    }

    @Override
    public void onRefresh() {
        // The load-more state is reset first so the footer accepts new pages. The index is then
        // set to 1 before loading, so the request starts the list again.
        resetLoadMore();
        mPresenter.setProductsIndex(1);
        mPresenter.loadData(mSupplierId);
    }

    private void initRecyclerView() {
        mAdapter = new AMPMarketProductsListAdapter(this);
        mAdapter.setmRecyclerListEshop(mGoodsList);
        // The load-more wrapper's callback runs loadMore when the user scrolls to the end, and the
        // wrapper, not mAdapter, is what rvItems displays.
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(this, mAdapter,
                new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(manager);
        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @OnClick({R.id.iv_share,R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Sharing waits until updateViewStore has stored an entity with an eshop, which
                // showShare reads.
                if (myStoreAMPProductResultEntity != null
                        && myStoreAMPProductResultEntity.getEshop() != null) {
                    showShare();
                }
                break;
            case R.id.tv_copy:
                // When the copy succeeds, the presenter calls copyAllProductSuccess, which
                // refreshes the list.
                mPresenter.copyAllProduct(mSupplierId);
                break;
            default:
                break;
        }
    }

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The id travels as a String extra under "goodsId".
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Jumps to the top without animation, and only once the list adapter exists.
        if (mAdapter != null) {
            rvItems.scrollToPosition(0);
        }
    }

    private void showShare() {
        // The share text is the eshop name, a newline, and a link. String.replace swaps every
        // occurrence of "api" in the root URL for "m", not just the first one. The link ends with
        // the current user's id, not mSupplierId, and the caller must already have checked that
        // the eshop is not null.
        ShareUtil.getInstance().share(this,
                myStoreAMPProductResultEntity.getEshop().getEshopName() + "\n" +
                        InterfaceConstants.COMMON_URL_ROOT.replace("api", "m") +
                        "/amp/eshop/list/" + CommonConstants.getUserInfoBean().getId());
    }
}
