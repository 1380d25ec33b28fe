/*
 * Adapter row for the home brand floor, reusing the shared floor info bean.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页品牌楼层
 */
public class HomePageBrandsModel extends BaseAdapterItem {

    public AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
}
