/*
 * Shows the signed-in store's AMP product list in a pull-to-refresh, paged RecyclerView, with
 * spinners and a side drawer of text fields for filtering. Loading, paging and filter state live
 * in MyAMPStorePresenter; the fragment passes user actions to it and it calls back through the
 * MyAMPStoreContact.View methods here to switch between status pages and append rows. Every reload
 * follows the same order: reset the load-more footer, set the presenter's products index to 1,
 * then request data. Rows live in mGoodsList, which the list adapter is given, and EventBus
 * messages for deleted products or changed status edit that list in place.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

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
import com.ralsavan.country.framework.ui.base.BaseFragment;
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

public class MyAMPProductFragment extends BaseFragment<MyAMPStorePresenter> implements MyAMPStoreContact.View {

    /**
     * Views are bound by ButterKnife in initView; they are null before that call.
     */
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
    @BindView(R.id.price_type)
    Spinner priceType;
    @BindView(R.id.character_type)
    Spinner characterType;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_product_model)
    EditText etProductModel;
    @BindView(R.id.et_supplier_store_name)
    EditText etSupplierStoreName;
    @BindView(R.id.tv_clear)
    Button tvClear;
    @BindView(R.id.tv_search)
    Button tvSearch;
    @BindView(R.id.ll_drawable_left)
    LinearLayout llDrawableRight;
    @BindView(R.id.dl_drawer)
    DrawerLayout dlDrawer;

    /**
     * Adapter for the product rows; it is wrapped by loadMoreRecyclerViewAdapter, which is what
     * rvItems actually displays.
     */
    private MyAmpStoreProductListAdapter mAdapter;

    /**
     * Wrapper that adds the paging footer and asks for the next page when the list reaches the
     * end; its state is driven by the presenter callbacks below.
     */
    private LoadMoreRecyclerViewAdapter loadMoreRecyclerViewAdapter;

    private MyStoreAMPProductResultEntity myStoreAMPProductResultEntity;
    /**
     * Row data for mAdapter; pages are appended here and the EventBus handlers remove or change
     * rows by index.
     */
    private List<MyStoreAMPProductResultEntity.GoodsList> mGoodsList = new ArrayList<>();

    int tag = 1;

    /**
     * True until the first selection callback has arrived; Spinners report their initial selection
     * once laid out, and that callback must not trigger a reload.
     */
    boolean isSpinnerFirst = true;

    @Override
    protected String getLoggerTag() {
        return MyAMPProductFragment.class.getSimpleName();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Must run before any bound field is touched, including by initRecyclerView below.
        ButterKnife.bind(this, contentView);

        // Starts the refresh indicator 46dp above the top edge and pulls it down to 30dp.
        srlHomeContainer.setProgressViewOffset(false,
                -UIUtils.dip2px(46.0F),
                UIUtils.dip2px(30.0F));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);

        // The adapters must exist before initData starts a load, since the presenter's callbacks
        // call into loadMoreRecyclerViewAdapter.
        initRecyclerView();


        priceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The flag is read here but only cleared by the characterType listener, so this
                // listener ignores selections until characterType has reported once.
                if (!isSpinnerFirst) {
                    mPresenter.setPriceType(position);
                    // A new price filter restarts from page 1 through the normal refresh path.
                    onRefresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        characterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isSpinnerFirst) {
                    mPresenter.setCharacterType(position);
                    onRefresh();
                }
                // Cleared after the check, so the first callback from characterType is skipped and
                // every later one reloads.
                isSpinnerFirst = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the first page using the presenter's default index and filters.
        mPresenter.loadData();
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void onRefresh() {
        // The footer is reset before the index goes back to 1, so a previous "no more data" or
        // failed state does not block paging on the new list.
        resetLoadMore();
        mPresenter.setProductsIndex(1);
        mPresenter.loadData();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_product;
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void initPresenter(MyAMPStorePresenter presenter) {
        // The presenter argument is not used; a new presenter is built from this fragment and the
        // context.
        mPresenter = new MyAMPStorePresenter(getContext(), this);
        mPresenter.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_search, R.id.tv_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // Opens the filter drawer only if it is not already open.
                if (!dlDrawer.isDrawerOpen(llDrawableRight)) {
                    dlDrawer.openDrawer(llDrawableRight);
                }

                break;
            case R.id.tv_clear:
                // Clearing empties all three filter fields and reloads page 1 through the
                // presenter's no-argument request, so results come back unfiltered by text.
                etProductName.setText("");
                etProductModel.setText("");
                etSupplierStoreName.setText("");

                if (dlDrawer.isDrawerOpen(llDrawableRight)) {
                    dlDrawer.closeDrawer(llDrawableRight);
                }

                resetLoadMore();
                mPresenter.setProductsIndex(1);
                mPresenter.getMyAmpProductList();

                break;
            case R.id.tv_search:

                if (dlDrawer.isDrawerOpen(llDrawableRight)) {
                    dlDrawer.closeDrawer(llDrawableRight);
                }
                resetLoadMore();
                mPresenter.setProductsIndex(1);
                // Each filter is trimmed, so input of "  abc " is sent as "abc" and
                // whitespace-only input as an empty string.
                mPresenter.getMyAmpProductList(etProductName.getText().toString().trim(), etProductModel.getText().toString().trim(), etSupplierStoreName.getText().toString().trim());

                break;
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
        // Counts items in the wrapper adapter set on rvItems, not in mAdapter directly.
        return rvItems.getAdapter().getItemCount() > 0;
    }

    @Override
    public void resetLoadMore() {
        // Returns the footer to its idle state so paging can be requested again.
        loadMoreRecyclerViewAdapter.resetLoadMoreState();
    }

    @Override
    public void loadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void showLoadingPage() {
        // Each show*Page method makes exactly one of the four status pages visible, or none for
        // the data page, and hides the list unless data is shown.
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
        // Stops any loading state first, then marks the end of data, so the footer stops asking
        // for more pages.
        loadMoreRecyclerViewAdapter.setLoadingMore(false);
        loadMoreRecyclerViewAdapter.setNoMoreData();
    }

    @Override
    public void showFailGetRecommendProductData() {
        loadMoreRecyclerViewAdapter.setLoadingMoreFailed();
    }

    @Override
    public void initDataPageAfterFailure() {
        // After a failure the list that is already loaded stays visible, the refresh spinner
        // stops, and paging is shut off.
        showDataPage();
        hideRefreshing();
        showNoMoreRecommendProductData();
    }

    @Override
    public void updateViewMyEStore(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity) {
        // A products index of 2 is taken as the first page having arrived: the entity is kept and
        // earlier rows are dropped; any other index appends the page to the rows already shown.
        if (mPresenter.getProductsIndex() == 2) {
            this.myStoreAMPProductResultEntity = myStoreAMPProductResultEntity;
            mGoodsList.clear();
        }

        this.mGoodsList.addAll(myStoreAMPProductResultEntity.getGoodsList());
        // Refreshes every row, because cleared and appended rows can change all positions at once.
        mAdapter.notifyDataSetChanged();

        // Puts the footer back into its loading state after new data arrives.
        loadMoreRecyclerViewAdapter.setLoadingMore();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment's own destroy logic runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    private void initRecyclerView() {
        mAdapter = new MyAmpStoreProductListAdapter(getContext());
        // From here on, mGoodsList is the list the update and event methods change before
        // notifying mAdapter.
        mAdapter.setmGoodsList(mGoodsList);
        loadMoreRecyclerViewAdapter = new LoadMoreRecyclerViewAdapter(getContext(), mAdapter,
                new LoadMoreRecyclerViewAdapter.RequestToLoadMoreListener() {

                    @Override
                    public void onLoadMoreRequested() {
                        // The footer's request is sent to the presenter through loadMore.
                        MyAMPProductFragment.this.loadMore();
                    }
                });

        LinearLayoutManager llmStyle1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(llmStyle1);

        rvItems.setAdapter(loadMoreRecyclerViewAdapter);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        if (mAdapter != null) {
            // The fab scrolls straight to the top without animation; nothing happens until the
            // adapters have been created in initView.
            rvItems.scrollToPosition(0);
        }
    }

    public void toLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        // The detail screen gets the product id under the "goodsId" extra.
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the list and adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAmpProduct(MessageDeleteProduct messageDeleteProduct) {
        if (messageDeleteProduct.type == MessageDeleteProduct.PRODUCTS_DELETE_RESULT) {
            // removeFrom returns the index of the removed row, or a negative value when no row
            // matched, and then nothing is notified.
            int i = messageDeleteProduct.removeFrom(mGoodsList);
            if (i >= 0) {
                mAdapter.notifyItemRemoved(i);
                // Rows after the removed one move up by one, so their positions are redrawn too.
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
        // Only status-result messages are handled; other message types are ignored.
        if (messageUpdateProductStatus.type == MessageUpdateProductStatus.PRODUCTS_UPDATE_STATUS_RESULT) {
            int i = messageUpdateProductStatus.applyTo(mGoodsList);
            if (i >= 0) {
                // Only the one changed row is redrawn, so its position in the list stays the same.
                mAdapter.notifyItemChanged(i);
            }
        }
    }
}
