/*
 * Result listing offline recharge points. Each point holds company name, two contact numbers,
 * address and province name, all as read-only text.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 线下充值点
 */
public class RechargeFromAmanbResultBean extends BaseResultBean {

    /**
     * Null when the result has no list.
     */
    private List<CollectingPlacesBean> collectingPlaces;

    public List<CollectingPlacesBean> getCollectingPlaces() {
        return collectingPlaces;
    }

    /**
     * 充值点
     */
    public static class CollectingPlacesBean {

        private String providerCompanyName;
        /**
         * Mobile and landline are separate and either can be null, so a view chooses which one to
         * show.
         */
        private String contactorMobile;
        private String contactorTel;
        private String address;
        private String provinceName;

        public String getProviderCompanyName() {
            return providerCompanyName;
        }

        public String getContactorMobile() {
            return contactorMobile;
        }

        public String getContactorTel() {
            return contactorTel;
        }

        public String getAddress() {
            return address;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
