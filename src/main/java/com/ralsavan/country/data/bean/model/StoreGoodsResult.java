/*
 * Response nesting a DataBean that holds the store's goods list, so reaching an item takes
 * getData().getGoodsList(), and either step may return null.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 店铺商品
 */
public class StoreGoodsResult extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * An extra wrapper level with no field besides goodsList.
     */
    public static class DataBean {

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * 店铺商品
         */
        public static class GoodsListBean {

            /**
             * The id is a String, unlike the long ids used by most beans in this package.
             */
            private String goodsId;
            private String goodsName;
            private String coverUrl;
            /**
             * The price is kept as a string and is not parsed.
             */
            private String goodsPrice;
            /**
             * Three independent discount-related ints, each 0 when absent; no method here derives
             * a price from them.
             */
            private int isDiscount;
            private int discount;
            private int wholesaleDiscount;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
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

            public int getWholesaleDiscount() {
                return wholesaleDiscount;
            }
        }
    }
}
