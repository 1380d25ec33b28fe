/*
 * Loads the user's withdrawal application records one page at a time and moves the view between
 * its loading, data, empty, error and no-more states. getWithdrawList restarts at page 1 behind
 * the loading page. loadMore asks for whatever page productsIndex holds, and both go through
 * loadData. The request runs on the IO scheduler and its reply is handled on the Android main
 * thread. There productsIndex moves forward only after a reply with code 1 and a non-empty list.
 * Failures on page 1 replace the whole screen with an error page, while failures on later pages
 * never switch the page.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.WithdrawalApplicationContact;
import com.ralsavan.country.data.bean.model.WithdrawListBean;
import com.ralsavan.country.data.datasource.IWithdrawDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.WithdrawDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提款申请记录：分页加载，productsIndex是下一次要加载的页码
 */
public class WithdrawalApplicationPresenter extends BasePresenter<WithdrawalApplicationContact.View>
        implements WithdrawalApplicationContact.Presenter {

    /**
     * Each presenter instance builds its own WithdrawDataSourceImpl here; nothing injects or
     * replaces it.
     */
    private IWithdrawDataSource withdrawDataSource = new WithdrawDataSourceImpl();

    /**
     * The 1-based page number that the next loadData call requests. getWithdrawList resets it to
     * 1, and only a successful, non-empty page advances it.
     */
    private int productsIndex = 1;

    public WithdrawalApplicationPresenter(Context context, WithdrawalApplicationContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * Exposed together with the setter so a caller can read or override which page the next
     * loadMore asks for; the setter does not check the value.
     */
    public int getProductsIndex() {
        return productsIndex;
    }

    public void setProductsIndex(int productsIndex) {
        this.productsIndex = productsIndex;
    }

    /**
     * 首次进入：从第一页开始并显示加载页
     */
    @Override
    public void getWithdrawList() {
        // This reset must come before loadData, so a refresh starts from the first page even after
        // earlier pages have raised productsIndex.
        productsIndex = 1;
        mView.showLoadingPage();
        loadData();
    }

    @Override
    public void loadMore() {
        // This leaves productsIndex unchanged and asks for the page left by the last success, so a
        // failed load-more retries the same page on the next call.
        loadData();
    }

    @Override
    public void loadData() {
        // Captured so the callbacks choose between first-page and later-page handling by the page
        // this request asked for, not by productsIndex, which may change before the reply arrives.
        final int page = productsIndex;
        withdrawDataSource.getWithdrawList(getUserInfo().getId(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<WithdrawListBean>(mContext) {
                    @Override
                    public void onNext(WithdrawListBean withdrawListBean) {
                        // Code 1 is the only success value; any other code is treated as a failure
                        // reported by the server, with its message.
                        if (withdrawListBean.getCode() != 1) {
                            // On page 1 there is no list to keep, so the screen becomes the server
                            // error page. On later pages only the server's message is toasted.
                            if (page == 1) {
                                mView.showServerErrorPage();
                            } else {
                                ToastUtils.show(withdrawListBean.getMessage());
                            }
                            return;
                        }
                        // A null list and an empty list are handled alike: the no-data page on
                        // page 1, and the end-of-list signal on later pages.
                        if (withdrawListBean.getDataList() == null || withdrawListBean.getDataList().isEmpty()) {
                            if (page == 1) {
                                mView.showNoDataPage();
                            } else {
                                mView.showNoMoreRecommendProductData();
                            }
                            return;
                        }
                        // For example, if page 3 returns rows, the next loadMore asks for page 4.
                        productsIndex = page + 1;
                        mView.showDataPage();
                        mView.getWithdrawListSuccess(withdrawListBean.getDataList());
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // The base subscriber's own handling runs first. Only on page 1 is the
                        // screen also replaced by the network error page.
                        super.onNetworkError(e);
                        if (page == 1) {
                            mView.showNetErrorPage();
                        }
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        // A server-side failure on page 1 gets the same server error page as a
                        // reply whose code is not 1.
                        super.onServerError(e);
                        if (page == 1) {
                            mView.showServerErrorPage();
                        }
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        // Errors that are neither network nor server errors also show the network
                        // error page, and also only on page 1.
                        super.onOtherError(e);
                        if (page == 1) {
                            mView.showNetErrorPage();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
