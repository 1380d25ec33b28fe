/*
 * Handles the last retrieval step: it validates the two password fields and sends the new password
 * to the server for the user id taken from the view. On confirmed success it also rewrites the
 * locally saved login. The password is MD5-hashed both for the server request and for the local
 * update. modifyPassword runs through mUseCaseHandler with the loading dialog and the next-button
 * lock, and its success callback calls updateLoginData before telling the view.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralsavan.country.contract.LoginUserRetrieveStepThreeNewPasswordContract;
import com.ralsavan.country.domain.usecase.LoginUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.ToastUtils;

public class LoginUserRetrieveStepThreeNewPasswordPresenter extends BasePresenter<LoginUserRetrieveStepThreeNewPasswordContract.View>
        implements LoginUserRetrieveStepThreeNewPasswordContract.Presenter {

    private LoginUseCase mModifyPasswordUseCase = new LoginUseCase();
    private LoginUseCase mUpdatePasswordUseCase = new LoginUseCase();

    public LoginUserRetrieveStepThreeNewPasswordPresenter(Context context, LoginUserRetrieveStepThreeNewPasswordContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * Checks run in order and stop at the first problem, each showing one toast: empty password,
     * empty retype, then a mismatch. For example "abc" and "abd" pass both empty checks and fail
     * the equals comparison.
     */
    public boolean checkPasswordInputValid() {
        String password = mView.getPasswordInput();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("Password cannot be empty.");
            return false;
        }

        String repassword = mView.getRepasswordInput();
        if (TextUtils.isEmpty(repassword)) {
            ToastUtils.show("Retype password cannot be empty.");
            return false;
        }

        if (!password.equals(repassword)) {
            ToastUtils.show("Retype password is not right.");
            return false;
        }
        return true;
    }

    @Override
    public void modifyPassword() {
        if (!checkPasswordInputValid()) {
            return;
        }

        LoginUseCase.RequestValue requestValue = new LoginUseCase.RequestValue();
        // modify password
        requestValue.option = LoginUseCase.OPTION_RETRIEVE_MODIFY_PASSWORD;
        requestValue.newPassword = MD5Util.MD5(mView.getPasswordInput());
        requestValue.userId = mView.getUserId();

        mUseCaseHandler.execute(mModifyPasswordUseCase, requestValue, new UseCase.UseCaseCallback<LoginUseCase.ResponseValue>() {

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
               // Both code 1 and the exact message "Success." must match; code 1 with any other
               // message is reported as a failure and the saved login is left unchanged.
               if (baseResultBean.getCode() == 1 && "Success.".equals(baseResultBean.getMessage())) {
                   // Called before the view callback so the saved login already holds the new hash
                   // when onModifyPasswordSuccessed runs.
                   updateLoginData();
                   mView.onModifyPasswordSuccessed();
               } else {
                   mView.onModifyPasswordFailed(new Exception("Modify password failed."));
               }
            }

            @Override
            public void onError(Exception error) {
                mView.onModifyPasswordFailed(error);
            }
        });
    }

    @Override
    public long updateLoginData() {
        LoginUseCase.RequestValue requestValue = new LoginUseCase.RequestValue();
        // 保存的登录以国家名为键, 密码与登录时发送的一样是 MD5 后的
        requestValue.password = MD5Util.MD5(mView.getPasswordInput());
        requestValue.countryName = SharedPreferencesUtils.getCountryName();

        return mModifyPasswordUseCase.updateLoginPassword(requestValue);
    }

}
