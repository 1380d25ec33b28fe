/*
 * Goods list filters, each holding the lowercase value the API expects, which is read through
 * getType rather than name().
 */
package com.ralsavan.country.common;

/**
 * 商品列表类型：新品/热卖/全部
 */
public enum GoodsListType {
    NEW("new"),
    HOT("hot"),
    ALL("all");

    private final String type;

    GoodsListType(String type) {
        this.type = type;
    }

    //接口参数值
    public String getType() {
        return type;
    }
}
