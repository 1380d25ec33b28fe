/*
 * Presenter contract: start work, expose the loading dialog, and release resources on destroy.
 */
package com.ralsavan.country.framework.base;

import android.app.Dialog;

/**
 * MVP中Presenter的基础接口
 */
public interface IBasePresenter<V extends IBaseView> {

    void start();

    Dialog getLoadingDialog();

    void onDestroy();
}
