/*
 * Result holding the user's shipping addresses, each an AddressListBean with consignee, address
 * and region names, several phone pieces, a default flag and a selected flag. Every field is read
 * through getters only and nothing here assigns them.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListResultBean extends BaseResultBean {

    private List<AddressListBean> addressList;

    /**
     * Null when nothing filled the list; check before iterating.
     */
    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public static class AddressListBean {
        private long id;
        private String consignee;
        private String address;
        private String cityName;
        private String provinceName;
        private String countryName;
        //手机号，格式为“区号 号码”
        private String mobile;
        /**
         * Phone pieces kept apart from mobile; nothing in this class joins them or keeps them in
         * step with mobile.
         */
        private String phonePrefix;
        private String phoneArea;
        private String phoneNo;
        //1表示默认地址
        private int isDefault;
        //是否被选中（本地状态）
        private boolean selected;

        public long getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public String getPhoneArea() {
            return phoneArea;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public int getIsDefault() {
            return isDefault;
        }

        /**
         * No method here changes selected, so it keeps whatever value the instance was created
         * with, false by default.
         */
        public boolean isSelected() {
            return selected;
        }
    }
}
