/*
 * Result of recommended brands: each entry has a brand id, a BrandBean with name, logo and intro
 * text, and a list of goods reduced to id and cover image. All fields are read-only and none is
 * assigned here, so nested objects and lists can be null.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 推荐品牌及其推荐商品
 */
public class BrandRecommendBean extends BaseResultBean {

    private List<BrandRecommendListBean> brandRecommendList;

    public List<BrandRecommendListBean> getBrandRecommendList() {
        return brandRecommendList;
    }

    public static class BrandRecommendListBean {
        /**
         * brandId sits beside the nested brand object, which carries no id of its own.
         */
        private long brandId;
        private BrandBean brand;
        private List<GoodsListBean> goodsList;

        public long getBrandId() {
            return brandId;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class BrandBean {
            private String brandName;
            private String brandLogo;
            //品牌简介
            private String remark;

            public String getBrandName() {
                return brandName;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Only id and cover image are kept per goods item; names and prices are not part of this
         * type.
         */
        public static class GoodsListBean {
            private long id;
            private String coverUrl;

            public long getId() {
                return id;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
