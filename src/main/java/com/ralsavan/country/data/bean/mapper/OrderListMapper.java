/*
 * Converts an order list entity into its model. One Transformer is built for the entity class when
 * the mapper is created, and it is reused for each conversion.
 */
package com.ralsavan.country.data.bean.mapper;

import com.mobandme.android.transformer.Transformer;
import com.ralsavan.country.data.bean.entity.OrderListResultEntity;
import com.ralsavan.country.data.bean.model.OrderListResultModel;

/**
 * 订单列表实体转为model：同名字段（code、message、orderList、countMap、page）逐个复制
 */
public class OrderListMapper {

    private final Transformer transformer = new Transformer.Builder().build(OrderListResultEntity.class);

    public OrderListResultModel dataMap(OrderListResultEntity entity) {
        return transformer.transform(entity, OrderListResultModel.class);
    }
}
