/*
 * Holds app-wide constants and mutable static session state: the logged-in user, company, official
 * website and e-shop beans, and the current country's currency unit, code and phone prefix. The
 * update methods read the stored country settings through SharedPreferencesUtils and copy them
 * into these statics, or into the static base URLs in InterfaceConstants. Callers must run them
 * again after the stored country changes, or the statics keep the old values. Updating the mobile
 * URL also rebuilds the WebConstants page addresses, which are derived from it.
 */
package com.ralsavan.country.common;

import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.OfficialWebsiteBean;
import com.ralsavan.country.data.bean.model.UserCompanyInfoBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.UIUtils;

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
    /**
     * Like countryUnit, this stays null until updateCurrentCountryCode copies the stored value in.
     */
    public static String countryCode;
    /**
     * Filled by updateCurrentCountryPhonePrefix, which, unlike the unit and code updaters, returns
     * nothing.
     */
    public static String countryPhonePrefix;

    /**
     * These session beans are null until their setters store a value, and each getter returns the
     * stored reference as it is.
     */
    private static UserInfoBean mUserInfoBean;
    private static UserCompanyInfoBean mCompanyInfoBean;
    private static OfficialWebsiteBean mOfficialWebsite;
    //当前用户的网店
    private static ToEshopUpdateEntity.EshopBean mEshopBean;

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

    public static ToEshopUpdateEntity.EshopBean getEshopBean() {
        return mEshopBean;
    }

    public static void setEshopBean(ToEshopUpdateEntity.EshopBean eshopBean) {
        mEshopBean = eshopBean;
    }

    public static String updateCurrentCountryUnit() {
        // Each call re-reads preferences, refreshes the static and returns the same value, so
        // callers can use either the return value or the field.
        countryUnit = SharedPreferencesUtils.getCurrentCountryUnit();
        return countryUnit;
    }

    public static String updateCurrentCountryCode() {
        countryCode = SharedPreferencesUtils.getCurrentCountryCode();
        return countryCode;
    }

    //当前国家的国旗图片地址
    public static String updateCurrentCountryLogo() {
        // Unlike the unit and code, the logo address is not cached in a field, so every call reads
        // preferences.
        return SharedPreferencesUtils.getCurrentCountryLogo();
    }

    /**
     * 当前国家的首页logo：drawable/home_logo_国家名（小写，空格换成下划线），没有时返回0
     */
    public static int getCountryLogo() {
        String name = SharedPreferencesUtils.getCountryName();
        // With no saved country name there is nothing to build a resource name from, so 0 (no
        // resource) is returned.
        if (name == null) {
            return 0;
        }
        // For example, a saved name " Ivory Coast " is trimmed, lowercased and has its space
        // replaced, giving drawable home_logo_ivory_coast. getIdentifier returns 0 when no such
        // drawable exists in the package.
        return UIUtils.getApplicationContext().getResources().getIdentifier(
                "home_logo_" + name.trim().toLowerCase().replace(' ', '_'), "drawable",
                UIUtils.getApplicationContext().getPackageName());
    }

    public static void updateCurrentCountryPhonePrefix() {
        countryPhonePrefix = SharedPreferencesUtils.getCurrentCountryPhonePrefix();
    }

    /**
     * 当前国家的接口根地址：取自保存的设置，未设置时保留InterfaceConstants中的地址
     */
    public static void updateCurrentCountryUrlApi() {
        String urlApi = SharedPreferencesUtils.getCurrentCountryUrlApi();
        // A null or empty stored URL leaves all three base URLs as they are, so the addresses
        // already in InterfaceConstants stay in use.
        if (urlApi != null && !urlApi.isEmpty()) {
            // The same root goes into all three API base fields, so CMS, main and B2C requests all
            // reach one server for the current country.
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
        // The same guard applies: a null or empty value keeps the current mobile root and skips
        // the rebuild below.
        if (mobileUrl != null && !mobileUrl.isEmpty()) {
            InterfaceConstants.API_MOBILE = mobileUrl;
            // WebConstants concatenates its page URLs from API_MOBILE only when update runs, so
            // without this call they would still point at the old mobile root.
            WebConstants.update();
        }
    }
}
