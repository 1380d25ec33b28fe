/*
 * Response listing the categories an ADP user may operate in, each with an id and a display name,
 * on top of the base result fields.
 */
package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.BaseResultBean;
import java.util.List;

/**
 * ADP用户可经营的类目及规模
 */
public class CategorySizeEntity extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个类目
     */
    public static class DataBean {

        private long id;
        //类目名称（ADPTipsAlertDialog显示）
        private String categoryName;

        public long getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
