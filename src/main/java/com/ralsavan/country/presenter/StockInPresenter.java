/*
 * Drives the stock-in screen through four posted requests. Each request carries the user id body
 * and is moved back to the UI thread by getFromBGtoUITranform. onCreate loads the deliveries
 * waiting to be received, chooseDeliveryNotice loads the items of one delivery, and
 * getWarehouseList loads the warehouses for a popup. stockIn then combines the selected warehouse,
 * the quantities held by the view and the chosen delivery's id into one request. The two lists are
 * exposed by reference through their getters, so they are cleared and refilled in place, and
 * anyone holding a reference sees the new contents.
 */
package com.ralsavan.country.presenter;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.contract.StockInContract;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.BaseStockInItemBean;
import com.ralsavan.country.data.bean.model.StockDeliveryItemModel;
import com.ralsavan.country.data.bean.model.StockWarehouseItemModel;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 入库：选择发往本供应商的发货单，按其商品填写实收数量，完成时选择仓库后入库
 */
public class StockInPresenter extends BasePresenter<StockInContract.View> implements StockInContract.Presenter {

    //待入库的发货单
    private final List<StockDeliveryItemModel> mDeliveryList = new ArrayList<>();
    //可入库的仓库
    private final List<StockWarehouseItemModel> mWarehouseList = new ArrayList<>();
    //选中的发货单
    private StockDeliveryItemModel mDelivery;

    public StockInPresenter(Context context, StockInContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * Returns the live list, not a copy; the onCreate callback rewrites its contents on the UI
     * thread.
     */
    public List<StockDeliveryItemModel> getDeliveryList() {
        return mDeliveryList;
    }

    public List<StockWarehouseItemModel> getWarehouses() {
        return mWarehouseList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Connects the view's done signal to the view's own onDone handler before the delivery
        // list request starts.
        mView.getOnDoneObservable().subscribe(unit -> mView.onDone());
        // The loading page stays up until onNext picks the data or no-data page, or until a
        // failure is reported.
        mView.showLoadingPage();
        post(InterfaceConstants.ToAfricaApiNames_B2C.STOCK_WAREHOUSE_DELIVERY_LIST, userBody(), DeliveryListResult.class)
                .compose(getFromBGtoUITranform())
                .subscribe(new BaseHttpSubscriber<DeliveryListResult>(mContext) {
                    @Override
                    public void onNext(DeliveryListResult result) {
                        // Any code other than 1 is a failure, and the early return leaves the
                        // previous list contents untouched.
                        if (result.getCode() != 1) {
                            mView.getDeliveryNoticeListDataFailed();
                            return;
                        }
                        // Clearing before adding means a null dataList leaves an empty list, which
                        // leads to the no-data page below.
                        mDeliveryList.clear();
                        if (result.dataList != null) {
                            mDeliveryList.addAll(result.dataList);
                        }
                        // The list view is initialised before the page is chosen, so it exists
                        // even when the no-data page is shown.
                        mView.initDeliveryNoticeListView();
                        if (mDeliveryList.isEmpty()) {
                            mView.showNoDataPage();
                        } else {
                            mView.showDataPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the view gets the
                        // same failure callback as a bad result code.
                        super.onError(e);
                        mView.getDeliveryNoticeListDataFailed();
                    }
                });
    }

    /**
     * 选择发货单：取它的商品（实收数量默认为发货数量），显示发货单信息
     */
    public void chooseDeliveryNotice(final StockDeliveryItemModel delivery) {
        Map<String, Object> body = userBody();
        // The server returns the items of the delivery identified by this id.
        body.put("deliverNoticeId", delivery.getId());
        post(InterfaceConstants.ToAfricaApiNames_B2C.STOCK_WAREHOUSE_DELIVERY_CHOOSE, body, StockInItemListResult.class)
                .compose(getFromBGtoUITranform())
                .subscribe(new BaseHttpSubscriber<StockInItemListResult>(mContext) {
                    @Override
                    public void onNext(StockInItemListResult result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(StringUtils.getString(result.getMessage()));
                            return;
                        }
                        // mDelivery is only set once the server accepts the choice, so a failed
                        // choice keeps the earlier delivery for stockIn.
                        mDelivery = delivery;
                        mView.getTvDeliveryNo().setText(delivery.getLogisticsNoticeCode());
                        mView.getTvLogisticsService().setText(delivery.getSenderUserName());
                        mView.getLlPleaseSelectDeliveryState().setVisibility(View.GONE);
                        mView.getLlDeliveryInfoState().setVisibility(View.VISIBLE);
                        // A null item list is replaced by an empty one, so the view always
                        // receives a non-null data set.
                        mView.setStockDataSet(result.dataList == null ? new ArrayList<>() : result.dataList);
                    }
                });
    }

    @Override
    public void getWarehouseList() {
        post(InterfaceConstants.ToAfricaApiNames_B2C.STOCK_WAREHOUSE_STORAGE_LIST, userBody(), WarehouseListResult.class)
                .compose(getFromBGtoUITranform())
                .subscribe(new BaseHttpSubscriber<WarehouseListResult>(mContext) {
                    @Override
                    public void onNext(WarehouseListResult result) {
                        if (result.getCode() != 1) {
                            // A bad code passes the server message to the view, while a network
                            // error below passes the exception message.
                            mView.showGetWarehouseListFailed(StringUtils.getString(result.getMessage()));
                            return;
                        }
                        // The list is refilled in place before the popup opens, so the popup reads
                        // the fresh warehouses.
                        mWarehouseList.clear();
                        if (result.dataList != null) {
                            mWarehouseList.addAll(result.dataList);
                        }
                        mView.showWarehouseListPopupWindow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showGetWarehouseListFailed(e.getMessage());
                    }
                });
    }

    /**
     * 把选中发货单的各商品按填写的数量入库到选中的仓库
     */
    @Override
    public void stockIn() {
        // Scans every warehouse, so if more than one is flagged as selected, the last in list
        // order wins. With none selected, or before getWarehouseList has filled the list, the
        // method stops with a toast.
        StockWarehouseItemModel warehouse = null;
        for (StockWarehouseItemModel item : mWarehouseList) {
            if (item.isSelected()) {
                warehouse = item;
            }
        }
        if (warehouse == null) {
            ToastUtils.show("Please select a warehouse.");
            return;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        // Builds one map per bean in the view's order, using the quantity the user entered. For
        // example, two items produce an items array of two maps, each with goodsId, skuId and
        // stockInNum.
        for (BaseStockInItemBean bean : mView.getStockDataSet()) {
            Map<String, Object> item = new HashMap<>();
            item.put("goodsId", bean.getGoodsId());
            item.put("skuId", bean.getSkuId());
            item.put("stockInNum", bean.getStockInNum());
            items.add(item);
        }
        Map<String, Object> body = userBody();
        // Relies on an earlier successful chooseDeliveryNotice, since that is the only place
        // mDelivery is set.
        body.put("deliverNoticeId", mDelivery.getId());
        body.put("warehouseId", warehouse.getId());
        body.put("items", items);
        post(InterfaceConstants.ToAfricaApiNames_B2C.STOCK_WAREHOUSE_STOCK_IN, body, BaseResultBean.class)
                .compose(getFromBGtoUITranform())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean result) {
                        // Only code 1 reports success to the view; any other code just shows the
                        // server message.
                        if (result.getCode() == 1) {
                            mView.stockInSuccessfully();
                        } else {
                            ToastUtils.show(StringUtils.getString(result.getMessage()));
                        }
                    }
                });
    }

    /**
     * A LinkedHashMap keeps insertion order, so userId is the first key of every request body and
     * callers' keys follow in the order they are added.
     */
    private Map<String, Object> userBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", getUserInfo().getId());
        return body;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * warehouseStock/searchDeliverNotice 的返回
     */
    static class DeliveryListResult extends BaseResultBean {
        /**
         * Holds the deliveries from the list response; it is null when the response carries no
         * list.
         */
        List<StockDeliveryItemModel> dataList;
    }

    /**
     * warehouseStock/chooseDeliverNotice 的返回
     */
    static class StockInItemListResult extends BaseResultBean {
        ArrayList<BaseStockInItemBean> dataList;
    }

    /**
     * warehouseStock/procurementStorage 的返回
     */
    static class WarehouseListResult extends BaseResultBean {
        List<StockWarehouseItemModel> dataList;
    }
}
