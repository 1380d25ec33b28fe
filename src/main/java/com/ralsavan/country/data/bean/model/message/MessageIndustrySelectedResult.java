/*
 * Carries the industry categories the user picked. A static helper checks whether an object is
 * this message.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.IndustryCategoryBean;

import java.util.List;

/**
 * 行业类目选择结果
 */
public class MessageIndustrySelectedResult {

    public List<IndustryCategoryBean> selectedIndustryList;

    /**
     * Returns false for null, because instanceof is false for null.
     */
    public static boolean isCurrentType(Object o) {
        return o instanceof MessageIndustrySelectedResult;
    }
}
