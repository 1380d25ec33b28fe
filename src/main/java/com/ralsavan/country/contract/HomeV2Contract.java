/*
 * Describes a home page shown as one RecyclerView inside a SwipeRefreshLayout, with a Presenter
 * that fetches sections and a View that redraws them. It has the same shape as HomeAMPV2Contract,
 * but the View lacks the AMP story, zone-ads, news, market, activity and home-config callbacks,
 * and the Presenter lacks getHomeConfig and updateServerTime. Section data is exposed as RxJava
 * Observables, and section refreshes end in View update calls. The adapter items live in one
 * List<BaseAdapterItem> that is set and read through the Presenter.
 */
package com.ralsavan.country.contract;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.common.FlashSaleType;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.HomePageFlashItemModel;
import com.ralsavan.country.data.bean.model.HomePageFlashOngoingModel;
import com.ralsavan.country.data.bean.model.HomePageFlashUpcomingModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsNewHotModel;
import com.ralsavan.country.data.bean.model.HomePagePromotionModel;
import com.ralsavan.country.data.bean.model.HomePageShopBannerModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeGoodsModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeStatusModel;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.presenter.HomeV2Presenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class HomeV2Contract {

    /**
     * The page-state, lifecycle and HomePageBaseContract view methods are inherited on top of the
     * ones declared here.
     */
    public interface View extends IBaseView<HomeV2Presenter>, BasePageStateContract.View, BaseLifeCircleHandlerContract.View, HomePageBaseContract.View {

        void onOrderCartCount(MessageOrderCartCount message);

        void onTitleMenu();

        BadgeActionView getBavMessage();

        /**
         * These getters let the Presenter work on the adapter, the refresh container and the list
         * directly.
         */
        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        SwipeRefreshLayout getSrlHomeContainer();

        RecyclerView getRvItems();

        void showRefreshingView();

        void hideRefreshingView();

        /**
         * A refresh goods load ends in success, failure or no data. Load-more instead has separate
         * network and server failure callbacks.
         */
        void refreshGoodsDataSuccess();

        void refreshGoodsDataFailed();

        void refreshGoodsDataNoData();

        /**
         * A load-more starts with showLoadingMore and ends with one of the four outcome calls
         * below it.
         */
        void showLoadingMore();

        void loadMoreGoodsDataSuccess();

        void loadMoreGoodsDataNetFailed();

        void loadMoreGoodsDataServerFailed();

        void loadMoreGoodsDataNoData();

        void updateShopAdsInfo();

        void updateAds2();

        void updateAdsInfo();

        void updateViewPageGroupDeal();

        void updateSelectedProductsView(ArrayList<ProductItemBean> datas);

        /**
         * This is the only View update method that returns a value, a boolean.
         */
        boolean updateAfterFirstLoad();

        void updateArticleInfo();

        /**
         * The isFirstLoad flag lets one method treat the first batch of recommended products
         * differently from later batches.
         */
        void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> datas, boolean isFirstLoad);

        void updateFlashInfo();

        void updatePromotionInfo();

        void updateSubscribeStatusInfo();

        void updateAdsWheelPicsFloorsView();

        void updateGoodsNewInfo();

        void updateGoodsHotInfo();

        void updateBrandsFloors();

        /**
         * Takes an int offset along with the call. Unlike most update methods here, it is not a
         * plain no-argument refresh of a section.
         */
        void updateGoodsHeaderView(int bottomOffsetY);

        void setShopcart();

        void toLogin();

        void toProductDetailActivity(String productId);

        void toSubscribe();

        /**
         * There are separate update paths for a logged-in subscribed user and after logout. They
         * pair with the two refreshSubscribedGoods methods on the Presenter.
         */
        void updateSubscribeGoodsInfoWithLoginSubscribed();

        void updateSubscribeGoodsInfoWithLogout();

    }

    /**
     * The Presenter also implements BasicAlertDialog.OnActionListener, so it can receive dialog
     * actions itself.
     */
    public interface Presenter extends IBasePresenter<View>, BasePageStateContract.Presenter, BaseLifeCircleHandlerContract.Presenter
            , BasicAlertDialog.OnActionListener {

        void getUnreadMessage();

        void getGroupDealsGoodlist();

        void getSelectedProducts();

        void getRecommendedGoods();

        /**
         * The setter and getter give the View and Presenter one shared list of adapter items.
         */
        void setDataList(List<BaseAdapterItem> list);

        List<BaseAdapterItem> getDataList();

        void refreshData();

        void refreshShopAds();

        void refreshAds();

        /**
         * refreshMarketAds is declared here even though this View has no market-specific update
         * method.
         */
        void refreshMarketAds();

        void refreshFlashSale();

        void refreshPromotion();

        void refreshSubscribeStatus();

        void refreshSubscribedGoodsOnLoginSubscribedStatus();

        void refreshSubscribedGoodsOnLogout();

        void refreshGoodsNew();

        void refreshGoodsHot();

        void refreshGoodsData();

        void refreshGoodsHeader();

        /**
         * Positions are delivered through Observables, so the caller subscribes to receive the
         * index.
         */
        Observable<Integer> getGoodsSectionStartPosition();

        Observable<Integer> getGoodsSectionListStartPosition();

        Observable<HomePageAdsModel> getAdsData();

        Observable<HomePageFlashOngoingModel> getFlashOngoingData();

        /**
         * Alongside the fixed-type ongoing and upcoming methods, the two generic flash methods
         * that follow take a Class<T> so the caller chooses the HomePageFlashItemModel subtype
         * emitted.
         */
        Observable<HomePageFlashUpcomingModel> getFlashUpcomingData();

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleTopData(FlashSaleType flashSaleType, Class<T> clazz);

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleData(FlashSaleType flashSaleType, Class<T> clazz);

        Observable<HomePagePromotionModel> getPromotionData();

        Observable<List<HomePageSubscribeGoodsModel>> getSubscribedGoodsData();

        Observable<HomePageSubscribeStatusModel> getSubscribeStatusData();

        Observable<HomePageGoodsNewHotModel> getGoodsNewHotData(GoodsListType goodsListType);

        /**
         * The input is a GoodsListResultModel.PageInfoBean. Each emission pairs the
         * GoodsListResultModel with that request's HomePageGoodsModel list.
         */
        Observable<Pair<GoodsListResultModel, List<HomePageGoodsModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfo);

        /**
         * The refresh flag lets one method serve both reloading and appending goods.
         */
        void loadMoreGoodsData(boolean refresh);

        Observable<HomePageShopBannerModel> getShopAdsData();

        /**
         * Notice results go to the MessageFlashSale.MessageCallBack passed in, not to a View
         * method.
         */
        void addNotice(RushBuyHomeResultBean.RushBuyRuleListBean rushBuyRuleListBean, String id, MessageFlashSale.MessageCallBack listener);

        void checkNotice(String id, MessageFlashSale.MessageCallBack listener);

        void changeRemindCount(int i, String id);

        Observable<RushBuyHomeResultBean> getHomeFlashData();

        /**
         * This overload takes a boxed Long and returns an Observable, while the no-argument
         * overload below returns nothing.
         */
        Observable<OrderCountResultBean> getOrderCartCountInfo(Long userId);

        void getOrderCartCountInfo();

        void getIndustryFloors();

        void getBrandsFloors();
    }
}
