package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页进行中的促销行
 */
public class HomePagePromotionModel extends BaseAdapterItem {
}
