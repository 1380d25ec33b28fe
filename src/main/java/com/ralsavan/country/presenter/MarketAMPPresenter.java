/*
 * Builds the row list of the AMP market home page and keeps it current from several backend
 * requests. The constructor fills the shared dataList with seven row models in a fixed order. A
 * pull-to-refresh starts five independent requests; each one writes its reply into a row model
 * already in that list and then asks the view to redraw. EventBus messages about login, logout and
 * subscriptions re-run the subscribe-status refresh. getGoodsList pairs a page of goods with the
 * suppliers of the same page for paged loading.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.util.Pair;

import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.contract.MarketAMPContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MarketAMPProductsModel;
import com.ralsavan.country.data.bean.model.MarketAMPSupHeaderModel;
import com.ralsavan.country.data.bean.model.MarketAMPSuppliersModel;
import com.ralsavan.country.data.datasource.IAMPStoreDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPStoreDataSourceImpl;
import com.ralsavan.country.domain.repository.impl.MarketAMPReposityImpl;
import com.ralsavan.country.data.bean.model.HomePageSubscribeGoodsModel;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageSubscribeOption;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.LoggerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the home page.
 */

public class MarketAMPPresenter extends HomePageBasePresenter<MarketAMPContract.View, MarketAMPSuppliersModel> implements MarketAMPContract.Presenter, RefreshLoadMoreAdapter.OnLoadMoreBottomListener, RefreshLoadMoreAdapter.OnRefreshStateListener{

    private static final String TAG = MarketAMPPresenter.class.getSimpleName();

    // AMP market: suppliers header, suppliers and products
    private MarketAMPSupHeaderModel supHeaderModel = new MarketAMPSupHeaderModel();
    /**
     * Only its homePageAMPMarketResultEntity is replaced on refresh; the object itself stays the
     * same, so its place in dataList never changes.
     */
    private MarketAMPSuppliersModel suppliersModel = new MarketAMPSuppliersModel();
    /**
     * Like suppliersModel, refreshed in place by refreshAMPProAndSup.
     */
    private MarketAMPProductsModel productsModel = new MarketAMPProductsModel();

    /* ===============================================UseCase======================================= */

    /* AMP商品 */
    private IAMPStoreDataSource ampStoreDataSource = new AMPStoreDataSourceImpl();

    /* AMP供应商 */
    private MarketAMPReposityImpl marketAMPReposity = new MarketAMPReposityImpl();

    /* ===============================================End UseCase======================================= */

    public MarketAMPPresenter(Context context, MarketAMPContract.View view) {
        // The inherited fields used below are set up by the super constructor. This class's own
        // field initializers run right after it returns, so the row models are non-null by the
        // time initDataList runs.
        super(context, view);

        // Both flash-sale counts start at the same long value, 100000, before any reply arrives.
        flashSaleCountData.put(TAG_FLASH_COUNT_ONGOING, 100000l);
        flashSaleCountData.put(TAG_FLASH_COUNT_UPCOMING, 100000l);

        // Paging starts at page 0. getGoodsList reads its own parameter of the same name, not this
        // field.
        pageInfoBean.setPageNo(0);

        // Must run after the field initializers, because it adds supHeaderModel, suppliersModel
        // and productsModel by reference.
        initDataList();
    }

    /**
     * Reuses the existing list instance when there is one, so anything holding the reference sees
     * the rebuilt rows.
     */
    private void initDataList() {
        // dataList is inherited. It is null only on the first call; after that it is emptied and
        // refilled in place.
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        // The order of the adds fixes the row order, from ads down to subscribeStatusModel.
        // Subscribed goods are later inserted right after subscribeStatusModel, so that row must
        // stay in the list.
        dataList.add(adsModel);
        dataList.add(flashOngoingModel);
        dataList.add(supHeaderModel);
        dataList.add(suppliersModel);
        dataList.add(productsModel);
        dataList.add(shopAdsModel);
        dataList.add(subscribeStatusModel);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void refreshData(){

        // Starts every request at once, with no ordering between them. Each one hides the
        // refreshing view on its own completion or error.
        refreshAds();
        refreshFlashSale();
        refreshAMPProAndSup();
        refreshShopAds();
        refreshSubscribeStatus();

        // Cleared as soon as the requests are started, not when their replies arrive.
        firstTime = false;

    }

    /**
     * AMP市场的商品和供应商
     */
    @Override
    public void refreshAMPProAndSup() {
        // A logged-out user is sent as id 0. getUserInfo is called twice, once for the null check
        // and once for the id.
        long userId = getUserInfo() == null ? 0 : getUserInfo().getId();
        // 全部AMP商品，第一页16条
        ampStoreDataSource.getAMPProduct(userId, 1, 16, 0, "all", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageAMPMarketResultEntity>(mContext) {
                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAMPMarketResultEntity) {
                        // Only code 1 is taken. Any other code leaves the previous entity in place
                        // and the view is not told, but onComplete still hides the indicator.
                        if (homePageAMPMarketResultEntity.getCode() == 1) {
                            // The row object already in dataList is changed, so the view can
                            // redraw without the list being rebuilt.
                            productsModel.homePageAMPMarketResultEntity = homePageAMPMarketResultEntity;
                            mView.updateAMPMarket();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the indicator is
                        // hidden.
                        super.onError(e);
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onComplete() {
                        // Both requests in this method hide the indicator, so it goes away when
                        // the first of them finishes or fails, even while the other is still in
                        // flight.
                        mView.hideRefreshingView();
                    }
                });

        // 推荐供应商，第一页4个
        marketAMPReposity.getSuppliersList(userId, 1, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageAMPMarketResultEntity>(mContext) {
                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAMPMarketResultEntity) {
                        // Same code-1 rule as the products request. Here the suppliers are page 1
                        // with 4 per page.
                        if (homePageAMPMarketResultEntity.getCode() == 1) {
                            suppliersModel.homePageAMPMarketResultEntity = homePageAMPMarketResultEntity;
                            mView.updateAMPMarket();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideRefreshingView();
                    }
                });
    }

    /**
     * Shows a loading dialog around the request. The dialog is dismissed on both completion and
     * error, so every path closes it; onNext does not.
     */
    @Override
    public void refreshSubscribedGoodsOnLoginSubscribedStatus() {
        // The map step runs on the main thread, so dataList is changed there before onNext
        // tells the view. The previous subscribed goods are removed first, so repeated
        // refreshes do not duplicate rows.
        getSubscribedGoodsData()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<HomePageSubscribeGoodsModel>, List<BaseAdapterItem>>() {
                    @Override
                    public List<BaseAdapterItem> apply(List<HomePageSubscribeGoodsModel> homePageSubscribeGoodsModels) {
                        /**删除已经显示的数据*/
                        boolean removeResult = dataList.removeAll(subscribeGoodsModels);
                        // The logged size is that of the previous list being removed, because
                        // subscribeGoodsModels is reassigned only below.
                        LoggerUtils.d(TAG, "add subscribed goods items : " + subscribeGoodsModels.size());
                        /**添加新商品数据到头部header最后一个位置之后*/
                        int headerPosition = dataList.indexOf(subscribeStatusModel);
                        dataList.addAll(headerPosition + 1, homePageSubscribeGoodsModels);
                        // Kept so that the next refresh removes exactly these rows.
                        subscribeGoodsModels = homePageSubscribeGoodsModels;
                        // Returns the same dataList instance, which the view already holds, not a
                        // copy.
                        return dataList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<List<BaseAdapterItem>>(mContext) {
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
                    public void onNext(List<BaseAdapterItem> homePageSubscribeGoodsModels) {
                        // By this point map has already changed dataList, so the view only has to
                        // redraw.
                        mView.updateSubscribeGoodsInfoWithLoginSubscribed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshingView();
                    }
                });
    }

    // 登录 / 登出成功后刷新订阅状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(MessageLogin messageLogin) {
        // Only successful results trigger a refresh; failed logins or logouts and any other opt
        // are ignored. Both branches do the same refresh and differ only in the log line.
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
        // Any subscribe-option message triggers a refresh, whatever it contains.
        refreshSubscribeStatus();
    }

    /**
     * Pairs a page of goods with the AMP suppliers of the same page. The result model is kept for
     * its code and page info, and the suppliers become one suppliers row.
     */
    @Override
    public Observable<Pair<GoodsListResultModel, List<MarketAMPSuppliersModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfoBean) {
        // A logged-out user is sent as id 0, as in refreshAMPProAndSup.
        long userId = getUserInfo() == null ? 0 : getUserInfo().getId();
        // Both requests use the same page number and size; for example, pageNo 2 and pageSize 10
        // ask for page 2 of goods and page 2 of suppliers, 10 each. zipWith emits only when both
        // have replied, and an error from either fails the pair. No schedulers are set here, so
        // the caller picks the threads.
        return homePageReposity.getGoodsList(GoodsListType.ALL, pageInfoBean.getPageNo(), pageInfoBean.getPageSize())
                .zipWith(marketAMPReposity.getSuppliersList(userId, pageInfoBean.getPageNo(), pageInfoBean.getPageSize()),
                        new BiFunction<GoodsListResultModel, HomePageAMPMarketResultEntity, Pair<GoodsListResultModel, List<MarketAMPSuppliersModel>>>() {
                            @Override
                            public Pair<GoodsListResultModel, List<MarketAMPSuppliersModel>> apply(GoodsListResultModel goodsListResultModel, HomePageAMPMarketResultEntity homePageAMPMarketResultEntity) {
                                List<MarketAMPSuppliersModel> suppliersModels = new ArrayList<>();
                                // A reply with any other code gives an empty supplier list, and
                                // the goods page is still delivered.
                                if (homePageAMPMarketResultEntity != null && homePageAMPMarketResultEntity.getCode() == 1) {
                                    // All suppliers of the page go into one row model, so the list
                                    // holds at most one element.
                                    MarketAMPSuppliersModel model = new MarketAMPSuppliersModel();
                                    model.homePageAMPMarketResultEntity = homePageAMPMarketResultEntity;
                                    suppliersModels.add(model);
                                }
                                return new Pair<>(goodsListResultModel, suppliersModels);
                            }
                        });
    }

}
