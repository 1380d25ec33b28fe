/*
 * Base of result entities that carry a response code and message, which BaseDataMapper copies into
 * a BaseResultModel.
 */
package com.ralsavan.country.data.bean.entity;

/**
 * 接口返回的基础结果实体：code为1表示成功
 */
public class BaseResultEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
