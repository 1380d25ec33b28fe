/*
 * Event carrying whether the flash sale section should show; the flag is fixed once constructed.
 */
package com.ralsavan.country.data.bean.entity;

/**
 * 闪购模块显示/隐藏的事件
 */
public class FalshSaleMessageBean {

    private boolean show;

    public FalshSaleMessageBean(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
