package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;

import java.util.List;

public class MessageDeleteProduct {

    public static final int PRODUCTS_DELETE = 0;
    public static final int PRODUCTS_DELETE_RESULT = 1;

    public int type = PRODUCTS_DELETE;
    public long goodsId = 0;

    public MessageDeleteProduct(int type) {
        this.type = type;
    }

    public MessageDeleteProduct(int type, long goodsId){
        this.type = type;
        this.goodsId = goodsId;
    }

    /**
     * Always PRODUCTS_DELETE. An int literal picks the type constructor instead, so pass a goods
     * id as a long, e.g. 5L.
     */
    public MessageDeleteProduct(long goodsId) {
        this.goodsId = goodsId;
        this.type = PRODUCTS_DELETE;
    }

    /**
     * Removes the first row with this goods id (a row with a null goodsId would throw on unboxing).
     * Returns its index, or -1.
     */
    public int removeFrom(List<MyStoreAMPProductResultEntity.GoodsList> goods) {
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getGoodsId().longValue() == goodsId) {
                goods.remove(i);
                return i;
            }
        }
        return -1;
    }
}
