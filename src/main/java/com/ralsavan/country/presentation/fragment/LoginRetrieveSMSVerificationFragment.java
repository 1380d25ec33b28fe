/*
 * Second password-recovery page. On entry it shows the phone number from the sticky
 * MessageSmsVerification and starts the resend countdown. The user then submits the code or asks
 * for a new one, both through the presenter. The presenter is given this fragment as its view and
 * can reach the typed code, the captcha key, the whole sticky message and the resend button
 * through it. A successful check moves on to the new-password page. A successful resend stores the
 * new captcha key in the sticky message and restarts the countdown.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.LoginUserRetrieveStepTwoValidationContract;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.message.MessageSmsVerification;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presenter.LoginUserRetrieveStepTwoValidationPresenter;

/**
 * 找回密码第二步：输入短信验证码并校验，可倒计时后重发。手机号和验证码 key 来自第一步的粘性消息。
 */
public class LoginRetrieveSMSVerificationFragment extends BaseFragment<LoginUserRetrieveStepTwoValidationPresenter>
        implements LoginUserRetrieveStepTwoValidationContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_validation_code)
    EditText etValidationCode;
    @BindView(R.id.bt_sms_time)
    Button btSmsTime;
    @BindView(R.id.btn_next)
    Button btnNext;

    public static LoginRetrieveSMSVerificationFragment newInstance() {
        LoginRetrieveSMSVerificationFragment fragment = new LoginRetrieveSMSVerificationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_login_retrieve_sms_verification;
    }

    @Override
    protected String getLoggerTag() {
        return LoginRetrieveSMSVerificationFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(LoginUserRetrieveStepTwoValidationPresenter presenter) {
        // The presenter is built with this fragment as its view, so the success and failure
        // callbacks below are where its results arrive.
        mPresenter = new LoginUserRetrieveStepTwoValidationPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If step one never posted the sticky message, the phone line stays blank instead of
        // failing.
        MessageSmsVerification smsVerification = getMessageSmsVerification();
        tvPhone.setText(smsVerification == null ? "" : smsVerification.phone);
        // 第一步刚发过短信，从这里开始倒计时
        mPresenter.countDownToGetSms();
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        // The presenter runs the check; this page supplies the code and key only through the
        // getters below.
        mPresenter.verificateCodeForRetrieve();
    }

    @OnClick(R.id.bt_sms_time)
    public void onResend() {
        // A resend goes through the presenter too; its success callback below restarts the
        // countdown.
        mPresenter.requestVerificationSMS();
    }

    @Override
    public String getValidationCode() {
        // The code is trimmed, so stray spaces around a pasted code are dropped.
        return etValidationCode.getText().toString().trim();
    }

    @Override
    public String getCaptchaKey() {
        MessageSmsVerification smsVerification = getMessageSmsVerification();
        // Returns null when no sticky message exists, meaning no key was ever received.
        return smsVerification == null ? null : smsVerification.captchaKey;
    }

    @Override
    public MessageSmsVerification getMessageSmsVerification() {
        // Looked up on every call rather than cached, so a message removed elsewhere shows up here
        // as null.
        return EventBusUtils.getDefaultBus().getStickyEvent(MessageSmsVerification.class);
    }

    @Override
    public Button getBtSmsTime() {
        // The button itself is handed out, so the presenter can change it directly.
        return btSmsTime;
    }

    @Override
    public void disableNext() {
        btnNext.setEnabled(false);
    }

    @Override
    public void enableNext() {
        btnNext.setEnabled(true);
    }

    /**
     * The result bean is not read; reaching this callback is enough to move on to the new-password
     * page.
     */
    @Override
    public void onVerificateCodeSuccessed(BaseResultBean baseResultBean) {
        ((LoginActivity) getActivity()).toLoginRetrieveNewPasswordFragment();
    }

    @Override
    public void onVerificateCodeFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onRetrieveUserRequestSMSSuccessed(SendSmsResultBeen sendSmsResultBeen) {
        MessageSmsVerification smsVerification = getMessageSmsVerification();
        // Without a sticky message the new key is dropped, but the countdown still restarts. When
        // the message exists, the key is replaced in place, so getCaptchaKey and later pages see
        // it without a new post.
        if (smsVerification != null) {
            smsVerification.captchaKey = sendSmsResultBeen.getCaptchaKey();
        }
        mPresenter.countDownToGetSms();
    }

    @Override
    public void onRetrieveUserRequestSMSFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }
}
