/*
 * Result of a carousel ad slot query that extends BaseResultBean with a list of ads. Each ad
 * carries an image URL plus the type codes, target, id and link that decide what a tap opens.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 轮播广告位的广告列表
 */
public class NewAdsWheelPicsFloorsInfoBean extends BaseResultBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 一条广告
     */
    public static class DataListBean {

        private String adImageUrl;
        /**
         * 2: 可点击跳转的广告
         */
        private int adCarrierType;
        /**
         * 0: 供应商或网页 1: 商品
         */
        private int adLinkType;
        /**
         * "_app" 打开供应商页面，"_blank" 打开网页
         */
        private String adTarget;
        /**
         * adLinkId is a primitive long, so a missing value reads as 0; a web destination comes
         * from adLinkEn instead.
         */
        private long adLinkId;
        /**
         * 网页链接
         */
        private String adLinkEn;

        public String getAdImageUrl() {
            return adImageUrl;
        }

        public int getAdCarrierType() {
            return adCarrierType;
        }

        public int getAdLinkType() {
            return adLinkType;
        }

        public String getAdTarget() {
            return adTarget;
        }

        public long getAdLinkId() {
            return adLinkId;
        }

        public String getAdLinkEn() {
            return adLinkEn;
        }
    }
}
