/*
 * Response whose list items extend RushBuyBean with an int type that picks which countdown a
 * session uses.
 */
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
     * 一个专场：type 0 进行中（倒计时到结束），1 即将开始（倒计时到开始）
     */
    public static class RushBuysBean extends RushBuyBean {

        /**
         * Primitive int, so a missing value reads as 0, which is the in-progress case.
         */
        private int type;

        public int getType() {
            return type;
        }
    }
}
