/*
 * Mirror of the entity-to-model list parser: it turns order-goods models back into entities,
 * element by element and in input order, using a Transformer built for the model class.
 */
package com.ralsavan.country.data.bean.mapper;

import com.ralsavan.country.data.bean.entity.OrderMakeInfoGoodsEntity;
import com.ralsavan.country.data.bean.model.OrderMakeInfoGoodsModel;
import com.mobandme.android.transformer.Transformer;
import com.mobandme.android.transformer.parser.AbstractParser;

import java.util.ArrayList;
import java.util.List;

public class OrderMakeInfoGoodsModelListParser extends AbstractParser<List<OrderMakeInfoGoodsModel>, List<OrderMakeInfoGoodsEntity>> {

    @Override
    protected List<OrderMakeInfoGoodsEntity> onParse(List<OrderMakeInfoGoodsModel> value) {
        List<OrderMakeInfoGoodsEntity> list = new ArrayList<OrderMakeInfoGoodsEntity>();
        // A null input returns an empty list before any Transformer is built.
        if (value == null) {
            return list;
        }

        // One Transformer is built per call and shared by every element in the loop.
        Transformer transformer = new Transformer.Builder().build(OrderMakeInfoGoodsModel.class);
        for (OrderMakeInfoGoodsModel model : value) {
            list.add(transformer.transform(model, OrderMakeInfoGoodsEntity.class));
        }

        return list;
    }
}
