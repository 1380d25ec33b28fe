/*
 * Result of an AMP store product query that extends BaseResultBean with store details and two
 * product lists of different element types; which list is filled depends on the response. Each
 * GoodsList entry describes one product with its retail and wholesale prices, discounts and
 * commission rates, most of them kept as text. Only the new, hot and recommended flags have
 * setters, so a caller can change those markers locally after loading while every other value
 * stays as received.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * AMP 店铺商品列表结果：我的 AMP 店铺用 goodsList，供应商商品用 goodsDTOList
 */
public class MyStoreAMPProductResultEntity extends BaseResultBean {

    private EshopBean eshop;
    private List<GoodsList> goodsList;
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> goodsDTOList;

    public EshopBean getEshop() {
        return eshop;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> getGoodsDTOList() {
        return goodsDTOList;
    }

    /**
     * 店铺中的一个代理商品
     */
    public static class GoodsList {

        /**
         * goodsId is a boxed Long and can be null when missing, while activityId is a primitive
         * long that reads as 0; unboxing a null goodsId throws NullPointerException.
         */
        private Long goodsId;
        private long activityId;
        private String goodsName;
        private String coverUrl;
        private int goodsStock;
        /**
         * These three int flags are the only fields with setters, so a caller can flip a product's
         * new, hot or recommended state in place without reloading it.
         */
        private int isNew;
        private int isHot;
        private int isRecommended;
        /**
         * 0: 仅零售 1: 仅批发 2: 零售和批发
         */
        private int priceType;
        private int isDiscount;
        /**
         * 零售折扣，数字文本，如 "15"
         */
        private String discount;
        /**
         * Prices here are strings and must be parsed before any comparison or arithmetic; the
         * commission rates are the only numeric price-related fields.
         */
        private String goodsPrice;
        private String discountPrice;
        private double maxRetailCommissionRate;
        /**
         * 批发折扣，数字文本
         */
        private String wholesaleDiscount;
        /**
         * Wholesale prices come as min and max pairs, both before and after discount, so a
         * wholesale product carries a price range rather than a single price.
         */
        private String minWholesalePrice;
        private String maxWholesalePrice;
        private String minDiscountWholesalePrice;
        private String maxDiscountWholesalePrice;
        private double maxWholesaleCommissionRate;

        public Long getGoodsId() {
            return goodsId;
        }

        public long getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsRecommended() {
            return isRecommended;
        }

        public void setIsRecommended(int isRecommended) {
            this.isRecommended = isRecommended;
        }

        public int getPriceType() {
            return priceType;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public double getMaxRetailCommissionRate() {
            return maxRetailCommissionRate;
        }

        public String getWholesaleDiscount() {
            return wholesaleDiscount;
        }

        public String getMinWholesalePrice() {
            return minWholesalePrice;
        }

        public String getMaxWholesalePrice() {
            return maxWholesalePrice;
        }

        public String getMinDiscountWholesalePrice() {
            return minDiscountWholesalePrice;
        }

        public String getMaxDiscountWholesalePrice() {
            return maxDiscountWholesalePrice;
        }

        public double getMaxWholesaleCommissionRate() {
            return maxWholesaleCommissionRate;
        }
    }
}
