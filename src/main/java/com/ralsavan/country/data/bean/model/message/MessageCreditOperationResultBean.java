/*
 * Result message for adding or editing one credit application item. It carries an opt code and,
 * through its setters, the item bean for that code's asset kind.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.CreditCarInfoItemBean;
import com.ralsavan.country.data.bean.model.CreditHouseInfoItemBean;
import com.ralsavan.country.data.bean.model.CreditIncomeInfoItemBean;
import com.ralsavan.country.data.bean.model.CreditOtherInfoItemBean;
import com.ralsavan.country.data.bean.model.CreditShopInfoItemBean;

/**
 * 信用申请资料（店铺、房产、车辆、收入、其他资产）添加或编辑的结果消息
 */
public class MessageCreditOperationResultBean {

    /**
     * 1: 店铺添加 11: 店铺编辑 2: 房产添加 12: 房产编辑 3: 车辆添加 13: 车辆编辑 4: 收入添加 14: 收入编辑
     * 5: 其他资产添加 15: 其他资产编辑
     */
    private int opt;
    /**
     * Each item field stays null unless its setter is called, so only the one that matches opt is
     * expected to be set.
     */
    private CreditCarInfoItemBean creditCarListItemBean;
    private CreditIncomeInfoItemBean creditIncomeListItemBean;
    private CreditShopInfoItemBean creditShopListItemBean;
    private CreditHouseInfoItemBean creditHouseListItemBean;
    private CreditOtherInfoItemBean creditOtherListItemBean;

    /**
     * Each edit code is the matching add code plus 10, for example house add 2 becomes house edit
     * 12, so opt % 10 gives the asset kind and opt > 10 marks an edit.
     */
    public void setOpt(int opt) {
        this.opt = opt;
    }

    /**
     * Fits opt 3 or 13; nothing here checks that the two agree.
     */
    public void setCreditCarListItemBean(CreditCarInfoItemBean creditCarListItemBean) {
        this.creditCarListItemBean = creditCarListItemBean;
    }

    /**
     * Fits opt 4 or 14; nothing here checks that the two agree.
     */
    public void setCreditIncomeListItemBean(CreditIncomeInfoItemBean creditIncomeListItemBean) {
        this.creditIncomeListItemBean = creditIncomeListItemBean;
    }

    /**
     * Fits opt 1 or 11; no consistency check is done.
     */
    public void setCreditShopListItemBean(CreditShopInfoItemBean creditShopListItemBean) {
        this.creditShopListItemBean = creditShopListItemBean;
    }

    /**
     * Fits opt 2 or 12; no consistency check is done.
     */
    public void setCreditHouseListItemBean(CreditHouseInfoItemBean creditHouseListItemBean) {
        this.creditHouseListItemBean = creditHouseListItemBean;
    }

    /**
     * Fits opt 5 or 15; the other item fields are left as they are.
     */
    public void setCreditOtherListItemBean(CreditOtherInfoItemBean creditOtherListItemBean) {
        this.creditOtherListItemBean = creditOtherListItemBean;
    }
}
