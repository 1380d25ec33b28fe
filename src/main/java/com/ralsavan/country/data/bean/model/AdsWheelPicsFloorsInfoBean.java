/*
 * Home page result that bundles three lists: top carousel ads, featured brands each with their own
 * product list, and industry floors. Every nested type is read-only through getters. The only
 * mutator is setIndustryFloors, which replaces the floor list reference outright, while the
 * carousel and brand lists have no setter and stay as received.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 首页轮播广告、精选品牌及行业楼层
 */
public class AdsWheelPicsFloorsInfoBean extends BaseResultBean {

    private List<TopWheelAdsBean> topWheelAds;
    private List<BrandsBean> brands;
    private List<IndustryFloorsBean> industryFloors;

    public List<TopWheelAdsBean> getTopWheelAds() {
        return topWheelAds;
    }

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public List<IndustryFloorsBean> getIndustryFloors() {
        return industryFloors;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getIndustryFloors; null is accepted.
     */
    public void setIndustryFloors(List<IndustryFloorsBean> industryFloors) {
        this.industryFloors = industryFloors;
    }

    /**
     * 顶部轮播广告
     */
    public static class TopWheelAdsBean {
        private String adLogoEn;
        private String adAltEn;
        private String adKeyword;
        private String positionName;
        private String adTextEn;

        public String getAdLogoEn() {
            return adLogoEn;
        }

        public String getAdAltEn() {
            return adAltEn;
        }

        public String getAdKeyword() {
            return adKeyword;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getAdTextEn() {
            return adTextEn;
        }
    }

    /**
     * 精选品牌及其商品
     */
    public static class BrandsBean {
        /**
         * Brand id is a long, while ProductListBean uses a String goodsId, so ids from the two
         * levels need conversion before they can be compared.
         */
        private long id;
        private String brandName;
        private String brandLogo;
        private List<ProductListBean> productList;

        public long getId() {
            return id;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            private String goodsId;
            private String coverUrl;
            /**
             * Price kept as a string, so formatting and any arithmetic are left to the reader.
             */
            private String goodsPrice;
            //是否打折：1是
            private int isDiscount;
            /**
             * Nothing here links discount to isDiscount; both values are returned as received.
             */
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

    /**
     * 行业楼层
     */
    public static class IndustryFloorsBean {
        private String categoryName;
        private String adWords;
        private String adImageUrl;
        /**
         * sortOrder is only carried here; this class does not sort the floor list by it.
         */
        private int sortOrder;
        //1表示启用
        private int isEnabled;

        public String getCategoryName() {
            return categoryName;
        }

        public String getAdWords() {
            return adWords;
        }

        public String getAdImageUrl() {
            return adImageUrl;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public int getIsEnabled() {
            return isEnabled;
        }
    }
}
