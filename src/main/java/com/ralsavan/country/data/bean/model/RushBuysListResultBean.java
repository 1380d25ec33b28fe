package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 闪购专场列表
 */
public class RushBuysListResultBean extends BaseResultBean {

    private List<RushBuysBean> rushBuys;

    public List<RushBuysBean> getRushBuys() {
        return rushBuys;
    }

    /**
     * 一个专场
     */
    public static class RushBuysBean {

        private long id;
        private String activityName;

        public long getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
