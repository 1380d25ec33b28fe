/*
 * Drives the first screen of account retrieval: it checks that a mobile number was typed, then
 * either looks up the user behind that number or asks for a verification SMS to it. Each request
 * builds a LoginUseCase.RequestValue with an option and the number read from the view, and hands
 * it to mUseCaseHandler. The response is then turned into one success or failure callback on the
 * view. Around each request the loading dialog is shown and the next button disabled in
 * onPreExecute, and both are undone in onPostExecute. The last lookup result and the last SMS
 * result are kept in fields that later steps can read through the getters.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralsavan.country.contract.LoginUserRetrieveContract;
import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.UserQueryBeen;
import com.ralsavan.country.domain.usecase.LoginUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ToastUtils;

public class LoginUserRetrievePresenter extends BasePresenter<LoginUserRetrieveContract.View> implements LoginUserRetrieveContract.Presenter {

    /**
     * Holds the latest lookup response whatever its code, and stays null until a lookup first
     * succeeds at the transport level.
     */
    private  UserQueryBeen userQueryBeenCache;
    private  SendSmsResultBeen sendSmsResultBeen ;
    /**
     * Separate use-case instances for the lookup and the SMS request, so each kind of request runs
     * on its own LoginUseCase.
     */
    private LoginUseCase mRetrieveQueryUseCase = new LoginUseCase();
    private LoginUseCase mSendSmsUseCase = new LoginUseCase();

    public SendSmsResultBeen getSendSmsResultBeen() {
        return sendSmsResultBeen;
    }

    public UserQueryBeen getUserQueryBeenCache() {
        return userQueryBeenCache;
    }

    public LoginUserRetrievePresenter(Context context, LoginUserRetrieveContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public boolean checkMobileInput() {
        // TextUtils.isEmpty treats both null and "" as missing; any other text, even spaces,
        // passes this check.
        String phoneNumber = mView.getMobileNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show("Please input mobile number.");
            return false;
        }
        return true;
    }

    @Override
    public void retrieveQuery() {
        if (!checkMobileInput()){
            return;
        }


        LoginUseCase.RequestValue requestValue = new LoginUseCase.RequestValue();
        // retrieve user query
        requestValue.option = LoginUseCase.OPTION_RETRIEVE_QUERY;
        requestValue.phonenumber = mView.getMobileNumber();

                mUseCaseHandler.execute(mRetrieveQueryUseCase, requestValue, new UseCase.UseCaseCallback<LoginUseCase.ResponseValue>() {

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
                        // The response is cached before its code is checked, so
                        // getUserQueryBeenCache returns it even when the lookup is reported as
                        // failed.
                        userQueryBeenCache = response.userQueryBeen;
                        int code = userQueryBeenCache.getCode();
                        // Code 0 means no such user and 1 means found; any other code reaches
                        // neither view callback, so the view gets no result at all.
                        switch (code){
                            case 0 :
                                mView.onRetrieveUserQueryFailed(new Exception("User is not existed."));
                                break;
                            case 1 ://success
                                mView.onRetrieveUserQuerySuccessed(userQueryBeenCache);
                                break;
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                         mView.onRetrieveUserQueryFailed(error);
                    }
                });
    }

    @Override
    public void requestVerificationSMS() {
        if (!checkMobileInput()){
            return;
        }

        LoginUseCase.RequestValue requestValue = new LoginUseCase.RequestValue();
        // send verification SMS
        requestValue.option = LoginUseCase.OPTION_RETRIEVE_REQUEST_SMS;
        requestValue.phonenumber = mView.getMobileNumber();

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
                // A null or empty captcha key counts as failure even though the request itself
                // came back without error.
                if (!TextUtils.isEmpty(captchaKey)) {
                    //sucess
                    mView.onRetrieveUserRequestSMSSuccessed(sendSmsResultBeen);
                } else {
                    mView.onRetrieveUserRequestSMSFailed(new Exception("Retrieve failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                // The original error is dropped and replaced with the same generic message used
                // for an empty captcha key.
                mView.onRetrieveUserRequestSMSFailed(new Exception("Retrieve failed."));
            }
        });

    }


}
