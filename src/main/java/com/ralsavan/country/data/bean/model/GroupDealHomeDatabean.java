/*
 * Wraps one group-deal list entry so it can sit on a home carousel page.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 首页团购轮播中的一个团购商品
 */
public class GroupDealHomeDatabean {

    public GroupDealListBean.DataListBean dataListBean;

    public GroupDealHomeDatabean(GroupDealListBean.DataListBean dataListBean) {
        this.dataListBean = dataListBean;
    }
}
