/*
 * Read-only card data for one product in a list, filled by parsing and exposed only through
 * getters.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 商品列表中的一个商品
 */
public class ProductItemBean {

    /**
     * goodsId is text while supplierId is a long, so the two ids need different handling.
     */
    private String goodsId;
    private String goodsName;
    private String goodsModel;
    private String coverUrl;
    /**
     * Both goodsPrice and minPrice are text and must be parsed before any arithmetic.
     */
    private String goodsPrice;
    /**
     * Compared against 1 as noted on the field; any other value, including the int default 0 when
     * unset, means no.
     */
    private int isDiscount;//1打折
    private int discount;//折扣百分比
    private int goodsStock;
    private String eshopName;
    private String address;
    private long supplierId;
    /**
     * Same rule: only 1 marks credit sale, and the unset default 0 does not.
     */
    private int isSellOnCredit;//1可赊销
    private String minPrice;//最低价

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getDiscount() {
        return discount;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public String getEshopName() {
        return eshopName;
    }

    public String getAddress() {
        return address;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public int getIsSellOnCredit() {
        return isSellOnCredit;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
