/*
 * Holds shared constants that stand for cleared ADP apply fields: a blank string and one shared,
 * unmodifiable list.
 */
package com.ralsavan.country.data.bean.model;

import java.util.Collections;
import java.util.List;

/**
 * ADP申请数据清空时使用的空值
 */
public class ADPApplyPostDataBeanBak {

    public static final String NONE_STRING = "";

    //共用的空列表，不可修改
    public static final List<String> NONE_LIST = Collections.emptyList();
}
