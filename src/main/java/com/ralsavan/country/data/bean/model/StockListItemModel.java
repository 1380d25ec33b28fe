/*
 * Read-only record of one stock entry, holding the goods image and name, the warehouse, a count
 * and its unit.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 库存
 */
public class StockListItemModel {

    private long id;
    private String goodsImgUrl;
    private String goodsName;
    private String warehouseName;
    /**
     * The count means nothing without measureUnit, and no unit conversion is done here.
     */
    private int stockNum;
    private String measureUnit;

    public long getId() {
        return id;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }
}
