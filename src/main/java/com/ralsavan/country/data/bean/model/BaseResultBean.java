/*
 * Status fields inherited by every result type that extends this class: a numeric code, a message,
 * an error info string and tips. code and message have setters, so a result can be marked in code,
 * while errorInfo and tips are read-only.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 接口返回的基础结果：code为1表示成功
 */
public class BaseResultBean {

    private int code;
    private String message;
    private String errorInfo;//成功时附带的提示信息
    private String tips;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getTips() {
        return tips;
    }
}
