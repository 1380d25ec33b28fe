/*
 * Presenter behind the order-management list: it turns the current status filter and the
 * fragment's static origin type into an order-list request, fetches pages through OrderReposity,
 * and flattens each order into header, goods and status adapter rows for the view. The isRefresh
 * flag, set by onRefresh or the load-more callbacks, decides whether results replace or extend
 * dataList and how errors are shown. A one-second interval counts down the remaining times kept in
 * groupDealUserArray and posts countdown events on the event bus. Row actions either open dialogs
 * and activities or call the repository and post an EventMsgOrderOp, which onHandleOrderOp turns
 * into a refresh decision.
 */
package com.ralsavan.country.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderOpType;
import com.ralsavan.country.common.OrderOriginType;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.common.RoleType;
import com.ralsavan.country.contract.OrderMGFragmentContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.OrderListAllStateCountModel;
import com.ralsavan.country.data.bean.model.OrderListOrderLItemModel;
import com.ralsavan.country.data.bean.model.OrderListOrderModel;
import com.ralsavan.country.data.bean.model.OrderListParamsModel;
import com.ralsavan.country.data.bean.model.OrderListResultModel;
import com.ralsavan.country.data.bean.model.OrderMGListGoodsItem;
import com.ralsavan.country.data.bean.model.OrderMGListHeader;
import com.ralsavan.country.data.bean.model.OrderMGListStatusItem;
import com.ralsavan.country.data.bean.model.PageInfoModel;
import com.ralsavan.country.data.bean.model.SaleActivityOrderInfoModel;
import com.ralsavan.country.data.bean.model.message.EventMsgOrderOp;
import com.ralsavan.country.data.bean.model.message.MessageGroupDealCountdown;
import com.ralsavan.country.domain.repository.impl.OrderReposity;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.OrderDetailsActivity;
import com.ralsavan.country.presentation.activity.OrderPaymentCNActivity;
import com.ralsavan.country.presentation.activity.OrderPaymentNewActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.fragment.OrderMGFragment;
import com.ralsavan.country.utils.ShareUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:<br>
 * 订单管理片段Presenter
 *
 * @see OrderMGFragment
 * @see OrderOriginType#ORDER_MAKE_NORMAL
 * @see OrderOriginType#ORDER_MAKE_FLASH_SALE
 * @see OrderOriginType#ORDER_BILL_AMP_NORMAL
 * @see OrderOriginType#ORDER_BILL_GROUP_DEAL
 */
public class OrderMGFragmentPresenter extends BasePresenter<OrderMGFragmentContract.View>
        implements OrderMGFragmentContract.Presenter {
    //数据提供者
    private OrderReposity orderReposity;
    /**
     * Rows shown by the view. A refresh replaces this reference with the newly mapped list, and a
     * load-more appends to it. getDataList returns it.
     */
    private List<BaseAdapterItem> dataList;
    /**
     * Scratch list that handleOrderListFunction fills. It is reassigned to a new ArrayList on
     * every mapping, so a list returned earlier, which may now be dataList itself, is never
     * refilled.
     */
    private List<BaseAdapterItem> dataListNew = new ArrayList<>();
    /**
     * Last result whose code was 1, stored by getOrderListResultObservable's doOnNext and saved to
     * and restored from the instance-state bundle.
     */
    private OrderListResultModel orderListResultModel;
    /**
     * Per-status count map from the last successful response.
     */
    private OrderListAllStateCountModel stateCountModel;
    /**
     * Paging state. It is null until onRefresh creates it, and it is then replaced by the server's
     * page object after each successful response, so hasNextPage and nextPage always come from the
     * server.
     */
    private PageInfoModel pageInfoModel;
    /**
     * Status filter that picks the request parameters in getOrderListResultObservable. It must be
     * non-null before any request, because a switch on a null enum throws NullPointerException. It
     * is saved and restored with the bundle.
     */
    private OrderStatusType status;

    //当前操作的条目
    private OrderMGListStatusItem focusedOrderItem;
    /**
     * Remaining times in milliseconds. The key is the order's hashCode for a group-deal residue
     * and hashCode + 1 for the confirm-receipt time. The mapping function and the countdown thread
     * both lock on this object before touching it.
     */
    private SparseArray<Long> groupDealUserArray = new SparseArray<>();
    //订阅管理器
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * True for a pull-to-refresh and false for any load-more path. The list subscriber reads it to
     * choose replace or append and full-page or footer error display.
     */
    private boolean isRefresh;

    /**
     * Holds the share URL while showShare rebuilds it with an encoded last segment.
     */
    private String urlStr;

    /**
     * The countdown starts here, so it runs for the presenter's whole life until onDestroy clears
     * subscriptions.
     */
    public OrderMGFragmentPresenter(Context context, OrderMGFragmentContract.View view) {
        super(context, view);
        orderReposity = new OrderReposity();
        dataList = new ArrayList<>();
        initCountDowner();
    }

    @Override
    public void onRefresh() {
        // Set before the request so the subscriber treats the result as a replacement.
        isRefresh = true;
        //执行界面刷新方法
        if (pageInfoModel == null) {
            pageInfoModel = new PageInfoModel();
            pageInfoModel.setPageNo(1);
            pageInfoModel.setPageSize(15);
        } else {
            pageInfoModel.setPageNo(1);
            pageInfoModel.setPageSize(15);
        }
        // The request uses the page 1 model set just above. Its response then overwrites
        // pageInfoModel with the server's page data.
        refreshOrderList();
    }


    /**
     * On each tick, every entry above 1000 ms loses 1000 ms and a MessageGroupDealCountdown(key,
     * remaining, 1) is posted. Entries at or below 1000 are left unchanged and post nothing, so a
     * value of 3000 goes to 2000, then 1000, and then stays there silently. All the work happens
     * in map. The subscriber does nothing.
     */
    private void initCountDowner() {
        //跑订单倒数计时器
        Disposable countDownDisposable = getCountDownObservable().map(new Function<Long, SparseArray<Long>>() {
            @Override
            public SparseArray<Long> apply(Long aLong) {
                // Locks the same array that handleOrderListFunction writes, so a new page's puts
                // cannot interleave with this loop.
                synchronized (groupDealUserArray) {
                    for (int i = 0; i < groupDealUserArray.size(); i++) {
                        int key = groupDealUserArray.keyAt(i);
                        Long residueTime = groupDealUserArray.get(key);
                        if (residueTime > 1000L) {
                            residueTime -= 1000L;
                            groupDealUserArray.put(key, residueTime);
                            MessageGroupDealCountdown messageGroupDealCountdown = new MessageGroupDealCountdown(key, residueTime, 1);
                            EventBusUtils.getDefaultBus().post(messageGroupDealCountdown);
                        }
                    }
                }
                return groupDealUserArray;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SparseArray<Long>>() {
                    @Override
                    public void accept(SparseArray<Long> countDownData) {
                    }
                });
        // clear disposes anything the composite already held before the countdown is added. Only
        // this countdown is ever placed in the composite.
        subscriptions.clear();
        subscriptions.add(countDownDisposable);
    }

    public Observable<Long> getCountDownObservable() {
        // Emits 0, 1, 2… once per second, starting one second after subscription, after a round
        // trip through a Flowable with the DROP backpressure strategy.
        return Observable.interval(1, TimeUnit.SECONDS).toFlowable(BackpressureStrategy.DROP).toObservable();
    }

    /**
     * For each order, one header row is added, then one goods row per order item, then one status
     * row. An order with two items therefore yields four rows. It also records countdowns: a
     * residue time above 1 (seconds, multiplied by 1000) under the order's hashCode, and a
     * positive received time under hashCode + 1. For example, a residue time of 90 is stored as
     * 90000.
     */
    @Override
    public Function<OrderListResultModel, List<BaseAdapterItem>> handleOrderListFunction() {
        return new Function<OrderListResultModel, List<BaseAdapterItem>>() {
            @Override
            public List<BaseAdapterItem> apply(OrderListResultModel orderListResultModel) {
                List<OrderListOrderModel> orderList = orderListResultModel.getOrderList();
                //临时数据容器新建对象
                dataListNew = new ArrayList<>();
                for (OrderListOrderModel orderListOrderModel : orderList) {
                    //头部
                    OrderMGListHeader head = new OrderMGListHeader();
                    head.orderListOrderModel = orderListOrderModel;
                    dataListNew.add(head);

                    //商品条目
                    for (OrderListOrderLItemModel orderListOrderLItemModel : orderListOrderModel.getOrderItemList()) {
                        OrderMGListGoodsItem goodsItem = new OrderMGListGoodsItem();
                        goodsItem.orderListOrderModel = orderListOrderModel;
                        goodsItem.orderListOrderLItemModel = orderListOrderLItemModel;
                        dataListNew.add(goodsItem);
                    }

                    //状态条目以及相关功能按键尾部
                    OrderMGListStatusItem statusItem = new OrderMGListStatusItem();
                    statusItem.orderListOrderModel = orderListOrderModel;
                    dataListNew.add(statusItem);

                    //判断是否有拼团倒计时
                    synchronized (groupDealUserArray) {
                    if(orderListOrderModel.getSaleActivityOrderInfo()!=null&&orderListOrderModel.getSaleActivityOrderInfo().getResidueTime()>1){
                        groupDealUserArray.put(orderListOrderModel.hashCode(), orderListOrderModel.getSaleActivityOrderInfo().getResidueTime()*1000L);
                    }
                    //获得已收货订单确认收货的剩余时间
                    if (orderListOrderModel.getReceivedTime() > 0) {
                        groupDealUserArray.put(orderListOrderModel.hashCode() + 1, orderListOrderModel.getReceivedTime()*1000L);
                    }
                    }
                }
                return dataListNew;
            }
        };
    }

    @Override
    public void refreshOrderList() {
        // Mapping to rows happens before the thread switch, and the view only receives the
        // finished list. The empty doOnNext has no effect.
        getOrderListResultObservable(pageInfoModel).map(handleOrderListFunction())
                .compose(this.<List<BaseAdapterItem>>getFromBGtoUITranform())
                .doOnNext(new Consumer<List<BaseAdapterItem>>() {
                    @Override
                    public void accept(List<BaseAdapterItem> baseAdapterItems) {
                    }
                })
                .subscribe(getOrderListSubscriber());
    }

    /**
     * Builds a separate page model from the server's nextPage and pageSize, leaving pageInfoModel
     * untouched until a successful response replaces it. It needs pageInfoModel to be non-null, so
     * onRefresh must have run first.
     */
    public void loadMoreOrderList() {
        PageInfoModel nextPageInfoModel = new PageInfoModel();
        nextPageInfoModel.setPageNo(pageInfoModel.getNextPage());
        nextPageInfoModel.setPageSize(pageInfoModel.getPageSize());
        getOrderListResultObservable(nextPageInfoModel)
                .doOnNext(new Consumer<OrderListResultModel>() {
                    @Override
                    public void accept(OrderListResultModel orderListResultModel) {
                    }
                })
                .map(handleOrderListFunction())
                .compose(this.<List<BaseAdapterItem>>getFromBGtoUITranform())
                .subscribe(getOrderListSubscriber());
    }

    /**
     * One subscriber serves both refresh and load-more. The loading dialog is shown on start and
     * dismissed on success or onError. Server, network and other failures go to the full error
     * page during a refresh, or to the adapter's footer error state during a load-more. Other
     * errors are shown like network errors.
     */
    private BaseHttpSubscriber<List<BaseAdapterItem>> getOrderListSubscriber() {
        return new BaseHttpSubscriber<List<BaseAdapterItem>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onNext(List<BaseAdapterItem> baseAdapterItems) {

                dimissLoadingDialog();
                updateSuccessState();
                mView.showDataPage();
                if (isRefresh) {
                    //下拉刷新
                    dataList.clear();
                    dataList = baseAdapterItems;
                    // Stops the swipe spinner, since the refresh finished with data.
                    mView.getSrlDataPage().setRefreshing(false);

                    mView.refreshOrderListSuccess(dataList);
                } else {
                    //加载更多
                    dataList.addAll(baseAdapterItems);

                    mView.loadMoreOrderListSuccess(dataList);
                    // Resets the footer so the next scroll to the end can trigger another load.
                    mView.getRefreshLoadMoreAdapter().setLoadMoreToLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Both the dialog and the swipe spinner are cleared here, whichever path failed,
                // and the exception message is shown in a toast.
                dimissLoadingDialog();
                mView.getSrlDataPage().setRefreshing(false);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onServerError(Throwable e) {
                super.onServerError(e);
                // Matches the branch taken in onNext: a full error page for a refresh, a footer
                // state for a load-more.
                if (isRefresh) {//下拉刷新
                    mView.showServerErrorPage();
                } else {//加载更多
                    mView.getRefreshLoadMoreAdapter().setLoadMoreErrorServer();
                }
            }

            @Override
            public void onNetworkError(Throwable e) {
                super.onNetworkError(e);
                if (isRefresh) {
                    mView.showNetErrorPage();
                } else {
                    mView.getRefreshLoadMoreAdapter().setLoadMoreErrorNetwork();
                }
            }

            @Override
            public void onOtherError(Throwable e) {
                super.onOtherError(e);
                if (isRefresh) {
                    // Other errors use the same network-error page and footer as onNetworkError.
                    mView.showNetErrorPage();
                } else {
                    mView.getRefreshLoadMoreAdapter().setLoadMoreErrorNetwork();
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * 刷新和加载更多时需要格外处理的数据属性有：最新的订单实体数据，最新的状态总览数据，最新的分页数据
     *
     * @param pageInfoModel 请求的分页信息
     * @return 订单列表结果
     */
    @Override
    public Observable<OrderListResultModel> getOrderListResultObservable(final PageInfoModel pageInfoModel) {
        // The parameter pageInfoModel shadows the field. Only the page number and size come from
        // it, and the field is reassigned in doOnNext through this.
        OrderListParamsModel orderListParamsModel = new OrderListParamsModel();

        //根据主页筛选角色或买家卖家角色刷选来设置常用参数
        orderListParamsModel.setUserId(getUserInfo().getId());
        orderListParamsModel.setPageNo(pageInfoModel.getPageNo());
        orderListParamsModel.setPageSize(pageInfoModel.getPageSize());

        //设置状态码
        OrderListParamsModel.OrderBean orderBean = new OrderListParamsModel.OrderBean();
        // The buyer view of ORDER_MAKE_NORMAL sends all four origin codes joined by commas. Any
        // other origin sends the agent role with that single origin.
        if (OrderMGFragment.orderOriginType == OrderOriginType.ORDER_MAKE_NORMAL) {
            orderListParamsModel.setRoleType(RoleType.BUYER.getRoleType());
            orderBean.setOrderOrigins(OrderOriginType.ORDER_MAKE_NORMAL.getOriginType() + "," +
                    OrderOriginType.ORDER_MAKE_FLASH_SALE.getOriginType() + "," +
                    OrderOriginType.ORDER_BILL_AMP_NORMAL.getOriginType() + "," +
                    OrderOriginType.ORDER_BILL_GROUP_DEAL.getOriginType());
        } else {
            orderListParamsModel.setRoleType(RoleType.AMP_AGENT.getRoleType());
            orderBean.setOrderOrigin(OrderMGFragment.orderOriginType.getOriginType());
        }
        // Pending payment sends paymentStatus 0, and pending delivery sends shippingStatus 0, each
        // with an uncompleted type. Pending receiving sends only the type. Every other status
        // sends its own order status code.
        switch (status) {
            case PENDING_PAYMENT:
                orderBean.setPaymentStatus(0);
                orderBean.setUncompletedType("pendingPayment");
                break;
            case PENDING_DELIVERY:
                orderBean.setShippingStatus(0);
                orderBean.setUncompletedType("pendingDelivery");
                break;
            case PENDING_RECEIVING:
                orderBean.setUncompletedType("pendingReceiving");
                break;
            default:
                orderBean.setOrderStatus(status.getOrderStatus());
                break;
        }
        orderListParamsModel.setOrder(orderBean);

        return orderReposity.getOrderList(orderListParamsModel)
                .doOnNext(new Consumer<OrderListResultModel>() {
                    @Override
                    public void accept(OrderListResultModel orderListResultModel) {
                        // Only a non-null result with code 1 updates the stored result, counts and
                        // paging. A failed page therefore leaves pageInfoModel as it was, so a
                        // retry asks for the same page.
                        if (orderListResultModel != null && orderListResultModel.getCode() == 1) {
                            OrderMGFragmentPresenter.this.orderListResultModel = orderListResultModel;
                            stateCountModel = orderListResultModel.getCountMap();
                            OrderMGFragmentPresenter.this.pageInfoModel = orderListResultModel.getPage();
                        } else {
                            // accept here declares no throws clause, so ServerException must be
                            // unchecked. RxJava routes it to the subscriber's error callbacks.
                            throw new ServerException("Server error : get order list failed.");
                        }
                    }
                });
    }

    @Override
    public void onCancel(OrderMGListStatusItem itemModel) {
        // Records the item being acted on. The actual cancel runs later through cancelOrder, once
        // the dialog shown by the view is confirmed there.
        this.focusedOrderItem = itemModel;

        //弹出取消订单确认框，让fragment实现取消订单等属性
        mView.showDialogOrderCancel(itemModel);

    }

    @Override
    public void onDelete(OrderMGListStatusItem itemModel) {
        // Same pattern as onCancel. The delete call itself is made by deleteOrder.
        this.focusedOrderItem = itemModel;
        mView.showDialogOrderDelete(itemModel);
    }

    @Override
    public void onPay(OrderMGListStatusItem itemModel) {
        this.focusedOrderItem = itemModel;
        //跳转到结算页
        String language = mContext.getString(R.string.current_launguge);
        if("CN".equals(language)){
            String orderId = String.valueOf(itemModel.orderListOrderModel.getId());
            String amount = String.valueOf(itemModel.orderListOrderModel.getOrderTotalAmount());
            Intent intent = OrderPaymentCNActivity.newStartIntent(mContext,orderId,amount);
            mContext.startActivity(intent);
        }else{
            String orderId = String.valueOf(itemModel.orderListOrderModel.getId());
            String amount = String.valueOf(itemModel.orderListOrderModel.getOrderTotalAmount());
            Intent intent = OrderPaymentNewActivity.newStartIntent(mContext,orderId,amount,itemModel.isGroupDeal);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onReceive(OrderMGListStatusItem itemModel) {
        // An opt of "Detail" opens the details screen with false, the same as onOrderDetail. Any
        // other opt passes true.
        if (itemModel.opt.equals("Detail")) {
            //订单详情的Goods跳转
            Intent intent = OrderDetailsActivity.onNewIntent(mContext, Long.valueOf(itemModel.orderListOrderModel.getId()), false);
            mContext.startActivity(intent);
        } else {
            Intent intent = OrderDetailsActivity.onNewIntent(mContext, Long.valueOf(itemModel.orderListOrderModel.getId()), true);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onInviteNow(OrderMGListStatusItem itemModel) {
        // Inviting shares the group-deal link and text.
        showShare(itemModel);

    }

    /**
     * 分享内容
     */
    private void showShare(OrderMGListStatusItem itemModel) {
        // Requires the order to carry sale-activity info and a share URL containing "/", and
        // requires mContext to be an Activity, because of the cast below.
        SaleActivityOrderInfoModel saleActivityOrderInfo = itemModel.orderListOrderModel.getSaleActivityOrderInfo();
        try {
            urlStr = saleActivityOrderInfo.getShareUrl();
            String url = urlStr.substring(urlStr.lastIndexOf("/") + 1);
            // The remaining spots are the minimum group size minus the number joined. For example,
            // a minimum of 5 with 3 joined gives "Only 2 Spot Left".
            String title = "【Only " + (saleActivityOrderInfo.getPeopleMinNum() - saleActivityOrderInfo.getJoinNum()) + " Spot Left】@" + SharedPreferencesUtils.getCurrentCountryUnit() + " " + saleActivityOrderInfo.getActivityPrice() + saleActivityOrderInfo.getGoodsName();
            String content = "Group-Buying Price @" + SharedPreferencesUtils.getCurrentCountryUnit() + " " + saleActivityOrderInfo.getActivityPrice() + "(Was " + SharedPreferencesUtils.getCurrentCountryUnit() + " " + saleActivityOrderInfo.getOriginalPrice() + ")\n" + "Shop together and save money";

            // Only the part after the last "/" is URL-encoded as UTF-8, and the prefix is kept as
            // is. For example, "a/b c" becomes "a/b+c", because URLEncoder writes a space as "+".
            urlStr = urlStr.substring(0, urlStr.lastIndexOf("/")) + "/" + URLEncoder.encode(url, "utf-8");

            String shareContent = title + "\n" + content + "\n" + urlStr;
            ShareUtil.getInstance().share((Activity) mContext, shareContent);

        } catch (UnsupportedEncodingException e) {
            // URLEncoder.encode declares UnsupportedEncodingException, so it must be caught. UTF-8
            // is a charset every Java platform supports.
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderDetail(OrderMGListStatusItem itemModel) {
        //跳转到详情Activity
        Intent intent = OrderDetailsActivity.onNewIntent(mContext, Long.valueOf(itemModel.orderListOrderModel.getId()), false);
        mContext.startActivity(intent);
    }

    @Override
    public void onGoodsItemClick(OrderMGListGoodsItem itemModel) {
        //跳转到商品详情界面
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        // goodsId is stored as a String extra here.
        intent.putExtra("goodsId", "" + itemModel.orderListOrderLItemModel.getGoodsId());
        mContext.startActivity(intent);
    }

    /**
     * Cancels by order id. On code 1, it posts an EventMsgOrderOp carrying this presenter's status
     * and Cancel. Any other result is passed to onServerError by hand, so the same failure toast
     * appears. The dialog is dismissed in onNext, or in onError for a failed call.
     */
    @Override
    public void cancelOrder(OrderMGListStatusItem focusedOrderItem) {
        orderReposity.cancelOrder(focusedOrderItem.orderListOrderModel.getId())
                //调度线程转换
                .compose(this.<BaseResultModel>getFromBGtoUITranform())
                .subscribe(new BaseHttpSubscriber<BaseResultModel>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResultModel baseResultModel) {
                        dimissLoadingDialog();
                        if (baseResultModel != null && baseResultModel.getCode() == 1) {
                            //发送数据共享信息,订单状态更新
                            EventBusUtils.getDefaultBus().post(new EventMsgOrderOp(status, OrderOpType.Cancel));
                        } else {
                            // The dialog was already dismissed above, so this call only adds the
                            // failure toast.
                            onServerError(new ServerException("Server error."));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        ToastUtils.show("Cancel order failed : " + e.getMessage());
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        ToastUtils.show("Cancel order failed : " + e.getMessage());
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        ToastUtils.show("Cancel order failed : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteOrder(OrderMGListStatusItem focusedOrderItem) {
        // Mirrors cancelOrder, calling delete and posting a Delete event on code 1.
        orderReposity.deleteOrder(focusedOrderItem.orderListOrderModel.getId())
                //调度线程转换
                .compose(this.<BaseResultModel>getFromBGtoUITranform())
                .subscribe(new BaseHttpSubscriber<BaseResultModel>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResultModel baseResultModel) {
                        dimissLoadingDialog();
                        if (baseResultModel != null && baseResultModel.getCode() == 1) {
                            //发送数据共享信息,订单状态更新
                            EventBusUtils.getDefaultBus().post(new EventMsgOrderOp(status, OrderOpType.Delete));
                        } else {
                            // As in cancelOrder, a non-1 code only leads to the failure toast.
                            onServerError(new ServerException("Server error."));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        ToastUtils.show("Delete order failed : " + e.getMessage());
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        ToastUtils.show("Delete order failed : " + e.getMessage());
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        ToastUtils.show("Delete order failed : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Decides from the event's op type and curOrderType, not from this presenter's status, whether
     * to reload page 1. Cancel refreshes in ALL and CANCELLED. Pay and Receive refresh in ALL,
     * UNCOMPLETED and COMPLETED. Delete refreshes in ALL, COMPLETED and CANCELLED. Any other op
     * type throws, which leads to the error toast. For example, a Pay event with PENDING_PAYMENT
     * only dismisses the dialog.
     */
    @Override
    public void onHandleOrderOp(EventMsgOrderOp msgOrderOp) {
        //界面刷新逻辑嵌处理入，通过订单的操作类型以及当前订单条目状态来判断是否刷新界面
        Observable.just(msgOrderOp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<EventMsgOrderOp, Boolean>() {
                    @Override
                    public Boolean apply(EventMsgOrderOp msgOrderOp) {
                        boolean toRefresh = false;
                        //根据具体业务来判断是否需要刷新界面
                        switch (msgOrderOp.curOrderOp) {
                            case Cancel:
                                if (msgOrderOp.curOrderType == OrderStatusType.ALL
                                        || msgOrderOp.curOrderType == OrderStatusType.CANCELLED) {
                                    //取消订单在全部订单或已取消订单内为刷新状态
                                    toRefresh = true;
                                } else {
                                    toRefresh = false;
                                }
                                break;
                            case Pay:
                                if (msgOrderOp.curOrderType == OrderStatusType.ALL
                                        || msgOrderOp.curOrderType == OrderStatusType.UNCOMPLETED
                                        || msgOrderOp.curOrderType == OrderStatusType.COMPLETED) {
                                    //付款订单在[全部]||[未完成]||[已完成]订单内为刷新状态
                                    toRefresh = true;
                                } else {
                                    toRefresh = false;
                                }
                                break;
                            case Receive:
                                if (msgOrderOp.curOrderType == OrderStatusType.ALL
                                        || msgOrderOp.curOrderType == OrderStatusType.UNCOMPLETED
                                        || msgOrderOp.curOrderType == OrderStatusType.COMPLETED) {
                                    toRefresh = true;
                                } else {
                                    toRefresh = false;
                                }
                                break;
                            case Delete:
                                if (msgOrderOp.curOrderType == OrderStatusType.ALL
                                        || msgOrderOp.curOrderType == OrderStatusType.COMPLETED
                                        || msgOrderOp.curOrderType == OrderStatusType.CANCELLED) {
                                    toRefresh = true;
                                } else {
                                    toRefresh = false;
                                }
                                break;
                            default:
                                // Thrown inside map, so it reaches onError below, which dismisses
                                // the dialog and shows the update-error toast.
                                throw new IllegalStateException("Order operation type error.");
                        }
                        return toRefresh;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean toRefresh) {
                        dimissLoadingDialog();
                        if (toRefresh) {
                            // onRefresh resets paging to page 1 and replaces the list.
                            onRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dimissLoadingDialog();
                        ToastUtils.show("Updata order info error.");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onGoodsItem(OrderMGListGoodsItem itemModel) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        // Unlike onGoodsItemClick, the extra is stored with whatever type getGoodsId returns, not
        // converted to a String.
        intent.putExtra("goodsId", itemModel.orderListOrderLItemModel.getGoodsId());
        mContext.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequest() {
        // Clearing the flag makes the result append and sends errors to the footer.
        isRefresh = false;
        // Needs a prior successful response, since pageInfoModel is null before the first
        // onRefresh.
        if (pageInfoModel.isHasNextPage()) {
            loadMoreOrderList();
        } else {
            // Posting to the RecyclerView defers the footer change to a later pass on the UI
            // thread instead of doing it inside the current callback.
            mView.getRvOrderItems().post(new Runnable() {
                @Override
                public void run() {
                    mView.getRefreshLoadMoreAdapter().setLoadMoreNoData();
                }
            });
        }
    }

    @Override
    public void onErrorServerRequest() {
        // Retrying after a footer error reuses the unchanged pageInfoModel, so the same next page
        // is requested again.
        isRefresh = false;
        loadMoreOrderList();
    }

    @Override
    public void onErrorNetworkRequest() {
        isRefresh = false;
        loadMoreOrderList();
    }

    @Override
    public void onErrorCustomRequest() {
        isRefresh = false;
        loadMoreOrderList();
    }

    @Override
    public void onNoDataRequest() {
        isRefresh = false;
        // Forces nextPage to the current page plus one before loading, whatever hasNextPage says.
        // For example, a pageNo of 3 requests page 4.
        pageInfoModel.setNextPage(pageInfoModel.getPageNo() + 1);
        loadMoreOrderList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores only the status, last result and counts. pageInfoModel and dataList stay as
        // they are, so pageInfoModel remains null until onRefresh runs.
        if (savedInstanceState != null) {
            status = (OrderStatusType) savedInstanceState.getSerializable(mView.TAG_ORDER_STATUS);
            orderListResultModel = savedInstanceState.getParcelable(mView.TAG_ORDER_RESULT_DATA);
            stateCountModel = savedInstanceState.getParcelable(mView.TAG_ORDER_COUNT_STATUS);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Uses the same three view keys that onCreate reads back.
        savedInstanceState.putSerializable(mView.TAG_ORDER_STATUS, status);
        savedInstanceState.putParcelable(mView.TAG_ORDER_RESULT_DATA, orderListResultModel);
        savedInstanceState.putParcelable(mView.TAG_ORDER_COUNT_STATUS, stateCountModel);
    }

    /**
     * This and the lifecycle callbacks below have no body. The presenter does its work from
     * onCreate, onRefresh, the load-more callbacks and onDestroy.
     */
    @Override
    public void start() {

    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposes the countdown interval, the only subscription kept in this composite, so it
        // stops posting events once the presenter is destroyed.
        if (subscriptions != null && subscriptions.size() > 0) {
            subscriptions.clear();
        }
    }

    /**
     * These refresh-state callbacks also do nothing. Reloading is started through onRefresh and
     * the load-more error callbacks above.
     */
    @Override
    public void onRefreshing() {

    }

    @Override
    public void onRefreshClicked() {

    }

    @Override
    public void onRefreshErrorServer() {

    }

    @Override
    public void onRefreshErrorNetwork() {

    }

    @Override
    public void onRefreshErrorCustom() {

    }

    @Override
    public void onRefreshNoData() {

    }

    @Override
    public void onLoadMoreClicked() {

    }

    /**
     * Called on every successful list response, but it does nothing here.
     */
    @Override
    public void updateSuccessState() {

    }

    @Override
    public OrderStatusType getStatus() {
        return status;
    }

    @Override
    public void setStatus(OrderStatusType status) {
        // Must be called, or status must be restored in onCreate, before the first request is
        // built.
        this.status = status;
    }

    @Override
    public List<BaseAdapterItem> getDataList() {
        return dataList;
    }

    @Override
    public OrderListAllStateCountModel getStateCountModel() {
        return stateCountModel;
    }

    @Override
    public OrderListResultModel getOrderListResultModel() {
        return orderListResultModel;
    }

    @Override
    public PageInfoModel getPageInfoModel() {
        return pageInfoModel;
    }

    @Override
    public OrderMGListStatusItem getFocusedOrderItem() {
        return focusedOrderItem;
    }

    @Override
    public void setFocusedOrderItem(OrderMGListStatusItem focusedOrderItem) {
        // onCancel, onDelete and onPay also set this field. cancelOrder and deleteOrder take their
        // item as an argument instead of reading it from here.
        this.focusedOrderItem = focusedOrderItem;
    }

}
