/*
 * Lets the user sign in with a phone number and password. initView binds the views and shows the
 * current country's dialing prefix. onLogin checks that both fields are filled, then hands them to
 * LoginHelper.login. onClick asks the hosting LoginActivity to switch pages. The page has no
 * presenter of its own, and it casts getActivity() to LoginActivity, so it only works inside that
 * activity.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;

/**
 * 登录页第 0 页：手机号加密码登录。也可切换到用户名/邮箱登录，或进入找回密码。
 */
public class LoginByPhoneFragment extends BaseFragment {

    @BindView(R.id.tv_prefix)
    TextView tvPrefix;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * The arguments Bundle is left empty; nothing in this class reads it.
     */
    public static LoginByPhoneFragment newInstance() {
        LoginByPhoneFragment fragment = new LoginByPhoneFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_login_by_phone;
    }

    @Override
    protected String getLoggerTag() {
        return LoginByPhoneFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * Left empty because this page creates no presenter; the login request runs through
     * LoginHelper instead.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding has to come before the prefix lines below, because tvPrefix stays null until it
        // is bound.
        ButterKnife.bind(this, view);
        String prefix = SharedPreferencesUtils.getCurrentCountryPhonePrefix();
        // A null or empty prefix shows nothing rather than a lone plus sign. For example, a stored
        // prefix of 86 is shown as +86.
        tvPrefix.setText(TextUtils.isEmpty(prefix) ? "" : "+" + prefix);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        // Only the phone is trimmed; the password is taken exactly as typed, so surrounding spaces
        // stay part of it.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The phone is checked first, so with both fields empty only the phone prompt appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.login_input_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.login_input_password);
            return;
        }
        // LoginHelper disables btnLogin until the request answers, which stops a second submit
        // while one is pending.
        LoginHelper.login((LoginActivity) getActivity(), phone, password, btnLogin);
    }

    /**
     * Both links share this handler. Any id other than the username link falls through to step one
     * of password recovery.
     */
    @OnClick({R.id.tv_login_by_username, R.id.tv_forget_password})
    public void onClick(View view) {
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (view.getId() == R.id.tv_login_by_username) {
            loginActivity.toLoginByUsernameEmailFragment();
        } else {
            loginActivity.toLoginRetrieveStepOneFragment();
        }
    }
}
