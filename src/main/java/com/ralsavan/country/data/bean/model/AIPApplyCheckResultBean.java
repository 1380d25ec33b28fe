/*
 * Server result that says, through one int flag, whether an AIP application already exists.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 检查AIP申请状态的结果
 */
public class AIPApplyCheckResultBean extends BaseResultBean {

    //1表示已申请
    private int isApplied;

    public int getIsApplied() {
        return isApplied;
    }
}
