/*
 * Presenter with no logic of its own: it only passes the context and view to BasePresenter, and
 * start does nothing.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.ADPMainContract;
import com.ralsavan.country.framework.base.BasePresenter;

/**
 * ADP主页面的Presenter：页面切换和草稿都由Activity自己处理
 */
public class ADPMainPresenter extends BasePresenter<ADPMainContract.View> implements ADPMainContract.Presenter {

    public ADPMainPresenter(Context context, ADPMainContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }
}
