/*
 * Response adding a list of flash-sale products, where each RushBuyRulesBean is a read-only record
 * of a goods id, cover image, discount figure and two prices.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 某场闪购的商品列表
 */
public class RushBuyProductListResultBean extends BaseResultBean {

    private List<RushBuyRulesBean> rushBuyRules;

    public List<RushBuyRulesBean> getRushBuyRules() {
        return rushBuyRules;
    }

    /**
     * 闪购商品
     */
    public static class RushBuyRulesBean {

        /**
         * Boxed Long, so the id can be null when absent, unlike the primitive fields, which
         * default to 0.
         */
        private Long goodsId;
        private double discountPercentage;
        private String coverUrl;
        /**
         * Both prices and the discount are stored as given; nothing here derives one from the
         * others.
         */
        private double promotionPrice;
        private double originalPrice;

        public Long getGoodsId() {
            return goodsId;
        }

        public double getDiscountPercentage() {
            return discountPercentage;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }
}
