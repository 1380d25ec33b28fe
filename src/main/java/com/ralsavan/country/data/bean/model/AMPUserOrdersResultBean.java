/*
 * Result type that adds one order list to the status fields inherited from BaseResultBean; no code
 * here assigns the list, so it reads null until filled.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * AMP用户订单列表
 */
public class AMPUserOrdersResultBean extends BaseResultBean {

    private List<OrderListOrderModel> orderList;

    public List<OrderListOrderModel> getOrderList() {
        return orderList;
    }
}
