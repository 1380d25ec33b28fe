/*
 * Contract for the flash-sale reminder list. The presenter is the refresh and load-more listener,
 * passes reminder items to refreshOrderListSuccess and fetches the server time that the countdowns
 * rely on. It then asks the view to redraw through notifyList.
 */
package com.ralsavan.country.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.FlashNoticeActivityPresenter;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * 抢购提醒列表：已添加的提醒和倒计时
 */
public class FlashNoticeContact {

    public interface View extends IBaseView<FlashNoticeActivityPresenter>, BasePageStateContract.View {

        void refreshOrderListSuccess(List<BaseAdapterItem> datas);

        /**
         * 服务器时间更新后刷新列表
         */
        void notifyList();
    }

    public interface Presenter extends IBasePresenter<View>, RefreshLoadMoreAdapter.OnLoadMoreBottomListener,
            RefreshLoadMoreAdapter.OnRefreshStateListener, SwipeRefreshLayout.OnRefreshListener {

        /**
         * This onCreate takes no Bundle, unlike the lifecycle contract's version.
         */
        void onCreate();

        /**
         * The fetched time is what notifyList's redraw follows.
         */
        void getCurrentServerTime();
    }
}
