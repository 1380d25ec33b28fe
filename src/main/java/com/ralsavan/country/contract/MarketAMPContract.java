/*
 * Links a market home screen's view and presenter. The View is typed to the concrete
 * MarketAMPPresenter, and the Presenter is typed to this View, so each side reaches the other only
 * through these methods. The presenter supplies RxJava Observables for ads, flash sales,
 * promotions, subscriptions and goods lists, and also has void refresh and load methods. The view
 * answers with update callbacks and with refresh and load-more state signals. Both sides also
 * inherit the page-state and lifecycle-handler contracts, and the view also inherits the home-page
 * view contract.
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
import com.ralsavan.country.data.bean.model.HomePageGoodsNewHotModel;
import com.ralsavan.country.data.bean.model.HomePagePromotionModel;
import com.ralsavan.country.data.bean.model.HomePageShopBannerModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeGoodsModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeStatusModel;
import com.ralsavan.country.data.bean.model.MarketAMPSuppliersModel;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.presenter.MarketAMPPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class MarketAMPContract {

    /**
     * Because its generic argument is MarketAMPPresenter and not the Presenter interface below,
     * every implementation is bound to that one presenter class.
     */
    public interface View extends IBaseView<MarketAMPPresenter>
            , BasePageStateContract.View, BaseLifeCircleHandlerContract.View, HomePageBaseContract.View {
        void updateViewPageGroupDeal();

        /**
         * The refresh flag tells the implementation whether the products come from a refresh; how
         * it treats each case is left to the implementation.
         */
        void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> recommendProducts, boolean refresh);

        void updateGoodsHeaderView(int actualGoodsPosition);

        void showRefreshingView();

        void hideRefreshingView();

        /**
         * A refresh ends in one of three outcomes: success, failure or no data.
         */
        void refreshGoodsDataSuccess();

        void refreshGoodsDataFailed();

        void refreshGoodsDataNoData();

        /**
         * Load-more splits failure into network and server cases, unlike refresh, which has a
         * single failure callback.
         */
        void showLoadingMore();

        void loadMoreGoodsDataNoData();

        void loadMoreGoodsDataSuccess();

        void loadMoreGoodsDataNetFailed();

        void loadMoreGoodsDataServerFailed();

        boolean updateAfterFirstLoad();

        void onTitleMenu();

        void toProductDetailActivity(String productId);

        void updateSelectedProductsView(ArrayList<ProductItemBean> productItemBeans);

        void updateShopAdsInfo();

        void updatePromotionInfo();

        void updateSubscribeStatusInfo();

        void updateSubscribeGoodsInfoWithLoginSubscribed();

        void updateSubscribeGoodsInfoWithLogout();

        void updateAdsWheelPicsFloorsView();

        void updateArticleInfo();

        void updateFlashInfo();

        void updateAdsInfo();

        void updateGoodsHotInfo();

        void updateGoodsNewInfo();

        void updateBrandsFloors();

        void onOrderCartCount(MessageOrderCartCount msg);

        /**
         * 更改购物车item数量
         */
        void setShopcart();

        void updateAMPMarket();

        /**
         * 第二排广告
         */
        void updateAds2();

        /**
         * These accessors hand the swipe layout, adapter and list to the caller, so the presenter
         * can drive those widgets directly.
         */
        SwipeRefreshLayout getSrlHomeContainer();

        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        RecyclerView getRvItems();

        void toLogin();

        void toSubscribe();

        BadgeActionView getBavMessage();

    }

    /**
     * The presenter is also a BasicAlertDialog.OnActionListener, so actions from such a dialog can
     * be routed to it.
     */
    public interface Presenter extends IBasePresenter<View>
            , BasePageStateContract.Presenter, BaseLifeCircleHandlerContract.Presenter, BasicAlertDialog.OnActionListener {
        /**
         * Exposes the presenter's mixed list of adapter items, typed as BaseAdapterItem so items
         * of different kinds share one list.
         */
        List<BaseAdapterItem> getDataList();

        void setDataList(List<BaseAdapterItem> dataList);

        void refreshData();

        void refreshGoodsHeader();

        void refreshGoodsData();

        /**
         * The flag separates a load started by scrolling to the bottom of the list from one
         * started some other way.
         */
        void loadMoreGoodsData(boolean loadingFromRecyclerBottom);

        void refreshMarketAds();

        void refreshShopAds();

        void refreshAds();

        void refreshAMPProAndSup();

        void refreshFlashSale();

        void refreshPromotion();

        void refreshGoodsHot();

        void refreshGoodsNew();

        void refreshSubscribeStatus();

        void refreshSubscribedGoodsOnLoginSubscribedStatus();

        void refreshSubscribedGoodsOnLogout();


        /**
         * The Observable-returning loaders leave subscribing to the caller. The void loaders
         * return nothing, so their results can reach the screen only through View callbacks.
         */
        Observable<HomePageFlashOngoingModel> getFlashOngoingData();

        Observable<HomePageFlashUpcomingModel> getFlashUpcomingData();

        /**
         * The user id is a boxed Long, so it may be null. The no-argument overload below returns
         * nothing.
         */
        Observable<OrderCountResultBean> getOrderCartCountInfo(Long mANBOUserId);

        void getOrderCartCountInfo();

        Observable<HomePageAdsModel> getAdsData();

        Observable<HomePageShopBannerModel> getShopAdsData();

        Observable<HomePagePromotionModel> getPromotionData();

        Observable<HomePageSubscribeStatusModel> getSubscribeStatusData();

        Observable<List<HomePageSubscribeGoodsModel>> getSubscribedGoodsData();

        /**
         * The GoodsListType argument selects which list is fetched. Either list comes back as
         * HomePageGoodsNewHotModel.
         */
        Observable<HomePageGoodsNewHotModel> getGoodsNewHotData(GoodsListType tid);

        /**
         * 品牌商和工业品区域标题一排4个的商品
         */
        void getBrandsFloors();

        /**
         * 精选商品
         */
        void getSelectedProducts();

        /**
         * 工业品专区
         */
        void getIndustryFloors();

        void getGroupDealsGoodlist();

        void getRecommendedGoods();

        /**
         * 这里返回的结果包含商品列表相关信息和推荐专区信息，同时执行“加载更多”和“刷新”
         */
        Observable<Pair<GoodsListResultModel, List<MarketAMPSuppliersModel>>> getGoodsList(GoodsListResultModel.PageInfoBean requestPageInfoModel);

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleData(FlashSaleType upcoming, Class<T> viewPageModelClazz);

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleTopData(FlashSaleType flashSaleType, Class<T> homePageFlashUpcomingModelClass);

        Observable<RushBuyHomeResultBean> getHomeFlashData();

        void getUnreadMessage();

        /**
         * Results reach the caller through MessageFlashSale.MessageCallBack and not through a
         * return value. The same holds for addNotice below.
         */
        void checkNotice(String start, MessageFlashSale.MessageCallBack callBack);

        void addNotice(RushBuyHomeResultBean.RushBuyRuleListBean item, String start, MessageFlashSale.MessageCallBack callBack);

        void changeRemindCount(int position, String start);

        /**
         * Both start positions are emitted as Observable<Integer>, so a caller must subscribe to
         * read them.
         */
        Observable<Integer> getGoodsSectionStartPosition();

        Observable<Integer> getGoodsSectionListStartPosition();

    }

}
