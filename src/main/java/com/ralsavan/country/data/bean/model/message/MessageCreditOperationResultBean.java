package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.CreditCarInfoItemBean;
import com.ralsavan.country.data.bean.model.CreditIncomeInfoItemBean;

/**
 * 信用申请资料（车辆、收入）添加或编辑的结果消息
 */
public class MessageCreditOperationResultBean {

    /**
     * 3: 车辆添加 13: 车辆编辑 4: 收入添加 14: 收入编辑
     */
    private int opt;
    private CreditCarInfoItemBean creditCarListItemBean;
    private CreditIncomeInfoItemBean creditIncomeListItemBean;

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setCreditCarListItemBean(CreditCarInfoItemBean creditCarListItemBean) {
        this.creditCarListItemBean = creditCarListItemBean;
    }

    public void setCreditIncomeListItemBean(CreditIncomeInfoItemBean creditIncomeListItemBean) {
        this.creditIncomeListItemBean = creditIncomeListItemBean;
    }
}
