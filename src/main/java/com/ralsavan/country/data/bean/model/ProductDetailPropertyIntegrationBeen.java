/*
 * One sale-attribute value in product detail, with its position, id, text and selected flag. Every
 * field is settable, so the page can toggle selection in place.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 商品详情中被选的销售属性
 */
public class ProductDetailPropertyIntegrationBeen {

    /**
     * Nothing here ties this index to a list, so the caller keeps it in range.
     */
    private int index;
    private String key_id;
    private String key_value;
    /**
     * False on a new instance until setSelect is called.
     */
    private boolean select;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getKey_value() {
        return key_value;
    }

    public void setKey_value(String key_value) {
        this.key_value = key_value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
