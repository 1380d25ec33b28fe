/*
 * Write-only holder for one ordered SKU with its quantity, flash-sale flag and group-buy fields.
 * Values are set through setters and are read only by serialization.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 下单的一个 SKU 及数量
 */
public class OrderCartModel {

    private long skuId;
    private int isRush;
    private int goodsQuantity;
    //团购: 发起 (isInitiator 1) 的活动, 或所参加的团
    private long activityId;
    private int isInitiator;
    /**
     * activityId and joinId are primitive longs, so an unset one stays 0 rather than null.
     */
    private long joinId;

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setIsRush(int isRush) {
        this.isRush = isRush;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setIsInitiator(int isInitiator) {
        this.isInitiator = isInitiator;
    }

    public void setJoinId(long joinId) {
        this.joinId = joinId;
    }
}
