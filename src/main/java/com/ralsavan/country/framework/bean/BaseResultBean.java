/*
 * Plain holder of a response code and message with getters and setters; Gson fills the private
 * fields by reflection when responses are parsed.
 */
package com.ralsavan.country.framework.bean;

/**
 * 接口返回的基础结果：code为1表示成功
 */
public class BaseResultBean {

    private int code;
    private String message;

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
}
