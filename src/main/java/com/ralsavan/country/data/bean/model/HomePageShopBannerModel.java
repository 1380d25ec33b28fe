/*
 * Adapter row for the home shop banner, holding shop wheel-picture floor data.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页店铺广告行
 */
public class HomePageShopBannerModel extends BaseAdapterItem {

    public ShopWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
}
