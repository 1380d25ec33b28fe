/*
 * First password-recovery step: the presenter checks the mobile number read from the view, queries
 * the matching user and requests the verification SMS. Each request has success and failure
 * callbacks, and the view toggles its next button.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.UserQueryBeen;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.LoginUserRetrievePresenter;

/**
 * 找回密码第一步：按手机号查询用户并发送验证短信
 */
public class LoginUserRetrieveContract {

    public interface View extends IBaseView<LoginUserRetrievePresenter> {

        String getMobileNumber();

        void disableNext();

        void enableNext();

        void onRetrieveUserQuerySuccessed(UserQueryBeen userQueryBeen);

        void onRetrieveUserQueryFailed(Exception e);

        void onRetrieveUserRequestSMSSuccessed(SendSmsResultBeen sendSmsResultBeen);

        void onRetrieveUserRequestSMSFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * Returns whether the mobile input passed the check, as a boolean for the caller to act
         * on.
         */
        boolean checkMobileInput();

        void retrieveQuery();

        void requestVerificationSMS();
    }
}
