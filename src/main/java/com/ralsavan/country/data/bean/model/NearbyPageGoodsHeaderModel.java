package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 附近页面商品列表的标题行（地图、促销、最近）
 */
public class NearbyPageGoodsHeaderModel extends BaseAdapterItem {
}
