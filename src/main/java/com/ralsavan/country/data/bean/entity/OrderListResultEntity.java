/*
 * Order list response holding the orders, per-state order counts and paging on top of the code and
 * message base; these three fields have no accessors.
 */
package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.OrderListAllStateCountModel;
import com.ralsavan.country.data.bean.model.OrderListOrderModel;
import com.ralsavan.country.data.bean.model.PageInfoModel;
import java.util.List;

/**
 * 订单列表结果实体，由OrderListMapper转为OrderListResultModel
 */
public class OrderListResultEntity extends BaseResultEntity {

    private List<OrderListOrderModel> orderList;//订单
    private OrderListAllStateCountModel countMap;//各状态订单数
    private PageInfoModel page;//分页
}
