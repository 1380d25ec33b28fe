/*
 * Server list of group-buy products. Each has goods and activity ids, a cover image, a discount
 * figure, and the group price beside the original price.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 团购商品列表
 */
public class GroupDealListBean extends BaseResultBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private long goodsId;
        private long activityId;
        private String coverUrl;
        /**
         * Kept as a whole number; this class does not derive it from the two prices.
         */
        private int discount;
        //团购价
        private double activityPrice;
        private double originalPrice;

        public long getGoodsId() {
            return goodsId;
        }

        public long getActivityId() {
            return activityId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getDiscount() {
            return discount;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }
}
