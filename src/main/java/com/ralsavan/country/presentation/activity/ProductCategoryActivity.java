package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.ProductItemAdatper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 某一类目的商品列表：按"categoryId"经GoodlistDataSourceImpl分页读取，用ProductItemAdatper显示，"categoryName"作标题
 */
public class ProductCategoryActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    private int pageNo = 1;
    private boolean isLoading;
    private boolean hasMore = true;
    private final List<ProductItemBean> dataList = new ArrayList<>();
    private ProductItemAdatper adapter;
    private final GoodlistDataSourceImpl dataSource = new GoodlistDataSourceImpl();

    @Override
    protected String getLoggerTag() {
        return ProductCategoryActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        String title = getIntent().getStringExtra("categoryName");
        toolbar.setTitle(title == null ? getString(R.string.screens_title_goods) : title);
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
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !isLoading) {
                    loadPage(pageNo + 1);
                }
            }
        });
        adapter = new ProductItemAdatper(dataList, (productItemBean, position) -> toProductDetail(productItemBean), this);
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
        String categoryId = getIntent().getStringExtra("categoryId");
        dataSource.getGoodlistInfoBaseId(categoryId == null ? "" : categoryId, page, new RequestCallback<GoodsListResultModel>(new SingleResultParser<GoodsListResultModel>() {
            @Override
            public GoodsListResultModel parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GoodsListResultModel.class);
            }
        }) {
            @Override
            public void onUISuccess(GoodsListResultModel result) {
                onPageLoaded(page, result == null ? null : result.getDataList());
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onPageFailed();
            }
        });
    }

    private void onPageLoaded(int page, List<ProductItemBean> items) {
        isLoading = false;
        if (page == 1) {
            dataList.clear();
        }
        if (items != null) {
            dataList.addAll(items);
        }
        pageNo = page;
        hasMore = items != null && !items.isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPageFailed() {
        isLoading = false;
        if (dataList.isEmpty()) {
            tvEmpty.setText(R.string.error_network);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void toProductDetail(ProductItemBean item) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("goodsId", item.getGoodsId());
        startActivity(intent);
    }

    /**
     * 商品上"赊销"说明的点击：已登录时打开信用额度页，否则先登录
     */
    public void onCreditCheck() {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
        } else {
            startActivity(CreditLimitsActivity.newStartIntent(this));
        }
    }
}
