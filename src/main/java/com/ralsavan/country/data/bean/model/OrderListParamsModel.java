/*
 * Write-only request parameters for an order list page: the user, page number and size, role type
 * and an optional filter object, each set through a setter.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 订单列表请求参数；每个字段作为请求 body 的一项
 */
public class OrderListParamsModel {

    private long userId;
    private int pageNo;
    private int pageSize;
    private int roleType;
    /**
     * order stays null until setOrder runs, and the paging ints stay 0 when unset.
     */
    private OrderBean order;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * 订单筛选条件；未设置的字段不发送
     */
    public static class OrderBean {

        /**
         * 多个来源，逗号分隔
         */
        private String orderOrigins;
        /**
         * The filter fields are boxed Integer or String, so an unset filter stays null instead of
         * 0, which keeps it apart from a real 0.
         */
        private Integer orderOrigin;
        private String orderStatus;
        private Integer paymentStatus;
        private Integer shippingStatus;
        private String uncompletedType;

        public void setOrderOrigins(String orderOrigins) {
            this.orderOrigins = orderOrigins;
        }

        /**
         * Setters take a primitive int and box it, so once a filter is set it cannot be cleared
         * back to null through this class.
         */
        public void setOrderOrigin(int orderOrigin) {
            this.orderOrigin = orderOrigin;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setShippingStatus(int shippingStatus) {
            this.shippingStatus = shippingStatus;
        }

        public void setUncompletedType(String uncompletedType) {
            this.uncompletedType = uncompletedType;
        }
    }
}
