/*
 * Adapter row holding the home industry floor data as one floor info bean.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页行业楼层（只保留启用的行业）
 */
public class HomePageIndusrtryFloorsModel extends BaseAdapterItem {

    public AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
}
