package com.ralsavan.country.data.bean.model.message;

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
        this.type = 0;
    }
}
