/*
 * Defines the contracts for an order list fragment. The presenter is the hub for events: it
 * implements swipe refresh, the RefreshLoadMoreAdapter load-more and refresh-state callbacks, and
 * the option listeners of the order status and order item delegates. Cancel, delete and pay taps
 * therefore land on the presenter. It fetches pages as Observable<OrderListResultModel> and
 * converts them to adapter items through handleOrderListFunction. The view then receives the items
 * through either its refresh or its load-more success method. The presenter also holds page info,
 * the current status and one focused order item.
 */
package com.ralsavan.country.contract;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderListAllStateCountModel;
import com.ralsavan.country.data.bean.model.OrderListResultModel;
import com.ralsavan.country.data.bean.model.OrderMGListGoodsItem;
import com.ralsavan.country.data.bean.model.OrderMGListStatusItem;
import com.ralsavan.country.data.bean.model.PageInfoModel;
import com.ralsavan.country.data.bean.model.message.EventMsgOrderOp;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.OrderMGListAdapter;
import com.ralsavan.country.presentation.adapter.delegates.OrderMGOrderItemDelegate;
import com.ralsavan.country.presentation.adapter.delegates.OrderMGOrderStatusDelegate;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMGFragmentContract {

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter,
            BasePageStateContract.Presenter, SwipeRefreshLayout.OnRefreshListener, OrderMGOrderStatusDelegate.OnOptionListener,
            RefreshLoadMoreAdapter.OnLoadMoreBottomListener,
            RefreshLoadMoreAdapter.OnRefreshStateListener,
            OrderMGOrderItemDelegate.OnOptionListener {
        void updateSuccessState();

        void refreshOrderList();

        void cancelOrder(OrderMGListStatusItem orderMGListStatusItem);

        void deleteOrder(OrderMGListStatusItem orderMGListStatusItem);

        PageInfoModel getPageInfoModel();

        OrderListResultModel getOrderListResultModel();

        OrderListAllStateCountModel getStateCountModel();

        /**
         * One order item is kept as shared state: setFocusedOrderItem replaces it and
         * getFocusedOrderItem returns the last one set.
         */
        OrderMGListStatusItem getFocusedOrderItem();

        OrderStatusType getStatus();

        void setStatus(OrderStatusType status);

        void setFocusedOrderItem(OrderMGListStatusItem orderMGListStatusItem);

        List<BaseAdapterItem> getDataList();

        /**
         * The returned Function fits RxJava map. For example,
         * getOrderListResultObservable(page).map(handleOrderListFunction()) gives
         * Observable<List<BaseAdapterItem>>.
         */
        Function<OrderListResultModel, List<BaseAdapterItem>> handleOrderListFunction();

        Observable<OrderListResultModel> getOrderListResultObservable(PageInfoModel pageInfoModel);

        void onGoodsItem(OrderMGListGoodsItem orderMGListGoodsItem);

        /**
         * The view declares the same method with an EventBus subscription, so the event can reach
         * both sides.
         */
        void onHandleOrderOp(EventMsgOrderOp eventMsgOrderOp);

        /**
         * These come from the delegates' option listeners. They are separate from the cancelOrder
         * and deleteOrder actions declared above.
         */
        @Override
        void onCancel(OrderMGListStatusItem orderMGListStatusItem);

        @Override
        void onDelete(OrderMGListStatusItem orderMGListStatusItem);

        @Override
        void onPay(OrderMGListStatusItem orderMGListStatusItem);

        @Override
        void onErrorCustomRequest();

        @Override
        void onErrorNetworkRequest();

        @Override
        void onErrorServerRequest();

        @Override
        void onLoadMoreClicked();

        @Override
        void onLoadMoreRequest();

        @Override
        void onNoDataRequest();

        @Override
        void onRefresh();

        @Override
        void onRefreshClicked();

        @Override
        void onRefreshErrorCustom();

        @Override
        void onRefreshErrorNetwork();

        @Override
        void onRefreshErrorServer();

        @Override
        void onRefreshNoData();

        @Override
        void onRefreshing();

    }

    public interface View extends IBaseView<Presenter>, BaseLifeCircleHandlerContract.View,
            BasePageStateContract.View {

        /**
         * As interface fields these String keys are implicitly public static final.
         */
        String TAG_ORDER_STATUS = "TAG_ORDER_STATUS";
        String TAG_ORDER_COUNT_STATUS = "TAG_ORDER_COUNT_STATUS";
        String TAG_ORDER_RESULT_DATA = "TAG_ORDER_RESULT_DATA";

        void refreshOrderListSuccess(List<BaseAdapterItem> data);

        void loadMoreOrderListSuccess(List<BaseAdapterItem> data);

        RecyclerView getRvOrderItems();

        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        SwipeRefreshLayout getSrlDataPage();

        OrderMGListAdapter getAdapter();

        void showShareQrCode(String qrCode);

        /**
         * With ThreadMode.ASYNC, EventBus calls this on a background thread, so the implementation
         * must switch to the main thread before touching views. Events arrive only while the
         * subscriber is registered with EventBus.
         */
        @Subscribe(threadMode = ThreadMode.ASYNC)
        void onHandleOrderOp(EventMsgOrderOp eventMsgOrderOp);

        void showDialogOrderCancel(OrderMGListStatusItem orderMGListStatusItem);

        void showDialogOrderDelete(OrderMGListStatusItem orderMGListStatusItem);

        void showDialogOrderPay(OrderMGListStatusItem orderMGListStatusItem);
    }

    /**
     * Carries per-state order counts. OrderMGMainContract.View extends this interface, so a
     * fragment can push updated counts to its host screen.
     */
    public interface OrderOptionListener {
        void onUpdateOrderCatCount(OrderListAllStateCountModel orderListAllStateCountModel);
    }
}
