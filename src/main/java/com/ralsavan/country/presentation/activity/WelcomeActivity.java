/*
 * Decides where to go after the launch screen. If no user is in memory but a login is saved for
 * the current country, it first logs in with the saved user name and password, then opens
 * MainActivity. Either way the screen finishes, so it runs only once per launch.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.right.oa.BaseActivity;

/**
 * 欢迎页：引导页之后显示。有当前国家保存的登录时先自动登录再进入主界面，
 * 因为主界面一显示就按当前用户查询 AMP 申请状态
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ILoginRegisterReposity reposity = new LoginRegisterReposityImpl();
        ParseSingleUserInfoBean savedLogin = reposity.getLoginUserInfoByCountry(SharedPreferencesUtils.getCountryName());
        // The screen goes straight to the main screen when a user is already in memory, when
        // nothing is saved for this country, or when the saved entry has no data.
        if (CommonConstants.getUserInfoBean() != null || savedLogin == null || savedLogin.getData() == null) {
            toMain();
            return;
        }
        // 登录失败时以游客进入
        reposity.login(savedLogin.getData().getUserName(), savedLogin.getData().getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
            @Override
            public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {
                toMain();
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                toMain();
            }
        });
    }

    /**
     * Called on exactly one path per launch; finish() keeps Back from the main screen from
     * returning here.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
