/*
 * Loads the products of one activity page by page and passes each page to the view. productsIndex
 * is the page to request next. loadData and loadMore both call getAmpNewsProductList with it, and
 * only a reply that has goods and a code of 1 advances it. Whether the view shows the no-data page
 * or the no-more notice depends on whether the index is still 1.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPNewsProductsContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.domain.repository.impl.MarketAMPReposityImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AMPNewsProductsPresenter extends BasePresenter<AMPNewsProductsContact.View> implements AMPNewsProductsContact.Presenter {

    /**
     * Page number sent with the next request. setProductsIndex is the only way to move it back,
     * since loadData does not reset it.
     */
    private int productsIndex = 1;

    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mGoodsList = new ArrayList<>();

    private MarketAMPReposityImpl marketAMPReposity = new MarketAMPReposityImpl();

    public AMPNewsProductsPresenter(Context context, AMPNewsProductsContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(int activityId) {
        // Uses the current productsIndex, so reloading from the first page needs
        // setProductsIndex(1) to be called beforehand.
        getAmpNewsProductList(activityId);
    }

    @Override
    public void loadMore(int activityId) {
        getAmpNewsProductList(activityId);
    }


    @Override
    public void initRefreshPageBeforeDataLoad() {

    }

    @Override
    public void initDataPageAfterSuccess() {

    }

    @Override
    public void initDataPageAfterFailure(){

    }

    public int getProductsIndex() {
        return productsIndex;
    }

    public void setProductsIndex(int productsIndex) {
        this.productsIndex = productsIndex;
    }

    public void increaseIndex() {
        this.productsIndex++;
    }

    /**
     * 请求 AMP 新品列表并更新视图
     */
    @Override
    public void getAmpNewsProductList(int activityId){
        // When there is no user info, user id 0 is sent instead. The request carries only the page
        // index, with no page size.
        marketAMPReposity.getAMPNewsProduct(getUserInfo() == null ? 0:getUserInfo().getId(), activityId, productsIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<HomePageAMPMarketResultEntity>(mContext){
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                    }

                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAdsModel) {

                        if (homePageAdsModel != null && homePageAdsModel.getGoodsDtoList() != null && homePageAdsModel.getGoodsDtoList().size() > 0 && homePageAdsModel.getCode() == 1 ) {

                            // The data page is switched on only for page 1. Later pages go only to
                            // updateViewAmpProductList.
                            if (getProductsIndex() == 1) {
                                mView.hideRefreshing();
                                mView.showDataPage();
                            }
                            // The index advances before the view update, so code inside
                            // updateViewAmpProductList that reads getProductsIndex sees the next
                            // page. Example: index 1 with goods and code 1 shows the data page,
                            // and the index becomes 2.
                            increaseIndex();
                            mView.updateViewAmpProductList(homePageAdsModel);
                        } else if (homePageAdsModel != null && (homePageAdsModel.getGoodsDtoList() == null || homePageAdsModel.getGoodsDtoList().size() == 0 )){
                            if (getProductsIndex() == 1) {
                                mView.showNoDataPage();
                                mView.hideRefreshing();
                            }else {
                                mView.showNoMoreRecommendProductData();
                            }
                        } else {
                            // Reached when the reply is null, or when it has goods but a code
                            // other than 1. Both cases are shown as no more data, without an error
                            // page.
                            mView.showNoMoreRecommendProductData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only onError dismisses the dialog and hides refreshing here. The three
                        // specific error callbacks below only report the failure to the view.
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        mView.initDataPageAfterFailure();
                    }
                });
    }
}
