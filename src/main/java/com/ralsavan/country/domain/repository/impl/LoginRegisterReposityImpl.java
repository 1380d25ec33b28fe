/*
 * Routes login, logout, password recovery and category setup calls to a remote data source, and
 * stored-login calls to a local DAO. Both are created once in the constructor and held for the
 * life of the repository. Network methods pass the caller's callback straight through, so their
 * results arrive through that callback rather than a return value. logout is the one method with
 * logic of its own: it removes the stored login for the country saved in preferences and clears
 * the in-memory session only if that removal succeeds. The local methods return the DAO's long
 * result unchanged.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.entity.RegisterPostBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.UserQueryInfoResultEntity;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.IUserLoginInfoDao;
import com.ralsavan.country.data.datasource.local.local.impl.UserLoginInfoDaoImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import io.reactivex.Observable;

/**
 * @description 登录注册仓库的实现类
 */
public class LoginRegisterReposityImpl implements ILoginRegisterReposity {

    /**
     * Serves every network-backed method below; responses reach the caller through the listener or
     * callback handed in, never through this class.
     */
    private ILoginRegisterDataSource mLoginRegisterRemote;
    /**
     * Local store of the logged-in user, keyed by country code in the ByCountry methods and used
     * by logout.
     */
    private IUserLoginInfoDao mLoginDao;

    /**
     * Both collaborators are built here with concrete types, so changing either backing source
     * means editing this constructor.
     */
    public LoginRegisterReposityImpl() {
        mLoginRegisterRemote = new LoginRegisterDataSourceImpl();

        mLoginDao = new UserLoginInfoDaoImpl();
    }

    @Override
    public void login(String tel, String pwd, ILoginRegisterDataSource.OnUserLogin onUserLogin){
        mLoginRegisterRemote.login(tel, pwd, onUserLogin);
    }

    @Override
    public void login(String tel, String pwd, UserBindBean userBindBean, ILoginRegisterDataSource.OnUserLogin onUserLogin){
        mLoginRegisterRemote.login(tel, pwd, userBindBean, onUserLogin);
    }

    @Override
    public void logout(ILoginRegisterDataSource.OnUserLogout onUserLogout){
        // The country name saved in preferences selects which stored login row is removed, so
        // logout acts on the current country only.
        String code = SharedPreferencesUtils.getCountryName();
        long effectNum = mLoginDao.removeLoginUserInfoByCountry(code);
        // Only -1 counts as failure; any other result, including 0 when nothing was stored for
        // that country, takes the success path.
        if(effectNum != -1L){
            // The in-memory user, company and website values are cleared only after a successful
            // removal, so a failed delete leaves the session in memory as it was.
            CommonConstants.setUserInfoBean(null);//清空内存
            CommonConstants.setCompanyInfoBean(null);
            CommonConstants.setOfficialWebsite(null);
            onUserLogout.onLogoutSuccess();
        }else{
            // The listener receives a new exception with a fixed message, not the DAO's own error.
            onUserLogout.onLogoutError(new Exception("logout failed."));
        }

    }

    @Override
    public void getAdpInfo(String userId, RequestCallback<?> callback){
        mLoginRegisterRemote.getAdpInfo(userId, callback);
    }

    @Override
    public void getAdpAddCategorys(String userId,
                                   String categoryIds, String deskMainProductCategoryIds,
                                   RequestCallback<?> callback){
        // The category id strings are forwarded exactly as given; their format is up to the remote
        // source.
        mLoginRegisterRemote.getAdpAddCategorys(userId, categoryIds, deskMainProductCategoryIds, callback);
    }

    @Override
    public void retrieveQuery(String usertel, ILoginRegisterDataSource.OnUserRetrieveQuery onRetrieveQuery) {
        mLoginRegisterRemote.retrieveQuery(usertel, onRetrieveQuery);
    }

    @Override
    public void retrieveRequestSMS(String usertel, ILoginRegisterDataSource.OnUserRetrieveRequestSMS onUserRetrieveRequestSMS) {
        mLoginRegisterRemote.retrieveRequestSMS(usertel, onUserRetrieveRequestSMS);
    }


    @Override
    public void verificateSMSCode(String captcha, String captchaKey, ILoginRegisterDataSource.OnUserRetrieveVerificateSMSCode onUserRetrieveVerificateSMSCode) {
        mLoginRegisterRemote.verificateSMSCode(captcha, captchaKey, onUserRetrieveVerificateSMSCode);
    }


    @Override
    public void modifyPassword(String userId, String password, ILoginRegisterDataSource.OnUserRetrieveModifyPassword onUserRetrieveModifyPassword) {
        mLoginRegisterRemote.modifyPassword(userId, password, onUserRetrieveModifyPassword);
    }

    @Override
    public void getAdpCategorySizeEntity(String userId, RequestCallback<?> callback) {
        mLoginRegisterRemote.getAdpCategorySizeEntity(userId, callback);
    }

    @Override
    public Observable<UserQueryInfoResultEntity> registerForCreateOrder(RegisterPostBean registerPostBean) {
        return null;
    }

    /**
     * <------------------以下是本地数据相关方法--------------------->
     */
    @Override
    public long saveLoginUserInfo(ParseSingleUserInfoBean loginUserInfo) {
        // Returns the DAO's long result unchanged; the caller must interpret it, as logout does
        // with -1.
        return mLoginDao.saveLoginUserInfo(loginUserInfo);
    }

    @Override
    public ParseSingleUserInfoBean getLoginUserInfo() {
        return mLoginDao.getLoginUserInfo();
    }

    @Override
    public long removeLoginUserInfo() {
        return mLoginDao.removeLoginUserInfo();
    }

    @Override
    public long saveLoginUserInfoByCountry(ParseSingleUserInfoBean loginUserInfo, String countryCode) {
        return mLoginDao.saveLoginUserInfoByCountry(loginUserInfo, countryCode);
    }

    @Override
    public ParseSingleUserInfoBean getLoginUserInfoByCountry(String countryCode) {
        return mLoginDao.getLoginUserInfoByCountry(countryCode);
    }

    @Override
    public long removeLoginUserInfoByCountry(String countryCode) {
        // Calls the same DAO method as logout but does not clear the in-memory user, company or
        // website values.
        return mLoginDao.removeLoginUserInfoByCountry(countryCode);
    }

    @Override
    public long updateLoginPassword(String newPassword, String countryCode) {
        // Changes only the password stored for the given country code.
        return mLoginDao.updateLoginPassword(newPassword, countryCode);
    }
}
