/*
 * Contract for the login host screen, which switches between phone login, username or email login,
 * and the three password-recovery steps. The presenter declares no methods of its own.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.LoginMainPresenter;

/**
 * 登录主页面：在手机号登录、用户名/邮箱登录、找回密码各步骤之间切换
 */
public class LoginMainContract {

    public interface View extends IBaseView<LoginMainPresenter> {

        /**
         * The view's only data getter in this contract; the other methods are fragment switches.
         */
        int getType();

        void toLoginByPhoneFragment();

        void toLoginByUsernameEmailFragment();

        void toLoginRetrieveStepOneFragment();

        void toLoginRetrieveSMSVerificationFragment();

        void toLoginRetrieveNewPasswordFragment();
    }

    public interface Presenter extends IBasePresenter<View> {
    }
}
