/*
 * Sends login, ADP account-setup and password-recovery requests over one shared OkHttpCore
 * builder, each method going through reset, base URL, method path, body fields, then doPost.
 * Methods with their own listener wrap it in a RequestCallback whose parser, built by the private
 * parser helper, turns the response JSON into the expected bean with GsonUtils. That callback then
 * forwards success to onDataLoaded and failure to onNoDataAvailable. The ADP methods pass the
 * caller's callback on unchanged. A successful login also stores user, company and website info in
 * CommonConstants before the listener is told.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.UserQueryBeen;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * @description 登录注册远程数据源：登录、ADP认证信息、找回密码
 */
public class LoginRegisterDataSourceImpl implements ILoginRegisterDataSource {

    /**
     * Every method shares this builder, and a request is built between reset and doPost, so no
     * other method may start building on it in between.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * tel可以是用户名或手机号，pwd是保存的（已加密的）密码
     */
    @Override
    public void login(String tel, String pwd, OnUserLogin onUserLogin) {
        // Delegates with a null bind, so the request carries only userName and password.
        login(tel, pwd, null, onUserLogin);
    }

    /**
     * userBindBean不为null时随登录一起提交，把第三方账号绑定到该用户
     */
    @Override
    public void login(String tel, String pwd, UserBindBean userBindBean, final OnUserLogin onUserLogin) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.McApiNames.USER_LOGIN);
        httpCore.putBody("userName", tel);
        httpCore.putBody("password", pwd);
        // For example, with a bind bean the body holds userName, password and userBind, and
        // without one it holds only the first two.
        if (userBindBean != null) {
            httpCore.putBody("userBind", userBindBean);
        }
        // The parser maps the response JSON to a ParseSingleUserInfoBean before onUISuccess runs.
        httpCore.doPost(new RequestCallback<ParseSingleUserInfoBean>(parser(ParseSingleUserInfoBean.class)) {
            @Override
            public void onUISuccess(ParseSingleUserInfoBean bean) {
                // 登录成功即刷新内存中的用户、公司和官网信息
                if (bean != null && bean.getCode() == 1 && bean.getData() != null) {
                    // Global state is only written when the code is 1 and data is present. A
                    // non-null bean with any other code skips this but still reaches onDataLoaded,
                    // so the listener must check the code itself.
                    CommonConstants.setUserInfoBean(bean.getData());
                    CommonConstants.setCompanyInfoBean(bean.getCompany());
                    CommonConstants.setOfficialWebsite(bean.getOfficialWebsite());
                }
                // The globals are set before onDataLoaded so the listener already sees the new
                // user. A null bean becomes a failure with a new exception, since there is no
                // IOException to pass on.
                if (bean == null) {
                    onUserLogin.onNoDataAvailable(new Exception("Login failed."));
                } else {
                    onUserLogin.onDataLoaded(bean);
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Only the exception is forwarded, and the error string is dropped here.
                onUserLogin.onNoDataAvailable(e);
            }
        });
    }

    @Override
    public void getAdpInfo(String userId, RequestCallback<?> callback) {
        // Unlike the listener-based methods, this passes the caller's callback straight to doPost,
        // so that callback must carry its own parser.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.McApiNames.USER_ADP);
        httpCore.putBody("userId", userId);
        httpCore.doPost(callback);
    }

    @Override
    public void getAdpAddCategorys(String userId, String categoryIds, String deskMainProductCategoryIds, RequestCallback<?> callback) {
        // Both id fields are sent exactly as the strings given, so any joining of ids is up to the
        // caller.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.McApiNames.USER_ADD_CATEGORYS);
        httpCore.putBody("userId", userId);
        httpCore.putBody("categoryIds", categoryIds);
        httpCore.putBody("deskMainProductCategoryIds", deskMainProductCategoryIds);
        httpCore.doPost(callback);
    }

    @Override
    public void getAdpCategorySizeEntity(String userId, RequestCallback<?> callback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.McApiNames.USER_CATEGORYSIZE);
        httpCore.putBody("userId", userId);
        httpCore.doPost(callback);
    }

    @Override
    public void retrieveQuery(String usertel, final OnUserRetrieveQuery onRetrieveQuery) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.McApiNames.USER_SELECT_PHONE);
        // Looks up by mobile number, and the parsed UserQueryBeen is passed on without any check
        // of its code or content.
        httpCore.putBody("mobile", usertel);
        httpCore.doPost(new RequestCallback<UserQueryBeen>(parser(UserQueryBeen.class)) {
            @Override
            public void onUISuccess(UserQueryBeen userQueryBeen) {
                onRetrieveQuery.onDataLoaded(userQueryBeen);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onRetrieveQuery.onNoDataAvailable(e);
            }
        });
    }

    @Override
    public void retrieveRequestSMS(String usertel, final OnUserRetrieveRequestSMS onUserRetrieveRequestSMS) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // The path comes from CommonApiNames, while the body uses the same mobile key as the
        // lookup.
        httpCore.setMethod(InterfaceConstants.CommonApiNames.SMS_SEND);
        httpCore.putBody("mobile", usertel);
        httpCore.doPost(new RequestCallback<SendSmsResultBeen>(parser(SendSmsResultBeen.class)) {
            @Override
            public void onUISuccess(SendSmsResultBeen sendSmsResultBeen) {
                onUserRetrieveRequestSMS.onDataLoaded(sendSmsResultBeen);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onUserRetrieveRequestSMS.onNoDataAvailable(e);
            }
        });
    }

    @Override
    public void verificateSMSCode(String captcha, String captchaKey, final OnUserRetrieveVerificateSMSCode onUserRetrieveVerificateSMSCode) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.CommonApiNames.SMS_VALIDATE);
        // captchaKey is sent along with the typed captcha, and it comes from the caller, not from
        // this class.
        httpCore.putBody("captcha", captcha);
        httpCore.putBody("captchaKey", captchaKey);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean baseResultBean) {
                onUserRetrieveVerificateSMSCode.onDataLoaded(baseResultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onUserRetrieveVerificateSMSCode.onNoDataAvailable(e);
            }
        });
    }

    @Override
    public void modifyPassword(String userId, String password, final OnUserRetrieveModifyPassword onUserRetrieveModifyPassword) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.McApiNames.USER_FINDPWD);
        // The user id is sent under the key id, not userId as in the other methods.
        httpCore.putBody("id", userId);
        httpCore.putBody("password", password);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean baseResultBean) {
                onUserRetrieveModifyPassword.onDataLoaded(baseResultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onUserRetrieveModifyPassword.onNoDataAvailable(e);
            }
        });
    }

    /**
     * Builds a new parser for each request, bound to clazz. Being static, it holds no reference to
     * this data source. For example, parser(UserQueryBeen.class) turns the response string into a
     * UserQueryBeen through GsonUtils.
     */
    private static <T> SingleResultParser<T> parser(final Class<T> clazz) {
        return new SingleResultParser<T>() {
            @Override
            public T parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
            }
        };
    }
}
