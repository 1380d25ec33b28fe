/*
 * Adapter item for one order-status entry in a filter popup. The status is fixed at construction,
 * while the count and selection flag change afterwards.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单分类（按订单状态）弹窗中的一项：状态、该状态的订单数量及是否选中
 */
public class OrderCatModel extends BaseAdapterItem {

    private OrderStatusType orderStatusType;
    private int count;
    private boolean selected;

    /**
     * Only the status is set here; count starts at 0 and selected at false until their setters
     * run.
     */
    public OrderCatModel(OrderStatusType orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    public OrderStatusType getOrderStatusType() {
        return orderStatusType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
