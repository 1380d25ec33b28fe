/*
 * Drives the verification-code step of account retrieval: it counts down before a new SMS may be
 * requested, resends the SMS on demand, and checks the typed code against the server. start
 * launches the countdown on a background executor, which posts one message per second to
 * CountDownHandler on the main looper, where the resend button's text and state are updated.
 * verificateCodeForRetrieve sends the typed code with the captcha key held by the view.
 * requestVerificationSMS asks for a new SMS to the phone stored in the view's verification message
 * and keeps the result in sendSmsResultBeen. Both requests show the loading dialog and lock the
 * next button while they run.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Button;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.LoginUserRetrieveStepTwoValidationContract;
import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.domain.usecase.LoginUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.executor.SubThreadExecutorImp;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.right.oa.OaApplication;

public class LoginUserRetrieveStepTwoValidationPresenter extends BasePresenter<LoginUserRetrieveStepTwoValidationContract.View>
        implements LoginUserRetrieveStepTwoValidationContract.Presenter {

    /**
     * Bound to the main looper so handleMessage runs on the UI thread, even though the messages
     * are sent from the countdown's worker thread.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(Looper.getMainLooper());
    private LoginUseCase mVerificateCodeRetrieve = new LoginUseCase();
    private LoginUseCase mSendSmsUseCase = new LoginUseCase();
    public SendSmsResultBeen sendSmsResultBeen ;

    private static final String TAG = LoginUserRetrieveStepTwoValidationPresenter.class.getSimpleName();

    public LoginUserRetrieveStepTwoValidationPresenter(Context context,
                                                       LoginUserRetrieveStepTwoValidationContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

        // The countdown starts as soon as the presenter starts, so the resend button is locked
        // from the first tick, one second after start.
        countDownToGetSms();
    }

    @Override
    public boolean checkVerificationCodeInput() {
        String validationCodeInput = mView.getValidationCode();
        if (TextUtils.isEmpty(validationCodeInput)) {
            ToastUtils.show("Please enter verification code.");
            return false;
        }
        return true;
    }

    @Override
    public void countDownToGetSms() {
            // The sleeping happens on the worker thread and only the messages reach the main
            // thread, so the UI is not blocked during the wait.
            SubThreadExecutorImp.getInstance().run(new Runnable() {
                @Override
                public void run() {

                    // Counts from 30 down to 0 inclusive, which makes 31 messages, each sent after
                    // a one-second sleep. The first shows 30 about one second in and the last
                    // shows 0 about 31 seconds in.
                    for (int time = 30; time >= 0 ; time--){
                        SystemClock.sleep(1000);
                        Message message = mCountDownHandler.obtainMessage();
                        message.what = CountDownHandler.MESSAGE_TYPE_TIME_COUNT_DOWN;
                        message.arg1 = time;
                        mCountDownHandler.sendMessage(message);
                    }
                }
            });

    }

    @Override
    public void verificateCodeForRetrieve() {
        if (!checkVerificationCodeInput()) {
            return;
        }

        LoginUseCase.RequestValue requestValue = new LoginUseCase.RequestValue();
        // verify the code for retrieving
        requestValue.option = LoginUseCase.OPTION_RETRIEVE_VERIFICATE_CODE;
        requestValue.validationCode = mView.getValidationCode();
        // The captcha key comes from the view, not from sendSmsResultBeen, so the view must hold
        // the key of the SMS the user is answering.
        requestValue.captchaKey = mView.getCaptchaKey();

        mUseCaseHandler.execute(mVerificateCodeRetrieve, requestValue, new UseCase.UseCaseCallback<LoginUseCase.ResponseValue>() {

            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableNext();

            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableNext();

            }

            @Override
            public void onSuccess(LoginUseCase.ResponseValue response) {

                BaseResultBean baseResultBean = response.baseResultBean;
                // Code 1 alone is not enough; the message must be exactly "Success.", otherwise
                // the same generic error used in onError is shown.
                if (baseResultBean.getCode() == 1 &&
                        "Success.".equals(baseResultBean.getMessage())) {
                    mView.onVerificateCodeSuccessed(baseResultBean);
                } else {
                    mView.onVerificateCodeFailed(new Exception("Verification code error"));
                }

            }

            @Override
            public void onError(Exception error) {
                mView.onVerificateCodeFailed(new Exception("Verification code error"));

            }
        });

    }

    @Override
    public void requestVerificationSMS() {

        // No input check is done here: the phone number comes from the view's stored verification
        // message rather than from a typed field.
        LoginUseCase.RequestValue requestValue = new LoginUseCase.RequestValue();
        // send verification SMS
        requestValue.option = LoginUseCase.OPTION_RETRIEVE_REQUEST_SMS;
        requestValue.phonenumber = mView.getMessageSmsVerification().phone;

        mUseCaseHandler.execute(mSendSmsUseCase, requestValue, new UseCase.UseCaseCallback<LoginUseCase.ResponseValue>() {

            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableNext();

            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableNext();

            }

            @Override
            public void onSuccess(LoginUseCase.ResponseValue response) {
                sendSmsResultBeen = response.sendSmsResultBeen;
                String captchaKey = sendSmsResultBeen.getCaptchaKey();
                LoggerUtils.d(TAG, "captchaKey : "+captchaKey);
                // sendSmsResultBeen is overwritten before this check, so it holds the latest
                // response even when that response is reported as a failure.
                if (!TextUtils.isEmpty(captchaKey)) {
                    //sucess
                        mView.onRetrieveUserRequestSMSSuccessed(sendSmsResultBeen);
                } else {
                    mView.onRetrieveUserRequestSMSFailed(new Exception("Retrieve failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onRetrieveUserRequestSMSFailed(new Exception("Retrieve failed."));
            }
        });

    }

    /**
     * A non-static inner class, so it can reach the presenter's mView. Each count message disables
     * the resend button and shows the remaining seconds.
     */
    class CountDownHandler extends Handler {

        public static final int MESSAGE_TYPE_TIME_COUNT_DOWN = 1;

        public static final int COUNT_DOWN_TIME_LENGTH = 30;

        public CountDownHandler() {
            super();
        }

        public CountDownHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MESSAGE_TYPE_TIME_COUNT_DOWN) {
                Button btSmsTime = mView.getBtSmsTime();

                int time = msg.arg1;
                btSmsTime.setText(OaApplication.getInstance().getString(R.string.regain_tx) + "(" + time + ")");
                btSmsTime.setEnabled(false);
                // At 0 the button is restyled, its count suffix is removed and it is enabled again
                // so a new SMS can be requested; earlier ticks leave the colors untouched.
                if (time == 0){
                    btSmsTime.setTextColor(FrameApplication.getInstance().getResources().getColor(R.color.text_vadiation_bg_color));
                    btSmsTime.setBackgroundColor(FrameApplication.getInstance().getResources().getColor(R.color.et_solid_color));
                    btSmsTime.setText(OaApplication.getInstance().getString(R.string.regain_tx));
                    btSmsTime.setEnabled(true);
                }
            }
        }
    }
}
