/*
 * Loads the user's benefit and commission records ten at a time for a list screen, keeping the
 * rows in dataList and the next page number in pageNo. onRefresh resets paging and calls
 * requestData for the first page. The load-more callback onLoadMoreRequested calls requestData
 * again for later pages while isHasMore holds. requestData fetches on the IO scheduler and
 * flattens the reply's grouped lists into dataList on the main thread in map. onNext then updates
 * the page state, the footer, the header totals and pageNo. The user, time range, type and code
 * filters are read from the view on every request.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPBenefitContract;
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.data.datasource.IAMPCenterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapterV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AMPBenefitFragmentPresenter extends BasePresenter<AMPBenefitContract.View> implements AMPBenefitContract.Presenter, LoadMoreRecyclerViewAdapterV2.RequestToLoadMoreListener {

    /**
     * onRefresh and a first page's reply clear this list. Items are appended inside map() on the
     * main thread, where the adapter reads this list, just before onNext.
     */
    public List<AMPUserBenefitResultBean.BenefitItemBean> dataList = new ArrayList<>();
    /**
     * Next page to request. It is 1 only until a page arrives after a refresh: the first reply's
     * map resets it to 1, onNext raises it to 2, and each later page raises it once more.
     */
    int pageNo = 1;
    /**
     * Cleared only when a load-more reply has an empty benefitMap, and set again by onRefresh.
     * While it is false, onLoadMoreRequested shows the no-more footer instead of requesting.
     */
    boolean isHasMore = true;
    /**
     * Guards setActivityType so the activity types come from the first reply that has a non-empty
     * myItems. onRefresh does not reset it, so later refreshes keep those first types.
     */
    boolean isFirstLoad = true;


    private IAMPCenterDataSource dataSource = new AMPCenterDataSourceImpl();

    public AMPBenefitFragmentPresenter(Context context, AMPBenefitContract.View view) {
        super(context, view);
    }

    /**
     * These callbacks, down to onRefreshNoData, have empty bodies, so the error, no-data and
     * refresh-state events they report change nothing in this presenter.
     */
    @Override
    public void onErrorCustomRequest() {

    }

    @Override
    public void onErrorNetworkRequest() {

    }

    @Override
    public void onErrorServerRequest() {

    }

    @Override
    public void onNoDataRequest() {

    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onRefreshClicked() {

    }

    @Override
    public void onRefreshErrorCustom() {

    }

    @Override
    public void onRefreshErrorNetwork() {

    }

    @Override
    public void onRefreshErrorServer() {

    }

    @Override
    public void onRefreshNoData() {

    }

    @Override
    public void onRefresh() {
        isHasMore = true;
        pageNo = 1;
        dataList.clear();
        // Notifying right after the clear keeps the adapter in step with the emptied list, so it
        // shows no rows while page 1 loads.
        mView.getBenefitAdapter().notifyDataSetChanged();
        requestData(false);
    }

    @Override
    public void start() {

    }

    private void requestData(boolean isLoadMore) {
        // Passes the end time before the start time, then the page number and a page size of 10,
        // both as strings. The filters are read from the view on each call, so a page requested
        // after a filter change uses the new filters.
        dataSource.getBenefitCommissionRecord(mView.getUserId(), mView.getTimeEnd(), mView.getTimeStart(), mView.getBeneFitType(), mView.getAmpBenefitType(), mView.getBenefitCode(), pageNo + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AMPUserBenefitResultBean, AMPUserBenefitResultBean>() {
                    @Override
                    public AMPUserBenefitResultBean apply(AMPUserBenefitResultBean bean) {
                        // Replacing null collections here lets the loop below and onNext call
                        // size() and iterate without null checks.
                        if (bean.getMyItems() == null) {
                            bean.setMyItems(new ArrayList<>());
                        }
                        if (bean.getBenefitMap() == null) {
                            bean.setBenefitMap(new HashMap<>());
                        }

                        // Both branches append every list in benefitMap, in the map's iteration
                        // order. A first page replaces the list and restarts paging after it, so
                        // a page 1 asked for twice (the type spinner's notice) is listed once.
                        Iterator<Map.Entry<String, List<AMPUserBenefitResultBean.BenefitItemBean>>> iterator = bean.getBenefitMap().entrySet().iterator();

                        if (isLoadMore) {
                            while (iterator.hasNext()) {
                                List<AMPUserBenefitResultBean.BenefitItemBean> value = iterator.next().getValue();
                                dataList.addAll(value);
                            }

                        } else {
                            dataList.clear();
                            pageNo = 1;
                            while (iterator.hasNext()) {
                                List<AMPUserBenefitResultBean.BenefitItemBean> value = iterator.next().getValue();
                                dataList.addAll(value);
                            }
                        }

                        return bean;
                    }
                })
                .subscribe(new BaseHttpSubscriber<AMPUserBenefitResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only a refresh shows the blocking dialog, and load-more relies on the
                        // list footer. The dialog is dismissed in onComplete or in any error
                        // callback.
                        if (!isLoadMore) {
                            showLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(AMPUserBenefitResultBean bean) {

                        // Load-more judges the end by the number of groups in benefitMap, not by
                        // item count. A reply with one empty group still counts as more data.
                        if (isLoadMore) {
                            if (bean.getBenefitMap().size() == 0) {
                                isHasMore = false;
                                mView.getLoadmoreAdapter().setNoMoreData();
                            } else {
                                mView.getLoadmoreAdapter().setLoadingMore();
                            }
                            mView.onLoadmoreSuccess();
                        } else {

                            // A refresh checks dataList, which map has already refilled, so an
                            // empty benefitMap and groups with no items both lead to the no-data
                            // page.
                            if (dataList.size() == 0) {
                                mView.showNoDataPage();
                            } else {
                                mView.showDataPage();
                                mView.getLoadmoreAdapter().setLoadingMore();
                            }

                            /**
                             * 首次加载时，根据 getMyItems 初始化活动类型
                             */
                            if (bean.getMyItems().size() > 0 && isFirstLoad) {
                                isFirstLoad = false;
                                mView.setActivityType(bean.getMyItems());
                            }

                            mView.onrefreshSuccess();
                        }
                        // Runs for both kinds of reply. Example: after a refresh pageNo is 1, page
                        // 1 arrives and it becomes 2; load-more then asks for page 2, and that
                        // reply makes it 3. Errors leave it unchanged, so the same page is asked
                        // for again.
                        pageNo++;

                        //更新Header 总金额数据
                        mView.getTotalCommission().setText(String.format("%s", bean.getCommissionTotal()));
                        mView.getTotalPoints().setText(String.format("%s", bean.getScoreTotal()));
                    }

                    // Every error path shows an error page and dismisses the dialog itself,
                    // because onComplete does not run after an error.
                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        mView.showServerErrorPage();
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        mView.showNetErrorPage();
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        mView.showServerErrorPage();
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showServerErrorPage();
                        dimissLoadingDialog();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo != 1 blocks load-more until the first page has arrived after a refresh, so the
        // initial page is never requested as a load-more.
        if (isHasMore && pageNo != 1) {
            requestData(true);

        } else {
            // The footer change is posted to the RecyclerView's message queue, so it runs after
            // this callback returns rather than inside it.
            mView.getRecyclerView().post(() ->
                    mView.getLoadmoreAdapter().setNoMoreData()
            );
        }
    }

    @Override
    public void onLoadMoreClicked() {

    }

    @Override
    public void onLoadMoreRequest() {

    }

}
