/*
 * Wraps a single shop ad item set by the constructor; the field is public, so it can be
 * reassigned, and it may be null.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;

/**
 * AMP 供应商 banner 数据传递
 */
public class MessageMarketAMPShopAds {

    public ShopWheelPicsFloorsInfoBean.DataListBean shopAdItem;

    public MessageMarketAMPShopAds(ShopWheelPicsFloorsInfoBean.DataListBean adItem) {
        this.shopAdItem = adItem;
    }
}
