/*
 * Wraps one ToEshopUpdateEntity.EshopBean reference given at construction and replaceable through
 * the setter; no null check is made, so readers may get null.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;

public class MessageEshopShare {

    private ToEshopUpdateEntity.EshopBean eshopBean;

    public MessageEshopShare(ToEshopUpdateEntity.EshopBean eshopBean) {
        this.eshopBean = eshopBean;
    }

    public ToEshopUpdateEntity.EshopBean getEshopBean() {
        return eshopBean;
    }

    public void setEshopBean(ToEshopUpdateEntity.EshopBean eshopBean) {
        this.eshopBean = eshopBean;
    }
}
