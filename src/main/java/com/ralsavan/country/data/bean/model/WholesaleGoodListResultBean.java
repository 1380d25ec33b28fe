/*
 * Holds a supplier's wholesale goods list on top of BaseResultBean. Each DataListBean entry
 * carries id, name, cover, discount flag, price, optional discount text and stock, all read-only.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 供应商批发商品列表
 */
public class WholesaleGoodListResultBean extends BaseResultBean {

    /**
     * No initializer, so it is null until filled; check before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private long goodsId;
        private String goodsName;
        private String coverUrl;
        /**
         * An int flag rather than a boolean, so callers compare it against numbers; it defaults to
         * 0.
         */
        private int isDiscount;
        /**
         * A double, so sums and price displays may show binary rounding, for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double wholesalePrice;
        /**
         * May be null or empty, so check it before parsing or showing it.
         */
        private String wholesaleDiscount;//批发折扣，可为空
        /**
         * A primitive int that defaults to 0 when never assigned.
         */
        private int stockNum;

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public String getWholesaleDiscount() {
            return wholesaleDiscount;
        }

        public int getStockNum() {
            return stockNum;
        }
    }
}
