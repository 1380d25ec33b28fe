/*
 * Converts a list of order-goods entities into a list of models, one per entity and in input
 * order, by passing each element through a Transformer built for the entity class.
 */
package com.ralsavan.country.data.bean.mapper;

import com.ralsavan.country.data.bean.entity.OrderMakeInfoGoodsEntity;
import com.ralsavan.country.data.bean.model.OrderMakeInfoGoodsModel;
import com.mobandme.android.transformer.Transformer;
import com.mobandme.android.transformer.parser.AbstractParser;

import java.util.ArrayList;
import java.util.List;

public class OrderMakeInfoGoodsEntityListParser extends AbstractParser<List<OrderMakeInfoGoodsEntity>, List<OrderMakeInfoGoodsModel>> {

    @Override
    protected List<OrderMakeInfoGoodsModel> onParse(List<OrderMakeInfoGoodsEntity> value) {
        List<OrderMakeInfoGoodsModel> list = new ArrayList<OrderMakeInfoGoodsModel>();
        // A null input returns an empty mutable list instead of null, so callers can iterate the
        // result without a check.
        if (value == null) {
            return list;
        }

        Transformer transformer = new Transformer.Builder().build(OrderMakeInfoGoodsEntity.class);
        for (OrderMakeInfoGoodsEntity entity : value) {
            list.add(transformer.transform(entity, OrderMakeInfoGoodsModel.class));
        }

        return list;
    }
}
