/*
 * Small and large image addresses for one detail picture, both settable so instances can be built
 * by hand as well as parsed.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 商品详情图片（缩略图与原图）
 */
public class ProductDetailIntegrationPicBeen {

    private String imgUrl;
    private String bigImgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }
}
