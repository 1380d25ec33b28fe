/*
 * Property details for a credit application: name, address, value, area and a gallery whose
 * entries each hold a server address or a local path. Both the outer and the nested class
 * implement Serializable, so a whole item, gallery included, can go through Java serialization; an
 * element type that was not Serializable would make that throw NotSerializableException.
 */
package com.ralsavan.country.data.bean.model;

import java.io.Serializable;
import java.util.List;

/**
 * 授信申请：房产信息
 */
public class CreditHouseInfoItemBean implements Serializable {

    private String houseName;
    private String address;
    /**
     * Boxed Long, so null means not entered, distinct from 0; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long value;
    private Long area;
    /**
     * Null until setCreditHouseGalleryList is called; there is no empty default here, unlike the
     * car item's lists.
     */
    private List<CreditHouseGalleryBean> creditHouseGalleryList;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public Long getArea() {
        return area;
    }

    public void setArea(Long area) {
        this.area = area;
    }

    public List<CreditHouseGalleryBean> getCreditHouseGalleryList() {
        return creditHouseGalleryList;
    }

    public void setCreditHouseGalleryList(List<CreditHouseGalleryBean> creditHouseGalleryList) {
        this.creditHouseGalleryList = creditHouseGalleryList;
    }

    /**
     * 房产图片：服务器地址或本地路径
     */
    public static class CreditHouseGalleryBean implements Serializable {
        private String houseAttachmentUrl;
        /**
         * Local path kept beside the server address; nothing in this class decides which one is
         * used.
         */
        private String houseAttachmentUrlLocal;

        public String getHouseAttachmentUrl() {
            return houseAttachmentUrl;
        }

        public void setHouseAttachmentUrl(String houseAttachmentUrl) {
            this.houseAttachmentUrl = houseAttachmentUrl;
        }

        public String getHouseAttachmentUrlLocal() {
            return houseAttachmentUrlLocal;
        }

        public void setHouseAttachmentUrlLocal(String houseAttachmentUrlLocal) {
            this.houseAttachmentUrlLocal = houseAttachmentUrlLocal;
        }
    }
}
