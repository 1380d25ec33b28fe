/*
 * First recovery page, where one tap on Next chains two requests. onNext asks the presenter to
 * look up the typed phone number. If the user exists, the page starts a MessageSmsVerification
 * with that phone and the user id and asks the presenter to send the SMS. If the SMS succeeds, it
 * adds the captcha key, posts the message sticky, and opens the code page. A failure in either
 * request only shows the exception message.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.LoginUserRetrieveContract;
import com.ralsavan.country.data.bean.model.SendSmsResultBeen;
import com.ralsavan.country.data.bean.model.UserQueryBeen;
import com.ralsavan.country.data.bean.model.message.MessageSmsVerification;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presenter.LoginUserRetrievePresenter;

/**
 * 找回密码第一步：输入手机号，确认用户存在后发送短信验证码。
 * 手机号、用户 id 与验证码 key 放进粘性消息 MessageSmsVerification，供后两步读取。
 */
public class LoginRetrieveStepOneFragment extends BaseFragment<LoginUserRetrievePresenter> implements LoginUserRetrieveContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Must be set by onRetrieveUserQuerySuccessed before the SMS callback runs, because that
     * callback writes the key into it and posts it.
     */
    private MessageSmsVerification smsVerification;

    public static LoginRetrieveStepOneFragment newInstance() {
        LoginRetrieveStepOneFragment fragment = new LoginRetrieveStepOneFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_login_retrieve_step_one;
    }

    @Override
    protected String getLoggerTag() {
        return LoginRetrieveStepOneFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(LoginUserRetrievePresenter presenter) {
        // The presenter is built with this fragment as its view, so the query and SMS callbacks
        // below receive its results.
        mPresenter = new LoginUserRetrievePresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must come before getMobileNumber or the button callbacks touch these fields.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        // Only the user query starts here; the SMS request follows from its success callback, not
        // from this click.
        mPresenter.retrieveQuery();
    }

    @OnClick(R.id.tv_back_to_login)
    public void onBackToLogin() {
        ((LoginActivity) getActivity()).toLoginByPhoneFragment();
    }

    @Override
    public String getMobileNumber() {
        // The same trimmed text is read again by onRetrieveUserQuerySuccessed to fill in the
        // message's phone.
        return etPhone.getText().toString().trim();
    }

    @Override
    public void disableNext() {
        btnNext.setEnabled(false);
    }

    @Override
    public void enableNext() {
        btnNext.setEnabled(true);
    }

    @Override
    public void onRetrieveUserQuerySuccessed(UserQueryBeen userQueryBeen) {
        // A fresh message is made on each successful query, so a repeated attempt does not carry
        // over an older captcha key.
        smsVerification = new MessageSmsVerification();
        smsVerification.phone = getMobileNumber();
        smsVerification.userId = userQueryBeen.getUserId();
        // The SMS is requested only once the user id is known, which chains the two presenter
        // calls.
        mPresenter.requestVerificationSMS();
    }

    @Override
    public void onRetrieveUserQueryFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onRetrieveUserRequestSMSSuccessed(SendSmsResultBeen sendSmsResultBeen) {
        smsVerification.captchaKey = sendSmsResultBeen.getCaptchaKey();
        // Posted sticky so the code page and the new-password page, which are created later, can
        // still read it. It stays until the new-password page removes it.
        EventBusUtils.getDefaultBus().postSticky(smsVerification);
        ((LoginActivity) getActivity()).toLoginRetrieveSMSVerificationFragment();
    }

    @Override
    public void onRetrieveUserRequestSMSFailed(Exception e) {
        // On failure nothing is posted, so the user stays on this page and has to press Next
        // again.
        ToastUtils.show(e.getMessage());
    }
}
