/*
 * Declares the login repository in two parts. The first part is remote calls for login, logout,
 * password recovery by SMS, ADP category data and registration while creating an order. The second
 * part is local storage of the logged-in user's info. The local methods come in a plain form and a
 * form keyed by country code.
 */
package com.ralsavan.country.domain.repository;

import com.ralsavan.country.data.bean.entity.RegisterPostBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.UserQueryInfoResultEntity;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.framework.http.listener.RequestCallback;

import io.reactivex.Observable;

/**
 * @description 登录注册仓库：远程登录/找回密码，以及本地保存的登录信息
 */
public interface ILoginRegisterReposity {

    void login(String tel, String pwd, ILoginRegisterDataSource.OnUserLogin onUserLogin);

    /**
     * An overload that carries a UserBindBean along with the phone number and password, and
     * reports through the same OnUserLogin callback.
     */
    void login(String tel, String pwd, UserBindBean userBindBean, ILoginRegisterDataSource.OnUserLogin onUserLogin);

    void logout(ILoginRegisterDataSource.OnUserLogout onUserLogout);

    void getAdpInfo(String userId, RequestCallback<?> callback);

    void getAdpAddCategorys(String userId, String categoryIds, String deskMainProductCategoryIds, RequestCallback<?> callback);

    /**
     * Password recovery spans retrieveQuery, retrieveRequestSMS, verificateSMSCode and
     * modifyPassword, and each answers through its own callback type.
     */
    void retrieveQuery(String usertel, ILoginRegisterDataSource.OnUserRetrieveQuery onRetrieveQuery);

    void retrieveRequestSMS(String usertel, ILoginRegisterDataSource.OnUserRetrieveRequestSMS onUserRetrieveRequestSMS);

    void verificateSMSCode(String captcha, String captchaKey, ILoginRegisterDataSource.OnUserRetrieveVerificateSMSCode onUserRetrieveVerificateSMSCode);

    void modifyPassword(String userId, String password, ILoginRegisterDataSource.OnUserRetrieveModifyPassword onUserRetrieveModifyPassword);

    void getAdpCategorySizeEntity(String userId, RequestCallback<?> callback);

    /**
     * The only remote method here that returns an Observable instead of taking a callback.
     */
    Observable<UserQueryInfoResultEntity> registerForCreateOrder(RegisterPostBean registerPostBean);

    /**
     * <------------------本地数据--------------------->
     */
    long saveLoginUserInfo(ParseSingleUserInfoBean loginUserInfo);

    ParseSingleUserInfoBean getLoginUserInfo();

    long removeLoginUserInfo();

    /**
     * The country-code methods mirror the three plain local methods. updateLoginPassword exists
     * only in the keyed form.
     */
    long saveLoginUserInfoByCountry(ParseSingleUserInfoBean loginUserInfo, String countryCode);

    ParseSingleUserInfoBean getLoginUserInfoByCountry(String countryCode);

    long removeLoginUserInfoByCountry(String countryCode);

    long updateLoginPassword(String newPassword, String countryCode);
}
