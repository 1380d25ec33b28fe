/*
 * Binds the login main view to BasePresenter with the given context; start is empty, so this
 * presenter loads nothing and sends no requests itself.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.LoginMainContract;
import com.ralsavan.country.framework.base.BasePresenter;

/**
 * 登录主页面的Presenter：各登录步骤由页面内的Fragment处理
 */
public class LoginMainPresenter extends BasePresenter<LoginMainContract.View> implements LoginMainContract.Presenter {

    public LoginMainPresenter(Context context, LoginMainContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }
}
