/*
 * Contract for the AMP exclusive goods list. The presenter is itself the refresh and load-more
 * listener for the RefreshLoadMoreAdapter and the SwipeRefreshLayout. A refreshed first page goes
 * to refreshDataListSuccess and later pages go to loadMoreOrderListSuccess.
 */
package com.ralsavan.country.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AMPExclusiveActivityPresenter;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * AMP专享商品列表：下拉刷新、上拉加载更多
 */
public class AMPExclusiveContact {

    public interface View extends IBaseView<AMPExclusiveActivityPresenter>, BasePageStateContract.View {

        /**
         * Exposes the adapter that the presenter listens to, so the presenter can reach it.
         */
        RefreshLoadMoreAdapter getRefreshLoadmoreAdapter();

        /**
         * Only the refresh callback carries data; the load-more callback has no parameters.
         */
        void refreshDataListSuccess(List<AMPExclusiveGoodsResultBean.DataListBean> dataList);

        void loadMoreOrderListSuccess();
    }

    /**
     * Presenter同时是列表的刷新和加载更多监听
     */
    public interface Presenter extends IBasePresenter<View>, RefreshLoadMoreAdapter.OnLoadMoreBottomListener,
            RefreshLoadMoreAdapter.OnRefreshStateListener, SwipeRefreshLayout.OnRefreshListener {

        /**
         * This onCreate takes no Bundle, unlike the lifecycle contract's version.
         */
        void onCreate();
    }
}
