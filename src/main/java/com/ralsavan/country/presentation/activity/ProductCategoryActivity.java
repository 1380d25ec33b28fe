/*
 * Lists the goods of one category page by page. Each requestPage call asks GoodlistDataSourceImpl
 * for that page of the intent's categoryId. The JSON reply is parsed with Gson into
 * GoodsListResultModel, and its data list is handed to onPageLoaded; a failure calls onPageFailed
 * instead.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 某一类目的商品列表：按"categoryId"经GoodlistDataSourceImpl分页读取，用ProductItemAdatper显示，"categoryName"作标题
 */
public class ProductCategoryActivity extends ProductItemListActivity {
    private final GoodlistDataSourceImpl dataSource = new GoodlistDataSourceImpl();

    @Override
    protected String getListTitle() {
        String title = getIntent().getStringExtra("categoryName");
        // Falls back to the generic goods title when no categoryName extra is given.
        return title == null ? getString(R.string.screens_title_goods) : title;
    }

    @Override
    protected void requestPage(final int page) {
        String categoryId = getIntent().getStringExtra("categoryId");
        // A missing categoryId is sent as an empty string. page is final so the callback can
        // report which page the reply belongs to.
        dataSource.getGoodlistInfoBaseId(categoryId == null ? "" : categoryId, page, new RequestCallback<GoodsListResultModel>(new SingleResultParser<GoodsListResultModel>() {
            @Override
            public GoodsListResultModel parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GoodsListResultModel.class);
            }
        }) {
            @Override
            public void onUISuccess(GoodsListResultModel result) {
                // A null result is passed on as a null list, the same as a page with no items.
                onPageLoaded(page, result == null ? null : result.getDataList());
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onPageFailed();
            }
        });
    }
}
