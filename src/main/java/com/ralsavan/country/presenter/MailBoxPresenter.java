/*
 * Binds the mail box view to BasePresenter with the given context; start is empty, so this
 * presenter itself loads nothing and sends no requests.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.MailBoxContract;
import com.ralsavan.country.framework.base.BasePresenter;

/**
 * 信箱页面的Presenter：邮件列表由各Tab的Fragment加载
 */
public class MailBoxPresenter extends BasePresenter<MailBoxContract.View> implements MailBoxContract.Presenter {

    public MailBoxPresenter(Context context, MailBoxContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }
}
