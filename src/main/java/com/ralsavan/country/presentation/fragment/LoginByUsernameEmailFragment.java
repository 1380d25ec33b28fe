/*
 * Signs the user in with a user name or email plus a password, mirroring the phone page. onLogin
 * validates both fields, then runs the shared LoginHelper.login. onClick asks the hosting
 * LoginActivity for the phone page or for password recovery. The page keeps no presenter and no
 * state beyond its bound views, and its casts of getActivity() require a LoginActivity host.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;

/**
 * 登录页第 1 页：用户名或邮箱加密码登录。
 */
public class LoginByUsernameEmailFragment extends BaseFragment {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * The arguments Bundle is left empty; nothing in this class reads it.
     */
    public static LoginByUsernameEmailFragment newInstance() {
        LoginByUsernameEmailFragment fragment = new LoginByUsernameEmailFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_login_by_username_email;
    }

    @Override
    protected String getLoggerTag() {
        return LoginByUsernameEmailFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * Empty because login is delegated to LoginHelper, so this page never creates a presenter.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must run before onLogin reads the text fields, which are null until bound.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        // The name is trimmed but the password is not, so spaces around the password are sent on
        // as typed.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The name is checked before the password, so with both fields empty only the name prompt
        // appears.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(R.string.login_input_username);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.login_input_password);
            return;
        }
        // The text goes to LoginHelper unchanged as its userName argument; nothing here tells a
        // user name from an email.
        LoginHelper.login((LoginActivity) getActivity(), username, password, btnLogin);
    }

    @OnClick({R.id.tv_login_by_phone, R.id.tv_forget_password})
    public void onClick(View view) {
        LoginActivity loginActivity = (LoginActivity) getActivity();
        // Any id other than the phone link leads to step one of password recovery.
        if (view.getId() == R.id.tv_login_by_phone) {
            loginActivity.toLoginByPhoneFragment();
        } else {
            loginActivity.toLoginRetrieveStepOneFragment();
        }
    }
}
