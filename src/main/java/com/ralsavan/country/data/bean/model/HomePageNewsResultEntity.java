/*
 * Server result of the home-page supplier news feed. Each entry names a supplier by its own id, or
 * by the nested supplier bean's id when that is 0. It also carries the shop, an activity name, a
 * goods count and a list of goods covers.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 首页 AMP 资讯（供应商动态）列表结果
 */
public class HomePageNewsResultEntity extends BaseResultBean {

    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    /**
     * 一条资讯：发布的供应商、其店铺及部分商品
     */
    public static class NewsListBean {

        /**
         * 为 0 时供应商 id 取 supplier 中的 id
         */
        private long supplierId;
        private String activityName;
        private int goodsCount;
        private SupplierBean supplier;
        private EshopBean eshop;
        private List<GoodsListBean> goodsList;

        /**
         * For example, supplierId 0 with supplier.id 42 resolves to 42.
         */
        public long getSupplierId() {
            return supplierId;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public SupplierBean getSupplier() {
            return supplier;
        }

        public EshopBean getEshop() {
            return eshop;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class SupplierBean {

            private long id;
            private String userName;
            private String logoUrl;

            public long getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }
        }

        /**
         * Inside NewsListBean, this nested class shadows the top-level GoodsListBean of the same
         * package, so unqualified uses here refer to this cover-only version.
         */
        public static class GoodsListBean {

            private String coverUrl;

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
