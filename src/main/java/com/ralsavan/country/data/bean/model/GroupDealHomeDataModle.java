/*
 * Holds the group-deal items shown together on one page of the home carousel.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 首页团购轮播的一页（最多两个团购商品）
 */
public class GroupDealHomeDataModle {

    public List<GroupDealHomeDatabean> groupDealHomeDatabeans;
}
