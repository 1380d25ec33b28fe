/*
 * Declares the flash-sale list contract. The presenter queries sale sessions and pages of goods
 * for one session, and it adds and checks reminder notices. The view shows the sessions and goods
 * and drives the refresh indicator. Presenter is itself the refresh, load-more and
 * swipe-to-refresh listener, so the view can register it directly as each of those.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.RushBuyGoodsListResultBean;
import com.ralsavan.country.data.bean.model.RushBuysListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.FlashSaleListPresenter;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class RushBuysContract {
    /**
     * Unlike the other contracts, Presenter does not extend IBasePresenter, so its lifecycle is
     * declared here through onCreate and onDestroy.
     */
    public interface Presenter extends RefreshLoadMoreAdapter.OnLoadMoreBottomListener,
            RefreshLoadMoreAdapter.OnRefreshStateListener, SwipeRefreshLayout.OnRefreshListener {
        void queryRushBuys();

        void queryRushBuyGoodsList(String currentRushBuyId, int pageNo, boolean isRushTodayGoods);

        /**
         * Both notice methods return void and report their outcome through the supplied
         * MessageCallBack.
         */
        void addNotice(RushBuyGoodsListResultBean.GoodsListBean goodsBean, MessageFlashSale.MessageCallBack messageCallBack);

        void checkNotice(String skuId, MessageFlashSale.MessageCallBack messageCallBack);

        void onCreate();

        void onDestroy();

        void resetRefreshState();

        void changeRemindCount(int remindCountTemp, String skuId);

    }

    /**
     * View is bound to the concrete FlashSaleListPresenter class, not to this file's Presenter
     * interface.
     */
    public interface View extends BasePageStateContract.View, IBaseView<FlashSaleListPresenter> {
        int getType();

        RecyclerView getRvList();

        RefreshLoadMoreAdapter getRefreshLoadmoreAdapter();

        void initRecyclerView();

        void initSwipToRefresh(android.view.View view,Bundle savedInstanceState);

        void showRushBuys(List<RushBuysListResultBean.RushBuysBean>  rushBuysBeans);

        String getCurrentRushBuyId();

        int getPageNo();

        void showRefreshing();

        void hideRefreshing();

        /**
         * Both the refresh and load-more callbacks receive BaseAdapterItem rows rather than raw
         * goods beans.
         */
        void refreshRushGoodsSuccess(List<BaseAdapterItem> goodsList);

        void loadMoreRushGoodsSuccess(List<BaseAdapterItem> goodsList);

        void resetRefreshState();
    }
}
