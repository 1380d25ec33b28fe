/*
 * Feeds the AMP zone page. The constructor seeds shared base-class state and builds the row list,
 * and refreshData then starts independent requests whose callbacks store results in row model
 * objects already in that list and ask the view to redraw. getAMPZoneAds is the request this class
 * owns; it fills the AMP exclusive goods row. getGoodsList supplies pages for the goods after the
 * header row, and onDestroy stops the server-time timer.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.util.Pair;

import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.contract.AMPZoneContract;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.HomePageAMPZoneAdsModel;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.HomePageGoodsModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * Presenter for the home page.
 */

public class AMPZonePresenter extends HomePageBasePresenter<AMPZoneContract.View, HomePageGoodsModel> implements AMPZoneContract.Presenter, RefreshLoadMoreAdapter.OnLoadMoreBottomListener, RefreshLoadMoreAdapter.OnRefreshStateListener{

    private static final String TAG = AMPZonePresenter.class.getSimpleName();

    //amp zone ads
    private HomePageAMPZoneAdsModel AMPZoneAdsModel = new HomePageAMPZoneAdsModel();

    /* ===============================================UseCase======================================= */

    /* AMP专享商品 */
    private AMPCenterDataSourceImpl ampCenterDataSource = new AMPCenterDataSourceImpl();

    /* ===============================================End UseCase======================================= */

    public AMPZonePresenter(Context context, AMPZoneContract.View view) {
        super(context, view);

        // Both flash-sale count entries get the same value before any flash-sale data arrives.
        flashSaleCountData.put(TAG_FLASH_COUNT_ONGOING, 100000l);
        flashSaleCountData.put(TAG_FLASH_COUNT_UPCOMING, 100000l);

        // Goods paging starts at page 0, because getGoodsList sends whatever page number
        // pageInfoBean holds.
        pageInfoBean.setPageNo(0);

        // Runs after super and after this class's field initializers, so AMPZoneAdsModel is
        // already non-null when it is added as row 4.
        initDataList();
    }

    /**
     * Reuses the existing list instance when there is one, so anything holding the reference sees
     * the rebuilt rows. Each row sits at the position AMPZoneFragment redraws for it: ads 0,
     * flash sale 3, AMP zone 4, discount/new/hot 5, industry floors 7. Rows 1, 2 and 6 (the home
     * page's functions, articles and selected products, which this zone has no delegate for) are
     * kept as empty rows, and the goods header at 8 is followed by the goods.
     */
    private void initDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        dataList.add(adsModel);                     // 0
        // Each filler is a new empty instance rather than adsModel, so data set on adsModel for
        // row 0 does not show up in these rows.
        dataList.add(new HomePageAdsModel());       // 1 空行
        dataList.add(new HomePageAdsModel());       // 2 空行
        dataList.add(flashOngoingModel);            // 3
        // Row 4 holds this exact instance, and getAMPZoneAds replaces only its
        // ampExclusiveGoodsResultBean field, so the list never needs rebuilding when the data
        // arrives.
        dataList.add(AMPZoneAdsModel);              // 4
        dataList.add(goodsDiscountNewHotModel);     // 5
        dataList.add(new HomePageAdsModel());       // 6 空行
        dataList.add(indusrtryFloorsModel);         // 7
        dataList.add(goodsHeaderModel);             // 8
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
        getAMPZoneAds();

        // The three calls fill the discount, new and hot parts of goodsDiscountNewHotModel.
        refreshPromotion();
        refreshGoodsNew();
        refreshGoodsHot();

        getIndustryFloors();

        // 商品标题行之后的商品列表
        refreshGoodsData();

        // Cleared as soon as the requests are started, not when they finish.
        firstTime = false;

    }

    /**
     * AMP专享商品，第一页20条
     */
    private void getAMPZoneAds() {
        // Page and size are sent as the strings "1" and "20". The request runs on the io scheduler
        // and the callbacks on the main thread, where touching mView is allowed.
        ampCenterDataSource.getAMPExclusiveGoods("1", "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<AMPExclusiveGoodsResultBean>(mContext) {
                    @Override
                    public void onNext(AMPExclusiveGoodsResultBean ampExclusiveGoodsResultBean) {
                        // Any code other than 1 leaves the previous AMP goods in place and skips
                        // the redraw; onComplete still hides the refreshing view.
                        if (ampExclusiveGoodsResultBean.getCode() == 1) {
                            AMPZoneAdsModel.ampExclusiveGoodsResultBean = ampExclusiveGoodsResultBean;
                            mView.updateAMPZoneAds();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseHttpSubscriber's own error handling, then hides the refreshing
                        // view, because onComplete does not run after an error.
                        super.onError(e);
                        mView.hideRefreshingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideRefreshingView();
                    }
                });
    }

    @Override
    public Observable<Pair<GoodsListResultModel, List<HomePageGoodsModel>>> getGoodsList(GoodsListResultModel.PageInfoBean pageInfoBean) {

        // Always asks for GoodsListType.ALL, taking the page number and size from the caller's
        // pageInfoBean.
        return homePageReposity.getGoodsList(GoodsListType.ALL, pageInfoBean.getPageNo(), pageInfoBean.getPageSize())
                .map(new Function<GoodsListResultModel, Pair<GoodsListResultModel, List<ProductItemBean>>>() {
                    @Override
                    public Pair<GoodsListResultModel, List<ProductItemBean>> apply(GoodsListResultModel goodsListResultModel) {
                        // The response is kept as the pair's first item, so the caller still has
                        // its paging details after the list is converted.
                        return new Pair<>(goodsListResultModel, goodsListResultModel.getDataList());
                    }
                })
                .map(new Function<Pair<GoodsListResultModel, List<ProductItemBean>>, Pair<GoodsListResultModel, List<HomePageGoodsModel>>>() {
                    @Override
                    public Pair<GoodsListResultModel, List<HomePageGoodsModel>> apply(Pair<GoodsListResultModel, List<ProductItemBean>> goodsListResultModelListPair) {
                        List<ProductItemBean> productItemBeans = goodsListResultModelListPair.second;
                        List<HomePageGoodsModel> homePageGoodsModels = new ArrayList<>();
                        // A null list yields an empty page instead of null; three ProductItemBeans
                        // give three HomePageGoodsModels in the same order.
                        if (productItemBeans != null) {
                            for (ProductItemBean productItemBean : productItemBeans) {
                                homePageGoodsModels.add(new HomePageGoodsModel(productItemBean));
                            }
                        }
                        return new Pair<>(goodsListResultModelListPair.first, homePageGoodsModels);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the null check skips disposal when no timer subscription was
        // stored.
        super.onDestroy();
        // 停止每秒更新服务器时间的计时
        if (subscribeServerTime != null) {
            subscribeServerTime.dispose();
        }
    }
}
