/*
 * Builds and maintains the rows of a home-page list. dataList is the live row list that the
 * adapter renders, and rows such as the ads, flash-sale, discount-new-hot and subscription models
 * are objects held in fields that the get*Data Observables fill in place, so a row keeps its
 * identity while its content changes. The refresh methods subscribe on an io thread and tell the
 * view on the main thread, and the view then draws from the shared models. Subscription goods, the
 * goods header and the first goods page are placed by index searches over dataList, so
 * refreshGoodsHeader has to run before refreshGoodsData. Flash-sale reminders are toggled in a
 * local database, scheduled or cancelled as alarms and counted on the server. EventBus handlers
 * work only between the registration in onCreate and onDestroy, which also stops the per-second
 * server-time ticker.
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
import com.ralsavan.country.contract.BaseLifeCircleHandlerContract;
import com.ralsavan.country.contract.BasePageStateContract;
import com.ralsavan.country.contract.HomePageBaseContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.CurrentTimeModel;
import com.ralsavan.country.data.bean.model.GoodsListResultModel3;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.HomePageBrandsModel;
import com.ralsavan.country.data.bean.model.HomePageDiscountNewHotModel;
import com.ralsavan.country.data.bean.model.HomePageFlashItemModel;
import com.ralsavan.country.data.bean.model.HomePageFlashOngoingModel;
import com.ralsavan.country.data.bean.model.HomePageFlashUpcomingModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsHeaderModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsNewHotModel;
import com.ralsavan.country.data.bean.model.HomePageGroupDealsModel;
import com.ralsavan.country.data.bean.model.HomePageIndusrtryFloorsModel;
import com.ralsavan.country.data.bean.model.HomePagePromotionModel;
import com.ralsavan.country.data.bean.model.HomePageRecommendedModel;
import com.ralsavan.country.data.bean.model.HomePageSelectedProductsModel;
import com.ralsavan.country.data.bean.model.HomePageShopBannerModel;
import com.ralsavan.country.data.bean.model.HomePageShopHeaderModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeGoodsModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeHeaderModel;
import com.ralsavan.country.data.bean.model.HomePageSubscribeStatusModel;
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
import com.ralsavan.country.data.bean.model.SubscribeCkeckResultBean;
import com.ralsavan.country.data.bean.model.SubscribeProductListResultBean;
import com.ralsavan.country.data.bean.model.UnreadMessageBean;
import com.ralsavan.country.data.bean.model.message.MessageCountdownData;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.bean.model.message.MessageSubscribe;
import com.ralsavan.country.data.datasource.IOrderDataSource;
import com.ralsavan.country.data.datasource.local.local.impl.FlashNoticeDaoImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderRemoteDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.UserRemoteDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.ZyUnreadMsgDataSourceImpl;
import com.ralsavan.country.domain.repository.impl.HomePageReposity;
import com.ralsavan.country.domain.repository.impl.RushBuyReposityImpl;
import com.ralsavan.country.domain.usecase.AdsPicsFloorsInfoUseCase;
import com.ralsavan.country.domain.usecase.GetProductUseCase;
import com.ralsavan.country.domain.usecase.GoodlistUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.AlarmManagerUtils;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.FlashNoticeActivity;
import com.ralsavan.country.presentation.activity.ZySubscriptionListActivity;
import com.ralsavan.country.presentation.service.FlashNoticeReceiver;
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
 * Shared part of the home-page presenters (HomeAMPV2Presenter, HomeV2Presenter, MarketAMPPresenter,
 * AMPZonePresenter): the home page rows, flash sale, subscription, goods paging and server-time members
 * that they all have in the same form.
 */
public abstract class HomePageBasePresenter<V extends IBaseView & HomePageBaseContract.View, G extends BaseAdapterItem> extends BasePresenter<V> implements BasePageStateContract.Presenter, BaseLifeCircleHandlerContract.Presenter
        , BasicAlertDialog.OnActionListener, RefreshLoadMoreAdapter.OnLoadMoreBottomListener, RefreshLoadMoreAdapter.OnRefreshStateListener{

    // 各子类自己的类名，作日志标签
    protected final String TAG = getClass().getSimpleName();

    /**
     * These are the keys of flashSaleCountData, which holds the ongoing and upcoming countdowns
     * separately.
     */
    protected static final String TAG_FLASH_COUNT_ONGOING = "TAG_FLASH_COUNT_ONGOING";

    protected static final String TAG_FLASH_COUNT_UPCOMING = "TAG_FLASH_COUNT_UPCOMING";

    /**
     * Written by getOrderCartCountInfo on the io thread.
     */
    private OrderCountResultBean orderCountResultBean;

    // ui dialog
    private BasicAlertDialog addNoticeDialog;

    // 服务器时间计时订阅
    Disposable subscribeServerTime;

    /**
     * refreshData clears this after its first run.
     */
    protected boolean firstTime = true;

    //ads
    protected HomePageAdsModel adsModel = new HomePageAdsModel();

    // shop page ads
    protected HomePageShopBannerModel shopAdsModel = new HomePageShopBannerModel();

    // flash sale
    RushBuyHomeOnGoingBean ongoingModel = new RushBuyHomeOnGoingBean();

    /**
     * Holds the upcoming first sale after getHomeFlashData, as ongoingModel holds the ongoing one.
     */
    RushBuyHomeUpGoingBean upgoingModel = new RushBuyHomeUpGoingBean();

    // home page flash model
    RushBuyHomeModel rushBuyHomeModel = new RushBuyHomeModel();

    // 正在进行的闪购，头部数据
    protected HomePageFlashOngoingModel flashOngoingModel = new HomePageFlashOngoingModel();

    // 即将开始的闪购，头部数据
    private HomePageFlashUpcomingModel flashUpcomingModel = new HomePageFlashUpcomingModel();

    // goods info
    private HomePageGoodsNewHotModel goodsNewModel = new HomePageGoodsNewHotModel(GoodsListType.NEW);

    private HomePageGoodsNewHotModel goodsHotModel = new HomePageGoodsNewHotModel(GoodsListType.HOT);

    // ongoing promotions info
    private HomePagePromotionModel promotionModel = new HomePagePromotionModel();

    // discount, new, hot
    protected HomePageDiscountNewHotModel goodsDiscountNewHotModel = new HomePageDiscountNewHotModel();

    // selected products
    protected HomePageSelectedProductsModel selectedProductsModel = new HomePageSelectedProductsModel();

    // industry floors
    HomePageIndusrtryFloorsModel indusrtryFloorsModel = new HomePageIndusrtryFloorsModel();

    // brands floors
    protected HomePageBrandsModel brandsModel = new HomePageBrandsModel();

    // recommmended for you
    protected HomePageRecommendedModel recommendedModel = new HomePageRecommendedModel();

    // ViewPage group deal
    protected HomePageGroupDealsModel groupDealsModel = new HomePageGroupDealsModel();

    // subscribe head
    protected HomePageSubscribeHeaderModel subscribeHeaderModel = new HomePageSubscribeHeaderModel();

    protected HomePageShopHeaderModel homePageShopHeaderModel = new HomePageShopHeaderModel();

    // subscribe status
    protected HomePageSubscribeStatusModel subscribeStatusModel = new HomePageSubscribeStatusModel();

    // subscribed goods info
    protected List<HomePageSubscribeGoodsModel> subscribeGoodsModels = new ArrayList<>();

    // goods header
    protected HomePageGoodsHeaderModel goodsHeaderModel = new HomePageGoodsHeaderModel();

    // 数据列表
    protected List<BaseAdapterItem> dataList = new ArrayList<>();

    // 用于加载分页商品
    protected GoodsListResultModel.PageInfoBean pageInfoBean = new GoodsListResultModel.PageInfoBean();

    // 服务器当前时间
    protected long serverCurrentTime = System.currentTimeMillis();

    /* ZyUnreadMsgDataSourceImpl UseCase */
    private ZyUnreadMsgDataSourceImpl zyUnreadMsgDataSource = new ZyUnreadMsgDataSourceImpl();

    /* 创建flash sale闹钟定时功能的数据库 */
    private FlashNoticeDaoImpl flashNoticeDao = new FlashNoticeDaoImpl();

    /* Home page */
    protected HomePageReposity homePageReposity = new HomePageReposity();

    /* 订单数据源 */
    protected IOrderDataSource orderDataSource = new OrderRemoteDataSourceImpl();

    /* Rush buy */
    private RushBuyReposityImpl rushBuyReposity = new RushBuyReposityImpl();

    /* Selected UseCase */
    private GetProductUseCase mGetSelectedProductUseCase = new GetProductUseCase();

    /* Industry floors UseCase */
    private AdsPicsFloorsInfoUseCase mGetIndustryFloorsUseCase = new AdsPicsFloorsInfoUseCase();

    // industry brands UseCase
    private AdsPicsFloorsInfoUseCase mGetBrandsFloorsUseCase = new AdsPicsFloorsInfoUseCase();

    // recommend products UseCase
    private GetProductUseCase mGetRecommendProductUseCase = new GetProductUseCase();

    // 活动团购商品列表
    GoodlistUseCase groupGoodlistUseCase = new GoodlistUseCase();

    /**
     * onDestroy clears this only when it holds something; clear disposes every member but leaves
     * the container usable.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    /* flash sale count down data */
    protected ConcurrentHashMap<String, Long> flashSaleCountData = new ConcurrentHashMap<>();

    public HomePageBasePresenter(Context context, V view) {
        super(context, view);
    }

    // 各子类自己的首页行与商品分页
    public abstract void refreshData();

    /**
     * Supplies one page of goods for the given page info. first is the raw result, whose code
     * refreshGoodsData checks and whose page info it keeps, and second holds the rows that are
     * appended after the goods header.
     */
    public abstract Observable<Pair<GoodsListResultModel, List<G>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfoBean);

    /**
     * Returns the live list, not a copy. The adapter and this presenter work on the same rows.
     */
    public List<BaseAdapterItem> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list; every later insert or removal by this presenter goes to the new list.
     */
    public void setDataList(List<BaseAdapterItem> dataList) {
        this.dataList = dataList;
    }

    public Observable<OrderCountResultBean> getOrderCartCountInfo(Long userId) {
        // Turns a null bean or a code other than 1 into a ServerException, so a failed count
        // reaches onError instead of onNext.
        return orderDataSource.getOrderCartCount(userId)
                .doOnNext(new Consumer<OrderCountResultBean>() {
                    @Override
                    public void accept(OrderCountResultBean orderCountResultBean) {
                        if (orderCountResultBean != null && orderCountResultBean.getCode() == 1) {
                            return;
                        } else {
                            throw new ServerException("Server error : get order cart count failed.");
                        }
                    }
                });
    }

    /**
     * Guests return here with no request, so the view keeps whatever cart count it showed before.
     */
    public void getOrderCartCountInfo() {
        if (getUserInfo() == null) {
            return;
        }

        // The check in getOrderCartCountInfo(Long) runs upstream of the storing doOnNext below, so
        // the field only ever receives beans with code 1. A failed count throws before reaching it
        // and leaves the last good bean in place.
        getOrderCartCountInfo(getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<OrderCountResultBean>() {
                    @Override
                    public void accept(OrderCountResultBean orderCountResultBean) {
                        // Stored before observeOn, so this field is written on the io thread.
                        HomePageBasePresenter.this.orderCountResultBean = orderCountResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<OrderCountResultBean>(mContext) {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(OrderCountResultBean orderCountResultBean) {
                        // The view gets the count wrapped in a MessageOrderCartCount; errors get
                        // only the base subscriber's handling.
                        mView.onOrderCartCount(new MessageOrderCartCount(orderCountResultBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取计时的observable
     */
    public Observable<Long> getCountDownObservable() {
        // Emits 0, 1, 2 and so on, one second apart, with the first value after one second. It
        // never completes, so a subscriber must dispose it.
        return Observable.interval(1, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.DROP)
                .toObservable();
    }

    public Observable<HomePageAdsModel> getAdsData() {
        // The result goes into adsModel without any code check, so a failed response still
        // replaces the previous banner data.
        return homePageReposity.getAds("AMP_home_page_banner",8)
                .map(new Function<NewAdsWheelPicsFloorsInfoBean, HomePageAdsModel>() {
                    @Override
                    public HomePageAdsModel apply(NewAdsWheelPicsFloorsInfoBean newAdsWheelPicsFloorsInfoBean) {
                        // Fills the shared adsModel, which is already a row in dataList, so the
                        // adapter row keeps its identity.
                        adsModel.adsWheelPicsFloorsInfoBean = newAdsWheelPicsFloorsInfoBean;
                        return adsModel;
                    }
                });
    }

    public Observable<HomePageShopBannerModel> getShopAdsData() {
        // As in getAdsData, the bean is stored whatever its code; only the key and target model
        // differ.
        return homePageReposity.getShopAds("favorite_page_ad",8)
                .map(new Function<ShopWheelPicsFloorsInfoBean, HomePageShopBannerModel>() {
                    @Override
                    public HomePageShopBannerModel apply(ShopWheelPicsFloorsInfoBean newAdsWheelPicsFloorsInfoBean) {
                        // Reuses the single shopAdsModel; every call overwrites its banner data.
                        shopAdsModel.adsWheelPicsFloorsInfoBean = newAdsWheelPicsFloorsInfoBean;
                        return shopAdsModel;
                    }
                });
    }

    public <T extends HomePageFlashItemModel> Observable<T> getFlashSaleData(final FlashSaleType type, Class<T> clazz) {

        // Loads the first page of up to 10 flash sales of the given type, then the products of the
        // first sale only. The rules are flattened into one list and wrapped in a new model. If
        // there is no sale or no rules, the list is empty and a model with an empty rushBuyList is
        // still emitted.
        return homePageReposity.getFlashSales(1, 10,type.toString())
                .concatMap(new Function<RushBuyListResultBean, Observable<RushBuyProductListResultBean>>() {
                    @Override
                    public Observable<RushBuyProductListResultBean> apply(RushBuyListResultBean rushBuyListResultBean) {
                        // A null bean, a code other than 1 or an empty sale list all fall through
                        // to the empty source below.
                        if (rushBuyListResultBean != null && rushBuyListResultBean.getCode() == 1 &&
                                rushBuyListResultBean.getRushBuys() != null && rushBuyListResultBean.getRushBuys().size() > 0) {
                            // 只取第一个闪购活动
                            for (RushBuyBean rushBuyBean : rushBuyListResultBean.getRushBuys()) {
                                return homePageReposity.getFlashSalesList(rushBuyBean.getId(), 1, 10);
                            }
                        }
                        // An empty source here still leads to an empty list from toList rather
                        // than to no emission.
                        return Observable.empty();
                    }
                }).filter(new Predicate<RushBuyProductListResultBean>() {
                    @Override
                    public boolean test(RushBuyProductListResultBean rushBuyProductListResultBean) throws Exception {
                        if (rushBuyProductListResultBean != null &&
                                rushBuyProductListResultBean.getRushBuyRules() != null &&
                                rushBuyProductListResultBean.getRushBuyRules().size() > 0) {
                            return true;
                        }
                        return false;
                    }
                })
                .flatMap(new Function<RushBuyProductListResultBean, Observable<RushBuyProductListResultBean.RushBuyRulesBean>>() {
                    @Override
                    public Observable<RushBuyProductListResultBean.RushBuyRulesBean> apply(RushBuyProductListResultBean rushBuyProductListResultBean) {
                        // Each rule becomes its own emission so that toList can gather them into
                        // one flat list; with a single page the server's order is kept.
                        return Observable.fromIterable(rushBuyProductListResultBean.getRushBuyRules());
                    }
                })
                .toList()
                .map(new Function<List<RushBuyProductListResultBean.RushBuyRulesBean>, T>() {
                    @Override
                    public T apply(List<RushBuyProductListResultBean.RushBuyRulesBean> rushBuyRulesBeen) {
                        // Any FlashSaleType other than ONGOING, UPCOMING included, produces the
                        // upcoming model class.
                        HomePageFlashItemModel homePageFlashItemModel;
                        if (type == FlashSaleType.ONGOING) {
                            homePageFlashItemModel = new HomePageFlashOngoingModel();
                        } else {
                            homePageFlashItemModel = new HomePageFlashUpcomingModel();
                        }

                        homePageFlashItemModel.rushBuyList = rushBuyRulesBeen;

                        // This cast is unchecked. A caller must pair ONGOING with
                        // HomePageFlashOngoingModel and any other type with
                        // HomePageFlashUpcomingModel, as getFlashOngoingData and
                        // getFlashUpcomingData do.
                        return (T) homePageFlashItemModel;
                    }
                })
                .filter(new Predicate<T>() {
                    @Override
                    public boolean test(T t) throws Exception {
                        if (t != null && t.rushBuyList != null) {
                            return true;
                        }
                        return false;
                    }
                })
                .toObservable();
    }

    public Observable<HomePageFlashOngoingModel> getFlashOngoingData() {
        return getFlashSaleData(FlashSaleType.ONGOING, HomePageFlashOngoingModel.class);
    }

    public Observable<HomePageFlashUpcomingModel> getFlashUpcomingData() {
        return getFlashSaleData(FlashSaleType.UPCOMING, HomePageFlashUpcomingModel.class);
    }

    /**
     * 获取flash sale的头部数据，用于显示flash sale的 ongoing / upcoming 列表页面数据
     */
    public <T extends HomePageFlashItemModel> Observable<T> getFlashSaleTopData(final FlashSaleType type, Class<T> clazz) {
        // Unlike getFlashSaleData, this fills the shared flashOngoingModel or flashUpcomingModel.
        // Every call overwrites the same object instead of creating a new one.
        return homePageReposity.getFlashSales(1, 10, type.toString())
                .map(new Function<RushBuyListResultBean, T>() {
                    @Override
                    public T apply(RushBuyListResultBean rushBuyListResultBean) {
                        // The sale list is stored first, so the next step can take the first
                        // sale's id from the shared model.
                        if (type == FlashSaleType.ONGOING) {
                            flashOngoingModel.rushBuyListResultBean = rushBuyListResultBean;
                            return (T) flashOngoingModel;
                        } else {
                            flashUpcomingModel.rushBuyListResultBean = rushBuyListResultBean;
                            return (T) flashUpcomingModel;
                        }
                    }
                }).flatMap(new Function<T, ObservableSource<RushBuyProductListResultBean>>() {
                    @Override
                    public ObservableSource<RushBuyProductListResultBean> apply(T t) throws Exception {

                        // Serializes the whole model to indented JSON for the debug log on every
                        // pass.
                        LoggerUtils.d("test 1111111111", GsonUtils.fromJsonObjectToJsonString(t, true));

                        // Only the first sale's goods are requested, page 1 with size 10. A null
                        // or empty sale list gives an empty source.
                        if (t.rushBuyListResultBean != null &&
                                t.rushBuyListResultBean.getRushBuys() != null &&
                                t.rushBuyListResultBean.getRushBuys().size() > 0) {
                            for (RushBuyBean rushBuyBean : t.rushBuyListResultBean.getRushBuys()) {
                                return homePageReposity.getFlashSalesList(rushBuyBean.getId(), 1, 10);
                            }
                        }
                        return Observable.empty();
                    }
                })
                .map(new Function<RushBuyProductListResultBean, T>() {
                    // When the sale list was empty, no page reaches this map. defaultIfEmpty
                    // further down still emits the shared model, carrying the new sale list and
                    // the rule list from any earlier call.
                    @Override
                    public T apply(RushBuyProductListResultBean rushBuyProductListResultBean) {
                        if (type == FlashSaleType.ONGOING) {
                            // A null page leaves the rule list from an earlier call in place.
                            if (rushBuyProductListResultBean != null) {
                                flashOngoingModel.rushBuyProductListResultBean = rushBuyProductListResultBean;
                                flashOngoingModel.rushBuyList = rushBuyProductListResultBean.getRushBuyRules();
                            }
                            return (T) flashOngoingModel;
                        } else {
                            if (rushBuyProductListResultBean != null) {
                                flashUpcomingModel.rushBuyProductListResultBean = rushBuyProductListResultBean;
                                flashUpcomingModel.rushBuyList = rushBuyProductListResultBean.getRushBuyRules();
                            }
                            return (T) flashUpcomingModel;
                        }

                    }
                }).defaultIfEmpty((T) (type == FlashSaleType.ONGOING ? flashOngoingModel : flashUpcomingModel))
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        LoggerUtils.d("test 33333333", GsonUtils.fromJsonObjectToJsonString(t, true));
                    }
                });
    }

    public Observable<RushBuyHomeResultBean> getHomeFlashData() {
        // Copies the parent sale's activity name, start and end dates and time left onto every
        // rule, so each rule carries its own timing. A missing ongoing or upcoming sale is
        // replaced by an empty bean, so the three holders below never receive null.
        return homePageReposity.getHomeFlashSales(0, 0, null)

                .map(new Function<RushBuyHomeResultBean, RushBuyHomeResultBean>() {
                    @Override
                    public RushBuyHomeResultBean apply(RushBuyHomeResultBean rushBuyHomeResultBean) {

                        // A response whose getData() is null throws in this map, and the error
                        // reaches the subscriber's onError.
                        RushBuyHomeResultBean.FirstRushBuyBean firstRushBuyBeanOnGoing=rushBuyHomeResultBean.getData().getFirstOngoingRushBuy();
                        RushBuyHomeResultBean.FirstRushBuyBean firstRushBuyBeanUpGoing=rushBuyHomeResultBean.getData().getFirstUpcomingRushBuy();

                        if (firstRushBuyBeanOnGoing != null) {
                        // For example, an ongoing sale with three rules copies its activity name,
                        // dates and time left into all three, overwriting whatever those rules
                        // carried.
                        for (int i = 0; i < firstRushBuyBeanOnGoing.getRushBuyRuleList().size(); i++) {
                            firstRushBuyBeanOnGoing.getRushBuyRuleList().get(i).setActivityName(firstRushBuyBeanOnGoing.getActivityName());
                            firstRushBuyBeanOnGoing.getRushBuyRuleList().get(i).setStartDate(firstRushBuyBeanOnGoing.getStartDate());
                            firstRushBuyBeanOnGoing.getRushBuyRuleList().get(i).setEndDate(firstRushBuyBeanOnGoing.getEndDate());
                            firstRushBuyBeanOnGoing.getRushBuyRuleList().get(i).setTimeLeft(firstRushBuyBeanOnGoing.getTimeLeft());
                        }
                    } else {
                            firstRushBuyBeanOnGoing=new RushBuyHomeResultBean.FirstRushBuyBean();
                        }

                        if (firstRushBuyBeanUpGoing != null) {
                            for (int i = 0; i < firstRushBuyBeanUpGoing.getRushBuyRuleList().size(); i++) {
                                firstRushBuyBeanUpGoing.getRushBuyRuleList().get(i).setActivityName(firstRushBuyBeanUpGoing.getActivityName());
                                firstRushBuyBeanUpGoing.getRushBuyRuleList().get(i).setStartDate(firstRushBuyBeanUpGoing.getStartDate());
                                firstRushBuyBeanUpGoing.getRushBuyRuleList().get(i).setEndDate(firstRushBuyBeanUpGoing.getEndDate());
                                firstRushBuyBeanUpGoing.getRushBuyRuleList().get(i).setTimeLeft(firstRushBuyBeanUpGoing.getTimeLeft());
                            }
                        } else {
                            firstRushBuyBeanUpGoing=new RushBuyHomeResultBean.FirstRushBuyBean();
                        }

                        // The same bean instances are shared by ongoingModel, upgoingModel and
                        // rushBuyHomeModel. A change made through one holder shows in the others.
                        ongoingModel.data.firstOngoingRushBuy = firstRushBuyBeanOnGoing;

                        upgoingModel.data.firstUpcomingRushBuy = firstRushBuyBeanUpGoing;

                        rushBuyHomeModel.flashModel.data.firstOngoingRushBuy = firstRushBuyBeanOnGoing;
                        rushBuyHomeModel.flashModel.data.firstUpcomingRushBuy = firstRushBuyBeanUpGoing;

                        // The response itself is returned. The rule changes above were made on its
                        // own bean objects, which the holders now share as well.
                        return rushBuyHomeResultBean;
                    }
                });
    }

    public Observable<HomePageGoodsNewHotModel> getGoodsNewHotData(final GoodsListType goodsListType) {
        // New and hot each fill their part of the discount-new-hot row.
        return homePageReposity.getGoodsList3(goodsListType, 1, 10)
                .map(new Function<GoodsListResultModel3, HomePageGoodsNewHotModel>() {
                    @Override
                    public HomePageGoodsNewHotModel apply(GoodsListResultModel3 goodsListResultModel3) {
                        // HOT picks the hot part of the row, and every other type picks the
                        // new-arrival part.
                        HomePageGoodsNewHotModel model = goodsListType == GoodsListType.HOT
                                ? goodsDiscountNewHotModel.goodsHot : goodsDiscountNewHotModel.goodsNewArrival;
                        // A failed response still emits the model with data from the last
                        // successful call, so the view can redraw in either case.
                        if (goodsListResultModel3 != null && goodsListResultModel3.getCode() == 1) {
                            model.goodsListResultModel3 = goodsListResultModel3;
                        }
                        return model;
                    }
                });
    }

    public Observable<HomePagePromotionModel> getPromotionData() {
        // The discounted goods fill the discount part of the discount-new-hot row.
        return homePageReposity.getPromotionGoods(getUserInfo() == null ? 0L : getUserInfo().getId(), 1, 10)
                .map(new Function<GoodsListResultModel3, HomePagePromotionModel>() {
                    @Override
                    public HomePagePromotionModel apply(GoodsListResultModel3 goodsListResultModel3) {
                        if (goodsListResultModel3 != null && goodsListResultModel3.getCode() == 1) {
                            goodsDiscountNewHotModel.goodsListResultModel3 = goodsListResultModel3;
                        }
                        // promotionModel is only a signal: this method never changes it, and the
                        // discount data goes into goodsDiscountNewHotModel instead.
                        return promotionModel;
                    }
                });
    }

    public void getSelectedProducts() {
        GetProductUseCase.RequestValue requestValue = new GetProductUseCase.RequestValue();
        requestValue.option = GetProductUseCase.OPTION_SELECTED_PRODUCTS;
        // onPostExecute and onError both dismiss the dialog and hide the refresh view, so the
        // refresh state ends on either path.
        mUseCaseHandler.execute(mGetSelectedProductUseCase, requestValue, new UseCase.UseCaseCallback<GetProductUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.hideRefreshingView();
            }

            @Override
            public void onSuccess(GetProductUseCase.ResponseValue response) {
                // A new SelectedProductItemBean is built on each success and replaces the previous
                // one.
                SelectProductsResultBean selectProductsResultBean = response.selectProductsResultBean;
                // A missing product list becomes an empty one in the model.
                selectedProductsModel.selectedProductItemBean = new SelectedProductItemBean(selectProductsResultBean.getSelectedProducts() == null ? new ArrayList<ProductItemBean>() : selectProductsResultBean.getSelectedProducts());

                // The response can come from cache; isCache tells which source answered.
                if (response.isCache == true) {
                    LoggerUtils.d(TAG, "selected product list from cache data.");
                } else {
                    LoggerUtils.d(TAG, "selected product list from server data.");
                }

                // The view receives the response's own list, which can be null, not the empty list
                // put into the model.
                mView.updateSelectedProductsView((ArrayList<ProductItemBean>) selectProductsResultBean.getSelectedProducts());
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.hideRefreshingView();
            }
        });
    }

    public void getIndustryFloors() {
        AdsPicsFloorsInfoUseCase.RequestValue requestValue = new AdsPicsFloorsInfoUseCase.RequestValue();
        requestValue.option = AdsPicsFloorsInfoUseCase.OPTION_INDUSTRY_FLOORS;
        mUseCaseHandler.execute(mGetIndustryFloorsUseCase, requestValue, new UseCase.UseCaseCallback<AdsPicsFloorsInfoUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            // After a successful run only the dialog is dismissed; the refresh view is hidden here
            // only on error.
            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(AdsPicsFloorsInfoUseCase.ResponseValue response) {
                AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean = response.adsWheelPicsFloorsInfoBean;


                //排序
                List<AdsWheelPicsFloorsInfoBean.IndustryFloorsBean> industryFloorsBeanList = adsWheelPicsFloorsInfoBean.getIndustryFloors();

                // Sorts ascending by sortOrder in place on the list taken from the response.
                Collections.sort(industryFloorsBeanList, new Comparator<AdsWheelPicsFloorsInfoBean.IndustryFloorsBean>() {


                    @Override
                    public int compare(AdsWheelPicsFloorsInfoBean.IndustryFloorsBean o1, AdsWheelPicsFloorsInfoBean.IndustryFloorsBean o2) {

                        // Subtracting the sort orders gives a negative value when o1 comes first;
                        // for example, 1 against 3 gives -2.
                        return o1.getSortOrder() - o2.getSortOrder();
                    }
                });

                // 只保留启用的行业
                List<AdsWheelPicsFloorsInfoBean.IndustryFloorsBean> newIndustryList = new ArrayList<>();
                // Keeps only floors whose isEnabled is 1 and preserves the sorted order. For
                // example, A(order 3, on), B(order 1, off) and C(order 2, on) sort to B, C, A and
                // end as C, A.
                for (int i = 0; i < industryFloorsBeanList.size(); i++) {
                    if (industryFloorsBeanList.get(i).getIsEnabled() == 1) {
                        newIndustryList.add(industryFloorsBeanList.get(i));
                    }
                }

                // The response bean now holds only enabled floors, and it becomes the model's data
                // before the view is told.
                adsWheelPicsFloorsInfoBean.setIndustryFloors(newIndustryList);
                indusrtryFloorsModel.adsWheelPicsFloorsInfoBean = adsWheelPicsFloorsInfoBean;
                mView.updateAdsWheelPicsFloorsView();
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.hideRefreshingView();
            }
        });

    }

    public void getBrandsFloors() {
        AdsPicsFloorsInfoUseCase.RequestValue requestValue = new AdsPicsFloorsInfoUseCase.RequestValue();
        requestValue.option = AdsPicsFloorsInfoUseCase.OPTION_BRANDS_FLOORS;
        mUseCaseHandler.execute(mGetBrandsFloorsUseCase, requestValue, new UseCase.UseCaseCallback<AdsPicsFloorsInfoUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {
                // As with industry floors, success only dismisses the dialog and leaves the
                // refresh view to others.
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(AdsPicsFloorsInfoUseCase.ResponseValue response) {
                AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean = response.adsWheelPicsFloorsInfoBean;
                // Brand floors are stored as received, with no sorting or filtering, unlike
                // industry floors.
                brandsModel.adsWheelPicsFloorsInfoBean = adsWheelPicsFloorsInfoBean;
                mView.updateBrandsFloors();
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.hideRefreshingView();
            }
        });

    }

    /**
     * ==========================================Recommended For You start =================================================
     */
    public void getRecommendedGoods() {

        GetProductUseCase.RequestValue requestValue = new GetProductUseCase.RequestValue();
        requestValue.option = GetProductUseCase.OPTION_RECOMMEND_PRODUCTS;
        requestValue.index = 0;
        mUseCaseHandler.execute(mGetRecommendProductUseCase, requestValue, new UseCase.UseCaseCallback<GetProductUseCase.ResponseValue>() {
            // Only this use-case request shows the loading dialog in onPreExecute; onPostExecute
            // dismisses it whatever the outcome.
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(GetProductUseCase.ResponseValue response) {
                RecommendProductsResultBean recommendProductsResultBean = response.recommendProductsResultBean;
                // The model changes only for code 1 with a non-empty list; otherwise the previous
                // recommendations stay.
                if (recommendProductsResultBean.getCode() == 1) {
                    response.recommendProductsResultBean.getEnd();
                    List<ProductItemBean> list = response.recommendProductsResultBean.getRecommendProducts();

                    if (list != null && list.size() > 0) {
                        recommendedModel.selectedProductItemBean = recommendProductsResultBean;
                        mView.updateMainRecyclerRecommendProductViewData(recommendProductsResultBean.getRecommendProducts(), false);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                // On error the dialog and refresh view are cleared, and the previous
                // recommendations stay in the model.
                dimissLoadingDialog();
                mView.hideRefreshingView();
            }
        });
    }

    // 获取订阅状态是否已订阅
    public Observable<HomePageSubscribeStatusModel> getSubscribeStatusData() {
        // Guests get an immediate result with isLogin false and no check result, so
        // refreshSubscribeStatus takes the logout branch without a request.
        boolean isLogin = getUserInfo() != null;
        if (isLogin) {
            subscribeStatusModel.isLogin = true;
            return homePageReposity.checkSubscribe(getUserInfo().getId(), 2)
                    .map(new Function<SubscribeCkeckResultBean, HomePageSubscribeStatusModel>() {
                        @Override
                        public HomePageSubscribeStatusModel apply(SubscribeCkeckResultBean subscribeCkeckResultBean) {
                            // The check result is stored whatever its code; refreshSubscribeStatus
                            // decides through isShouldGetSubscribedGoods what it means.
                            subscribeStatusModel.subscribeCkeckResultBean = subscribeCkeckResultBean;
                            return subscribeStatusModel;
                        }
                    });
        } else {
            subscribeStatusModel.isLogin = false;
            subscribeStatusModel.subscribeCkeckResultBean = null;
            return Observable.just(subscribeStatusModel);
        }
    }

    /**
     * ==========================================subscribed goods start =================================================
     */
    // 获取订阅到的商品集合
    public Observable<List<HomePageSubscribeGoodsModel>> getSubscribedGoodsData() {
        // Dereferences getUserInfo() when the Observable is built, so the caller must have a
        // logged-in user. A failed or empty response gives an empty list rather than an error.
        return homePageReposity.getSubscribeList(getUserInfo().getId(), 2, 1, 10)
                .flatMap(new Function<SubscribeProductListResultBean, Observable<ProductItemBean>>() {
                    @Override
                    public Observable<ProductItemBean> apply(SubscribeProductListResultBean subscribeProductListResultBean) {

                        if (!(subscribeProductListResultBean != null &&
                                subscribeProductListResultBean.getCode() == 1 &&
                                subscribeProductListResultBean.getDataList() != null &&
                                subscribeProductListResultBean.getDataList().size() > 0)) {
                            return Observable.empty();
                        }
                        return subscribeProductListResultBean.getDataList() == null ? Observable.empty() : Observable.fromIterable(subscribeProductListResultBean.getDataList());
                    }
                })
                .map(new Function<ProductItemBean, HomePageSubscribeGoodsModel>() {
                    @Override
                    public HomePageSubscribeGoodsModel apply(ProductItemBean productItemBean) {
                        // Every call wraps each product in a new model, so the rows from an
                        // earlier refresh are different instances.
                        return new HomePageSubscribeGoodsModel(productItemBean);
                    }
                })
                .toList().toObservable();
    }

    //团购列表
    public void getGroupDealsGoodlist() {
        GoodlistUseCase.RequestValue requestValue = new GoodlistUseCase.RequestValue();
        requestValue.option = GoodlistUseCase.OPTION_GROUP_DEAL_LIST;
        requestValue.page = 1;
        mUseCaseHandler.execute(groupGoodlistUseCase, requestValue, new UseCase.UseCaseCallback<GoodlistUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(GoodlistUseCase.ResponseValue response) {
                GroupDealListBean groupDealListBean = response.groupDealListBean;
                // The view is updated in every branch, including onError. The model is replaced
                // only when data is present.
                if (groupDealListBean == null || groupDealListBean.getDataList() == null || groupDealListBean.getDataList() == null) {
                    mView.updateViewPageGroupDeal();
                } else {
                    groupDealsModel.groupDealListBean = groupDealListBean;
                    mView.updateViewPageGroupDeal();
                }
            }

            @Override
            public void onError(Exception error) {
                mView.updateViewPageGroupDeal();
            }
        });
    }

    public void refreshAds() {
        // Shows the loading dialog on start. Completion and error each dismiss it and hide the
        // refresh view, and onNext only tells the view, since the data is already in adsModel.
        getAdsData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseHttpSubscriber<HomePageAdsModel>(mContext) {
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
                public void onNext(HomePageAdsModel homePageAdsModel) {
                    mView.updateAdsInfo();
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

    public void refreshMarketAds() {
    }

    public void refreshGoodsHot() {
        // The view callback runs on success and on error, because the row is redrawn only after
        // all three parts have reported.
        getGoodsNewHotData(GoodsListType.HOT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageGoodsNewHotModel>(mContext) {
                    @Override
                    public void onNext(HomePageGoodsNewHotModel model) {
                        mView.updateGoodsHotInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateGoodsHotInfo();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideRefreshingView();
                    }
                });
    }

    public void refreshGoodsNew() {
        // The view callback runs on success and on error, because the row is redrawn only after
        // all three parts have reported.
        getGoodsNewHotData(GoodsListType.NEW)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageGoodsNewHotModel>(mContext) {
                    @Override
                    public void onNext(HomePageGoodsNewHotModel model) {
                        mView.updateGoodsNewInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateGoodsNewInfo();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideRefreshingView();
                    }
                });
    }

    public void refreshPromotion() {
        // The view callback runs on success and on error, because the row is redrawn only after
        // all three parts have reported.
        getPromotionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePagePromotionModel>(mContext) {
                    @Override
                    public void onNext(HomePagePromotionModel model) {
                        mView.updatePromotionInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updatePromotionInfo();
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideRefreshingView();
                    }
                });
    }

    public void refreshShopAds() {
        // Notifies the view through updateAdsInfo, the same callback that refreshAds uses.
        getShopAdsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageShopBannerModel>(mContext) {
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
                    public void onNext(HomePageShopBannerModel homePageAdsModel) {
                        mView.updateAdsInfo();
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

    public void refreshFlashSale() {
        // Fills flashOngoingModel, the flash-sale row of the list.
        getFlashSaleTopData(FlashSaleType.ONGOING, HomePageFlashOngoingModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageFlashOngoingModel>(mContext) {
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
                    public void onNext(HomePageFlashOngoingModel homePageFlashOngoingModel) {
                        // The data is already in flashOngoingModel, so the view is only told to
                        // redraw.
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

    public void refreshSubscribeStatus() {
        // Chooses between the two subscribed-goods paths from isLogin and the check result.
        getSubscribeStatusData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageSubscribeStatusModel>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog shown here is dismissed on completion or error. The login
                        // path it leads to shows and dismisses its own dialog.
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        dimissLoadingDialog();
                        mView.hideRefreshingView();

                    }


                    @Override
                    public void onNext(HomePageSubscribeStatusModel homePageSubscribeStatusModel) {
                        // True loads the subscribed goods and inserts them below the subscribe
                        // header; false removes any subscribed goods already shown.
                        boolean isShouldGetSubscribedGoods = HomePageSubscribeStatusModel.isShouldGetSubscribedGoods(
                                homePageSubscribeStatusModel.isLogin, homePageSubscribeStatusModel.subscribeCkeckResultBean);
                        if (isShouldGetSubscribedGoods) {
                            refreshSubscribedGoodsOnLoginSubscribedStatus();
                        } else {
                            refreshSubscribedGoodsOnLogout();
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
                        LoggerUtils.d(TAG, "add subscribed goods items : " + subscribeGoodsModels.size());
                        /**添加新商品数据到头部header最后一个位置之后*/
                        int headerPosition = dataList.indexOf(subscribeHeaderModel);
                        // 列表没有订阅头部时（如 AMP 首页）不插入，否则商品行落到第 0 行而适配器没有它们的 delegate
                        if (headerPosition < 0) return dataList;
                        // For example, with the header at 4 and three goods, the goods take rows
                        // 5, 6 and 7, and later rows move down by three.
                        dataList.addAll(headerPosition + 1, homePageSubscribeGoodsModels);
                        // Remembers exactly the instances just inserted, so the next refresh or
                        // logout can remove them with removeAll.
                        subscribeGoodsModels = homePageSubscribeGoodsModels;
                        // The whole dataList is passed on, not only the new goods; the subscriber
                        // uses it just as a signal to redraw.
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
                        // dataList was already changed in map, so the view only has to redraw.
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

    public void refreshSubscribedGoodsOnLogout() {
        // 删除订阅数据
        boolean removeResult = dataList.removeAll(subscribeGoodsModels);
        // Runs after removeAll so the same instances are not removed twice; the removal depends on
        // the list still holding them.
        subscribeGoodsModels.clear();
        LoggerUtils.d(TAG, "remove subscribed goods : " + removeResult);

        mView.updateSubscribeGoodsInfoWithLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHomePageEvent(MessageSubscribe messageSubscribe) {
        // 29 asks the view to subscribe, 30 asks it to log in, and 31 opens the subscription list.
        // Any other value is ignored.
        switch (messageSubscribe.msg) {
            case 29:
                mView.toSubscribe();
                break;
            case 30:
                mView.toLogin();
                break;
            case MessageSubscribe.MSG_MORE:
                postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ZySubscriptionListActivity.newStartIntent(FrameApplication.getInstance());
                        // The activity is started from the application context, which has no
                        // activity task, so Android requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FrameApplication.getInstance().startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    public void refreshGoodsHeader() {
        // The index search runs on an io thread, and its result is read back on the main thread,
        // where the header is inserted.
        getGoodsSectionStartPosition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The header goes one past the last subscription row. For example, a last
                        // row at 6 puts the header at 7. With no subscription rows nothing is
                        // emitted and nothing is inserted.
                        LoggerUtils.d(TAG, "Goods section start position : " + (integer + 1));
                        // The header is inserted only once. If refreshGoodsHeader runs again, it
                        // is skipped even when the subscription section has moved.
                        if (!dataList.contains(goodsHeaderModel)) {
                            /**如果没有goods header，则添加*/
                            dataList.add(integer + 1, goodsHeaderModel);
                            LoggerUtils.d(TAG, "Goods section item added at " + (integer + 1));

                            // The view gets the index where the header was just inserted.
                            mView.updateGoodsHeaderView(integer + 1);
                        }

                    }

                    // Errors are ignored, so a failure leaves dataList and the view unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更改提醒人数
     */
    public void changeRemindCount(int id, String opt) {
        // The server's answer is ignored; only the error handling in BaseHttpSubscriber applies.
        rushBuyReposity.changeRemindCount(id, opt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultModel>(mContext) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseResultModel baseResultModel) {

                    }
                });
    }

    public void addNotice(RushBuyHomeResultBean.RushBuyRuleListBean rushBuyRuleListBean, String source, MessageFlashSale.MessageCallBack callBack) {
        // Requires a logged-in user. The DAO toggles the reminder: status 1 means it was added,
        // any other status means it was removed. A code of 0 means the local operation failed.
        NoticeAddResultModel noticeAddResultModel = flashNoticeDao.addNotice(rushBuyRuleListBean, getUserInfo().getId());

        if (noticeAddResultModel.getCode() != 0) {
            /* 成功添加提醒或者取消提醒 */
            callBack.onSuccess(noticeAddResultModel.getStatus());
            boolean isAdd = noticeAddResultModel.getStatus() == 1;
            /* 添加提醒 */
            Intent intent=new Intent(FrameApplication.getInstance(),FlashNoticeReceiver.class);
            // The goods name is the only extra put on this intent for the receiver.
            intent.putExtra("goodsName",rushBuyRuleListBean.getGoodsName());
            // Adds or cancels the alarm keyed by goodsId, timed from the rule's start date through
            // DateUtils.getFiveMinutesLeave. isAdd selects add or cancel.
            AlarmManagerUtils.addAlarmBlock(rushBuyRuleListBean.getGoodsId(), DateUtils.getFiveMinutesLeave(rushBuyRuleListBean.getStartDate(), DateUtils.DATE_FORMAT_DEFAULT), 2000,intent, isAdd);
        } else {
            /* 操作失败 */
            callBack.onFailure();
        }

        // Runs whatever the local result code, and sends "add" only for status 1.
        String opt = noticeAddResultModel.getStatus() == 1 ? "add" : "del";
        changeRemindCount(rushBuyRuleListBean.getId(), opt);
        // The dialog appears only for additions made from the home page. It is created once,
        // reused, and not shown again while it is already visible.
        if (noticeAddResultModel.getStatus() == 1 && "SOURCE_HOME".equals(source)) {
            if (addNoticeDialog == null) {
                addNoticeDialog = new BasicAlertDialog(mContext);
                addNoticeDialog.setTitle(UIUtils.getString(R.string.remind_me_success));
                addNoticeDialog.setMessage(UIUtils.getString(R.string.add_notice_success));
                // This presenter is the dialog's listener, so onActionYes receives this dialog.
                addNoticeDialog.setActionListener(this);
            }
            if (!addNoticeDialog.isShowing()) {
                addNoticeDialog.show();
                addNoticeDialog.setTvActionYes(UIUtils.getString(R.string.view_reminder));
                addNoticeDialog.setTvActionNo(UIUtils.getString(R.string.close));
            }
        }
    }

    public void checkNotice(String id, MessageFlashSale.MessageCallBack callBack) {
        /* 获取改闪购id标识 */
        NoticeAddResultModel noticeAddResultModel = flashNoticeDao.checkNoticeResultModel(id, getUserInfo().getId());
        // Only reads the stored state and changes no alarm or server count; the stored status goes
        // to the callback as it is.
        if (noticeAddResultModel.getCode() != 0) {
            /* 查询成功 */
            callBack.onSuccess(noticeAddResultModel.getStatus());
        } else {
            /* 操作失败 */
            callBack.onFailure();
        }
    }

    public Observable<Integer> getGoodsSectionStartPosition() {
        // Pairs every row of dataList with its index, keeps the subscribe-status and
        // subscribed-goods rows, and reduces to the one with the larger index. The result is the
        // position of the last row in the subscription section. For example, rows at 3, 4 and 5
        // give 5. If no row matches, the reduce yields nothing and the Observable completes
        // without a value.
        Observable<Pair<Integer, BaseAdapterItem>> indexObservableZip = Observable.zip(
                Observable.range(0, dataList.size()),
                Observable.fromIterable(dataList)
                , new BiFunction<Integer, BaseAdapterItem, Pair<Integer, BaseAdapterItem>>() {
                    // zip pairs the nth index with the nth row, so each row carries its position;
                    // both sources have dataList.size() items.
                    @Override
                    public Pair<Integer, BaseAdapterItem> apply(Integer integer, BaseAdapterItem adapterItem) {
                        return new Pair<Integer, BaseAdapterItem>(integer, adapterItem);
                    }
                });

        return indexObservableZip
                .filter(new Predicate<Pair<Integer, BaseAdapterItem>>() {
                    @Override
                    public boolean test(Pair<Integer, BaseAdapterItem> integerBaseAdapterItemPair) throws Exception {
                        return integerBaseAdapterItemPair.second instanceof HomePageSubscribeStatusModel
                                || integerBaseAdapterItemPair.second instanceof HomePageSubscribeGoodsModel;
                    }
                })
                .reduce(
                        new BiFunction<Pair<Integer, BaseAdapterItem>, Pair<Integer, BaseAdapterItem>, Pair<Integer, BaseAdapterItem>>() {
                            @Override
                            public Pair<Integer, BaseAdapterItem> apply(Pair<Integer, BaseAdapterItem> lhs, Pair<Integer, BaseAdapterItem> rhs) throws Exception {
                                // Of two candidates, the one with the greater index wins: 3
                                // against 5 gives 3 - 5 = -2, so 5 is kept. Ties cannot occur,
                                // because range gives each index once.
                                return lhs.first - rhs.first > 0 ? lhs : rhs;
                            }
                        }
                )
                .map(new Function<Pair<Integer, BaseAdapterItem>, Integer>() {
                    @Override
                    public Integer apply(Pair<Integer, BaseAdapterItem> integerBaseAdapterItemPair) {
                        return integerBaseAdapterItemPair.first;
                    }
                })
                .toObservable();

    }

    public Observable<Integer> getGoodsSectionListStartPosition() {
        // Gives the index of the last HomePageGoodsHeaderModel in dataList, found the same way as
        // in getGoodsSectionStartPosition. Until refreshGoodsHeader has inserted the header, this
        // completes without emitting.
        Observable<Pair<Integer, BaseAdapterItem>> indexObservableZip = Observable.zip(
                Observable.range(0, dataList.size()),
                Observable.fromIterable(dataList)
                , new BiFunction<Integer, BaseAdapterItem, Pair<Integer, BaseAdapterItem>>() {
                    @Override
                    public Pair<Integer, BaseAdapterItem> apply(Integer integer, BaseAdapterItem adapterItem) {
                        return new Pair<Integer, BaseAdapterItem>(integer, adapterItem);
                    }
                });

        return indexObservableZip
                .filter(new Predicate<Pair<Integer, BaseAdapterItem>>() {
                    @Override
                    public boolean test(Pair<Integer, BaseAdapterItem> integerBaseAdapterItemPair) throws Exception {
                        // Only header rows count here; with a single header, its index is the
                        // result.
                        return integerBaseAdapterItemPair.second instanceof HomePageGoodsHeaderModel;
                    }
                })
                .reduce(
                        new BiFunction<Pair<Integer, BaseAdapterItem>, Pair<Integer, BaseAdapterItem>, Pair<Integer, BaseAdapterItem>>() {
                            @Override
                            public Pair<Integer, BaseAdapterItem> apply(Pair<Integer, BaseAdapterItem> lhs, Pair<Integer, BaseAdapterItem> rhs) throws Exception {
                                return lhs.first - rhs.first > 0 ? lhs : rhs;
                            }
                        }
                )
                .map(new Function<Pair<Integer, BaseAdapterItem>, Integer>() {
                    @Override
                    public Integer apply(Pair<Integer, BaseAdapterItem> integerBaseAdapterItemPair) {
                        return integerBaseAdapterItemPair.first;
                    }
                })
                .toObservable();

    }

    /**
     * 刷新商品列表数据
     */
    public void refreshGoodsData() {

        // 使用pageinfoBean初质刷新,第一页
        GoodsListResultModel.PageInfoBean pageInfoBean = new GoodsListResultModel.PageInfoBean();

        // zip only emits when both sources emit. If dataList has no goods header yet, the start
        // position is empty, and no onNext, failure or success callback reaches the view.
        Observable<Pair<Integer, Pair<GoodsListResultModel, List<G>>>> pairObservable = Observable.zip(
                getGoodsSectionListStartPosition(),
                getGoodsList(pageInfoBean),
                new BiFunction<Integer, Pair<GoodsListResultModel, List<G>>, Pair<Integer, Pair<GoodsListResultModel, List<G>>>>() {
                    // The header index travels as first and the goods pair as second. The position
                    // source emits at most once, so at most one pair comes out.
                    @Override
                    public Pair<Integer, Pair<GoodsListResultModel, List<G>>> apply(Integer integer, Pair<GoodsListResultModel, List<G>> goodsListResultModelListPair) {
                        return new Pair<>(integer, goodsListResultModelListPair);
                    }
                });
        // The local pageInfoBean above shadows the field of the same name, so the field changes
        // only when a page arrives successfully.
        pairObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<Pair<Integer, Pair<GoodsListResultModel, List<G>>>>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Pair<Integer, Pair<GoodsListResultModel, List<G>>> result) {
                        // A missing result or a code other than 1 counts as failure, and the rows
                        // are left untouched.
                        if (result.second.first == null || result.second.first.getCode() != 1) {
                            mView.refreshGoodsDataFailed();
                            return;
                        }

                        // An empty page leaves the old goods rows where they are.
                        if (result.second.second == null || result.second.second.size() <= 0) {
                            mView.refreshGoodsDataNoData();
                            return;
                        }

                        Integer startPositionIndex = result.first;
                        List<G> newG = result.second.second;

                        // 移除goods header之后的旧商品
                        if (dataList.size() > startPositionIndex + 1) {
                            // The rows after the header are taken as the old goods; for example,
                            // with the header at 10 in a 25-row list, these are indexes 11 to 24.
                            List<BaseAdapterItem> removeItems = dataList.subList(startPositionIndex + 1, dataList.size());
                            dataList.removeAll(removeItems);
                        }

                        // Appending at the end puts the goods right after the header, because
                        // everything after it was just removed.
                        dataList.addAll(newG);

                        // Keeps the server's page info in place of the default bean, so later
                        // paging continues from the page just loaded.
                        HomePageBasePresenter.this.pageInfoBean = result.second.first.getPageInfo();

                        // Success is reported only after both the rows and the page info have been
                        // replaced.
                        mView.refreshGoodsDataSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error from either zipped source ends here as a failed refresh, with
                        // the rows untouched.
                        mView.refreshGoodsDataFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadMoreGoodsData(final boolean refreshCall) {
        // Reports that there is no more data, without making a request.
        mView.loadMoreGoodsDataNoData();

    }

    /**
     * Never requests a page: half a second after the footer asks, it is set to its hidden no-data
     * state.
     */
    @Override
    public void onLoadMoreRequest() {
        /**模拟到底*/
        postDelayTask(new Runnable() {
            @Override
            public void run() {
                //到达底部无数据的回调
                mView.getRefreshLoadMoreAdapter().setLoadMoreNoDataHide();
            }
        }, 500);
    }

    @Override
    public void onErrorServerRequest() {
        // Every load-more error and no-data path ends in loadMoreGoodsData, so each reports that
        // there is no more data.
        loadMoreGoodsData(false);
    }

    @Override
    public void onErrorNetworkRequest() {
        loadMoreGoodsData(false);
    }

    @Override
    public void onErrorCustomRequest() {
        loadMoreGoodsData(false);
    }

    @Override
    public void onNoDataRequest() {
        loadMoreGoodsData(false);
    }

    @Override
    public void onLoadMoreClicked() {

    }

    /**
     * Pull to refresh runs the same full reload as refreshData.
     */
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onRefreshClicked() {

    }

    @Override
    public void onRefreshErrorServer() {

    }

    @Override
    public void onRefreshErrorNetwork() {

    }

    @Override
    public void onRefreshErrorCustom() {

    }

    @Override
    public void onRefreshNoData() {

    }

    /**
     * Countdown events arrive on the main thread. Each kind keeps only its latest value under its
     * key, so a newer tick replaces an older one, and any other type leaves the map unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFlashCountDownData(MessageCountdownData messageCountdownData) {

        LoggerUtils.d(TAG, "定时器收到: " + messageCountdownData.toString());
        switch (messageCountdownData.type) {
            case TYPE_ONGOING:
                flashSaleCountData.put(TAG_FLASH_COUNT_ONGOING, messageCountdownData.currentTimeLeft);
                break;
            case TYPE_UPCOMING:
                flashSaleCountData.put(TAG_FLASH_COUNT_UPCOMING, messageCountdownData.currentTimeLeft);
                break;
            case TYPE_ONGOING_CANCEL:
                // -999 marks this countdown as cancelled rather than as a time left.
                flashSaleCountData.put(TAG_FLASH_COUNT_ONGOING, -999L);
                break;
            case TYPE_UPCOMING_CANCEL:
                flashSaleCountData.put(TAG_FLASH_COUNT_UPCOMING, -999L);
                break;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The @Subscribe handlers in this class receive events only after this registration. It
        // must stay paired with the unregister in onDestroy.
        EventBusUtils.getDefaultBus().register(this);


    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {

        // Unregisters so that events posted after destruction no longer reach this presenter or
        // its view.
        EventBusUtils.getDefaultBus().unregister(this);
        // clear disposes every held subscription but keeps the container reusable; an empty
        // container is skipped.
        if (subscriptions != null && subscriptions.size() > 0) {
            subscriptions.clear();
        }
        // Stops the per-second ticker, so it no longer writes serverCurrentTime or CommonConstants
        // after destruction.
        if (subscribeServerTime != null) {
            subscribeServerTime.dispose();
        }
    }


    /**
     * 获取未读消息
     */
    public void getUnreadMessage() {

        // Guests get an empty badge text instead of a count.
        if (getUserInfo() == null) {
            mView.getBavMessage().show("");
            return;
        }

        // The response text is parsed with Gson into an UnreadMessageBean before the onUI
        // callbacks see it.
        zyUnreadMsgDataSource.getUnreadMessage(getUserInfo().getId(), new RequestCallback<UnreadMessageBean>(new SingleResultParser<UnreadMessageBean>() {
            @Override
            public UnreadMessageBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, UnreadMessageBean.class);
            }
        }) {
            @Override
            public void onUISuccess(UnreadMessageBean unreadMessageBean) {
                super.onUISuccess(unreadMessageBean);
                // Only a code of 1 updates the badge; other codes and failures leave it as it was.
                if (unreadMessageBean.getCode() == 1) {
                    if (unreadMessageBean.getUnReadCount() == 0) {
                        setMessage(unreadMessageBean);
                    } else {
                        setMessage(unreadMessageBean);
                    }

                }
            }

            @Override
            public void onUIFailure(String e, IOException error) {
                // A failure gets only the base callback's handling, and the badge keeps its last
                // text.
                super.onUIFailure(e, error);
            }
        });
    }

    public void setMessage(UnreadMessageBean unreadMessageBean) {
        // The count is shown as decimal text, so 0 appears as "0".
        mView.getBavMessage().show(unreadMessageBean.getUnReadCount() + "");
    }

    @Override
    public void onActionYes(BasicAlertDialog basicAlertDialog) {
        // Only addNoticeDialog is expected here; any other dialog throws IllegalStateException.
        if (basicAlertDialog == addNoticeDialog) {
            mContext.startActivity(new Intent(mContext, FlashNoticeActivity.class));
        } else {
            throw new IllegalStateException("Alert dialog error : not found.");
        }
    }

    @Override
    public void onActionNo(BasicAlertDialog basicAlertDialog) {

    }

    public void updateServerTime() {
        // A new remote data source is made on each call, and the server time it returns seeds the
        // ticker below.
        new UserRemoteDataSourceImpl().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<CurrentTimeModel>(mContext
                ) {

                    @Override
                    public void onNext(CurrentTimeModel currentTimeModel) {

                        // The server time is kept both globally in CommonConstants and in
                        // serverCurrentTime, and the ticker below updates both.
                        CommonConstants.CURRENT_SERVER_TIME = currentTimeModel.getServerCurrentTimeMillis();
                        serverCurrentTime = currentTimeModel.getServerCurrentTimeMillis();

                        // Disposes the previous ticker before starting a new one, so repeated
                        // calls keep a single ticker running.
                        if (subscribeServerTime != null) {
                            subscribeServerTime.dispose();
                        }

                        // 每秒更新一次本地保存的服务器时间
                        subscribeServerTime = getInterObservable()
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) {
                                        // The tick count is ignored; each tick adds 1000 ms to the
                                        // last stored value, so 1,000,000 becomes 1,001,000 after
                                        // one second and 1,002,000 after two.
                                        return serverCurrentTime + 1000;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) {
                                        // interval emits on RxJava's computation scheduler, and
                                        // there is no observeOn, so these writes happen off the
                                        // main thread.
                                        serverCurrentTime = aLong;
                                        CommonConstants.CURRENT_SERVER_TIME = aLong;
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public Observable<Long> getInterObservable(){
        // A plain one-second interval without the Flowable round trip; it never completes.
        return Observable.interval(1, TimeUnit.SECONDS);
    }

}
