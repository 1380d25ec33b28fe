/*
 * Adapter row for the main home carousel, holding its ad floor data.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页轮播广告行
 */
public class HomePageAdsModel extends BaseAdapterItem {

    public NewAdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
}
