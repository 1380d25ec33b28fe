package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.ralsavan.country.R;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.StoreListResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.delegates.NearbyStoreItemDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 门店列表：分页读取门店（store/list），用NearbyStoreItemDelegate显示，点击门店图片进入门店详情
 */
public class StoreListActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    private int pageNo = 1;
    private boolean isLoading;
    private boolean hasMore = true;
    private final List<BaseAdapterItem> dataList = new ArrayList<>();
    private AbsDelegationAdapter<List<BaseAdapterItem>> adapter;


    @Override
    protected String getLoggerTag() {
        return StoreListActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_stores));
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
        adapter = new AbsDelegationAdapter<List<BaseAdapterItem>>() {
            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        };
        adapter.getDelegatesManager().addDelegate(new NearbyStoreItemDelegate());
        adapter.setItems(dataList);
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
        httpCore.setMethod("/" + InterfaceConstants.ToAfricaApiNames_B2C.NEARBYB_STORES);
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
                onPageLoaded(page, result == null ? null : new ArrayList<BaseAdapterItem>(result.getDataList() == null ? new ArrayList<StoreListResultBean.DataListBean>() : result.getDataList()));
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onPageFailed();
            }
        });
    }

    private void onPageLoaded(int page, List<BaseAdapterItem> items) {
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
}
