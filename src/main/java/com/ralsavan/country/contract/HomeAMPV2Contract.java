/*
 * Describes a home page drawn as one RecyclerView inside a SwipeRefreshLayout, with a Presenter
 * that loads each section and a View that redraws it. Many sections come as a pair: a refresh
 * method on the Presenter and a matching update method on the View, such as refreshPromotion and
 * updatePromotionInfo. The Presenter also exposes each section's fetch as an RxJava Observable.
 * Goods paging reports back through separate outcome callbacks for pull-to-refresh and for
 * load-more. The adapter items sit in one List<BaseAdapterItem> that is set and read through the
 * Presenter.
 */
package com.ralsavan.country.contract;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.common.FlashSaleType;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.HomeConfigBean;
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
import com.ralsavan.country.presenter.HomeAMPV2Presenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class HomeAMPV2Contract {

    /**
     * Besides these methods, the View also carries the page-state, lifecycle and
     * HomePageBaseContract view methods.
     */
    public interface View extends IBaseView<HomeAMPV2Presenter>, BasePageStateContract.View, BaseLifeCircleHandlerContract.View, HomePageBaseContract.View {

        void onOrderCartCount(MessageOrderCartCount message);

        BadgeActionView getBavMessage();

        void toProductDetailActivity(String productId);

        void onTitleMenu();

        /**
         * The adapter, refresh container and RecyclerView are handed out so the Presenter can
         * drive the list and the spinner itself.
         */
        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        SwipeRefreshLayout getSrlHomeContainer();

        RecyclerView getRvItems();

        void showRefreshingView();

        void hideRefreshingView();

        /**
         * These are the outcomes of a refresh goods load: success, failure, or an empty result.
         * Load-more below instead splits failure into separate network and server callbacks.
         */
        void refreshGoodsDataSuccess();

        void refreshGoodsDataFailed();

        void refreshGoodsDataNoData();

        /**
         * showLoadingMore is the start signal for a load-more, and it is followed by one of the
         * four load-more outcome calls.
         */
        void showLoadingMore();

        void loadMoreGoodsDataSuccess();

        void loadMoreGoodsDataNetFailed();

        void loadMoreGoodsDataServerFailed();

        void loadMoreGoodsDataNoData();

        void updateShopAdsInfo();

        /**
         * The AMP story, zone-ads, news, market and activity updates appear in this contract and
         * not in HomeV2Contract.
         */
        void updateAMPStory();

        void updateAds2();

        void updateAMPZoneAds();

        void updateAdsInfo();

        void updateViewPageNews();

        void updateViewPageGroupDeal();

        void updateSelectedProductsView(ArrayList<ProductItemBean> datas);

        /**
         * This is the only update method on the View that returns a value.
         */
        boolean updateAfterFirstLoad();

        void updateArticleInfo();

        /**
         * isFirstLoad lets the same method treat the first batch of recommended products
         * differently from later ones.
         */
        void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> datas, boolean isFirstLoad);

        void updateFlashInfo();

        void updatePromotionInfo();

        void updateSubscribeStatusInfo();

        void updateAdsWheelPicsFloorsView();

        void updateGoodsNewInfo();

        void updateGoodsHotInfo();

        void updateBrandsFloors();

        void updateAMPMarket();

        void updateAMPActivity();

        void updateGoodsHeaderView(int bottomOffsetY);

        void setShopcart();

        /**
         * Only this contract has the home-config round trip. The Presenter's getHomeConfig is
         * matched here by a callback that receives the HomeConfigBean.
         */
        void getHomeConfigSuccess(HomeConfigBean configBean);

        void toLogin();

        void toSubscribe();

        /**
         * The subscribe goods section has two update paths, one for a logged-in subscribed user
         * and one after logout. They mirror the two refreshSubscribedGoods methods on the
         * Presenter.
         */
        void updateSubscribeGoodsInfoWithLoginSubscribed();

        void updateSubscribeGoodsInfoWithLogout();
    }

    /**
     * The Presenter is itself a BasicAlertDialog action listener, so dialogs raised on this page
     * report their actions to it directly.
     */
    public interface Presenter extends IBasePresenter<View>, BasePageStateContract.Presenter, BaseLifeCircleHandlerContract.Presenter
            , BasicAlertDialog.OnActionListener {

        void getUnreadMessage();

        void getGroupDealsGoodlist();

        void getSelectedProducts();

        void getRecommendedGoods();

        /**
         * A setter and getter pair for the List<BaseAdapterItem>, giving the Presenter and View
         * one list to work from.
         */
        void setDataList(List<BaseAdapterItem> list);

        List<BaseAdapterItem> getDataList();

        void refreshData();

        void refreshShopAds();

        void refreshAds();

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
         * Section start positions come back as Observables, so a caller must subscribe to get the
         * index instead of reading it at once.
         */
        Observable<Integer> getGoodsSectionStartPosition();

        Observable<Integer> getGoodsSectionListStartPosition();

        Observable<HomePageShopBannerModel> getShopAdsData();

        Observable<HomePageAdsModel> getAdsData();

        Observable<HomePageFlashOngoingModel> getFlashOngoingData();

        /**
         * Flash data is offered in two ways. The ongoing and upcoming methods have fixed model
         * types, while the two generic methods that follow take a Class<T>, letting the caller
         * pick which HomePageFlashItemModel subtype the Observable emits.
         */
        Observable<HomePageFlashUpcomingModel> getFlashUpcomingData();

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleTopData(FlashSaleType flashSaleType, Class<T> clazz);

        <T extends HomePageFlashItemModel> Observable<T> getFlashSaleData(FlashSaleType flashSaleType, Class<T> clazz);

        Observable<HomePagePromotionModel> getPromotionData();

        Observable<List<HomePageSubscribeGoodsModel>> getSubscribedGoodsData();

        Observable<HomePageSubscribeStatusModel> getSubscribeStatusData();

        Observable<HomePageGoodsNewHotModel> getGoodsNewHotData(GoodsListType goodsListType);

        /**
         * Takes a GoodsListResultModel.PageInfoBean and emits a Pair. The Pair holds a
         * GoodsListResultModel and the list of HomePageGoodsModel for that request, so the raw
         * result travels alongside the converted goods.
         */
        Observable<Pair<GoodsListResultModel, List<HomePageGoodsModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfo);

        /**
         * A single entry point serves both refreshing and appending, chosen by the refresh flag.
         */
        void loadMoreGoodsData(boolean refresh);

        /**
         * addNotice and checkNotice report through the MessageFlashSale.MessageCallBack they are
         * given rather than through a View method, so the result goes to whoever passed the
         * listener.
         */
        void addNotice(RushBuyHomeResultBean.RushBuyRuleListBean rushBuyRuleListBean, String id, MessageFlashSale.MessageCallBack listener);

        void checkNotice(String id, MessageFlashSale.MessageCallBack listener);

        void changeRemindCount(int i, String id);

        void getHomeConfig();

        /**
         * updateServerTime is declared only in this contract, not in HomeV2Contract.
         */
        void updateServerTime();

        Observable<RushBuyHomeResultBean> getHomeFlashData();

        /**
         * There are two overloads. This one takes a boxed Long and returns an Observable for the
         * caller to subscribe to, while the no-argument one returns nothing.
         */
        Observable<OrderCountResultBean> getOrderCartCountInfo(Long userId);

        void getOrderCartCountInfo();

        void getIndustryFloors();

        void getBrandsFloors();
    }
}
