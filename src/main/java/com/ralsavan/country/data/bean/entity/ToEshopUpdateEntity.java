/*
 * Payload for the shop edit page: the shop record and the certified company, delivered with the
 * base result fields. Most shop fields are read-only after deserialisation; the edit page changes
 * only a few of them on the object.
 */
package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.SupplierDetailBeen;

/**
 * 网店编辑页数据
 */
public class ToEshopUpdateEntity extends BaseResultBean {

    private EshopBean eshop;
    private SupplierDetailBeen.CompanyEntity company;//店铺资料页据此显示认证标志

    public EshopBean getEshop() {
        return eshop;
    }

    /**
     * Can be null when there is no certified company, so callers check before reading it.
     */
    public SupplierDetailBeen.CompanyEntity getCompany() {
        return company;
    }

    /**
     * 网店
     */
    public static class EshopBean {

        /**
         * Boxed, so id and supplierId can be null when absent, while the primitive countryId falls
         * back to 0.
         */
        private Long id;
        private Long supplierId;
        /**
         * A missing country id reads as 0.
         */
        private long countryId;
        private String eshopName;
        private String eshopDescription;
        private String domainName;
        private String eshopLogo;
        private String qrCodeUrl;
        /**
         * Contact details follow as plain strings: phone, location names, contact person and
         * messaging accounts.
         */
        private String mobile;
        private String provinceName;
        private String cityName;
        private String concact;
        private String email;
        private String wechat;
        private String qq;
        private int eshopType;

        public Long getId() {
            return id;
        }

        public Long getSupplierId() {
            return supplierId;
        }

        public long getCountryId() {
            return countryId;
        }

        public String getEshopName() {
            return eshopName;
        }

        /**
         * Setters exist only for name, description and domain, the fields the edit page can
         * change.
         */
        public void setEshopName(String eshopName) {
            this.eshopName = eshopName;
        }

        public String getEshopDescription() {
            return eshopDescription;
        }

        public void setEshopDescription(String eshopDescription) {
            this.eshopDescription = eshopDescription;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public String getEshopLogo() {
            return eshopLogo;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getConcact() {
            return concact;
        }

        public String getEmail() {
            return email;
        }

        public String getWechat() {
            return wechat;
        }

        public String getQq() {
            return qq;
        }

        public int getEshopType() {
            return eshopType;
        }
    }
}
