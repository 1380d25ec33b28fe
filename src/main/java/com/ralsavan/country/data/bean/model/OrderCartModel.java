package com.ralsavan.country.data.bean.model;

/**
 * 下单的一个 SKU 及数量
 */
public class OrderCartModel {

    private long skuId;
    private int isRush;
    private int goodsQuantity;

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setIsRush(int isRush) {
        this.isRush = isRush;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }
}
