/*
 * Declares the roles for a paged, refreshable list of new AMP products with loading, data, empty,
 * server-error and network-error pages. The view is itself the swipe-refresh, toolbar-menu and
 * goods-item-click listener. The presenter's fetch, load and load-more methods each take an
 * explicit pageNo, and results reach the view through updateViewAmpProductList.
 */
package com.ralsavan.country.contract;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.GoodlistAdapter;
import com.ralsavan.country.presenter.AMPNewsProductsPresenter;

public class AMPNewsProductsContact {

    /**
     * Extending the three listener interfaces makes the view the handler for refresh, menu and
     * item clicks.
     */
    public interface View extends IBaseView<AMPNewsProductsPresenter>,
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
         * Every loading method here takes the page number as an argument, unlike
         * AMPProductsContact, whose matching methods take none.
         */
        void getAmpNewsProductList(int pageNo);

        void loadData(int pageNo);

        void loadMore(int pageNo);
    }
}
