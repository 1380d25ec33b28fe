/*
 * Third password-recovery page: the user types the new password twice, and onSubmit calls the
 * presenter's modifyPassword. The presenter is built with this fragment as its view, whose getters
 * expose both password fields and the user id. It also switches the Next button on and off through
 * disableNext and enableNext. The user id comes from the sticky MessageSmsVerification posted in
 * step one. On success the page asks the presenter to update stored login data, drops that sticky
 * message, and returns to phone login. On failure it shows the exception message.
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
import com.ralsavan.country.contract.LoginUserRetrieveStepThreeNewPasswordContract;
import com.ralsavan.country.data.bean.model.message.MessageSmsVerification;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presenter.LoginUserRetrieveStepThreeNewPasswordPresenter;

/**
 * 找回密码第三步：输入并确认新密码。成功后更新本地保存的登录密码，清掉找回流程的粘性消息并回到登录页。
 */
public class LoginRetrieveNewPasswordFragment extends BaseFragment<LoginUserRetrieveStepThreeNewPasswordPresenter>
        implements LoginUserRetrieveStepThreeNewPasswordContract.View {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    public static LoginRetrieveNewPasswordFragment newInstance() {
        LoginRetrieveNewPasswordFragment fragment = new LoginRetrieveNewPasswordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_login_retrieve_new_password;
    }

    @Override
    protected String getLoggerTag() {
        return LoginRetrieveNewPasswordFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(LoginUserRetrieveStepThreeNewPasswordPresenter presenter) {
        // The presenter receives the hosting activity and this fragment, so its results come back
        // through the View methods below.
        mPresenter = new LoginUserRetrieveStepThreeNewPasswordPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The getters below read these fields, so they are only usable after this binding has run.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_next)
    public void onSubmit() {
        mPresenter.modifyPassword();
    }

    @Override
    public String getPasswordInput() {
        // Neither entry is trimmed; both are returned exactly as typed.
        return etPassword.getText().toString();
    }

    @Override
    public String getRepasswordInput() {
        return etRepassword.getText().toString();
    }

    @Override
    public long getUserId() {
        // Reads the sticky event without removing it, so the id stays available until
        // onModifyPasswordSuccessed clears the message.
        MessageSmsVerification smsVerification = EventBusUtils.getDefaultBus().getStickyEvent(MessageSmsVerification.class);
        // Returns -1 when there is no recovery message, for example when this page is reached
        // without passing through step one.
        return smsVerification == null ? -1 : smsVerification.userId;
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
    public void onModifyPasswordSuccessed() {
        // The presenter update starts before the sticky message is removed, so any getUserId call
        // made during it still returns the real id.
        mPresenter.updateLoginData();
        // Removing the sticky message ends this recovery attempt; after this, getUserId returns -1
        // until step one posts a new message.
        EventBusUtils.getDefaultBus().removeStickyEvent(MessageSmsVerification.class);
        ToastUtils.show(R.string.login_password_modified);
        ((LoginActivity) getActivity()).toLoginByPhoneFragment();
    }

    @Override
    public void onModifyPasswordFailed(Exception e) {
        // The exception's own message is shown directly, with no fallback text.
        ToastUtils.show(e.getMessage());
    }
}
