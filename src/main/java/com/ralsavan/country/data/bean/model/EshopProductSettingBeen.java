/*
 * Wraps a shop's product settings; the only setting read here is the minimum order amount for home
 * delivery.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 店铺商品设置
 */
public class EshopProductSettingBeen {

    private EshopSettingBean eshopSetting;

    public EshopSettingBean getEshopSetting() {
        return eshopSetting;
    }

    public static class EshopSettingBean {
        //送货上门的最低订单金额
        private double minOrderAmountForHomeDelivery;

        /**
         * Being a primitive double, it reads 0.0 when absent.
         */
        public double getMinOrderAmountForHomeDelivery() {
            return minOrderAmountForHomeDelivery;
        }
    }
}
