package com.ralsavan.country.framework.bean;

/**
 * 单一数据结果：code、message 之外带一个 data 对象
 *
 * @param <T> data 的类型
 */
public class SingleResultBean<T> extends BaseResultBean {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
