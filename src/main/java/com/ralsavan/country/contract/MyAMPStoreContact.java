/*
 * Defines the view and presenter for a store's product list page. The view also serves as the
 * swipe-refresh listener, the toolbar menu listener and the list item click listener. It shows one
 * of five page states (data, loading, network error, server error or no data) and controls
 * load-more. The presenter fetches the product list, with or without keyword, character-type and
 * price-type filters, and moves the page between those states.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.GoodlistAdapter;
import com.ralsavan.country.presenter.MyAMPStorePresenter;

public class MyAMPStoreContact {
    public interface View extends
            IBaseView<MyAMPStorePresenter>,
            SwipeRefreshLayout.OnRefreshListener,
            Toolbar.OnMenuItemClickListener,
            GoodlistAdapter.OnItemClickLitener{

        void showDataPage();

        void showLoadingPage();

        void showNetErrorPage();

        void showServerErrorPage();

        void showNoDataPage();

        void resetLoadMore();

        void updateViewMyEStore(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity);

        void showRefreshing();

        void hideRefreshing();

        void showNoMoreRecommendProductData();

        void setLoadMoreRecommendProductData();

        void disableLoadMore();

        void loadMore();

        void showFailGetRecommendProductData();

        boolean isHaveData();

        void initDataPageAfterFailure();
    }

    public interface Presenter extends
            IBasePresenter<View>{
        /**
         * The host must forward its own onCreate and onDestroy calls here, since the presenter has
         * no other lifecycle hook in this contract.
         */
        void onCreate(Bundle savedInstanceState);

        void onDestroy();

        void getMyAmpProductList();

        /**
         * Both setters take a list position rather than a value, so the presenter maps the
         * position to a type itself.
         */
        void setPriceType(int position);

        void setCharacterType(int position);

        /**
         * In this overload all three filters are passed as strings, while the setters above take
         * int positions.
         */
        void getMyAmpProductList(String keyWord,String characterType, String priceType);

        void initDataPageAfterSuccess();

        void loadData();

        void loadMore();

        void initRefreshPageBeforeDataLoad();

        void initDataPageAfterFailure();

    }
}
