/*
 * Declares no Presenter interface, only the View. Its members cover the message badge, refresh
 * adapter access, refresh and load-more outcomes, the cart count message, login and subscribe
 * navigation, and updates for each home page section.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.ui.view.BadgeActionView;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * The view members that HomePageBasePresenter calls; HomeAMPV2Contract, HomeV2Contract, MarketAMPContract
 * and AMPZoneContract views declare each of them.
 */
public class HomePageBaseContract {

    public interface View {

        BadgeActionView getBavMessage();

        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        void hideRefreshingView();

        /**
         * Refresh has separate success, failure and empty outcomes, while load-more has only an
         * empty outcome here.
         */
        void refreshGoodsDataSuccess();

        void refreshGoodsDataFailed();

        void refreshGoodsDataNoData();

        void loadMoreGoodsDataNoData();

        void onOrderCartCount(MessageOrderCartCount message);

        void toLogin();

        void toSubscribe();

        void updateAdsInfo();

        void updateAdsWheelPicsFloorsView();

        void updateBrandsFloors();

        void updateFlashInfo();

        void updateGoodsHeaderView(int bottomOffsetY);

        void updateGoodsHotInfo();

        void updateGoodsNewInfo();

        /**
         * isFirstLoad lets the view tell a first batch of recommended products from later ones.
         */
        void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> datas, boolean isFirstLoad);

        void updatePromotionInfo();

        void updateSelectedProductsView(ArrayList<ProductItemBean> datas);

        /**
         * Subscribe info has two updates, one for a logged-in subscribed user and one for logged
         * out.
         */
        void updateSubscribeGoodsInfoWithLoginSubscribed();

        void updateSubscribeGoodsInfoWithLogout();

        void updateViewPageGroupDeal();
    }
}
