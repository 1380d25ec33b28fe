/*
 * Runs the password-retrieval requests by option (6 to 9) through the login/register repository
 * and turns each repository callback into a ResponseValue. Every async method maps onDataLoaded to
 * onSuccess with exactly one response field set, and maps onNoDataAvailable to onError with the
 * same exception. updateLoginPassword sits outside that flow: no option reaches it, and it returns
 * its result instead of calling the callback.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.UserQueryBeen;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;

/**
 * 登录相关用例：找回密码的四步（查用户、发短信、验证码校验、设新密码），以及更新本地保存的登录密码
 */
public class LoginUseCase extends UseCase<LoginUseCase.RequestValue, LoginUseCase.ResponseValue> {

    public static final int OPTION_RETRIEVE_QUERY = 6;//根据手机号查询用户
    public static final int OPTION_RETRIEVE_REQUEST_SMS = 7;//发送短信验证码
    public static final int OPTION_RETRIEVE_VERIFICATE_CODE = 8;//校验短信验证码
    public static final int OPTION_RETRIEVE_MODIFY_PASSWORD = 9;//设置新密码

    private ILoginRegisterReposity reposity = new LoginRegisterReposityImpl();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        // Any value other than 6 to 9 falls to default and calls no callback.
        switch (requestValue.option) {
            case OPTION_RETRIEVE_QUERY:
                retrieveQuery(requestValue.phonenumber);
                break;
            case OPTION_RETRIEVE_REQUEST_SMS:
                retrieveRequestSMS(requestValue.phonenumber);
                break;
            case OPTION_RETRIEVE_VERIFICATE_CODE:
                verificateSMSCode(requestValue.validationCode, requestValue.captchaKey);
                break;
            case OPTION_RETRIEVE_MODIFY_PASSWORD:
                // The repository takes the user id as text, so the long is converted here; for
                // example, 1024 becomes "1024".
                modifyPassword(String.valueOf(requestValue.userId), requestValue.newPassword);
                break;
            default:
                break;
        }
    }

    public void retrieveQuery(String phonenumber) {
        // The found user comes back in userQueryBeen, and the other response fields stay null.
        reposity.retrieveQuery(phonenumber, new ILoginRegisterDataSource.OnUserRetrieveQuery() {
            @Override
            public void onDataLoaded(UserQueryBeen userQueryBeen) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.userQueryBeen = userQueryBeen;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    public void retrieveRequestSMS(String phonenumber) {
        // Answers in sendSmsResultBeen and reads the same phonenumber field that option 6 uses.
        reposity.retrieveRequestSMS(phonenumber, new ILoginRegisterDataSource.OnUserRetrieveRequestSMS() {
            @Override
            public void onDataLoaded(SendSmsResultBeen sendSmsResultBeen) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.sendSmsResultBeen = sendSmsResultBeen;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    public void verificateSMSCode(String validationCode, String captchaKey) {
        // The code and captchaKey go straight from RequestValue to the repository, with no checks
        // here.
        reposity.verificateSMSCode(validationCode, captchaKey, new ILoginRegisterDataSource.OnUserRetrieveVerificateSMSCode() {
            @Override
            public void onDataLoaded(BaseResultBean baseResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.baseResultBean = baseResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Options 8 and 9 both answer in baseResultBean, so a caller can tell them apart only by the
     * option it sent.
     */
    public void modifyPassword(String userId, String newPassword) {
        reposity.modifyPassword(userId, newPassword, new ILoginRegisterDataSource.OnUserRetrieveModifyPassword() {
            @Override
            public void onDataLoaded(BaseResultBean baseResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.baseResultBean = baseResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * 在调用线程直接更新本地保存的登录密码（password、countryName），返回受影响的行数，失败为-1
     */
    public long updateLoginPassword(RequestValue requestValue) {
        // Bypasses executeUsecase and the callback entirely; the repository's value is the return
        // value.
        return reposity.updateLoginPassword(requestValue.password, requestValue.countryName);
    }

    /**
     * 6、7读phonenumber；8读validationCode和captchaKey；9读userId和newPassword；
     * updateLoginPassword读password和countryName
     */
    public static class RequestValue extends UseCase.RequestValue {
        public String phonenumber;
        public String validationCode;
        public String captchaKey;
        /**
         * Stored as a number and turned into a String only when option 9 runs.
         */
        public long userId;
        public String newPassword;
        /**
         * password is the value saved locally by updateLoginPassword and is separate from
         * newPassword, which option 9 sends.
         */
        public String password;
        public String countryName;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public UserQueryBeen userQueryBeen;
        public SendSmsResultBeen sendSmsResultBeen;
        /**
         * Shared by options 8 and 9 and holds the server's plain result bean.
         */
        public BaseResultBean baseResultBean;
    }
}
