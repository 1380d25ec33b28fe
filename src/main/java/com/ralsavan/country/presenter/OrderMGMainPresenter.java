/*
 * Drives the order management page's status menu, with one OrderCatModel per OrderStatusType.
 * initCatPop builds the list with initOrderCatModes, marks one entry selected and hands the list
 * to the view, which keeps it. handleOrderCatSelected and onUpdateOrderCatCount later read that
 * list back through getOrderCatModels, change selection or counts in place and notify the popup
 * adapter. initCatPop is therefore expected to run before either of them. The lifecycle callbacks
 * are all empty.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.OrderMGMainContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderCatModel;
import com.ralsavan.country.data.bean.model.OrderListAllStateCountModel;
import com.ralsavan.country.framework.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理主页：按订单状态分类的下拉菜单，切换各状态的订单列表，显示各状态数量
 */
public class OrderMGMainPresenter extends BasePresenter<OrderMGMainContract.View> implements OrderMGMainContract.Presenter {

    public OrderMGMainPresenter(Context context, OrderMGMainContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 建立分类菜单并选中status对应的分类
     */
    @Override
    public void initCatPop(OrderStatusType status) {
        // The cast holds because initOrderCatModes returns the ArrayList it builds.
        ArrayList<OrderCatModel> orderCatModels = (ArrayList<OrderCatModel>) initOrderCatModes();
        for (OrderCatModel orderCatModel : orderCatModels) {
            // Enum constants are compared by identity, so only the entry whose type equals status
            // becomes selected.
            orderCatModel.setSelected(orderCatModel.getOrderStatusType() == status);
        }
        mView.setOrderCatModels(orderCatModels);
        // The popup gets the same model objects as BaseAdapterItems, so later setSelected and
        // setCount calls show up after notifyDataSetChanged.
        mView.initCatPopup(orderCatModels, tranformToBasicItems(orderCatModels));
        mView.getTvTitleText().setText(status.getOrderStatusName());
    }

    /**
     * 每个订单状态一个分类
     */
    @Override
    public List<OrderCatModel> initOrderCatModes() {
        ArrayList<OrderCatModel> orderCatModels = new ArrayList<>();
        // The menu order follows the declaration order of OrderStatusType.
        for (OrderStatusType orderStatusType : OrderStatusType.values()) {
            orderCatModels.add(new OrderCatModel(orderStatusType));
        }
        return orderCatModels;
    }

    @Override
    public List<BaseAdapterItem> tranformToBasicItems(List<OrderCatModel> orderCatModel) {
        // Builds a new list typed by the wider element type; it holds the same model instances,
        // not copies.
        return new ArrayList<BaseAdapterItem>(orderCatModel);
    }

    /**
     * 分类菜单打开时，返回键只关闭菜单
     */
    @Override
    public boolean onBackPressedIntercept() {
        // Returns true when the back press was used to close the menu, and false to let the caller
        // handle back normally.
        if (mView.getOrderCatPopup() != null && mView.getOrderCatPopup().isShowing()) {
            mView.getOrderCatPopup().dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void handleOrderCatSelected(OrderCatModel orderCatModel) {
        for (OrderCatModel model : mView.getOrderCatModels()) {
            // Compares by reference, so the argument must be an instance from the view's list;
            // otherwise no entry ends up selected.
            model.setSelected(model == orderCatModel);
        }
        mView.getPopupListAdapter().notifyDataSetChanged();
        if (mView.getOrderCatPopup() != null) {
            mView.getOrderCatPopup().dismiss();
        }
        mView.getTvTitleText().setText(orderCatModel.getOrderStatusType().getOrderStatusName());
        // The title and the fragment shown both follow the chosen status.
        mView.showFragment(orderCatModel.getOrderStatusType());
    }

    /**
     * 订单列表返回各状态数量后更新分类菜单
     */
    @Override
    public void onUpdateOrderCatCount(OrderListAllStateCountModel countModel) {
        // Counts that arrive before the menu list exists are dropped, not stored for later.
        if (countModel == null || mView.getOrderCatModels() == null) {
            return;
        }
        for (OrderCatModel model : mView.getOrderCatModels()) {
            model.setCount(getCount(countModel, model.getOrderStatusType()));
        }
        if (mView.getPopupListAdapter() != null) {
            mView.getPopupListAdapter().notifyDataSetChanged();
        }
        // The total, pending-delivery and pending-payment counts also go to the view apart from
        // the menu entries.
        mView.countMap(countModel.getAllCount(), countModel.getPendingDeliveryCount(), countModel.getPendingPaymentCount());
    }

    /**
     * Maps each status to its count getter; any status without its own case falls back to the
     * total from getAllCount.
     */
    private int getCount(OrderListAllStateCountModel countModel, OrderStatusType orderStatusType) {
        switch (orderStatusType) {
            case CONFIRMING:
                return countModel.getConfirmingCount();
            case UNCOMPLETED:
                return countModel.getUncompletedCount();
            case COMPLETED:
                return countModel.getCompletedCount();
            case CANCELLED:
                return countModel.getCancelledCount();
            case PENDING_PAYMENT:
                return countModel.getPendingPaymentCount();
            case PENDING_DELIVERY:
                return countModel.getPendingDeliveryCount();
            case PENDING_RECEIVING:
                return countModel.getPendingReceivingCount();
            default:
                return countModel.getAllCount();
        }
    }

    /**
     * These lifecycle hooks do nothing; no state is saved to or restored from the Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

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
}
