package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 批发页商品网格上方的标题行
 */
public class WholesalePageGoodsHeaderModel extends BaseAdapterItem {
}
