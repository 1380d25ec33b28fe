package com.ralsavan.country.data.bean.model.message;

/**
 * 是否已申请 AIP：1 已申请，0 未申请
 */
public class MessageIsAIPApplied {

    public int isApplied;
}
