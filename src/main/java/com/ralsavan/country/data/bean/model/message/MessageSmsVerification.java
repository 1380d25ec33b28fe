/*
 * A plain carrier: all three public fields are set directly, with no constructor or validation.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 找回密码时传给短信验证步骤的手机号
 */
public class MessageSmsVerification {

    public String phone;

    /**
     * 发送短信后服务端返回的验证码 key
     */
    public String captchaKey;

    /**
     * 找回密码的用户 id
     */
    public long userId;
}
