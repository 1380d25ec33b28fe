/*
 * Shows a paged product list whose source is picked once from the launching Intent. A brand id
 * wins first. Without one, the group-deal tag loads through GoodlistUseCase into its own list and
 * adapter, tags 4 and 5 query supplier goods, and anything else is a keyword search. initView
 * fixes brandId, tag and the adapter, initData loads page 1, and the scroll listener asks for the
 * next page. Both loaders end in onPageLoaded or onPageFailed, which share pageNo, isLoading and
 * hasMore to gate further loads and to switch the empty or error text.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.GoodlistAdapter;
import com.ralsavan.country.presentation.adapter.GroupDealProductAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表。按"GoodlistTag"选择数据：2按关键字（"GoodlistTagKeyword"）搜索，4按供应商（"SupplierIdFlag"）的类目
 * （"GoodlistTagId"），5为供应商（"GoodlistTagId"）的全部商品，10为团购商品（GoodlistUseCase）；
 * newStartBrandIdSearchIntent按品牌搜索。"SupplierTagName"或关键字作标题。滑到底部加载下一页。
 * 团购行的点击由GroupDealProductAdapter经EventBus发出，由首页处理
 */
public class GoodlistActivity extends BaseToolbarCompatActivity {

    private static final String KEY_TAG = "GoodlistTag";
    private static final String KEY_KEYWORD = "GoodlistTagKeyword";
    private static final String KEY_TAG_ID = "GoodlistTagId";
    private static final String KEY_SUPPLIER_ID = "SupplierIdFlag";
    private static final String KEY_TAG_NAME = "SupplierTagName";
    private static final String KEY_BRAND_ID = "GoodlistBrandId";

    private static final int TAG_KEYWORD = 2;
    private static final int TAG_SUPPLIER_CATEGORY = 4;
    private static final int TAG_SUPPLIER_ALL = 5;

    private RecyclerView rvList;
    private TextView tvEmpty;

    /**
     * Only one of the two lists is used on a given screen, matching the adapter chosen in
     * initView; the other stays empty.
     */
    private final List<ProductItemBean> goodsList = new ArrayList<>();
    private final List<GroupDealListBean.DataListBean> groupDealList = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private final GoodlistDataSourceImpl dataSource = new GoodlistDataSourceImpl();

    private int tag;
    private String brandId;
    /**
     * This is the last page that loaded successfully. It moves only in onPageLoaded, so a page
     * that failed is requested again on the next scroll to the bottom.
     */
    private int pageNo = 1;
    private boolean isLoading;
    /**
     * Turns false when a page comes back empty, which stops the scroll listener from asking for
     * more.
     */
    private boolean hasMore = true;

    /**
     * 按品牌搜索。品牌id用单独的键传，调用方可能另外以"GoodlistTag"放入品牌名
     */
    public static Intent newStartBrandIdSearchIntent(Context context, String brandId) {
        Intent intent = new Intent(context, GoodlistActivity.class);
        intent.putExtra(KEY_BRAND_ID, brandId);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return GoodlistActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        String title = getIntent().getStringExtra(KEY_TAG_NAME);
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra(KEY_KEYWORD);
        }
        toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.screens_title_goods) : title);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        tag = getIntent().getIntExtra(KEY_TAG, 0);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // This is the same test as in loadPage: a brand id overrides the group-deal tag, so both
        // places must change together.
        if (brandId == null && tag == GoodlistUseCase.OPTION_GROUP_DEAL_LIST) {
            adapter = new GroupDealProductAdapter(groupDealList, null);
        } else {
            adapter = new GoodlistAdapter(this, goodsList);
        }
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means scrolling down, and canScrollVertically(1) returning false means
                // the bottom is reached. isLoading keeps repeated scroll events from sending
                // several requests for the same page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !isLoading) {
                    loadPage(pageNo + 1);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadPage(final int page) {
        // Set before dispatching; the success path and the failure path both clear it.
        isLoading = true;
        if (brandId == null && tag == GoodlistUseCase.OPTION_GROUP_DEAL_LIST) {
            loadGroupDeals(page);
            return;
        }
        RequestCallback<GoodsListResultModel> callback = new RequestCallback<GoodsListResultModel>(new SingleResultParser<GoodsListResultModel>() {
            @Override
            public GoodsListResultModel parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GoodsListResultModel.class);
            }
        }) {
            @Override
            public void onUISuccess(GoodsListResultModel result) {
                // A null result or null list counts as an empty page, which ends paging.
                List<ProductItemBean> items = result == null || result.getDataList() == null
                        ? new ArrayList<ProductItemBean>() : result.getDataList();
                onPageLoaded(page, items, goodsList);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onPageFailed();
            }
        };
        Intent intent = getIntent();
        // The order is: brand id, then supplier category (which reads both the supplier id and the
        // category id extras), then the supplier's whole catalogue, else keyword search. A missing
        // keyword is sent as an empty string.
        if (brandId != null) {
            dataSource.getGoodlistInfoBaseBrandId(brandId, page, callback);
        } else if (tag == TAG_SUPPLIER_CATEGORY) {
            dataSource.getSupplierGoodsInfo(intent.getStringExtra(KEY_SUPPLIER_ID), intent.getStringExtra(KEY_TAG_ID), page, callback);
        } else if (tag == TAG_SUPPLIER_ALL) {
            dataSource.getGoodlistSupplierByProductInfo(intent.getStringExtra(KEY_TAG_ID), page, callback);
        } else {
            String keyword = intent.getStringExtra(KEY_KEYWORD);
            dataSource.getGoodlistInfoBaseKeyword(keyword == null ? "" : keyword, page, callback);
        }
    }

    private void loadGroupDeals(final int page) {
        GoodlistUseCase.RequestValue requestValue = new GoodlistUseCase.RequestValue();
        // The option is assigned as a static field of RequestValue, while the page is set on this
        // instance.
        GoodlistUseCase.RequestValue.option = GoodlistUseCase.OPTION_GROUP_DEAL_LIST;
        requestValue.page = page;
        UseCaseHandler.getInstance().execute(new GoodlistUseCase(), requestValue, new UseCase.UseCaseCallback<GoodlistUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(GoodlistUseCase.ResponseValue response) {
                GroupDealListBean bean = response.groupDealListBean;
                List<GroupDealListBean.DataListBean> items = bean == null || bean.getDataList() == null
                        ? new ArrayList<GroupDealListBean.DataListBean>() : bean.getDataList();
                onPageLoaded(page, items, groupDealList);
            }

            @Override
            public void onError(Exception error) {
                onPageFailed();
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append. Example: page 1 returns 10 items, then page
     * 2 returns 0. That leaves 10 rows, pageNo 2 and hasMore false. The empty text is reset to "no
     * data" here because onPageFailed may have switched it to the network error.
     */
    private <T> void onPageLoaded(int page, List<T> items, List<T> target) {
        isLoading = false;
        if (page == 1) {
            target.clear();
        }
        target.addAll(items);
        pageNo = page;
        hasMore = !items.isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(target.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPageFailed() {
        isLoading = false;
        // The error text appears only when nothing is shown yet. A failed later page keeps the
        // current rows and shows no message.
        if (pageNo == 1 && adapter.getItemCount() == 0) {
            tvEmpty.setText(R.string.error_network);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
