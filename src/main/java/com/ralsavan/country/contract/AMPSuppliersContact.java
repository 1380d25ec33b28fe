/*
 * Declares the roles for a supplier's AMP store page: a paged, refreshable product list with
 * page-state switches and updateViewStore for results. The view is itself the swipe-refresh,
 * toolbar-menu and goods-item-click listener. The presenter loads by store id and can copy all
 * products from a store, with success reported through copyAllProductSuccess.
 */
package com.ralsavan.country.contract;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.GoodlistAdapter;
import com.ralsavan.country.presenter.AMPSuppliersPresenter;

public class AMPSuppliersContact {

    public interface View extends IBaseView<AMPSuppliersPresenter>,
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

        /**
         * Results arrive as MyStoreAMPProductResultEntity, not the HomePageAMPMarketResultEntity
         * used by the other product lists.
         */
        void updateViewStore(MyStoreAMPProductResultEntity entity);

        void copyAllProductSuccess();

    }

    public interface Presenter extends IBasePresenter<View> {

        void initRefreshPageBeforeDataLoad();

        void initDataPageAfterSuccess();

        void initDataPageAfterFailure();

        /**
         * storeId is a boxed Long, so callers may pass null.
         */
        void getAmpSuppliers(Long storeId);

        void loadData(Long storeId);

        void loadMore(Long storeId);

        /**
         * Takes the id of the store to copy from. Success returns through the view's
         * copyAllProductSuccess, and no failure callback is declared.
         */
        void copyAllProduct(Long copyStoreId);
    }
}
