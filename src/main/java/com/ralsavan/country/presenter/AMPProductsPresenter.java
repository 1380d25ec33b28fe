/*
 * Loads a paged list of AMP market goods and turns each response into a view state: the data page,
 * the empty page, a no-more-data notice or the failure page. loadData and loadMore both issue the
 * same request with the current page number, the filters and a fixed page size of 10. The request
 * runs on the io scheduler, and results are handled on the Android main thread. The page number is
 * kept in productsIndex and moves forward only after a non-empty successful page, so the next
 * loadMore asks for the following page. The filter setters change state that every later request
 * reads.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPProductsContact;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.datasource.IAMPStoreDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPStoreDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AMPProductsPresenter extends BasePresenter<AMPProductsContact.View> implements AMPProductsContact.Presenter {

    /**
     * 1-based page number sent with each request; only increaseIndex and setProductsIndex change
     * it.
     */
    private int productsIndex = 1;
    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mGoodsList = new ArrayList<>();
    private int copyStatus = 0;
    private String type = "all";
    private String goodsName;

    private IAMPStoreDataSource ampStoreDataSource = new AMPStoreDataSourceImpl();

    public AMPProductsPresenter(Context context, AMPProductsContact.View mView) {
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
        // Does not reset productsIndex, so a refresh from the top needs setProductsIndex(1) first;
        // otherwise it loads whatever page is next.
        getAmpProductList();
    }

    @Override
    public void loadMore() {
        // Same request as loadData; the page that arrives depends only on the productsIndex left
        // by earlier successes.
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
        // Callers with no user info send user id 0L. The 10 is the page size. copyStatus, type and
        // goodsName are read at this point, so setter changes apply from the next call.
        ampStoreDataSource.getAMPProduct(getUserInfo() == null ? 0L : getUserInfo().getId(), productsIndex, 10, copyStatus, type, goodsName)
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
                        // Rx calls either onComplete or onError, never both, so each path clears
                        // the dialog and the refresh indicator itself.
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                    }

                    @Override
                    public void onNext(HomePageAMPMarketResultEntity homePageAdsModel) {
                        // Example: on index 1, ten goods with code 1 show the data page and move
                        // the index to 2; an empty list on page 2 then falls to the else branch
                        // and reports no more data. A non-empty list with a code other than 1 also
                        // ends in that else branch, even on page 1.
                        if (homePageAdsModel != null && homePageAdsModel.getGoodsDtoList() != null
                                && homePageAdsModel.getGoodsDtoList().size() > 0 && homePageAdsModel.getCode() == 1) {
                            // Checked before increaseIndex, so it refers to the page just loaded.
                            if (getProductsIndex() == 1) {
                                mView.hideRefreshing();
                                mView.showDataPage();
                            }
                            increaseIndex();
                            mView.updateViewAmpProductList(homePageAdsModel);
                        } else if (homePageAdsModel != null && (homePageAdsModel.getGoodsDtoList() == null
                                || homePageAdsModel.getGoodsDtoList().size() == 0) && getProductsIndex() == 1) {
                            // Reached only on the first page, with a non-null model and a null or
                            // empty goods list, whatever the code.
                            mView.showNoDataPage();
                            mView.hideRefreshing();
                        } else {
                            mView.showNoMoreRecommendProductData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's handling first, then switches the view to its
                        // failure state.
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        // These three handlers only show the failure state; they leave the loading
                        // dialog and the refresh indicator as they are.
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


    /**
     * Filter values take effect on the next getAmpProductList call; the page index is not reset
     * here.
     */
    public void setCopyStatus(int copyStatus) {
        this.copyStatus = copyStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

}
