package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页商品列表的标题行
 */
public class HomePageGoodsHeaderModel extends BaseAdapterItem {
}
