/*
 * Message about an ADP category action, carrying an int type and, for a deletion, the category
 * item to remove.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.entity.CategorySizeEntity;

/**
 * ADP 类目操作消息：type 1 请求显示 ADP 类目提示框，type 0 标记一个要删除的类目
 */
public class MessageADPOparate {

    /**
     * Public and mutable, so any receiver can change it after the message is built.
     */
    public int type;
    /**
     * type 0 时要删除的类目，其余类型为 null
     */
    public CategorySizeEntity.DataBean deleteCategoryListBean;

    /**
     * Passing null for the item is expected for type 1.
     */
    public MessageADPOparate(int type, CategorySizeEntity.DataBean deleteCategoryListBean) {
        this.type = type;
        this.deleteCategoryListBean = deleteCategoryListBean;
    }
}
