package com.ralsavan.country.common;

import com.ralsavan.country.data.bean.model.OfficialWebsiteBean;
import com.ralsavan.country.data.bean.model.UserCompanyInfoBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

/**
 * 全局常量与当前会话数据（登录用户、当前国家）
 */
public class CommonConstants {

    //图片最多可选数量
    public static final int MAX_SELECTED = 9;

    //服务器当前时间
    public static long CURRENT_SERVER_TIME;

    //生成订单时当前的供应商id
    public static long makeOrderCurrentSupplierId;

    //当前国家的货币单位、简码、区号
    public static String countryUnit;
    public static String countryCode;
    public static String countryPhonePrefix;

    private static UserInfoBean mUserInfoBean;
    private static UserCompanyInfoBean mCompanyInfoBean;
    private static OfficialWebsiteBean mOfficialWebsite;

    public static UserInfoBean getUserInfoBean() {
        return mUserInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
    }

    public static UserCompanyInfoBean getUserCompanyInfoBean() {
        return mCompanyInfoBean;
    }

    public static void setCompanyInfoBean(UserCompanyInfoBean companyInfoBean) {
        mCompanyInfoBean = companyInfoBean;
    }

    public static OfficialWebsiteBean getOfficialWebsite() {
        return mOfficialWebsite;
    }

    public static void setOfficialWebsite(OfficialWebsiteBean officialWebsite) {
        mOfficialWebsite = officialWebsite;
    }

    public static void updateCurrentCountryUnit() {
        countryUnit = SharedPreferencesUtils.getCurrentCountryUnit();
    }

    public static void updateCurrentCountryCode() {
        countryCode = SharedPreferencesUtils.getCurrentCountryCode();
    }

    public static void updateCurrentCountryPhonePrefix() {
        countryPhonePrefix = SharedPreferencesUtils.getCurrentCountryPhonePrefix();
    }

    /**
     * 当前国家的接口根地址：取自保存的设置，未设置时保留InterfaceConstants中的地址
     */
    public static void updateCurrentCountryUrlApi() {
        String urlApi = SharedPreferencesUtils.getCurrentCountryUrlApi();
        if (urlApi != null && !urlApi.isEmpty()) {
            InterfaceConstants.CMS_API_URL = urlApi;
            InterfaceConstants.TOAFRICA_API_URL = urlApi;
            InterfaceConstants.TOAFRICA_API_URL_B2C = urlApi;
        }
    }

    /**
     * 当前国家的手机版地址
     */
    public static void updateCurrentCountryMobileUrl() {
        String mobileUrl = SharedPreferencesUtils.getCurrentCountryMobileUrl();
        if (mobileUrl != null && !mobileUrl.isEmpty()) {
            InterfaceConstants.API_MOBILE = mobileUrl;
        }
    }
}
