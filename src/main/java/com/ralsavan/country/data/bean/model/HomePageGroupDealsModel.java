package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页团购轮播行
 */
public class HomePageGroupDealsModel extends BaseAdapterItem {

    /**
     * 创建时即非 null，数据到达后被替换
     */
    public GroupDealListBean groupDealListBean = new GroupDealListBean();
}
