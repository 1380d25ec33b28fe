/*
 * Server list of goods offered only to AMP members, with price, stock, discount flags and an
 * on-credit flag per item.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * AMP专享商品
 */
public class AMPExclusiveGoodsResultBean extends BaseResultBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference, so the caller's list becomes the one held here.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One item. isDiscount and isSellOnCredit are int flags where 1 means yes.
     */
    public static class DataListBean {
        private long id;
        private String goodsName;
        private String coverUrl;
        /**
         * A double, so prices with fractions arrive as they are; any rounding is left to whoever
         * shows it.
         */
        private double goodsPrice;
        private int goodsStock;
        //是否打折：1是
        private int isDiscount;
        /**
         * Both discount and ampDiscount are ints; nothing here combines them with goodsPrice.
         */
        private int discount;
        //AMP专享折扣
        private int ampDiscount;
        //1表示支持赊购
        private int isSellOnCredit;

        public long getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public int getDiscount() {
            return discount;
        }

        public int getAmpDiscount() {
            return ampDiscount;
        }

        public int getIsSellOnCredit() {
            return isSellOnCredit;
        }
    }
}
