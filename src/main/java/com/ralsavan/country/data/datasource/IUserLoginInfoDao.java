/*
 * Declares local storage of the logged-in user. Get, save and remove exist both without a country
 * argument and keyed by a country code, and a separate password update also takes a country code.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;

/**
 * 本地保存的登录用户信息。写操作返回受影响的行数或行id，失败时返回-1。
 */
public interface IUserLoginInfoDao {

    long saveLoginUserInfo(ParseSingleUserInfoBean loginUserInfo);

    ParseSingleUserInfoBean getLoginUserInfo();

    long removeLoginUserInfo();

    long saveLoginUserInfoByCountry(ParseSingleUserInfoBean loginUserInfo, String countryCode);

    ParseSingleUserInfoBean getLoginUserInfoByCountry(String countryCode);

    long removeLoginUserInfoByCountry(String countryCode);

    long updateLoginPassword(String newPassword, String countryCode);
}
