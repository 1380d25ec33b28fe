/*
 * Declares the view and presenter pair for a paged product list screen that is filled from a
 * HomePageAMPMarketResultEntity. The View is bound to AMPSuppliersListPresenter. It also takes
 * swipe-to-refresh, toolbar menu and list-item click callbacks, and it offers switches for
 * loading, data, empty, server-error and network-error pages. The Presenter is typed on this View,
 * so the IBasePresenter/IBaseView generics tie the two sides together.
 */
package com.ralsavan.country.contract;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.GoodlistAdapter;
import com.ralsavan.country.presenter.AMPSuppliersListPresenter;

public class AMPSuppliersListContact {

    public interface View extends IBaseView<AMPSuppliersListPresenter>,
            SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, GoodlistAdapter.OnItemClickLitener {
        void showRefreshing();

        void hideRefreshing();

        /**
         * resetLoadMore, disableLoadMore, showNoMoreRecommendProductData and
         * setLoadMoreRecommendProductData are the View's load-more controls. The contract sets no
         * order in which they must be called.
         */
        void resetLoadMore();

        boolean isHaveData();

        void updateViewAmpProductList(HomePageAMPMarketResultEntity data);

        void loadMore();

        void showLoadingPage();

        void showDataPage();

        void showFailGetRecommendProductData();

        void showNoMoreRecommendProductData();

        void setLoadMoreRecommendProductData();

        void showNoDataPage();

        void showServerErrorPage();

        void showNetErrorPage();

        void initDataPageAfterFailure();

        void disableLoadMore();
    }

    public interface Presenter extends IBasePresenter<View> {
        void loadMore();

        void initRefreshPageBeforeDataLoad();

        void initDataPageAfterFailure();

        void initDataPageAfterSuccess();

        void getAmpProductList();

        void loadData();
    }

}
