package com.ralsavan.country.data.bean.model.message;

/**
 * 传给 AIP 申请表单的申请信息
 */
public class MessageToAIPApplyInfo {

    /**
     * 是否为重新申请
     */
    public boolean isReApply;
}
