/*
 * Offers a choice to someone arriving with a third-party binding: register an account using that
 * binding, or go back and log in normally. newIntent puts the provider title and the UserBindBean
 * into extras. initToolbar reads the title, and the register button forwards the bean to
 * RegisterActivity. Both buttons finish this screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ToastUtils;

public class LoginWithThirdPartyActivity extends
        BaseToolbarCompatActivity {

    public static Intent newIntent(Context context, String pageTitle, UserBindBean userBind) {
        Intent intent = new Intent(context, LoginWithThirdPartyActivity.class);
        intent.putExtra("title", pageTitle);
        intent.putExtra("userBind", userBind);
        return intent;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // If the "title" extra is missing, string concatenation makes the title read "Login With
        // null".
        toolbar.setTitle("Login With " + getIntent().getStringExtra("title"));
        // This is opaque black in ARGB form.
        toolbar.setTitleTextColor(0xff000000);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected String getLoggerTag() {
        return LoginWithThirdPartyActivity.class.getSimpleName();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter basePresenter) {

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_login_with_third_party;
    }

    @OnClick({R.id.btn_register, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // The bean is read back as a Parcelable and passed on unchanged. finish then
                // removes this screen, so pressing back from registration does not return here.
                UserBindBean userBind = getIntent().getParcelableExtra("userBind");
                startActivity(RegisterActivity.newStartIntent(this, userBind));
                finish();
                break;
            case R.id.btn_login:
                // The login choice only shows a toast and closes this screen, returning to the
                // previous screen; binding is left until after login.
                ToastUtils.show("Bind " + getIntent().getStringExtra("title") + " after login", 1);
                finish();
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
