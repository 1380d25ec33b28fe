/*
 * Contract for the ADP landing screen: the presenter checks whether the user has already applied,
 * and the view switches to the applied or not-applied fragment. The view also implements the
 * shared loading and error page states.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.ADPApplyCheckResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.ADPDefaultPresenter;

/**
 * ADP入口页：检查是否已申请，再切换到已申请或未申请页面
 */
public class ADPDefaultContract {

    public interface View extends IBaseView<ADPDefaultPresenter>, BasePageStateContract.View {

        void onTitleBack();

        void toNotApplyMainFragment();

        void toAppliedMainFragment();

        /**
         * The result bean arrives here, and the view then chooses which of the two fragments to
         * open.
         */
        void onCheckApplyStateSucceded(ADPApplyCheckResultBean result);

        void onCheckApplyStateFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View> {

        void checkApplyState();

        void swithToADPOperationPage();
    }
}
