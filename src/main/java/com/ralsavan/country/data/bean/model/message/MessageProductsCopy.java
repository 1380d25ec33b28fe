/*
 * Message for copying goods, typed PRODUCTS_COPY or PRODUCTS_COPY_RESULT, with goodsId left at 0
 * unless a constructor sets it.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * Desc: 货品操作消息 -货品复制
 */

public class MessageProductsCopy {

    public static final int PRODUCTS_COPY = 0;
    public static final int PRODUCTS_COPY_RESULT = 1;

    public int type = PRODUCTS_COPY;

    public MessageProductsCopy(int type) {
        this.type = type;
    }

    public long goodsId = 0;

    /**
     * An int argument selects the (int type) constructor instead, so pass a long such as 5L to
     * reach this one.
     */
    public MessageProductsCopy(long goodsId) {
        this.goodsId = goodsId;
        this.type = PRODUCTS_COPY;
    }

    public MessageProductsCopy(int type, long goodsId) {
        this.type = type;
        this.goodsId = goodsId;
    }
}
