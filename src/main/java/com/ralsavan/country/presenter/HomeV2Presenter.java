/*
 * Feeds the main home page, whose fifteen rows are the model objects added in initDataList. Most
 * of those objects are shared base-class fields, while adsModel2, functionsModel and
 * insightsHomeModel belong to this class. refreshData starts all requests together, and requests
 * such as getAdsDatas and refreshInsights write into a row model already in the list before asking
 * the view to update, so the list keeps the same objects across refreshes. Two EventBus handlers
 * re-run only the subscribe-status request, when the user logs in or out or a subscription
 * changes. getGoodsList converts paged goods responses for the adapter.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.util.Pair;

import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.contract.HomeV2Contract;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.HomePageAds2Model;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.HomePageFunctionsModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsModel;
import com.ralsavan.country.data.bean.model.InsightsHomeModel;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageSubscribeOption;
import com.ralsavan.country.data.datasource.remote.remote.impl.NewAdsWheelDatasourceImpl;
import com.ralsavan.country.domain.repository.IInsightsReposity;
import com.ralsavan.country.domain.repository.impl.InsightsReposityImpl;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the home page.
 */

public class HomeV2Presenter extends HomePageBasePresenter<HomeV2Contract.View, HomePageGoodsModel> implements HomeV2Contract.Presenter, RefreshLoadMoreAdapter.OnLoadMoreBottomListener, RefreshLoadMoreAdapter.OnRefreshStateListener{

    /**
     * Tag for the login and logout log lines in onLoginStatus.
     */
    private static final String TAG = HomeV2Presenter.class.getSimpleName();

    /**
     * Filled by getAdsDatas.
     */
    private HomePageAds2Model adsModel2 = new HomePageAds2Model();

    // functions
    private HomePageFunctionsModel functionsModel = new HomePageFunctionsModel();

    // insights
    private InsightsHomeModel insightsHomeModel = new InsightsHomeModel();

    /* ===============================================UseCase======================================= */

    /* insights */
    private IInsightsReposity insightsReposity = new InsightsReposityImpl();

    // 新的广告轮播datasource
    private NewAdsWheelDatasourceImpl newAdsWheelDatasource = new NewAdsWheelDatasourceImpl();

    /* ===============================================End UseCase======================================= */

    public HomeV2Presenter(Context context, HomeV2Contract.View view) {
        super(context, view);

        // Same seeding as in AMPZonePresenter: both flash-sale count entries get one value before
        // any flash-sale data arrives.
        flashSaleCountData.put(TAG_FLASH_COUNT_ONGOING, 100000l);
        flashSaleCountData.put(TAG_FLASH_COUNT_UPCOMING, 100000l);

        // Goods paging starts at page 0, because getGoodsList sends whatever page number
        // pageInfoBean holds.
        pageInfoBean.setPageNo(0);

        // Runs last, so this class's own row fields, such as adsModel2 and insightsHomeModel,
        // already exist when they are added.
        initDataList();
    }

    /**
     * Reuses the existing list instance when there is one, so anything holding the reference sees
     * the rebuilt rows. The order of the adds is the row order HomeV2Fragment's update methods
     * refresh by position.
     */
    private void initDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        // Row 0 is adsModel, the same object getAdsData refills, so position 0 can be redrawn
        // without a new list entry.
        dataList.add(adsModel);                     // 0
        dataList.add(functionsModel);               // 1
        // Row 2: refreshInsights sets articleListBeans on this instance and then calls
        // updateArticleInfo.
        dataList.add(insightsHomeModel);            // 2
        dataList.add(flashOngoingModel);            // 3
        dataList.add(groupDealsModel);              // 4
        dataList.add(goodsDiscountNewHotModel);     // 5
        dataList.add(selectedProductsModel);        // 6
        dataList.add(indusrtryFloorsModel);         // 7
        dataList.add(brandsModel);                  // 8
        dataList.add(homePageShopHeaderModel);      // 9
        dataList.add(shopAdsModel);                 // 10
        dataList.add(recommendedModel);             // 11
        // Row 12: getAdsDatas replaces this object's adsWheelPicsFloorsInfoBean and calls
        // updateAds2, so this entry itself is never swapped out.
        dataList.add(adsModel2);                    // 12
        dataList.add(subscribeHeaderModel);         // 13
        dataList.add(subscribeStatusModel);         // 14
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void refreshData(){

        // Starts every home request at once, with no ordering between them. Each one hides the
        // refreshing view on its own completion or error.
        refreshAds();
        // Unlike the other requests, this one also shows a loading dialog while it runs.
        refreshInsights();
        refreshFlashSale();
        getGroupDealsGoodlist();

        // The three calls fill the discount, new and hot parts of goodsDiscountNewHotModel.
        refreshPromotion();
        refreshGoodsNew();
        refreshGoodsHot();

        getSelectedProducts();
        getIndustryFloors();
        getBrandsFloors();
        refreshShopAds();
        getRecommendedGoods();
        // Fills row 12 through adsModel2.
        getAdsDatas();
        refreshSubscribeStatus();

        // Cleared once the requests are started, before any of them returns.
        firstTime = false;

    }

    private void getAdsDatas(){
        // The parser takes the raw response string and builds the bean with Gson; onUISuccess then
        // receives that bean.
        newAdsWheelDatasource.getAdsWheelPicsFloorsInfo(new RequestCallback<NewAdsWheelPicsFloorsInfoBean>(new SingleResultParser<NewAdsWheelPicsFloorsInfoBean>() {
            @Override
            public NewAdsWheelPicsFloorsInfoBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, NewAdsWheelPicsFloorsInfoBean.class);
            }
        }) {
            @Override
            public void onUISuccess(NewAdsWheelPicsFloorsInfoBean newAdsWheelPicsFloorsInfoBean) {
                super.onUISuccess(newAdsWheelPicsFloorsInfoBean);

                // A code of 1 and a non-null message are both required; otherwise adsModel2 keeps
                // its previous data and row 12 is not redrawn.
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

    @Override
    public Observable<HomePageAdsModel> getAdsData() {
        // Requests the "home_page_banner" ads with the second argument 8. No scheduler is set
        // here, so the caller decides the threading.
        return homePageReposity.getAds("home_page_banner",8)
                .map(new Function<NewAdsWheelPicsFloorsInfoBean, HomePageAdsModel>() {
                    @Override
                    public HomePageAdsModel apply(NewAdsWheelPicsFloorsInfoBean newAdsWheelPicsFloorsInfoBean) {
                        // Writes into the shared adsModel and returns that same object, so row 0,
                        // which already holds adsModel, shows the new banner without any change to
                        // the list.
                        adsModel.adsWheelPicsFloorsInfoBean = newAdsWheelPicsFloorsInfoBean;
                        return adsModel;
                    }
                });
    }

    public void refreshInsights() {

        // Loads article page 1 with 20 per page. The map below runs on the io thread because it
        // comes before observeOn; only the subscriber callbacks move to the main thread.
        insightsReposity.loadArticleList(1, 20)
                .subscribeOn(Schedulers.io())
                .map(new Function<ArticleListResultBean, ArticleListResultBean>() {
                    @Override
                    public ArticleListResultBean apply(ArticleListResultBean articleListResultBean) {
                        // A null response, code 0, or a null or empty article list all throw
                        // ServerException, which sends the stream to onError and leaves the old
                        // articles in place. For example, code 1 with an empty list fails here,
                        // while a nonzero code with articles passes.
                        if (articleListResultBean == null ||
                                articleListResultBean.getCode() == 0 ||
                                articleListResultBean.getArticleList() == null ||
                                articleListResultBean.getArticleList().size() == 0) {
                            throw new ServerException("Null Data");
                        }

                        // Assigned on the io thread, before the view is told to redraw in onNext.
                        insightsHomeModel.articleListBeans = articleListResultBean.getArticleList();

                        return articleListResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ArticleListResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown on subscribe and dismissed in both onComplete and onError, so
                        // either ending closes it.
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }

                    @Override
                    public void onNext(ArticleListResultBean rushBuyHomeResultBean) {
                        // The map step has already set articleListBeans, so the view only needs to
                        // redraw the insights row.
                        mView.updateArticleInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseHttpSubscriber's error handling, which also receives the
                        // ServerException thrown by the map step, before the dialog and the
                        // refreshing view are closed.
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

    // 登录 / 登出成功后刷新订阅状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(MessageLogin messageLogin) {
        // Only successful results act; a failed login or logout changes nothing. LoginHelper's
        // successful login posts exactly OPT_LOGIN with RESULT_SUCCESS on the default EventBus.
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
        // Any MessageSubscribeOption triggers the refresh; the message has no fields to inspect.
        refreshSubscribeStatus();
    }

    @Override
    public Observable<Pair<GoodsListResultModel, List<HomePageGoodsModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfoBean) {

        // Same conversion as AMPZonePresenter.getGoodsList: GoodsListType.ALL with the caller's
        // page number and size, and the response kept as the pair's first item for paging.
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
                        // A null list from the server yields an empty page instead of null, and
                        // converted items keep the server's order.
                        if (productItemBeans != null) {
                            for (ProductItemBean productItemBean : productItemBeans) {
                                homePageGoodsModels.add(new HomePageGoodsModel(productItemBean));
                            }
                        }
                        return new Pair<>(goodsListResultModelListPair.first, homePageGoodsModels);
                    }
                });

    }

}
