/*
 * Mutable holder for the order data picked on a goods detail page: the supplier, the user, a goods
 * source type and the chosen SKUs with their quantities. Fields are set one by one through setters
 * and read back through getters, with no checks on the values.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 商品详情页选择好的下单数据（供应商、用户及所选 SKU）
 */
public class OrderFastMakeDataBean {

    private long supplierId;
    private long userId;
    private int goodsFromType;
    /**
     * carts stays null, not an empty list, until setCarts runs; getCarts returns the same list
     * object that was set, so changes to that list show up in this bean.
     */
    private List<CartsBean> carts;

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getGoodsFromType() {
        return goodsFromType;
    }

    public void setGoodsFromType(int goodsFromType) {
        this.goodsFromType = goodsFromType;
    }

    public List<CartsBean> getCarts() {
        return carts;
    }

    public void setCarts(List<CartsBean> carts) {
        this.carts = carts;
    }

    /**
     * 所选的一个 SKU
     */
    public static class CartsBean {

        private long skuId;
        /**
         * 1 表示闪购商品
         */
        private int isRush;
        /**
         * There is no range check on the quantity, so 0 or a negative count is kept as given.
         */
        private int goodsQuantity;

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public int getIsRush() {
            return isRush;
        }

        public void setIsRush(int isRush) {
            this.isRush = isRush;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }
    }
}
