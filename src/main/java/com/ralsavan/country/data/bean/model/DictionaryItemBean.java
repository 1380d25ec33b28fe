/*
 * One entry of a server data dictionary: a display name paired with its value.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 数据字典项（如招牌尺寸）
 */
public class DictionaryItemBean {

    private String itemName;
    private String itemValue;

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }
}
