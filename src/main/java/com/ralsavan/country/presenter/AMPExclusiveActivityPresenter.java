/*
 * Pages through the exclusive goods list twenty items at a time, holding the rows in dataList and
 * the next page number in pageNo. onRefresh requests page 1, and onLoadMoreRequest asks for the
 * following page while isHasMore holds. loadDatas fetches on the IO scheduler and fills in a
 * missing list there. onNext then updates dataList, the footer and pageNo on the main thread. The
 * presenter is registered on the event bus between onCreate and onDestroy.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPExclusiveContact;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.EventBusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AMPExclusiveActivityPresenter extends BasePresenter<AMPExclusiveContact.View> implements AMPExclusiveContact.Presenter {

    /**
     * Starts false, so onLoadMoreRequest does nothing until onRefresh has run. An empty load-more
     * reply clears it again.
     */
    private boolean isHasMore;
    public List<AMPExclusiveGoodsResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Next page to request. onNext sets it to one past the page received, and errors leave it as
     * it is.
     */
    int pageNo = 1;

    AMPCenterDataSourceImpl dataSource = new AMPCenterDataSourceImpl();

    public AMPExclusiveActivityPresenter(Context context, AMPExclusiveContact.View view) {
        super(context, view);
    }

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

    /**
     * The list is not cleared here. onNext replaces its contents when the first page arrives, so
     * the old rows stay visible until then.
     */
    @Override
    public void onRefresh() {
        isHasMore = true;
        pageNo = 1;
        loadDatas(false);
    }

    @Override
    public void start() {

    }

    private void loadDatas(boolean isLoadMore) {

        // Captures the page this request asks for, so onNext uses that page even if pageNo changes
        // before the reply arrives, for example when a refresh overlaps a load-more.
        final int page = pageNo;
        dataSource.getAMPExclusiveGoods(page + "", "20")
                .subscribeOn(Schedulers.io())
                .map(new Function<AMPExclusiveGoodsResultBean, AMPExclusiveGoodsResultBean>() {
                    @Override
                    public AMPExclusiveGoodsResultBean apply(AMPExclusiveGoodsResultBean bean) {

                        // This map runs on the IO thread, before observeOn, so onNext can use
                        // getDataList without a null check.
                        if (bean.getDataList() == null){
                            bean.setDataList(new ArrayList<AMPExclusiveGoodsResultBean.DataListBean>());
                        }

                        return bean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<AMPExclusiveGoodsResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading dialog for refresh and load-more alike. onComplete or
                        // an error callback dismisses it.
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(AMPExclusiveGoodsResultBean bean) {

                        // The list is changed here on the main thread, where the screen reads it.
                        if (isLoadMore && page > 1) {
                            dataList.addAll(bean.getDataList());
                        } else {
                            // A first page replaces the list, so a page 1 asked for twice (the
                            // empty list's loading footer) is listed once. Later pages only append.
                            dataList.clear();
                            dataList.addAll(bean.getDataList());
                        }

                        if (isLoadMore) {
                            // The end is detected only by an empty load-more page. A refresh reply
                            // never clears isHasMore, whatever its size.
                            if (bean.getDataList().size() > 0) {
                                mView.getRefreshLoadmoreAdapter().setLoadMoreToLoad();
                            } else {
                                isHasMore = false;
                                mView.getRefreshLoadmoreAdapter().setLoadMoreNoData();
                            }
                            mView.loadMoreOrderListSuccess();
                        } else {
                            // Example: a refresh that returns 0 items shows the no-data page and
                            // still passes the empty list to refreshDataListSuccess.
                            if (dataList.size() > 0) {
                                mView.showDataPage();
                            } else {
                                mView.showNoDataPage();
                            }
                            mView.refreshDataListSuccess(dataList);
                        }
                        // The next page is the one after the page just received, even when
                        // load-more returned no items.
                        pageNo = page + 1;

                    }

                    // Each error callback dismisses the dialog itself, since onComplete does not
                    // follow an error. pageNo and dataList stay unchanged.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        mView.showServerErrorPage();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        dimissLoadingDialog();
                        mView.showNetErrorPage();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        dimissLoadingDialog();
                        mView.showServerErrorPage();
                    }
                });
    }

    @Override
    public void onLoadMoreRequest() {
        // When isHasMore is false, nothing is requested and the footer state is not changed here.
        if (isHasMore) {
            loadDatas(true);
        }
    }

    @Override
    public void onLoadMoreClicked() {

    }


    @Override
    public void onCreate() {
        // This registration and the unregister in onDestroy must stay paired, because the bus
        // keeps this presenter registered until unregister runs.
        EventBusUtils.getDefaultBus().register(this);

    }

    @Override
    public void onDestroy() {
        EventBusUtils.getDefaultBus().unregister(this);
    }

}
