/*
 * A single static method, login, runs the whole flow. It disables the button, hashes the typed
 * password with MD5 and passes the name, the hash and the activity's pending bind to
 * LoginRegisterReposityImpl. The callback then either shows a toast or publishes the new user and
 * closes the activity, and both outcomes re-enable the button.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;

/**
 * 两个登录页共用的登录流程：提交账号密码（带上待绑定的第三方账号），成功后按国家保存登录信息（供自动登录），
 * 发出登录成功消息并关闭登录页。
 */
final class LoginHelper {

    /**
     * Private and never called, so the class is used only through its static method.
     */
    private LoginHelper() {
    }

    static void login(final LoginActivity activity, String userName, String typedPassword, final View loginButton) {
        // Stays disabled until the callback returns, so repeated taps cannot start overlapping
        // login requests.
        loginButton.setEnabled(false);
        // 后端保存、自动登录发送的都是 MD5 后的密码 (与注册、找回密码一致)
        final String password = MD5Util.MD5(typedPassword);
        final LoginRegisterReposityImpl reposity = new LoginRegisterReposityImpl();
        reposity.login(userName, password, activity.getUserBind(), new ILoginRegisterDataSource.OnUserLogin() {
            @Override
            public void onDataLoaded(ParseSingleUserInfoBean bean) {
                loginButton.setEnabled(true);
                // Only code 1 with non-null data counts as success; otherwise the server's message
                // is shown, or the login_failed string when that message is empty.
                if (bean.getCode() != 1 || bean.getData() == null) {
                    ToastUtils.show(StringUtils.isEmpty(bean.getMessage())
                            ? activity.getString(R.string.login_failed) : bean.getMessage());
                    return;
                }
                // 自动登录要用保存的密码
                bean.getData().setPassword(password);
                // The user object published here already carries the hashed password set just
                // above.
                CommonConstants.setUserInfoBean(bean.getData());
                reposity.saveLoginUserInfoByCountry(bean, SharedPreferencesUtils.getCountryName());
                // The same message goes to the app RxBus and to the default EventBus, so listeners
                // on either bus, such as HomeV2Presenter.onLoginStatus, see the login.
                MessageLogin messageLogin = new MessageLogin(MessageLogin.OPT_LOGIN, MessageLogin.RESULT_SUCCESS);
                FrameApplication.getInstance().getAppRxBus().send(messageLogin);
                EventBusUtils.getDefaultBus().post(messageLogin);
                activity.finish();
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                loginButton.setEnabled(true);
                ToastUtils.show(R.string.login_failed);
            }
        });
    }
}
