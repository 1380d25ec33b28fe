/*
 * Declares the roles for a paged, refreshable AMP product list, with the same view surface as
 * AMPNewsProductsContact: page-state switches, refresh and load-more control, and
 * updateViewAmpProductList for results. The view is itself the swipe-refresh, toolbar-menu and
 * goods-item-click listener.
 */
package com.ralsavan.country.contract;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.GoodlistAdapter;
import com.ralsavan.country.presenter.AMPProductsPresenter;

public class AMPProductsContact {

    public interface View extends IBaseView<AMPProductsPresenter>,
            SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener,
            GoodlistAdapter.OnItemClickLitener {

        void setLoadMoreRecommendProductData();

        void showFailGetRecommendProductData();

        void showNoMoreRecommendProductData();

        void initDataPageAfterFailure();

        void showServerErrorPage();

        void showNoDataPage();

        void showLoadingPage();

        void showDataPage();

        boolean isHaveData();

        void showRefreshing();

        void hideRefreshing();

        void showNetErrorPage();

        void loadMore();

        void resetLoadMore();

        void disableLoadMore();

        void updateViewAmpProductList(HomePageAMPMarketResultEntity entity);
    }

    public interface Presenter extends IBasePresenter<View> {

        void initRefreshPageBeforeDataLoad();

        void initDataPageAfterSuccess();

        void initDataPageAfterFailure();

        /**
         * No method here takes a page number, so the current page has to be tracked by the
         * implementation, unlike AMPNewsProductsContact.
         */
        void getAmpProductList();

        void loadData();

        void loadMore();
    }
}
