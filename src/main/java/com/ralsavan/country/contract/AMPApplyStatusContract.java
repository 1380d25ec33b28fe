/*
 * Contract for querying the current user's AMP application status, with page states on the view
 * and lifecycle hooks on the presenter.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AMPApplyStatusPresenter;

/**
 * AMP申请状态：查询当前用户的AMP申请状态
 */
public class AMPApplyStatusContract {

    public interface View extends IBaseView<AMPApplyStatusPresenter>, BasePageStateContract.View {

        /**
         * This method name is overloaded: the version taking an Exception is the failure callback,
         * so the parameter list, not the name, decides which outcome is reported.
         */
        void onQueryStatusSuccess();

        /**
         * 查询失败
         */
        void onQueryStatusSuccess(Exception e);
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void queryApplyStatus();
    }
}
