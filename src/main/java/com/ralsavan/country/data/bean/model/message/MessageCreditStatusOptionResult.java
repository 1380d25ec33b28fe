/*
 * Carries only an int code telling receivers to refresh credit status.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * Credit 状态刷新通知
 */
public class MessageCreditStatusOptionResult {

    /**
     * Public with no constructor, so it defaults to 0 until assigned.
     */
    public int opt;
}
