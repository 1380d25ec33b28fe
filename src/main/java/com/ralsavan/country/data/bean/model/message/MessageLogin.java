/*
 * Login and logout outcome message that pairs an action code with a result code, plus a factory
 * for a successful logout.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 登录 / 登出消息：opt 0 登录，1 登出；optResult 10 表示成功
 */
public class MessageLogin {

    public static final int OPT_LOGIN = 0;
    public static final int OPT_LOGOUT = 1;
    /**
     * Any optResult other than 10 is not a success for receivers that compare against this value.
     */
    public static final int RESULT_SUCCESS = 10;

    public int opt;
    public int optResult;

    public MessageLogin(int opt, int optResult) {
        this.opt = opt;
        this.optResult = optResult;
    }

    /**
     * Builds the pair opt 1 with result 10.
     */
    public static MessageLogin newMessageLogoutSuccess() {
        return new MessageLogin(OPT_LOGOUT, RESULT_SUCCESS);
    }
}
