/*
 * Lists a store's goods page by page. loadPage posts the storeId, pageNo and a pageSize of 10;
 * onPageLoaded replaces dataList for page 1 and appends to it for later pages. dataList is shared
 * with StoreGoodsItemAdapter. pageNo, isLoading and hasMore gate the scroll listener, so the next
 * page is requested only when a downward scroll reaches the bottom, no request is in flight, and
 * the last page had items. Item taps handled by onGoodsMessage on the main thread open product
 * detail for a card, and for the cart icon they open the quick cart or login.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.StoreGoodsResult;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.StoreGoodsItemAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 门店首页：按newStartIntent传入的门店id分页读取门店商品（store/selectGoodsByStoreId），用StoreGoodsItemAdapter显示，门店名作标题
 */
public class StoreDetailIndexActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * The last page that loaded successfully. It only advances in onPageLoaded, so after a failed
     * request the next scroll asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Set for the duration of a request so that repeated scroll callbacks do not start duplicate
     * loads.
     */
    private boolean isLoading;
    /**
     * Becomes false once a page comes back with no items, which stops further paging.
     */
    private boolean hasMore = true;
    private static final String KEY_STORE_ID = "storeId";
    private static final String KEY_STORE_NAME = "storeName";

    private final List<StoreGoodsResult.DataBean.GoodsListBean> dataList = new ArrayList<>();
    private StoreGoodsItemAdapter adapter;

    /**
     * The store id and name travel as extras, read back by loadPage and initToolbar.
     */
    public static Intent newStartIntent(Context context, long storeId, String storeName) {
        Intent intent = new Intent(context, StoreDetailIndexActivity.class);
        intent.putExtra(KEY_STORE_ID, storeId);
        intent.putExtra(KEY_STORE_NAME, storeName);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return StoreDetailIndexActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        String storeName = getIntent().getStringExtra(KEY_STORE_NAME);
        // With no store name, the generic stores title is shown.
        toolbar.setTitle(storeName == null ? getString(R.string.screens_title_stores) : storeName);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolling, and canScrollVertically(1) returning
                // false means the list has reached its bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !isLoading) {
                    loadPage(pageNo + 1);
                }
            }
        });
        adapter = new StoreGoodsItemAdapter(dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadPage(final int page) {
        isLoading = true;
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/" + InterfaceConstants.ToAfricaApiNames_B2C.STORES_GOODS_LIST);
        // If the extra is missing, storeId 0 is sent.
        httpCore.putBody("storeId", getIntent().getLongExtra(KEY_STORE_ID, 0));
        httpCore.putBody("pageNo", page);
        httpCore.putBody("pageSize", 10);
        httpCore.doPost(new RequestCallback<StoreGoodsResult>(new SingleResultParser<StoreGoodsResult>() {
            @Override
            public StoreGoodsResult parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, StoreGoodsResult.class);
            }
        }) {
            @Override
            public void onUISuccess(StoreGoodsResult result) {
                // A null result or null data becomes a null list, which onPageLoaded treats as an
                // empty page.
                onPageLoaded(page, result == null ? null : result.getData() == null ? null : result.getData().getGoodsList());
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onPageFailed();
            }
        });
    }

    /**
     * StoreGoodsItemAdapter的点击：15 商品卡片打开商品详情，16 购物车图标打开快速购物车（未登录先去登录）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMessage(MessageGoods messageGoods) {
        // The card opens product detail with the goodsId as a string. The cart path below parses
        // the same id as a long.
        if (messageGoods.type == MessageGoods.STORE_GOODS_ITEM) {
            startActivity(new Intent(this, ProductDetailActivity.class).putExtra("goodsId", messageGoods.storeGoodsBean.getGoodsId()));
        } else if (messageGoods.type == MessageGoods.STORE_GOODS_ADD_TO_CART) {
            // A logged-out user is sent to login instead of the quick cart.
            startActivity(CommonConstants.getUserInfoBean() == null ? LoginActivity.getStartIntent(this)
                    : ProductInfoForCartActivity.newStartInent(this, Long.parseLong(messageGoods.storeGoodsBean.getGoodsId())));
        }
    }

    private void onPageLoaded(int page, List<StoreGoodsResult.DataBean.GoodsListBean> items) {
        isLoading = false;
        // Page 1 replaces the existing list, so the first load starts from empty.
        if (page == 1) {
            dataList.clear();
        }
        if (items != null) {
            dataList.addAll(items);
        }
        // pageNo records the page just loaded, so the next scroll requests page + 1.
        pageNo = page;
        // hasMore depends only on whether this page had items. For example, if page 3 returns 4
        // items, paging continues; page 4 then returns none and paging stops, so a short page
        // still costs one more request.
        hasMore = items != null && !items.isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPageFailed() {
        isLoading = false;
        // The error text appears only when there is nothing to show. With items already loaded, a
        // failed page leaves the list untouched, and because isLoading is cleared the next scroll
        // retries.
        if (dataList.isEmpty()) {
            tvEmpty.setText(R.string.error_network);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
