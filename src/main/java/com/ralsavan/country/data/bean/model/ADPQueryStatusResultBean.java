/*
 * Server result of an ADP apply status query, adding an audit status code and a remark to the base
 * result.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 查询ADP申请状态的结果
 */
public class ADPQueryStatusResultBean extends BaseResultBean {

    private int applyStatus;//0 审核中，1 已通过，2 未通过
    private String remark;

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getRemark() {
        return remark;
    }
}
