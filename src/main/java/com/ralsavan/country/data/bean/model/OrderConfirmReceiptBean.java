/*
 * Result of confirming receipt for a delivery note that extends BaseResultBean with the resulting
 * order status and receive time as strings.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 按发货单确认收货的结果
 */
public class OrderConfirmReceiptBean extends BaseResultBean {

    /**
     * 确认后的订单状态，全部发货单签收后为 "completed"
     */
    private String orderStatus;
    private String receiveTime;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
