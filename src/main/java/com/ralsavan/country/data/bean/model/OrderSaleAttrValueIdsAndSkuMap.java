/*
 * Wraps the map from a joined attribute-value-id key to its SKU. A caller builds the key from the
 * chosen values and gets price and stock with one map lookup.
 */
package com.ralsavan.country.data.bean.model;

import java.util.Map;

/**
 * 商品详情中 saleAttrValueIdsAndSkuMap 的解析结果：销售属性值 id 组合（如 "7_3"，单规格为 "meanless"）到 SKU 的映射
 */
public class OrderSaleAttrValueIdsAndSkuMap {

    /**
     * Null when absent; a get with a key that has no entry returns null, meaning no SKU for that
     * combination.
     */
    private Map<String, SkuBean> saleAttrValueIdsAndSkuMap;

    public Map<String, SkuBean> getSaleAttrValueIdsAndSkuMap() {
        return saleAttrValueIdsAndSkuMap;
    }

    /**
     * 一个 SKU
     */
    public static class SkuBean {

        private long skuId;
        private long goodsId;
        private String skuName;
        private int skuStock;
        private double skuPrice;

        public long getSkuId() {
            return skuId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public double getSkuPrice() {
            return skuPrice;
        }
    }
}
