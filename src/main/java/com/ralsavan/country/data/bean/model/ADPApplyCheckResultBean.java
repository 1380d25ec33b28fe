/*
 * Response whose int isApplied flag tells callers whether the ADP application counts as submitted.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 检查ADP申请状态的结果
 */
public class ADPApplyCheckResultBean extends BaseResultBean {

    //1表示已申请
    private int isApplied;

    public int getIsApplied() {
        return isApplied;
    }
}
