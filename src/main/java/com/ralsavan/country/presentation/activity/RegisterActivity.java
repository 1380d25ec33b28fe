/*
 * Registers a new account and then signs it in. register reads and checks the form and hashes the
 * password with MD5Util. It then posts the fields, the current country code and any UserBindBean
 * passed through newStartIntent to the user register method via OkHttpCore. When the server
 * answers code 1, it logs in with the same name and hashed password. A login with code 1 and a
 * stored user broadcasts a MessageLogin on both the RxBus and EventBus before closing. A login
 * that yields no data opens the login screen instead.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;


/**
 * 注册：提交用户名、手机、邮箱和密码（MD5）到user/register，由第三方登录页带来的UserBindBean一并提交；成功后自动登录并关闭
 */
public class RegisterActivity extends BaseToolbarCompatActivity {
    /**
     * Extra key under which newStartIntent stores the UserBindBean and register reads it back.
     */
    private static final String KEY_USER_BIND = "userBind";

    private EditText etUserName;
    private EditText etMobile;
    private EditText etEmail;
    private EditText etPassword;
    private EditText etPasswordAgain;

    public static Intent newStartIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    /**
     * Variant for accounts that arrive from third-party login. The bind bean travels as a
     * Parcelable extra and is posted with the registration.
     */
    public static Intent newStartIntent(Context context, UserBindBean userBindBean) {
        Intent intent = newStartIntent(context);
        intent.putExtra(KEY_USER_BIND, userBindBean);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return RegisterActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_register));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etEmail = (EditText) findViewById(R.id.et_email);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void register() {
        final String userName = etUserName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // Unlike the other fields, the password is not trimmed, so leading or trailing spaces are
        // part of it and must also appear in the repeat field.
        String password = etPassword.getText().toString();
        // Email is optional. Only an empty user name, mobile or password blocks submission.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        // Both fields are compared as raw text, before any hashing.
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.show(getString(R.string.screens_password_not_match));
            return;
        }
        // The registration and the automatic login both send this hash, so they carry the same
        // password value.
        final String encryptedPassword = MD5Util.MD5(password);
        final UserBindBean userBind = getIntent().getParcelableExtra(KEY_USER_BIND);
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/" + InterfaceConstants.ToAfricaApiNames_B2C.USER_REGISTER);
        httpCore.putBody("userName", userName);
        httpCore.putBody("mobile", mobile);
        httpCore.putBody("email", email);
        httpCore.putBody("password", encryptedPassword);
        httpCore.putBody("countryCode", getCurrentCountryCode());
        // For a plain registration the userBind field is left out of the body entirely, not sent
        // as empty.
        if (userBind != null) {
            httpCore.putBody("userBind", userBind);
        }
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                // Any code other than 1 is a failure. The server's message is shown when there is
                // one; for example, code 0 with a null message falls back to the
                // screens_register_failed text.
                if (result == null || result.getCode() != 1) {
                    ToastUtils.show(result == null || result.getMessage() == null ? getString(R.string.screens_register_failed) : result.getMessage());
                    return;
                }
                // 注册成功后直接登录
                new LoginRegisterDataSourceImpl().login(userName, encryptedPassword, new ILoginRegisterDataSource.OnUserLogin() {
                    @Override
                    public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {
                        // The code must be 1 and CommonConstants must now hold a user before the
                        // login broadcast goes out. Otherwise the page still closes, but without
                        // notifying anyone.
                        if (parseSingleUserInfoBean.getCode() == 1 && CommonConstants.getUserInfoBean() != null) {
                            // The same MessageLogin instance is sent on both buses, so listeners
                            // on either one see the new login.
                            MessageLogin messageLogin = new MessageLogin(MessageLogin.OPT_LOGIN, MessageLogin.RESULT_SUCCESS);
                            FrameApplication.getInstance().getAppRxBus().send(messageLogin);
                            EventBusUtils.getDefaultBus().post(messageLogin);
                        }
                        finish();
                    }

                    @Override
                    public void onNoDataAvailable(Exception e) {
                        // Registration already succeeded, so when the automatic login yields
                        // nothing, the login screen opens for a manual sign-in before this page
                        // closes.
                        startActivity(LoginActivity.getStartIntent(RegisterActivity.this));
                        finish();
                    }
                });
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // After a request failure the form stays filled, so the user can submit again.
                ToastUtils.show(getString(R.string.screens_register_failed));
            }
        });
    }
}
