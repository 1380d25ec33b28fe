package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页订阅板块的标题行
 */
public class HomePageSubscribeHeaderModel extends BaseAdapterItem {
}
