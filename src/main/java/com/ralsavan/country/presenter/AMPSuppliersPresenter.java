/*
 * Shows one supplier's AMP goods page by page and lets the user copy all of that supplier's
 * products in one request. The supplier id is not stored: it is passed into every loadData,
 * loadMore and copyAllProduct call. The page number is kept in productsIndex and advances only
 * after a successful non-empty page. Both requests run on the io scheduler, deliver on the main
 * thread, show a loading dialog on start and move the view to its failure page on errors. Copying
 * does not touch the page counter or reload the list; the view is told through
 * copyAllProductSuccess.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPSuppliersContact;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.datasource.IAMPStoreDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPStoreDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AMPSuppliersPresenter extends BasePresenter<AMPSuppliersContact.View> implements AMPSuppliersContact.Presenter {

    /**
     * 1-based page number; it starts at 1 and changes only through increaseIndex or
     * setProductsIndex.
     */
    private int productsIndex = 1;

    private IAMPStoreDataSource ampStoreDataSource = new AMPStoreDataSourceImpl();

    public AMPSuppliersPresenter(Context context, AMPSuppliersContact.View mView) {
        super(context, mView);
    }

    @Override
    public void initRefreshPageBeforeDataLoad() {

    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(Long id) {
        // Leaves productsIndex as it is, so reloading from page 1 needs setProductsIndex(1) before
        // this call.
        getAmpSuppliers(id);
    }

    @Override
    public void loadMore(Long id) {
        // Same request as loadData; the page fetched is whatever productsIndex holds after earlier
        // successes.
        getAmpSuppliers(id);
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
    public void getAmpSuppliers(Long id) {
        // Sends the user id (0L when there is no user info), the supplier id and the page number;
        // unlike the list presenters, no page size is passed from here.
        ampStoreDataSource.getAmpSuppliers(getUserInfo() == null ? 0L : getUserInfo().getId(), id, productsIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<MyStoreAMPProductResultEntity>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Rx delivers either onComplete or onError but not both, so each one
                        // clears the dialog and the refresh indicator.
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                    }

                    @Override
                    public void onNext(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity) {
                        // Example: page 1 returning goods with code 1 shows the data page, moves
                        // the index to 2 and passes the entity to updateViewStore; a later empty
                        // page drops to the no-more-data branch.
                        if (myStoreAMPProductResultEntity != null && myStoreAMPProductResultEntity.getGoodsDTOList() != null
                                && myStoreAMPProductResultEntity.getGoodsDTOList().size() > 0 && myStoreAMPProductResultEntity.getCode() == 1) {
                            // Read before increaseIndex, so this is true only when the page just
                            // loaded is the first.
                            if (getProductsIndex() == 1) {
                                mView.hideRefreshing();
                                mView.showDataPage();
                            }
                            increaseIndex();
                            mView.updateViewStore(myStoreAMPProductResultEntity);
                        } else if (myStoreAMPProductResultEntity != null && (myStoreAMPProductResultEntity.getGoodsDTOList() == null
                                || myStoreAMPProductResultEntity.getGoodsDTOList().size() == 0) && getProductsIndex() == 1) {
                            // Only a first page with a non-null model and no goods, whatever the
                            // code, shows the empty page.
                            mView.showNoDataPage();
                            mView.hideRefreshing();
                        } else {
                            // Also reached by a null model and by a code other than 1 that still
                            // carries goods.
                            mView.showNoMoreRecommendProductData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first; then the view switches to its failure page.
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        // These handlers only show the failure page; the dialog and the refresh
                        // indicator are left to the other callbacks.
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

    @Override
    public void copyAllProduct(Long id) {
        // Sends the current user id, or 0L without user info, together with the supplier id; the
        // reply is a BaseResultBean, not a goods page.
        ampStoreDataSource.copyAllProduct(getUserInfo() == null ? 0L : getUserInfo().getId(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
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
                    public void onNext(BaseResultBean bean) {
                        // Code 1 shows the server's tips text and notifies the view; any other
                        // code shows the message field instead. Nothing is reloaded here.
                        if(bean.getCode() == 1){
                            ToastUtils.show(bean.getTips());
                            mView.copyAllProductSuccess();
                        }else {
                            ToastUtils.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed copy uses the same failure page as a failed list load.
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
