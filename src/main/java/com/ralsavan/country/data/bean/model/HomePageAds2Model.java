/*
 * Adapter row for the second home carousel, holding its ad floor data.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页第二个轮播广告行
 */
public class HomePageAds2Model extends BaseAdapterItem {

    public NewAdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
}
