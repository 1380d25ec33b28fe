/*
 * Loads a paged list of AMP suppliers through MarketAMPReposityImpl and maps each response to a
 * data, empty, no-more or failure state on its view. productsIndex starts at 1 and is sent with a
 * page size of 10. It advances only after a page whose activity list is non-empty and whose code
 * is 1. loadData and loadMore issue the same request, so a fresh reload needs setProductsIndex(1)
 * first. The work runs on the io scheduler, and callbacks run on the main thread.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPSuppliersListContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.domain.repository.impl.MarketAMPReposityImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AMPSuppliersListPresenter extends BasePresenter<AMPSuppliersListContact.View> implements AMPSuppliersListContact.Presenter {

    /**
     * 1-based page counter shared by loadData and loadMore.
     */
    private int productsIndex = 1;
    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mGoodsList = new ArrayList<>();
    private MarketAMPReposityImpl marketAMPReposity = new MarketAMPReposityImpl();

    public AMPSuppliersListPresenter(Context context, AMPSuppliersListContact.View mView) {
        super(context, mView);
    }

    @Override
    public void initRefreshPageBeforeDataLoad() {

    }

    @Override
    public void start() {

    }

    @Override
    public void loadData() {
        getAmpProductList();
    }

    @Override
    public void loadMore() {
        getAmpProductList();
    }

    @Override
    public void initDataPageAfterFailure() {

    }

    @Override
    public void initDataPageAfterSuccess() {

    }

    public int getProductsIndex() {
        return productsIndex;
    }

    public void setProductsIndex(int productsIndex) {
        this.productsIndex = productsIndex;
    }

    public void increaseIndex() {
        productsIndex += 1;
    }

    @Override
    public void getAmpProductList() {
        // User id falls back to 0L when no user info is present; only the user id, the page and a
        // size of 10 are sent, with no filters.
        marketAMPReposity.getSuppliersList(getUserInfo() == null ? 0L : getUserInfo().getId(), productsIndex, 10)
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
                        // onComplete and onError are exclusive in Rx, so both paths hide the
                        // dialog and the refresh indicator.
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                    }

                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAdsModel) {
                        // Success is judged by getActivityList. Example: page 1 with three
                        // activities and code 1 shows the data page, sets the index to 2 and hands
                        // the whole entity to updateViewAmpProductList.
                        if (homePageAdsModel != null && homePageAdsModel.getActivityList() != null
                                && homePageAdsModel.getActivityList().size() > 0 && homePageAdsModel.getCode() == 1) {
                            if (getProductsIndex() == 1) {
                                mView.hideRefreshing();
                                mView.showDataPage();
                            }
                            // Because the index advances only here, an empty or failed page is
                            // requested again on the next loadMore.
                            increaseIndex();
                            mView.updateViewAmpProductList(homePageAdsModel);
                        } else if (homePageAdsModel != null && (homePageAdsModel.getActivityList() == null
                                || homePageAdsModel.getActivityList().size() == 0) && getProductsIndex() == 1) {
                            // Reached only on page 1 with a non-null model and a null or empty
                            // activity list, whatever its code.
                            mView.showNoDataPage();
                            mView.hideRefreshing();
                        } else {
                            // Covers a null model, a code other than 1 that still carries
                            // activities, and empty later pages.
                            mView.showNoMoreRecommendProductData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the view shows its failure page.
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        // These three handlers only switch the view to failure; the loading dialog
                        // and the refresh indicator are left as they are.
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
