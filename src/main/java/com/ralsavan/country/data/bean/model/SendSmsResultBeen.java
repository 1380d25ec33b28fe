/*
 * Response adding one string, captchaKey, to BaseResultBean.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 发送短信验证码的结果
 */
public class SendSmsResultBeen extends BaseResultBean {

    private String captchaKey;

    public String getCaptchaKey() {
        return captchaKey;
    }
}
