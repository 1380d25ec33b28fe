/*
 * Drives a list of flash-sale notices the user has added, with a one-second ticker for their
 * countdowns. onRefresh loads the saved notices from the local store and starts the ticker.
 * EventBus events set the remaining time for each rush-buy id in a shared map. Every tick
 * subtracts 1000 ms from each positive entry and posts the new value back over EventBus for the
 * list items. onCreate must register with the bus and onDestroy must unregister it and stop the
 * ticker. getCurrentServerTime stores the server clock in CommonConstants and asks the view to
 * redraw.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.FlashCountDownType;
import com.ralsavan.country.contract.FlashNoticeContact;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.CurrentTimeModel;
import com.ralsavan.country.data.bean.model.message.MessageCountdown;
import com.ralsavan.country.data.bean.model.message.MessageCountdownData;
import com.ralsavan.country.data.datasource.local.local.impl.FlashNoticeDaoImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.UserRemoteDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashNoticeActivityPresenter extends BasePresenter<FlashNoticeContact.View> implements FlashNoticeContact.Presenter {
    /**
     * These two tag constants are not read anywhere in this class.
     */
    private static final String TAG_FLASH_COUNT_UPCOMING = "TAG_FLASH_COUNT_UPCOMING";
    private static final String TAG_FLASH_COUNT_ONGOING = "TAG_FLASH_COUNT_ONGOING";

    FlashNoticeDaoImpl flashNoticeDao;

    private CompositeDisposable subscriptions;
    /**
     * Maps rush-buy id to milliseconds left; a negative value marks an entry the ticker should
     * count as abandoned.
     */
    private ConcurrentHashMap<String, Long> flashSaleCountData;

    public FlashNoticeActivityPresenter(Context context, FlashNoticeContact.View mView) {
        super(context, mView);
        flashNoticeDao = new FlashNoticeDaoImpl();
        subscriptions = new CompositeDisposable();
        flashSaleCountData = new ConcurrentHashMap<>();
    }

    @Override
    public void onRefresh() {
        // With no signed-in user the query uses id 0.
        flashNoticeDao.getAddedNotice(getUserInfo() == null ? 0 : getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BaseAdapterItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Both the loading page and the dialog are shown before the query runs;
                        // the dialog is closed in onError or onComplete.
                        mView.showLoadingPage();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(@NonNull List<BaseAdapterItem> datas) {
                        // The data page is shown and the list handed over even when empty or null,
                        // then replaced by the no-data page in that case.
                        mView.showDataPage();
                        mView.refreshOrderListSuccess(datas);
                        if(datas == null || datas.size() == 0) {
                            mView.showNoDataPage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dimissLoadingDialog();
                        mView.showServerErrorPage();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });

        // Started right after the query is subscribed, not after it returns, so countdowns already
        // in the map tick at once.
        initCountDowner();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveFlashDownData(MessageCountdownData messageCountdownData) {
        // Events without a rush-buy id cannot be keyed and are dropped.
        if(messageCountdownData.rushBuyId == null) return;

        if (FlashCountDownType.TYPE_UPCOMING_CANCEL == messageCountdownData.type || FlashCountDownType.TYPE_UPCOMING_CANCEL.equals(messageCountdownData.type)) {
            //即将开始的活动-取消订阅
            flashSaleCountData.put(messageCountdownData.rushBuyId, -999L);
        } else {
            // A repeat event for the same id replaces its time, so the newest value always wins.
            flashSaleCountData.put(messageCountdownData.rushBuyId, messageCountdownData.currentTimeLeft);
        }
    }

    /**
     * Emits 0, 1, 2 … once a second starting one second after subscribe; only the timing is used,
     * not the value.
     */
    public Observable<Long> getCountDownObservable() {
        return Observable
                .interval(1, TimeUnit.SECONDS);
    }

    private void initCountDowner() {
        Disposable subscription = getCountDownObservable()
                .map(new Function<Long, ConcurrentHashMap<String, Long>>() {
                    @Override
                    public ConcurrentHashMap<String, Long> apply(@NonNull Long aLong) throws Exception {
                        // The map keeps the times received before the ticker starts, including
                        // the sticky ones delivered at register in onCreate.
                        return flashSaleCountData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConcurrentHashMap<String, Long>>() {
                    @Override
                    public void accept(@NonNull ConcurrentHashMap<String, Long> countDownData) throws Exception {
                        int abandomCount = 0; //过期或取消的个数，用于判断是否停止倒计时计数器
                        for (Iterator<Map.Entry<String, Long>> it = flashSaleCountData.entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry<String, Long> item = it.next();
                            Long value = item.getValue();
                            if (value < 0) {
                                abandomCount++;
                            }
                            // Trace: 3000 becomes 2000, 1000, then 0 over three ticks; 0 is
                            // neither decremented nor counted as abandoned, so an entry at zero
                            // keeps the ticker alive.
                            if (value > 0) {
                                flashSaleCountData.put(item.getKey(), value - 1000);
                                // Each tick posts the already-decremented time, so listeners see
                                // the same value that is now stored.
                                MessageCountdown messageCountdown = new MessageCountdown(value-1000, item.getKey(), FlashCountDownType.TYPE_FLASH_NOTICE_ACTIVITY);
                                EventBusUtils.getDefaultBus().post(messageCountdown);
                            }
                        }
                        // An empty map keeps the ticker running so later countdowns are still
                        // decremented. Clearing disposes the ticker from inside its own consumer.
                        if (flashSaleCountData.size() > 0 && abandomCount == flashSaleCountData.size()) { //当没有活动可以倒计时，停止计数器
                            if(subscriptions != null && subscriptions.size() > 0) subscriptions.clear();
                        }
                    }

                });
        // Each onRefresh creates a ticker; clearing the old one first avoids two tickers that
        // would subtract 2000 ms per second.
        subscriptions.clear();//一次只监听一个一个倒计时
        subscriptions.add(subscription);
    }

    @Override
    public void onCreate() {
        // Registration delivers any sticky MessageCountdownData at once, filling the map before
        // onRefresh starts the ticker.
        EventBusUtils.getDefaultBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering and clearing both matter: the bus would otherwise keep calling this
        // presenter, and the interval would keep posting after the screen is gone.
        EventBusUtils.getDefaultBus().unregister(this);
        subscriptions.clear();
    }

    @Override
    public void onRefreshing() {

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
    public void onRefreshClicked() {

    }

    @Override
    public void onLoadMoreRequest() {

    }

    @Override
    public void onLoadMoreClicked() {

    }

    @Override
    public void onNoDataRequest() {

    }

    @Override
    public void onErrorServerRequest() {

    }

    @Override
    public void onErrorCustomRequest() {

    }

    @Override
    public void onErrorNetworkRequest() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getCurrentServerTime() {
        // Uses a new remote data source each call instead of keeping one as a field.
        new UserRemoteDataSourceImpl().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<CurrentTimeModel>(mContext) {
                    @Override
                    public void onNext(CurrentTimeModel timeModel) {
                        // Stored in a static field so the list items can compute their times from
                        // server time rather than the device clock.
                        CommonConstants.CURRENT_SERVER_TIME = timeModel.getServerCurrentTimeMillis();
                        mView.notifyList();
                        // Logs the server time and the local time side by side in the default date
                        // format, which makes clock drift visible.
                        Logger.e("获取到当前服务器时间-->" + DateUtils.getLong2String(CommonConstants.CURRENT_SERVER_TIME, DateUtils.DATE_FORMAT_DEFAULT) +
                                "\n本地时间-->" + DateUtils.getLong2String(System.currentTimeMillis(), DateUtils.DATE_FORMAT_DEFAULT));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
