/*
 * Response adding a rushBuys list of RushBuyBean to BaseResultBean.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 闪购场次列表
 */
public class RushBuyListResultBean extends BaseResultBean {

    /**
     * Null until filled; the getter returns it as stored, with no empty-list default.
     */
    private List<RushBuyBean> rushBuys;

    public List<RushBuyBean> getRushBuys() {
        return rushBuys;
    }
}
