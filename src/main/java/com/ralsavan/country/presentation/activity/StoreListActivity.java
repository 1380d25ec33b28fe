/*
 * Loads stores page by page for a paged list screen. The base class asks for a page through
 * requestPage, which posts pageNo and a fixed pageSize of 10 to the B2C API. The JSON reply is
 * parsed with Gson and the page's items go back through onPageLoaded, while a network failure
 * calls onPageFailed. Every row is drawn by a single NearbyStoreItemDelegate.
 */
package com.ralsavan.country.presentation.activity;


import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.StoreListResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.delegates.NearbyStoreItemDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 门店列表：分页读取门店（store/list），用NearbyStoreItemDelegate显示，点击门店图片进入门店详情
 */
public class StoreListActivity extends PagedListActivity<BaseAdapterItem> {

    @Override
    protected String getListTitle() {
        return getString(R.string.screens_title_stores);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<BaseAdapterItem> dataList) {
        return createDelegationAdapter(dataList, new NearbyStoreItemDelegate());
    }

    @Override
    protected void requestPage(final int page) {
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/" + InterfaceConstants.ToAfricaApiNames_B2C.NEARBYB_STORES);
        // The page number is passed through unchanged, so whether paging starts at 0 or 1 is up to
        // the caller in the base class.
        httpCore.putBody("pageNo", page);
        httpCore.putBody("pageSize", 10);
        httpCore.doPost(new RequestCallback<StoreListResultBean>(new SingleResultParser<StoreListResultBean>() {
            @Override
            public StoreListResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, StoreListResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(StoreListResultBean result) {
                // A null result reaches onPageLoaded as null, while a result with a null dataList
                // becomes an empty list. Otherwise the store beans are copied into a new
                // List<BaseAdapterItem>, which lets them join the adapter's item type.
                onPageLoaded(page, result == null ? null : new ArrayList<BaseAdapterItem>(result.getDataList() == null ? new ArrayList<StoreListResultBean.DataListBean>() : result.getDataList()));
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // The error text and the exception are ignored; the base class is only told that
                // the page failed.
                onPageFailed();
            }
        });
    }
}
