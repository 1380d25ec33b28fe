/*
 * Immutable result of a local reminder add or query; both values are fixed by the constructor and
 * exposed only through getters.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 本地闪购提醒的添加 / 查询结果
 */
public class NoticeAddResultModel {

    /**
     * 0 表示本地操作失败
     */
    private int code;
    /**
     * 1 表示已提醒（已添加），其它表示未提醒（已取消）
     */
    private int status;

    public NoticeAddResultModel(int code, int status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
