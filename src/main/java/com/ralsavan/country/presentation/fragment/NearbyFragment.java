/*
 * Lists nearby stores page by page, with a header row, pull-to-refresh and load-more at the
 * bottom. Every request goes through loadPage. It posts the page number, page size, sort type and,
 * when known, the last location, then either replaces the list (page 1) or extends it. dataList
 * holds the header plus the stores and feeds the delegation adapter, which is wrapped by
 * RefreshLoadMoreAdapter. storeList holds only the stores, for the map screen. requestSeq makes
 * responses from a superseded refresh be dropped. showPage keeps exactly one of the five full-page
 * views visible.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.ralsavan.country.R;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.NearbyPageGoodsHeaderModel;
import com.ralsavan.country.data.bean.model.StoreListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageNearbyFragment;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.StoreMapsActivity;
import com.ralsavan.country.presentation.adapter.delegates.NearbyPageGoodsHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.NearbyStoreItemDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部的“附近”标签：按当前位置分页列出附近的店铺。标题行可切换“促销优先”或“距离最近”排序，或在地图上查看已加载的店铺。
 */
public class NearbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadMoreAdapter.OnLoadMoreBottomListener {

    /**
     * 排序方式：1 促销优先，2 距离最近
     */
    public static final int SORT_PROMOTION = 1;
    /**
     * The default sort. It is sent with every request, and a change only takes effect through a
     * fresh page-1 load.
     */
    public static final int SORT_NEAREST = 2;

    /**
     * A page with fewer stores than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.srl_nearby)
    SwipeRefreshLayout srlNearby;
    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * After a successful page-1 load, element 0 is always the header model, followed by the stores
     * in load order.
     */
    private final List<BaseAdapterItem> dataList = new ArrayList<>();
    /**
     * Declared as ArrayList because putParcelableArrayListExtra requires that type.
     */
    private final ArrayList<StoreListResultBean.DataListBean> storeList = new ArrayList<>();
    private NearbyPageItemAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    /**
     * A single request object is reused, and loadPage resets it first so no URL or body values
     * from the last request carry over.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
    private int sortType = SORT_NEAREST;
    /**
     * The last page that loaded successfully. It only advances on success, so a retry asks for the
     * same next page.
     */
    private int pageNo = 1;
    /**
     * Incremented by each page-1 load. Responses carrying an older number are ignored.
     */
    private int requestSeq = 0;

    public static NearbyFragment newInstance() {
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected String getLoggerTag() {
        return NearbyFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * No presenter is used. This fragment calls the network directly.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        srlNearby.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlNearby.setOnRefreshListener(this);
        adapter = new NearbyPageItemAdapter();
        // The adapter is given the same list object, so whatever dataList holds is what it
        // renders.
        adapter.setItems(dataList);
        // Wraps the item adapter with the load-more footer and registers this fragment for its
        // footer callbacks.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), this, new RefreshLoadMoreAdapter.SimpleRefreshStateListener());
        rvNearby.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNearby.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading page until the first response picks the next page.
        showPage(pageLoading);
        onRefresh();
    }

    /**
     * 标题行的三个按钮：0 地图，1 促销，2 最近
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeaderOption(MessageNearbyFragment message) {
        // Other type values are ignored. The map receives the stores loaded so far, not a fresh
        // query.
        switch (message.type) {
            case 0:
                Intent intent = new Intent(getActivity(), StoreMapsActivity.class);
                intent.putParcelableArrayListExtra("storeList", storeList);
                startActivity(intent);
                break;
            case 1:
                // Changing the sort restarts from page 1 with a new sequence number, which
                // discards any in-flight response.
                sortType = SORT_PROMOTION;
                onRefresh();
                break;
            case 2:
                sortType = SORT_NEAREST;
                onRefresh();
                break;
        }
    }

    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        // All three state pages retry the same way: show loading, then reload page 1.
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    /**
     * 最近一次已知的位置；没有定位权限或还没有定位结果时为 null，服务端此时按默认位置排序
     */
    private Location getLastLocation() {
        try {
            // Among the enabled providers, keeps the fix with the newest timestamp. For example, a
            // fix at time 100 and another at time 200 yield the second.
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }

    private void loadPage(final int page) {
        // A refresh bumps the counter, while load-more reuses the current value. For example, a
        // refresh sets it to 3 and a load-more also carries 3. If another refresh moves it to 4
        // before that load-more returns, the 3 response is dropped.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.NEARBYB_STORES));
        httpCore.putBody("pageNo", page);
        httpCore.putBody("pageSize", PAGE_SIZE);
        httpCore.putBody("sortType", sortType);
        Location location = getLastLocation();
        // Coordinates are sent only when a location is known.
        if (location != null) {
            httpCore.putBody("latitude", location.getLatitude());
            httpCore.putBody("longitude", location.getLongitude());
        }
        httpCore.doPost(new RequestCallback<StoreListResultBean>(new SingleResultParser<StoreListResultBean>() {
            @Override
            public StoreListResultBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, StoreListResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(StoreListResultBean result) {
                // Skips work if the fragment is no longer added or a newer refresh has started,
                // since the views or list would be stale.
                if (!isAdded() || seq != requestSeq) {
                    return;
                }
                srlNearby.setRefreshing(false);
                // Any code other than 1 counts as a server error. On page 1 it replaces the whole
                // view, and on later pages only the footer shows the error, so loaded rows stay.
                if (result == null || result.getCode() != 1) {
                    if (page == 1) {
                        showPage(pageServerErrorRetry);
                    } else {
                        refreshLoadMoreAdapter.setLoadMoreErrorServer();
                    }
                    return;
                }
                // A null list is treated as empty rather than failing.
                List<StoreListResultBean.DataListBean> stores = result.getDataList() == null
                        ? new ArrayList<StoreListResultBean.DataListBean>() : result.getDataList();
                pageNo = page;
                if (page == 1) {
                    dataList.clear();
                    storeList.clear();
                    // The header is re-added after clearing, so it stays first.
                    dataList.add(new NearbyPageGoodsHeaderModel());
                }
                dataList.addAll(stores);
                storeList.addAll(stores);
                // 刷新模式下适配器只有一行"加载中"，有了数据转为列表加底部加载更多
                refreshLoadMoreAdapter.enableLoadMore();
                // If storeList is empty, only the header would remain, so the no-data page is
                // shown instead.
                showPage(storeList.isEmpty() ? pageNoData : srlNearby);
                // For example, 7 stores means no more pages. Exactly 10 allows another request,
                // which may return 0 and then shows the no-data footer.
                if (stores.size() < PAGE_SIZE) {
                    refreshLoadMoreAdapter.setLoadMoreNoData();
                } else {
                    refreshLoadMoreAdapter.setLoadMoreToLoad();
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                if (!isAdded() || seq != requestSeq) {
                    return;
                }
                srlNearby.setRefreshing(false);
                // Network failures follow the same split as server errors: a full-page retry on
                // page 1, otherwise a footer error.
                if (page == 1) {
                    showPage(pageNetErrorRetry);
                } else {
                    refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
                }
            }
        });
    }

    /**
     * The swipe-refresh layout counts as the content page, so hiding it here is what lets an error
     * or empty page replace the list.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlNearby.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequest() {
        // Every footer retry path asks for the page after the last successful one. A no-data
        // footer does nothing.
        loadPage(pageNo + 1);
    }

    @Override
    public void onLoadMoreClicked() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onErrorServerRequest() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onErrorNetworkRequest() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onNoDataRequest() {
    }

    @Override
    public void onErrorCustomRequest() {
        loadPage(pageNo + 1);
    }

    /**
     * 附近列表：标题行加店铺行
     */
    static class NearbyPageItemAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {

        NearbyPageItemAdapter() {
            delegatesManager.addDelegate(new NearbyPageGoodsHeaderDelegate());
            delegatesManager.addDelegate(new NearbyStoreItemDelegate());
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }
}
