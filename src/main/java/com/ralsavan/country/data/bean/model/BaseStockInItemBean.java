/*
 * One SKU row in a stock-in list: ids, image, names, the shipped count and the count entered for
 * this stock-in. Only stockInNum has a setter, so it is the single value a screen can change; the
 * rest are read-only.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 入库列表中的一个商品（SKU）：发货数量及本次入库数量
 */
public class BaseStockInItemBean {

    private long goodsId;
    private long skuId;
    private String coverUrl;
    private String goodsName;
    private String skuName;
    //发货数量
    private int deliveryNum;
    //入库数量（用户填写）
    private int stockInNum;

    public long getGoodsId() {
        return goodsId;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public int getStockInNum() {
        return stockInNum;
    }

    /**
     * Accepts any int, including values above deliveryNum or below zero; no limit is applied here.
     */
    public void setStockInNum(int stockInNum) {
        this.stockInNum = stockInNum;
    }
}
