/*
 * BaseAdapterItem subclass carrying one AMPExclusiveGoodsResultBean in a public, directly assigned
 * field.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class HomePageAMPZoneAdsModel extends BaseAdapterItem {
    public AMPExclusiveGoodsResultBean ampExclusiveGoodsResultBean;
}
