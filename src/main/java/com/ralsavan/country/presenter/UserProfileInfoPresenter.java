/*
 * Logs the user out through the login repository and keeps the view's logout control disabled
 * while the call is in flight.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.UserProfileInfoContract;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.base.BasePresenter;

/**
 * 用户资料页：退出登录（清除本地保存的登录信息）
 */
public class UserProfileInfoPresenter extends BasePresenter<UserProfileInfoContract.View> implements UserProfileInfoContract.Presenter {

    private ILoginRegisterReposity mLoginRegisterReposity;

    public UserProfileInfoPresenter(Context context, UserProfileInfoContract.View view) {
        super(context, view);
        mLoginRegisterReposity = new LoginRegisterReposityImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void logout() {
        // Disabled before the call so repeated taps cannot start a second logout; both callbacks
        // re-enable it before reporting the outcome.
        mView.disableLogout();
        mLoginRegisterReposity.logout(new ILoginRegisterDataSource.OnUserLogout() {
            @Override
            public void onLogoutSuccess() {
                mView.enableLogout();
                mView.onLogoutSuccess();
            }

            @Override
            public void onLogoutError(Exception e) {
                mView.enableLogout();
                mView.onLogouFailed();
            }
        });
    }
}
