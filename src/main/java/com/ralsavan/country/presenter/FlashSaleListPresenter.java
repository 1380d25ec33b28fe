/*
 * Loads flash-sale sessions and pages of one session's goods, and adds, removes or checks
 * reminders for goods. Remote calls run on an io thread and report on the main thread through
 * BaseHttpSubscriber. nextPageNo is the paging cursor shared by the list callbacks. A successful
 * page sets it to that page plus one, onRefresh and resetRefreshState set it back to 1, and
 * onLoadMoreRequest reads it. Reminders live in a local database through FlashNoticeDaoImpl, and a
 * successful toggle is followed by a change to the server's remind count.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.RushBuysContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.NoticeAddResultModel;
import com.ralsavan.country.data.bean.model.RushBuyGoodsListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.RushBuysListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.datasource.IRushBuyDataSource;
import com.ralsavan.country.data.datasource.local.local.impl.FlashNoticeDaoImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.RushBuyNewDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪购列表：闪购场次、某场次的商品分页、提醒的添加和查询
 */
public class FlashSaleListPresenter extends BasePresenter<RushBuysContract.View> implements RushBuysContract.Presenter {

    /**
     * A page shorter than this marks the end of the session's goods.
     */
    private static final int PAGE_SIZE = 20;

    private IRushBuyDataSource rushBuyDataSource = new RushBuyNewDataSourceImpl();

    private FlashNoticeDaoImpl flashNoticeDao = new FlashNoticeDaoImpl();

    /**
     * 当前场次下一次要加载的页码
     */
    private int nextPageNo = 1;

    public FlashSaleListPresenter(Context context, RushBuysContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void queryRushBuys() {
        rushBuyDataSource.queryRushBuys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<RushBuysListResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingPage();
                    }

                    @Override
                    public void onNext(RushBuysListResultBean rushBuysListResultBean) {
                        // Any code other than 1 shows the server-error page, even when a list came
                        // with it.
                        if (rushBuysListResultBean.getCode() != 1) {
                            mView.showServerErrorPage();
                            return;
                        }
                        if (rushBuysListResultBean.getRushBuys() == null || rushBuysListResultBean.getRushBuys().isEmpty()) {
                            mView.showNoDataPage();
                            return;
                        }
                        mView.showDataPage();
                        mView.showRushBuys(rushBuysListResultBean.getRushBuys());
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        mView.showNetErrorPage();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        mView.showServerErrorPage();
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        // Errors that are neither network nor server errors also show the
                        // network-error page.
                        mView.showNetErrorPage();
                    }
                });
    }

    /**
     * pageNo为1时刷新列表，否则追加
     */
    @Override
    public void queryRushBuyGoodsList(String currentRushBuyId, final int pageNo, boolean isRushTodayGoods) {
        rushBuyDataSource.loadRushBuyGoodsList(currentRushBuyId, pageNo, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<RushBuyGoodsListResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first page shows the pull-to-refresh indicator; later pages
                        // rely on the load-more footer.
                        if (pageNo == 1) {
                            mView.showRefreshing();
                        }
                    }

                    @Override
                    public void onNext(RushBuyGoodsListResultBean resultBean) {
                        mView.hideRefreshing();
                        // A failed code on a later page marks the footer and returns before
                        // nextPageNo moves, so a retry asks for the same page. A failed first page
                        // carries on as an empty refresh.
                        if (resultBean.getCode() != 1 && pageNo > 1) {
                            mView.getRefreshLoadmoreAdapter().setLoadMoreErrorServer();
                            return;
                        }
                        List<BaseAdapterItem> goodsList = new ArrayList<>();
                        if (resultBean.getCode() == 1 && resultBean.getGoodsList() != null) {
                            goodsList.addAll(resultBean.getGoodsList());
                        }
                        if (pageNo == 1) {
                            mView.refreshRushGoodsSuccess(goodsList);
                        } else {
                            mView.loadMoreRushGoodsSuccess(goodsList);
                        }
                        // For example, 20 goods set the footer to load more, while 7, or 0 from a
                        // failed first page, mark the end.
                        if (goodsList.size() < PAGE_SIZE) {
                            mView.getRefreshLoadmoreAdapter().setLoadMoreNoData();
                        } else {
                            mView.getRefreshLoadmoreAdapter().setLoadMoreToLoad();
                        }
                        nextPageNo = pageNo + 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideRefreshing();
                        // A failed first page only hides the indicator; the list keeps its old
                        // rows.
                        if (pageNo > 1) {
                            mView.getRefreshLoadmoreAdapter().setLoadMoreErrorNetwork();
                        }
                    }
                });
    }

    /**
     * 添加或取消提醒，结果通过messageCallBack返回
     */
    @Override
    public void addNotice(RushBuyGoodsListResultBean.GoodsListBean goodsBean, MessageFlashSale.MessageCallBack messageCallBack) {
        // Guests get a toast and the failure callback; nothing is written locally or sent to the
        // server.
        if (!checkUserLogin()) {
            ToastUtils.show("Please login first!");
            messageCallBack.onFailure();
            return;
        }
        // 专场商品与首页闪购规则字段相同，转成规则后交给提醒数据库
        RushBuyHomeResultBean.RushBuyRuleListBean rule = GsonUtils.fromJsonStringToJsonObject(
                GsonUtils.fromJsonObjectToJsonString(goodsBean), RushBuyHomeResultBean.RushBuyRuleListBean.class);
        // Code 0 means the local operation failed; status 1 means the reminder was added, and any
        // other status means it was removed.
        NoticeAddResultModel noticeAddResultModel = flashNoticeDao.addNotice(rule, getUserInfo().getId());
        if (noticeAddResultModel.getCode() != 0) {
            messageCallBack.onSuccess(noticeAddResultModel.getStatus());
            // The rule id is sent as text and parsed back to a number in changeRemindCount.
            changeRemindCount(noticeAddResultModel.getStatus() == 1 ? 1 : -1, String.valueOf(rule.getId()));
        } else {
            messageCallBack.onFailure();
        }
    }

    @Override
    public void checkNotice(String skuId, MessageFlashSale.MessageCallBack messageCallBack) {
        if (!checkUserLogin()) {
            // Guests are reported as having no reminder (status 0) through the success path, not
            // through onFailure.
            messageCallBack.onSuccess(0);
            return;
        }
        NoticeAddResultModel noticeAddResultModel = flashNoticeDao.checkNoticeResultModel(skuId, getUserInfo().getId());
        if (noticeAddResultModel.getCode() != 0) {
            messageCallBack.onSuccess(noticeAddResultModel.getStatus());
        } else {
            messageCallBack.onFailure();
        }
    }

    @Override
    public void resetRefreshState() {
        nextPageNo = 1;
        mView.resetRefreshState();
    }

    /**
     * remindCountTemp大于0表示提醒人数加一，否则减一
     */
    @Override
    public void changeRemindCount(int remindCountTemp, String skuId) {
        int id;
        try {
            // A non-numeric id ends here quietly, and no request is sent.
            id = Integer.parseInt(skuId);
        } catch (NumberFormatException e) {
            return;
        }
        // The server's reply is ignored; only BaseHttpSubscriber's own error handling applies.
        rushBuyDataSource.changeRemindCount(id, remindCountTemp > 0 ? "add" : "del")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultModel>(mContext) {
                    @Override
                    public void onNext(BaseResultModel baseResultModel) {

                    }
                });
    }

    @Override
    public void onRefresh() {
        nextPageNo = 1;
        // The type check (0) gives the today-goods flag; page 1 makes the result replace the list.
        queryRushBuyGoodsList(mView.getCurrentRushBuyId(), 1, mView.getType() == 0);
    }

    @Override
    public void onLoadMoreRequest() {
        // Asks for the page after the last one loaded, for example 3 once pages 1 and 2 have
        // arrived.
        queryRushBuyGoodsList(mView.getCurrentRushBuyId(), nextPageNo, mView.getType() == 0);
    }

    @Override
    public void onLoadMoreClicked() {
        onLoadMoreRequest();
    }

    @Override
    public void onErrorServerRequest() {
        // Retries with the unchanged nextPageNo, because a server-error page did not advance it.
        onLoadMoreRequest();
    }

    @Override
    public void onErrorNetworkRequest() {

    }

    @Override
    public void onNoDataRequest() {

    }

    @Override
    public void onErrorCustomRequest() {

    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onRefreshErrorServer() {

    }

    @Override
    public void onRefreshErrorNetwork() {

    }

    @Override
    public void onRefreshClicked() {
        onRefresh();
    }

    @Override
    public void onRefreshErrorCustom() {

    }

    @Override
    public void onRefreshNoData() {

    }
}
