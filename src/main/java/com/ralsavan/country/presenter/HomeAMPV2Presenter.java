/*
 * Drives the home page: it keeps one model object per page section, asks the server for each
 * section's data and tells the view which section to redraw. The constructor seeds shared paging
 * and countdown state and builds the ordered section list. refreshData then starts several
 * independent requests with no ordering between them. Each Rx request runs on the io scheduler and
 * is observed on the main thread, where it writes its section model before calling the matching
 * view update. EventBus handlers react to login, subscription and product-copy messages by
 * re-fetching or calling the server.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.FlashSaleType;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.contract.HomeAMPV2Contract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.AMPActivityResultModle;
import com.ralsavan.country.data.bean.model.AMPNewHotDisModle;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.CurrentTimeModel;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.GoodsListResultModel2;
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.HomeConfigBean;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketModel;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.HomePageAMPZoneAdsModel;
import com.ralsavan.country.data.bean.model.HomePageAds2Model;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.HomePageBrandsModel;
import com.ralsavan.country.data.bean.model.HomePageDiscountNewHotModel;
import com.ralsavan.country.data.bean.model.HomePageFlashItemModel;
import com.ralsavan.country.data.bean.model.HomePageFlashOngoingModel;
import com.ralsavan.country.data.bean.model.HomePageFlashUpcomingModel;
import com.ralsavan.country.data.bean.model.HomePageFunctionsModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsHeaderModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsNewHotModel;
import com.ralsavan.country.data.bean.model.HomePageGroupDealsModel;
import com.ralsavan.country.data.bean.model.HomePageIndusrtryFloorsModel;
import com.ralsavan.country.data.bean.model.HomePageNewsModle;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.HomePagePromotionModel;
import com.ralsavan.country.data.bean.model.HomePageRecommendedModel;
import com.ralsavan.country.data.bean.model.HomePageSelectedProductsModel;
import com.ralsavan.country.data.bean.model.HomePageShopBannerModel;
import com.ralsavan.country.data.bean.model.HomePageShopHeaderModel;
import com.ralsavan.country.data.bean.model.HomePageStoryModle;
import com.ralsavan.country.data.bean.model.HomePageSubscribeGoodsModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeHeaderModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeStatusModel;
import com.ralsavan.country.data.bean.model.InsightsHomeModel;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.NoticeAddResultModel;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RecommendProductsResultBean;
import com.ralsavan.country.data.bean.model.RushBuyBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeModel;
import com.ralsavan.country.data.bean.model.RushBuyHomeOnGoingBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeUpGoingBean;
import com.ralsavan.country.data.bean.model.RushBuyListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.SelectProductsResultBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.data.bean.model.SubscribeCkeckResultBean;
import com.ralsavan.country.data.bean.model.SubscribeProductListResultBean;
import com.ralsavan.country.data.bean.model.UnreadMessageBean;
import com.ralsavan.country.data.bean.model.message.MessageCountdownData;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.bean.model.message.MessageProductsCopy;
import com.ralsavan.country.data.bean.model.message.MessageSubscribe;
import com.ralsavan.country.data.bean.model.message.MessageSubscribeOption;
import com.ralsavan.country.data.datasource.IAMPStoreDataSource;
import com.ralsavan.country.data.datasource.IEShopDataSource;
import com.ralsavan.country.data.datasource.IOrderDataSource;
import com.ralsavan.country.data.datasource.local.local.impl.FlashNoticeDaoImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPStoreDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.EShopDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.NewAdsWheelDatasourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderRemoteDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.UserRemoteDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.ZyUnreadMsgDataSourceImpl;
import com.ralsavan.country.domain.SocialMainUseCase;
import com.ralsavan.country.domain.repository.IInsightsReposity;
import com.ralsavan.country.domain.repository.impl.HomePageReposity;
import com.ralsavan.country.domain.repository.impl.InsightsReposityImpl;
import com.ralsavan.country.domain.repository.impl.MarketAMPReposityImpl;
import com.ralsavan.country.domain.repository.impl.RushBuyReposityImpl;
import com.ralsavan.country.domain.usecase.ActivityUseCase;
import com.ralsavan.country.domain.usecase.AdsPicsFloorsInfoUseCase;
import com.ralsavan.country.domain.usecase.GetProductUseCase;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.rx.BaseSubscriber;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.AlarmManagerUtils;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.FlashNoticeActivity;
import com.ralsavan.country.presentation.activity.ZySubscriptionListActivity;
import com.ralsavan.country.presentation.service.FlashNoticeReceiver;
import com.google.gson.JsonObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the home page.
 */

public class HomeAMPV2Presenter extends HomePageBasePresenter<HomeAMPV2Contract.View, HomePageGoodsModel> implements HomeAMPV2Contract.Presenter, RefreshLoadMoreAdapter.OnLoadMoreBottomListener, RefreshLoadMoreAdapter.OnRefreshStateListener{

    /**
     * Log tag used by onLoginStatus to mark login and logout events.
     */
    private static final String TAG = HomeAMPV2Presenter.class.getSimpleName();

    //apm zone ads
    private HomePageAMPZoneAdsModel AMPZoneAdsModel = new HomePageAMPZoneAdsModel();

    /**
     * Receives the ad-wheel response in getAdsDatas, and only when that response has code 1 and a
     * non-null message.
     */
    private HomePageAds2Model adsModel2 = new HomePageAds2Model();

    // functions
    private HomePageFunctionsModel functionsModel = new HomePageFunctionsModel();

    // insights
    private InsightsHomeModel insightsHomeModel = new InsightsHomeModel();

    // AMP Discount
    private HomePageAMPMarketModel homePageAMPMarketModel = new HomePageAMPMarketModel();

    // News
    private HomePageNewsModle homePageNewsModle = new HomePageNewsModle();

    //Amp disNew hot
    private  AMPNewHotDisModle  ampNewHotDisModle = new AMPNewHotDisModle();

    /**
     * Story section data; getStoryAllDataList replaces it only on code 1, so a failed reply leaves
     * the previous stories in place.
     */
    private HomePageStoryModle homePageStoryModle = new HomePageStoryModle();

    // home AMP activity
    private AMPActivityResultModle ampActivityResultModle = new AMPActivityResultModle();

    public String testData = "{\"message\":\"Success.\",\"dataList\":[{\"activityId\":90,\"activityName\":null," +
            "\"startTime\":null,\"endTime\":null,\"discountWay\":0,\"discount\":15,\"reducePrice\":null," +
            "\"peopleMinNum\":2,\"timeLimit\":24,\"goodsId\":35247,\"coverUrl\":\"http://img.shop.example/" +
            "pi/2018/05/29/154dab4c971146bf9331f450b45d39d2.jpg\",\"goodsName\":\"Good Quality Data Cable Charging Cable for both Android and Apple Phone\"," +
            "\"originalPrice\":1000.00,\"activityPrice\":850.00,\"skuStock\":4504,\"buyNum\":1},{\"activityId\":51,\"activityName\":null,\"startTime\":null," +
            "\"endTime\":null,\"discountWay\":0,\"discount\":15,\"reducePrice\":null,\"peopleMinNum\":2,\"timeLimit\":24,\"goodsId\":35604,\"coverUrl\":\"http://" +
            "img.shop.example/pi/2018/07/17/7d1310f8e8a64387a862afa8da19a642.jpg\",\"goodsName\":\"test retail and wholesale\",\"originalPrice\":1200.00," +
            "\"activityPrice\":984.00,\"skuStock\":4400,\"buyNum\":55}],\"pageInfo\":{\"totalCount\":2,\"pageNo\":1,\"pageSize\":20},\"code\":1}";

    /* ===============================================UseCase======================================= */

    /* insights */
    private IInsightsReposity insightsReposity = new InsightsReposityImpl();

    // 新的广告轮播datasource
    private NewAdsWheelDatasourceImpl newAdsWheelDatasource = new NewAdsWheelDatasourceImpl();

    // 社交列表
    private SocialMainUseCase socialMainUseCase = new SocialMainUseCase();

    /**
     * Run by getActivityList through mUseCaseHandler with the OPT_AMP_ACT_LIST option, not through
     * an Rx chain like most requests here.
     */
    private ActivityUseCase activityUseCase = new ActivityUseCase();

    //eshop
    private IEShopDataSource eShopDataSource = new EShopDataSourceImpl();

    // amp
    private IAMPStoreDataSource ampStoreDataSource = new AMPStoreDataSourceImpl();

    /**
     * Source of the supplier activity list that getSuppliersList stores into the shared AMP market
     * entity.
     */
    private MarketAMPReposityImpl marketAMPReposity = new MarketAMPReposityImpl();


    /* ===============================================End UseCase======================================= */

    public HomeAMPV2Presenter(Context context, HomeAMPV2Contract.View view) {
        super(context, view);

        // Both flash-sale countdown entries start at 100000 so the countdown map holds a value for
        // each key before any server data arrives.
        flashSaleCountData.put(TAG_FLASH_COUNT_ONGOING, 100000l);
        flashSaleCountData.put(TAG_FLASH_COUNT_UPCOMING, 100000l);

        // Page number starts at 0 in the shared paging state before any goods page has been
        // loaded.
        pageInfoBean.setPageNo(0);

        // Safe to call here because Java runs field initializers after super() returns and before
        // the constructor body, so functionsModel, ampNewHotDisModle and homePageAMPMarketModel
        // are already non-null when added.
        initDataList();
    }

    /**
     * Reuses the existing list when there is one and clears it first, so calling this again never
     * duplicates sections. The add order is the section order: ads, functions, the
     * discount/new/hot block, then the AMP market. Models such as insights, news, story and
     * activity are filled by their own methods but are not placed in this list here.
     */
    private void initDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        dataList.add(adsModel);
        dataList.add(functionsModel);
        dataList.add(ampNewHotDisModle);

        dataList.add(homePageAMPMarketModel);

    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void refreshData(){

        // Refreshes the ad section first; every call below starts its own request immediately and
        // none waits for another.
        refreshAds();

        // The three calls fill three different lists of the one shared ampNewHotDisModle. Each
        // calls updateGoodsNewInfo on its own, so the view can redraw that block up to three
        // times, in whatever order the replies come back.
        selectIndexHotNewProduct("discount");
        selectIndexHotNewProduct("new");
        selectIndexHotNewProduct("hot");
        getAmpProductList();
        getSuppliersList();
        getEShop();
        getHomeConfig();

        // Cleared as soon as the requests are started, not when they finish, so it turns false
        // even if every request later fails.
        firstTime = false;

    }

    /**
     * Fetches one list of the discount/new/hot block and stores it in the field that matches type.
     * The count comes from the switch: "new" and "hot" ask for 2, "discount" asks for 4. Any other
     * string keeps the default of 4, matches no case in onNext and so stores nothing, though the
     * view is still told to update.
     */
    private void selectIndexHotNewProduct(final String type){

        // "new" 与 "hot" 各取 2 条，其余取 4 条
        int numType = 4;
        switch (type){
            case "new":
                numType = 2;
                break;
            case "hot":
                numType = 2;
                break;
            case "discount":
                numType = 4;
                break;
        }

        // A logged-out user is sent as id 0; the count worked out above goes in the third argument
        // and type is passed through as the filter.
        ampStoreDataSource.getAMPProduct(getUserInfo() == null ? 0 : getUserInfo().getId(),
                1, numType, 0, type, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageAMPMarketResultEntity>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Every concurrent request opens the same loading dialog on start and
                        // closes it on complete or error.
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        // Both the dialog and the pull-to-refresh indicator are closed here
                        // because a successful stream ends with onComplete.
                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAdsModel) {

                        // Only code 1 counts as success. Any other code leaves the earlier list of
                        // that type untouched.
                        if(homePageAdsModel.getCode() == 1) {

                            switch (type){
                                case "new":
                                    ampNewHotDisModle.ampNewHotDisBean.setNewGoodsList(homePageAdsModel.getGoodsDtoList());
                                    break;
                                case "hot":
                                    ampNewHotDisModle.ampNewHotDisBean.setHotGoodsList(homePageAdsModel.getGoodsDtoList());
                                    break;
                                case "discount":
                                    ampNewHotDisModle.ampNewHotDisBean.setCommissionRateList(homePageAdsModel.getGoodsDtoList());
                                    break;
                            }

                        }

                        // Runs whatever the code was, so a failed reply redraws the block with its
                        // previous contents.
                        mView.updateGoodsNewInfo();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so the dialog and refresh
                        // indicator must also be closed on this path or they would stay on screen.
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    // The server, network and other error hooks only delegate to the base
                    // subscriber; handling for a single error kind can be added in them without
                    // touching onError.
                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });

    }

    /**
     * Skipped entirely when no user is logged in. Otherwise it asks for the user's shop and passes
     * the shop from the reply to CommonConstants.setEshopBean.
     */
    private void getEShop() {

        if (getUserInfo() == null) {
            return;
        }

        eShopDataSource.toupdateShop(getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ToEshopUpdateEntity>(mContext) {

                    @Override
                    public void onComplete() {
                        // Unlike the other requests here, completion closes only the loading
                        // dialog and leaves the refresh indicator alone.
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(ToEshopUpdateEntity entity) {

                        // Stored without checking a result code, as long as the reply parsed.
                        CommonConstants.setEshopBean(entity.getEshop());


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        // Shows the throwable's message to the user as a toast as well as closing
                        // the dialog.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }
                });

    }

    /**
     * Loads the product grid of the AMP market section with type "all", passing 16 where
     * selectIndexHotNewProduct passes its per-type count. A logged-out user is sent as id 0.
     */
    private void getAmpProductList(){

        ampStoreDataSource.getAMPProduct(getUserInfo() == null ? 0 : getUserInfo().getId(),
                1, 16, 0, "all", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageAMPMarketResultEntity>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAdsModel) {

                        // On code 1 only the goods list of the shared market entity is replaced;
                        // getSuppliersList writes the activity list of the same entity, so
                        // whichever reply lands first, both fields end up filled.
                        if(homePageAdsModel.getCode() == 1) {

                            homePageAMPMarketModel.homePageAMPMarketResultEntity.setGoodsDtoList(homePageAdsModel.getGoodsDtoList());

                            // Redraws inside the success branch only, so a reply with any other
                            // code leaves the view as it was.
                            mView.updateAMPMarket();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });
    }

    private void getSuppliersList(){

        // Loads supplier activities for the AMP market section: user id 0 when logged out,
        // followed by 1 and 4 as the remaining arguments.
        marketAMPReposity.getSuppliersList(getUserInfo() == null ? 0 : getUserInfo().getId(), 1, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageAMPMarketResultEntity>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAdsModel) {

                        if(homePageAdsModel.getCode() == 1) {

                            // Writes only the activity list and leaves the goods list filled by
                            // getAmpProductList untouched; both methods then call the same
                            // updateAMPMarket.
                            homePageAMPMarketModel.homePageAMPMarketResultEntity.setActivityList(homePageAdsModel.getActivityList());

                            mView.updateAMPMarket();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });

    }


    /**
     * ******************************************* 首页数据拉取 ****************************************************************
     */

    private void getAdsDatas(){
        // Uses the callback-based API instead of Rx: the parser turns the raw JSON string into the
        // bean, and the UI callbacks receive the parsed result.
        newAdsWheelDatasource.getAdsWheelPicsFloorsInfo(new RequestCallback<NewAdsWheelPicsFloorsInfoBean>(new SingleResultParser<NewAdsWheelPicsFloorsInfoBean>() {
            @Override
            public NewAdsWheelPicsFloorsInfoBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, NewAdsWheelPicsFloorsInfoBean.class);
            }
        }) {
            @Override
            public void onUISuccess(NewAdsWheelPicsFloorsInfoBean newAdsWheelPicsFloorsInfoBean) {
                super.onUISuccess(newAdsWheelPicsFloorsInfoBean);

                // Both checks must pass before the old ad data is replaced and the view is told to
                // update.
                if (newAdsWheelPicsFloorsInfoBean.getCode() == 1 && newAdsWheelPicsFloorsInfoBean.getMessage() != null) {

                    adsModel2.adsWheelPicsFloorsInfoBean = newAdsWheelPicsFloorsInfoBean;

                    mView.updateAds2();

                }
            }

            @Override
            public void onUIFailure(String message, IOException e) {
                super.onUIFailure(message, e);
            }
        });

    }


    /****************************** FLASH-SALE BEGIN ******************************************************************/

    /****************************** FLASH-SALE END ******************************************************************/


    /****************************** GOODS-NEW-HOT BEGIN ******************************************************************/
    @Override
    public Observable<HomePageGoodsNewHotModel> getGoodsNewHotData(final GoodsListType goodsListType) {
        return null;
    }

    /****************************** GOODS-NEW-HOT END ******************************************************************/

    /**
     * ==========================================ongoing promotion start =================================================
     */

    @Override
    public Observable<HomePagePromotionModel> getPromotionData() {
        return null;
    }

    /**
     * ==========================================ongoing promotion end =================================================
     */

    /**
     * ==========================================industry-floors start =================================================
     */
    // 获取行业框数据

    /**
     * ==========================================industry-floors end =================================================
     */
    /**
     * ==========================================brands-floors start =================================================
     */

    /**
     * ==========================================brands-floors end =================================================
     */

    /**
     * ==========================================Recommended For You end =================================================
     */

    /**
     * 获取活动团购商品列表  option 具体看GoodListUseCase中的option
     */

    @Override
    public void refreshGoodsHot() {
    }

    @Override
    public void refreshGoodsNew() {
    }

    @Override
    public void refreshPromotion() {
    }

    @Override
    public void refreshFlashSale() {
        // getHomeFlashData is defined outside this class. The emitted bean is not read here, and
        // onNext only tells the view to redraw the flash section.
        getHomeFlashData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<RushBuyHomeResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(RushBuyHomeResultBean rushBuyHomeResultBean) {
                        mView.updateFlashInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });
    }

    public void refreshInsights() {

        // Loads 20 articles for the insights section, passing 1 as the first argument.
        insightsReposity.loadArticleList(1, 20)
                .subscribeOn(Schedulers.io())
                .map(new Function<ArticleListResultBean, ArticleListResultBean>() {
                    @Override
                    public ArticleListResultBean apply(ArticleListResultBean articleListResultBean) {
                        // A null reply, code 0, a null list or an empty list all throw. Because
                        // map runs inside the stream, the throw becomes an onError call, so the
                        // view is not told to update and the previous articles stay in
                        // insightsHomeModel.
                        if (articleListResultBean == null ||
                                articleListResultBean.getCode() == 0 ||
                                articleListResultBean.getArticleList() == null ||
                                articleListResultBean.getArticleList().size() == 0) {
                            throw new ServerException("Null Data");
                        }

                        // Assigned on the io thread, before observeOn switches to the main thread;
                        // the view reads it only afterwards, from updateArticleInfo.
                        insightsHomeModel.articleListBeans = articleListResultBean.getArticleList();

                        return articleListResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ArticleListResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(ArticleListResultBean rushBuyHomeResultBean) {
                        // The argument is not used because the data was already stored in the map
                        // step above.
                        mView.updateArticleInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });
    }

    public void refreshNews() {
        // Same pattern as refreshInsights: the map step rejects empty replies by throwing, and
        // stores good ones before the main-thread callbacks run. A logged-out user is sent as id
        // 0.
        homePageReposity.getHomePageNews(getUserInfo() == null ? 0 : getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .map(new Function<HomePageNewsResultEntity, HomePageNewsResultEntity>() {
                    @Override
                    public HomePageNewsResultEntity apply(HomePageNewsResultEntity articleListResultBean) {
                        // For example, a reply with code 1 but an empty news list takes the error
                        // path, so the news section keeps whatever it showed before.
                        if (articleListResultBean == null ||
                                articleListResultBean.getCode() == 0 ||
                                articleListResultBean.getNewsList() == null ||
                                articleListResultBean.getNewsList().size() == 0) {
                            throw new ServerException("Null Data");
                        }

                        homePageNewsModle.resultEntity = articleListResultBean;

                        return articleListResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageNewsResultEntity>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(HomePageNewsResultEntity rushBuyHomeResultBean) {
                        // Only reached after the map step has stored a non-empty news list.
                        mView.updateViewPageNews();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });
    }



    /**
     * Loads the AMP activity list through the use-case handler; no loading dialog is shown for it,
     * since its pre and post hooks are empty.
     */
    public void getActivityList(){
        ActivityUseCase.RequestValue requestValue = new ActivityUseCase.RequestValue();
        requestValue.option = ActivityUseCase.OPT_AMP_ACT_LIST;
        mUseCaseHandler.execute(activityUseCase, requestValue, new UseCase.UseCaseCallback<ActivityUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(ActivityUseCase.ResponseValue response) {
                // Stores the use case's result object directly and redraws the market section,
                // which shares its update call with the goods and supplier requests.
                ampActivityResultModle.activityListResultBean = response.activityListResultBean;
                mView.updateAMPMarket();
            }

            @Override
            public void onError(Exception error) {
                if(mView == null){
                    return;
                }
            }
        });
    }

    /**
     * Asks for the first page of three stories, with the current user id sent as a string, or "0"
     * when nobody is logged in.
     */
    public void getStoryAllDataList(){
        SocialMainUseCase.RequestValue requestValue = new SocialMainUseCase.RequestValue();
        requestValue.option = SocialMainUseCase.OPTION_STORY_LIST;
        requestValue.currentUserId = getUserInfo() == null?"0":getUserInfo().getId()+"";

        requestValue.pageSize = 3;
        requestValue.pageNo = 1;
        mUseCaseHandler.execute(socialMainUseCase, requestValue, new UseCase.UseCaseCallback<SocialMainUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                // Unlike the Rx requests, this dialog is opened and closed by the use-case
                // handler's pre and post hooks.
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(SocialMainUseCase.ResponseValue response) {
                SocialMainBeen socialMainBeen = response.socialMainBeen;
                // Only code 1 replaces the stored stories.
                if(socialMainBeen.getCode() == 1) {
                    homePageStoryModle.socialMainBeen = socialMainBeen;
                }

                // Called for any code, so a rejected reply redraws the story section with the
                // stories stored earlier.
                mView.updateAMPStory();

            }

            @Override
            public void onError(Exception error) {
                // Any failure of the story request replaces the page with the network error view,
                // unlike the other requests here, which only close their dialogs.
                mView.showNetErrorPage();
            }
        });

    }


    // 刷新商品信息
    public void refreshGoodsTest() {
        // Fetches the first 10 goods of type ALL and only writes them to the log, one line per
        // JSON object. Both subscribeOn and observeOn use io, and no callback touches the view.
        homePageReposity.getGoodsList2(GoodsListType.ALL, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<GoodsListResultModel2>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        LoggerUtils.d("test", e.getMessage());
                    }

                    @Override
                    public void onNext(GoodsListResultModel2 goodsListResultModel2) {
                        LoggerUtils.d("test", goodsListResultModel2.toString());
                        for (JsonObject jsonObject : goodsListResultModel2.getDataList()) {
                            LoggerUtils.d("test", jsonObject.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 登录 / 登出成功后刷新订阅状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(MessageLogin messageLogin) {
        // Both a successful login and a successful logout re-check the subscription status; any
        // message whose optResult is not success is ignored.
        if (messageLogin.opt == MessageLogin.OPT_LOGIN && messageLogin.optResult == MessageLogin.RESULT_SUCCESS) {
            refreshSubscribeStatus();
            LoggerUtils.d(TAG, "======> login");
        } else if (messageLogin.opt == MessageLogin.OPT_LOGOUT && messageLogin.optResult == MessageLogin.RESULT_SUCCESS) {
            refreshSubscribeStatus();
            LoggerUtils.d(TAG, "======> logout");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribedStatus(MessageSubscribeOption messageSubscribe) {
        // Any subscription option message, whatever its content, triggers a full subscription
        // status refresh.
        refreshSubscribeStatus();
    }

    /**
     * Builds the goods page for the given page number and size in two map steps. The first pairs
     * the raw result with its data list. The second wraps each ProductItemBean in a
     * HomePageGoodsModel in the same order: three beans give three models, and a null list gives
     * an empty list instead of null. No scheduler is set here, so the caller chooses the threads.
     */
    @Override
    public Observable<Pair<GoodsListResultModel, List<HomePageGoodsModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfoBean) {

        return homePageReposity.getGoodsList(GoodsListType.ALL, pageInfoBean.getPageNo(), pageInfoBean.getPageSize())
                .map(new Function<GoodsListResultModel, Pair<GoodsListResultModel, List<ProductItemBean>>>() {
                    @Override
                    public Pair<GoodsListResultModel, List<ProductItemBean>> apply(GoodsListResultModel goodsListResultModel) {
                        return new Pair<>(goodsListResultModel, goodsListResultModel.getDataList());
                    }
                })
                .map(new Function<Pair<GoodsListResultModel, List<ProductItemBean>>, Pair<GoodsListResultModel, List<HomePageGoodsModel>>>() {
                    @Override
                    public Pair<GoodsListResultModel, List<HomePageGoodsModel>> apply(Pair<GoodsListResultModel, List<ProductItemBean>> goodsListResultModelListPair) {
                        List<ProductItemBean> productItemBeans = goodsListResultModelListPair.second;
                        List<HomePageGoodsModel> homePageGoodsModels = new ArrayList<>();
                        if (productItemBeans != null) {
                            for (ProductItemBean productItemBean : productItemBeans) {
                                homePageGoodsModels.add(new HomePageGoodsModel(productItemBean));
                            }
                        }
                        return new Pair<>(goodsListResultModelListPair.first, homePageGoodsModels);
                    }
                });

    }

    /**订阅者操作*/

    //place订阅操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ProductsCopy(MessageProductsCopy messageProductsCopy){
        // Only a PRODUCTS_COPY message with a positive goodsId starts a copy. The
        // PRODUCTS_COPY_RESULT message that productCopy posts has a different type and is ignored
        // here, so the handler does not re-trigger itself.
        if(messageProductsCopy.type == MessageProductsCopy.PRODUCTS_COPY&&messageProductsCopy.goodsId>0){
            productCopy(messageProductsCopy.goodsId);
        }
    }


    /**
     * Asks the server to copy a product for the logged-out user's toast or the logged-in user's
     * shop; with no user it only shows a login prompt and makes no request.
     */
    public void productCopy(final long goodsId){

        if (getUserInfo() == null) {
            ToastUtils.show("Please login first!");
            return;
        }

        orderDataSource.productsCopy(getUserInfo().getId(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        // On code 1 it broadcasts a result event carrying the same goodsId so
                        // other subscribers can react; any other code shows the server's message
                        // as a toast.
                        if (baseResultBean.getCode() == 1) {
                            MessageProductsCopy messageProductsCopy = new MessageProductsCopy(MessageProductsCopy.PRODUCTS_COPY_RESULT,goodsId);
                            EventBusUtils.getDefaultBus().post(messageProductsCopy);
                        }else {
                            ToastUtils.show(baseResultBean.getMessage());
                        }
                    }
                });

    }



    /**
     * ================================================= presenter loadData订阅数据回调 =====================================================
     */

    /**
     * ============================================Presenter ==================================================================
     */


    /**
     * 获取首页配置接口
     */
    @Override
    public void getHomeConfig() {

        // Loads the home configuration and hands the bean to the view unchanged; the presenter
        // keeps no copy of it.
        homePageReposity.getHomeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomeConfigBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }


                    @Override
                    public void onNext(HomeConfigBean homeConfigBean) {
                      // Called for every emitted bean without a code check, so the view decides
                      // how to treat an unsuccessful config.
                      mView.getHomeConfigSuccess(homeConfigBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in the other requests, the error path closes the dialog and the
                        // refresh indicator itself, because onComplete will not follow an error.
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });
    }

}
