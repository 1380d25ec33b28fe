package com.ralsavan.country.framework.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.usecase.UseCaseHandler;

/**
 * Presenter基类：持有Context、View、UseCaseHandler和加载对话框
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected Context mContext;
    protected V mView;
    protected UseCaseHandler mUseCaseHandler = UseCaseHandler.getInstance();
    protected ProgressDialog mLoadingDialog;

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    public UserInfoBean getUserInfo() {
        return CommonConstants.getUserInfoBean();
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mContext);
            mLoadingDialog.setMessage(mContext.getString(R.string.loading));
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dimissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    public void onDestroy() {
        dimissLoadingDialog();
    }
}
