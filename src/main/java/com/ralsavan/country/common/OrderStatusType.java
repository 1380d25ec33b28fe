/*
 * Order status filters, each pairing the status value sent to the API with an English tab label.
 */
package com.ralsavan.country.common;

/**
 * 订单状态：orderStatus为接口参数值（ALL不限状态），orderStatusName为标签名
 */
public enum OrderStatusType {
    /**
     * ALL is the only constant whose status value is null, so any code that sends getOrderStatus
     * must handle null.
     */
    ALL(null, "All"),
    CONFIRMING("confirming", "Confirming"),
    UNCOMPLETED("uncompleted", "Uncompleted"),
    COMPLETED("completed", "Completed"),
    CANCELLED("cancelled", "Cancelled"),
    PENDING_PAYMENT("pendingPayment", "Pending Payment"),
    PENDING_DELIVERY("pendingDelivery", "Pending Delivery"),
    PENDING_RECEIVING("pendingReceiving", "Pending Receiving");

    private final String orderStatus;
    private final String orderStatusName;

    OrderStatusType(String orderStatus, String orderStatusName) {
        this.orderStatus = orderStatus;
        this.orderStatusName = orderStatusName;
    }

    /**
     * Returns null for ALL and a camelCase value such as pendingPayment for the others.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Labels are fixed English strings here, not localized resources.
     */
    public String getOrderStatusName() {
        return orderStatusName;
    }
}
