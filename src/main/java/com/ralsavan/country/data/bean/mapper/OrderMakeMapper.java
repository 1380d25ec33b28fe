/*
 * Converts an order placement entity into its model. One Transformer is built for the entity class
 * when the mapper is created, and it is reused for each conversion.
 */
package com.ralsavan.country.data.bean.mapper;

import com.mobandme.android.transformer.Transformer;
import com.ralsavan.country.data.bean.entity.OrderMakeInfoResultEntity;
import com.ralsavan.country.data.bean.model.OrderMakeInfoResultModel;

/**
 * 下单信息实体转为model：同名字段逐个复制
 */
public class OrderMakeMapper {

    private final Transformer transformer = new Transformer.Builder().build(OrderMakeInfoResultEntity.class);

    public OrderMakeInfoResultModel dataMap(OrderMakeInfoResultEntity entity) {
        return transformer.transform(entity, OrderMakeInfoResultModel.class);
    }
}
