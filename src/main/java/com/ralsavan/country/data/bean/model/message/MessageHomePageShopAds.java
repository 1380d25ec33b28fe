/*
 * Carries the clicked home page shop ad item so a receiver can open that shop.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;

/**
 * 首页店铺广告点击消息，打开对应店铺
 */
public class MessageHomePageShopAds {

    /**
     * Stored as the given reference; it may be null if null was passed.
     */
    public ShopWheelPicsFloorsInfoBean.DataListBean shopAdItem;

    public MessageHomePageShopAds(ShopWheelPicsFloorsInfoBean.DataListBean shopAdItem) {
        this.shopAdItem = shopAdItem;
    }
}
