/*
 * Response nested two levels deep: a list of stores, each with an id, name, address and its own
 * list of products. Every value is read-only through getters, and nothing is computed.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 店铺轮播广告
 */
public class ShopWheelPicsFloorsInfoBean extends BaseResultBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 轮播中的一个店铺
     */
    public static class DataListBean {

        private long id;
        private String storeName;
        private String storeAddress;
        /**
         * Each store's products sit in their own list, which may be null.
         */
        private List<ProductListBean> productList;

        public long getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * 店铺展示的商品
         */
        public static class ProductListBean {

            /**
             * Goods id and price are strings here, unlike RushBuyRulesBean's Long id and double
             * prices.
             */
            private String goodsId;
            private String coverUrl;
            private String goodsPrice;
            /**
             * Two separate ints; the getters return them as they are, with no check that one
             * agrees with the other.
             */
            private int isDiscount;
            private int discount;

            public String getGoodsId() {
                return goodsId;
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
        }
    }
}
