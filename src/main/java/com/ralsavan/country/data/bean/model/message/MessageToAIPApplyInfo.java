package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;

/**
 * 传给 AIP 申请表单的申请信息
 */
public class MessageToAIPApplyInfo {

    /**
     * 是否为重新申请
     */
    public boolean isReApply;
    /**
     * 重新申请时上一次提交的资料
     */
    public AIPReApplyInfoResultBean aipReApplyInfoResultBean;
}
