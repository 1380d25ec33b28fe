/*
 * Describes one other asset of a credit application: a name, a value, a remark and its photos,
 * where each photo holds a server address, a local path, or both. The asset and its photo class
 * both implement Serializable, since Java serialization needs that of each object it reaches
 * through the list.
 */
package com.ralsavan.country.data.bean.model;

import java.io.Serializable;
import java.util.List;

/**
 * 授信申请：其他资产
 */
public class CreditOtherInfoItemBean implements Serializable {

    private String assetsName;
    /**
     * Boxed Long, so an asset with no value entered stays null instead of becoming 0.
     */
    private Long value;
    private String remark;
    private List<CreditAssetsGalleryBean> creditAssetsGalleryList;

    public String getAssetsName() {
        return assetsName;
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CreditAssetsGalleryBean> getCreditAssetsGalleryList() {
        return creditAssetsGalleryList;
    }

    public void setCreditAssetsGalleryList(List<CreditAssetsGalleryBean> creditAssetsGalleryList) {
        this.creditAssetsGalleryList = creditAssetsGalleryList;
    }

    /**
     * 资产图片：服务器地址或本地路径
     */
    public static class CreditAssetsGalleryBean implements Serializable {
        private String assetsAttachmentUrl;
        /**
         * Local file path kept beside the server address; a photo may have either field set, or
         * both.
         */
        private String assetsAttachmentUrlLocal;

        public String getAssetsAttachmentUrl() {
            return assetsAttachmentUrl;
        }

        public void setAssetsAttachmentUrl(String assetsAttachmentUrl) {
            this.assetsAttachmentUrl = assetsAttachmentUrl;
        }

        public String getAssetsAttachmentUrlLocal() {
            return assetsAttachmentUrlLocal;
        }

        public void setAssetsAttachmentUrlLocal(String assetsAttachmentUrlLocal) {
            this.assetsAttachmentUrlLocal = assetsAttachmentUrlLocal;
        }
    }
}
