/*
 * Second password-recovery step: the presenter checks the entered code, verifies it with the
 * captcha key and SMS message taken from the view, and can request a new SMS. Each request has
 * success and failure callbacks. The countdown before re-requesting works on the view's SMS
 * button.
 */
package com.ralsavan.country.contract;

import android.widget.Button;

import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.message.MessageSmsVerification;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.presenter.LoginUserRetrieveStepTwoValidationPresenter;

/**
 * 找回密码第二步：校验短信验证码，倒计时后可重新获取
 */
public class LoginUserRetrieveStepTwoValidationContract {

    public interface View extends IBaseView<LoginUserRetrieveStepTwoValidationPresenter> {

        String getValidationCode();

        String getCaptchaKey();

        MessageSmsVerification getMessageSmsVerification();

        /**
         * The button is handed over whole so the presenter's countDownToGetSms can update it.
         */
        Button getBtSmsTime();

        void disableNext();

        void enableNext();

        /**
         * Verification success carries only a BaseResultBean, unlike the SMS request, which has
         * its own result type.
         */
        void onVerificateCodeSuccessed(BaseResultBean baseResultBean);

        void onVerificateCodeFailed(Exception e);

        void onRetrieveUserRequestSMSSuccessed(SendSmsResultBeen sendSmsResultBeen);

        void onRetrieveUserRequestSMSFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View> {

        boolean checkVerificationCodeInput();

        void countDownToGetSms();

        void verificateCodeForRetrieve();

        void requestVerificationSMS();
    }
}
