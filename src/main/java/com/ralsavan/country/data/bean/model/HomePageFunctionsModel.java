package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页功能入口行
 */
public class HomePageFunctionsModel extends BaseAdapterItem {
}
