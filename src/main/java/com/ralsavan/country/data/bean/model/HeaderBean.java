/*
 * Server result whose only extra field is the QR code URL returned after the change.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 上传头像 / 修改店铺信息的返回结果，头像修改后带回新的二维码地址
 */
public class HeaderBean extends BaseResultBean {

    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
