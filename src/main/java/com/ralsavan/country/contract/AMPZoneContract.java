/*
 * Defines the contract for a home-style zone screen whose RecyclerView is built from many
 * sections: ads, shop banners, promotions, flash sales, subscriptions, new and hot goods, and a
 * paged goods list. Most Presenter fetches return RxJava Observables and sit beside void refresh
 * methods. The View takes the results through update callbacks and through refresh and load-more
 * outcome calls. The View also gives out its RecyclerView, RefreshLoadMoreAdapter and
 * SwipeRefreshLayout. Both interfaces inherit the shared page-state and lifecycle contracts, and
 * the presenter also listens to BasicAlertDialog actions.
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
import com.ralsavan.country.presenter.AMPZonePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class AMPZoneContract {

    /**
     * The View joins four contracts, so an implementing screen must also meet the
     * BasePageStateContract, BaseLifeCircleHandlerContract and HomePageBaseContract views.
     */
    public interface View extends IBaseView<AMPZonePresenter>, BasePageStateContract.View ,
            BaseLifeCircleHandlerContract.View, HomePageBaseContract.View {

        BadgeActionView getBavMessage();

        void onTitleMenu();

        boolean updateAfterFirstLoad();  //当首次加载后，执行自定义的代码

        void showRefreshingView();

        /**
         * These getters, with getSrlHomeContainer, give the presenter side direct access to the
         * list, its refresh and load-more adapter, and the swipe container.
         */
        RecyclerView getRvItems();

        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        SwipeRefreshLayout getSrlHomeContainer();

        void hideRefreshingView();

        /**
         * A goods refresh reports one of three outcomes: failed, no data or success. The
         * loadMoreGoodsData group below splits failure into separate network and server cases.
         */
        void refreshGoodsDataFailed();

        void refreshGoodsDataNoData();

        void refreshGoodsDataSuccess();

        void showLoadingMore();

        void loadMoreGoodsDataSuccess();

        void loadMoreGoodsDataNetFailed();

        void loadMoreGoodsDataServerFailed();

        void loadMoreGoodsDataNoData();

        void onOrderCartCount(MessageOrderCartCount messageOrderCartCount);

        void toProductDetailActivity(String productId);

        void toSubscribe();
        void toLogin();
        void updateViewPageGroupDeal();

        void updateAdsWheelPicsFloorsView();

        void updateBrandsFloors();

        void updateAds2();

        void updateAMPZoneAds();

        void updateArticleInfo();

        void setShopcart();

        void updateAdsInfo();

        void updateShopAdsInfo();

        void updateGoodsHeaderView(int headerId);

        void updatePromotionInfo();

        void updateFlashInfo();

        void updateSubscribeStatusInfo();

        /**
         * Subscribed goods have two update paths chosen by login state: logged in and subscribed,
         * or logged out. The presenter's refreshSubscribedGoodsOnLoginSubscribedStatus and
         * refreshSubscribedGoodsOnLogout match them by name.
         */
        void updateSubscribeGoodsInfoWithLoginSubscribed();

        void updateSubscribeGoodsInfoWithLogout();

        void updateGoodsNewInfo();

        void updateGoodsHotInfo();

        void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> list, boolean isReset);

        void updateSelectedProductsView(ArrayList<ProductItemBean> items);
    }

    /**
     * Because the Presenter also implements BasicAlertDialog.OnActionListener, it receives the
     * dialog's action callbacks directly.
     */
    public interface Presenter extends IBasePresenter<View>, BasePageStateContract.Presenter,
            BaseLifeCircleHandlerContract.Presenter , BasicAlertDialog.OnActionListener  {

        void getSelectedProducts();

        void getRecommendedGoods();

        /**
         * Section data comes back as Observables instead of being pushed to the View, so the
         * subscriber decides how to combine and schedule them. Several of these have void refresh
         * counterparts further down.
         */
        Observable<HomePageAdsModel> getAdsData();

        Observable<HomePageShopBannerModel> getShopAdsData();

        Observable<HomePagePromotionModel> getPromotionData();

        Observable<HomePageFlashOngoingModel> getFlashOngoingData();

        Observable<HomePageFlashUpcomingModel> getFlashUpcomingData();

        void refreshData();

        void refreshPromotion();

        void refreshFlashSale();

        void refreshAds();

        void refreshShopAds();

        void getUnreadMessage();

        /**
         * getOrderCartCountInfo is overloaded. The form with no arguments returns nothing, and the
         * form that takes a Long shopId returns an Observable of OrderCountResultBean.
         */
        void getOrderCartCountInfo();

        Observable<OrderCountResultBean> getOrderCartCountInfo(Long shopId);

        void refreshMarketAds();

        void getIndustryFloors();

        void getBrandsFloors();

        void getGroupDealsGoodlist();

        /**
         * Like this getter, the two generic flash-sale methods below return Observables. Those two
         * take a FlashSaleType and a Class<T> token bounded by HomePageFlashItemModel, so the
         * caller picks the concrete model type that is emitted.
         */
        Observable<RushBuyHomeResultBean> getHomeFlashData();

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleData(FlashSaleType type, Class<T> classType);

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleTopData(FlashSaleType type, Class<T> classType);

        /**
         * checkNotice and addNotice report back through a MessageFlashSale.MessageCallBack rather
         * than an Observable. addNotice also takes the RushBuyRuleListBean ao alongside aoId.
         */
        void checkNotice(String aoId, MessageFlashSale.MessageCallBack onMessageCallBack);

        void addNotice(RushBuyHomeResultBean.RushBuyRuleListBean ao, String aoId, MessageFlashSale.MessageCallBack onMessageCallBack);

        /**
         * The contract sets no sign or range for add.
         */
        void changeRemindCount(int add, String id);

        Observable<List<HomePageSubscribeGoodsModel>> getSubscribedGoodsData();

        Observable<HomePageSubscribeStatusModel> getSubscribeStatusData();

        /**
         * These two Integer Observables give start positions: one for the goods section list and
         * one for the goods section.
         */
        Observable<Integer> getGoodsSectionListStartPosition();

        Observable<Integer> getGoodsSectionStartPosition();

        /**
         * One emission carries both the GoodsListResultModel and its list of HomePageGoodsModel
         * rows as a Pair. The request is driven by the PageInfoBean that is passed in.
         */
        Observable<Pair<GoodsListResultModel, List<HomePageGoodsModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfo);

        Observable<HomePageGoodsNewHotModel> getGoodsNewHotData(GoodsListType type);

        void refreshGoodsHeader();

        void refreshSubscribeStatus();

        void refreshSubscribedGoodsOnLoginSubscribedStatus();

        void refreshSubscribedGoodsOnLogout();

        void refreshGoodsNew();

        void refreshGoodsHot();

        void refreshGoodsData();

        /**
         * The isRefresh flag lets this one entry serve both a refresh and a load-more. Results
         * reach the View through the refreshGoodsData and loadMoreGoodsData callback families.
         */
        void loadMoreGoodsData(boolean isRefresh);

        /**
         * The adapter's BaseAdapterItem list is held on the presenter side and reached through
         * this setter and getter.
         */
        void setDataList(List<BaseAdapterItem> dataList);

        List<BaseAdapterItem> getDataList();
    }

}
