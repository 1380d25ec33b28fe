/*
 * Goods in one flash-sale session. Each goods item is itself an adapter row, so the parsed list
 * can feed an adapter directly. Each item exposes the rule id, goods and SKU ids, name, cover and
 * both prices.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 闪购专场商品列表
 */
public class RushBuyGoodsListResultBean extends BaseResultBean {

    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * 专场商品：id 为抢购规则的 id（提醒按它保存），startDate 为开抢时间
     */
    public static class GoodsListBean extends com.ralsavan.country.data.bean.BaseAdapterItem {

        private long id;
        /**
         * Has no getter in this class, so only the parser or code with field access sees it.
         */
        private String startDate;
        private long goodsId;
        private long skuId;
        private String goodsName;
        private String coverUrl;
        private double promotionPrice;
        private double originalPrice;

        public long getId() {
            return id;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getGoodsName() {
            return goodsName;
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
