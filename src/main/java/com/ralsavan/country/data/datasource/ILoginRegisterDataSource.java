/*
 * Declares remote login and password-recovery calls. Recovery runs as four calls: look up the user
 * by phone, request an SMS code, verify the code together with its captcha key, then set the new
 * password for the user id. Login and recovery report through small listener interfaces, each with
 * a success method and an Exception failure method. The ADP queries instead take a RequestCallback
 * whose result type the caller chooses, and they take userId as a String.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.UserQueryBeen;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.listener.RequestCallback;

/**
 * 登录注册远程数据源
 */
public interface ILoginRegisterDataSource {

    /**
     * Both login overloads report through this listener, which receives the parsed user info on
     * success.
     */
    interface OnUserLogin {
        void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean);

        void onNoDataAvailable(Exception e);
    }

    interface OnUserLogout {
        void onLogoutSuccess();

        void onLogoutError(Exception e);
    }

    interface OnUserRetrieveQuery {
        void onDataLoaded(UserQueryBeen userQueryBeen);

        void onNoDataAvailable(Exception e);
    }

    interface OnUserRetrieveRequestSMS {
        void onDataLoaded(SendSmsResultBeen sendSmsResultBeen);

        void onNoDataAvailable(Exception e);
    }

    interface OnUserRetrieveVerificateSMSCode {
        void onDataLoaded(BaseResultBean baseResultBean);

        void onNoDataAvailable(Exception e);
    }

    interface OnUserRetrieveModifyPassword {
        void onDataLoaded(BaseResultBean baseResultBean);

        void onNoDataAvailable(Exception e);
    }

    /**
     * Plain login with no binding; the overload below also passes a UserBindBean.
     */
    void login(String tel, String pwd, OnUserLogin onUserLogin);

    //第三方账号登录并绑定
    void login(String tel, String pwd, UserBindBean userBindBean, OnUserLogin onUserLogin);

    //是否通过ADP认证
    void getAdpInfo(String userId, RequestCallback<?> callback);

    //添加卖家可选品类
    void getAdpAddCategorys(String userId, String categoryIds, String deskMainProductCategoryIds, RequestCallback<?> callback);

    //查询买卖家品类的多少
    void getAdpCategorySizeEntity(String userId, RequestCallback<?> callback);

    //找回密码：根据手机号查询用户
    void retrieveQuery(String usertel, OnUserRetrieveQuery onRetrieveQuery);

    //找回密码：发送短信验证码
    void retrieveRequestSMS(String usertel, OnUserRetrieveRequestSMS onUserRetrieveRequestSMS);

    //找回密码：校验短信验证码
    void verificateSMSCode(String captcha, String captchaKey, OnUserRetrieveVerificateSMSCode onUserRetrieveVerificateSMSCode);

    //找回密码：设置新密码
    void modifyPassword(String userId, String password, OnUserRetrieveModifyPassword onUserRetrieveModifyPassword);
}
