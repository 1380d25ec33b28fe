package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页店铺板块的标题行
 */
public class HomePageShopHeaderModel extends BaseAdapterItem {
}
