/*
 * Mutable row of an order detail logistics list. It pairs a task name and time text with the order
 * id and delivery note number that go with that row.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 订单详情物流列表的一行
 */
public class OrderDetailsLogisticsBean {

    private String taskName;
    /**
     * 显示的时间；"-1" 表示已签收（不显示时间和确认按钮），"-2" 表示待签收（可确认收货）
     */
    private String time;
    /**
     * orderId is a primitive long that stays 0 until setOrderId runs, while the string fields stay
     * null until set.
     */
    private long orderId;
    /**
     * 发货单编号
     */
    private String deliveryId;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
