/*
 * Supplies the AMP center title bar with the logged-in user's avatar URL. Apart from the base
 * presenter setup in the constructor, it holds no state, and start does nothing.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPCenterContact;
import com.ralsavan.country.framework.base.BasePresenter;

/**
 * AMP中心的Presenter：提供当前用户信息给标题栏
 */
public class AMPCenterPresenter extends BasePresenter<AMPCenterContact.View> implements AMPCenterContact.Presenter {

    public AMPCenterPresenter(Context context, AMPCenterContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 当前登录用户的头像地址，未登录时为null
     */
    @Override
    public String getUserLogoUrl() {
        return getUserInfo() == null ? null : getUserInfo().getLogoUrl();
    }
}
