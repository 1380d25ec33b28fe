/*
 * Third password-recovery step: the presenter reads the password and the repeated password from
 * the view along with the user id, submits the change and reports success or failure. The view
 * toggles the next button.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.LoginUserRetrieveStepThreeNewPasswordPresenter;

/**
 * 找回密码第三步：设置新密码
 */
public class LoginUserRetrieveStepThreeNewPasswordContract {

    public interface View extends IBaseView<LoginUserRetrieveStepThreeNewPasswordPresenter> {

        String getPasswordInput();

        String getRepasswordInput();

        long getUserId();

        void disableNext();

        void enableNext();

        void onModifyPasswordSuccessed();

        void onModifyPasswordFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View> {

        void modifyPassword();

        /**
         * Returns a long, the same type as the view's getUserId.
         */
        long updateLoginData();
    }
}
