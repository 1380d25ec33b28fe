/*
 * Contract for the AIP landing screen: the presenter checks whether an application exists, and the
 * view switches to the applied or not-applied fragment. The view also implements the shared page
 * states.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.AIPApplyCheckResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AIPDefaultPresenter;

/**
 * AIP入口页：检查是否已申请，再切换到已申请或未申请页面
 */
public class AIPDefaultContract {

    public interface View extends IBaseView<AIPDefaultPresenter>, BasePageStateContract.View {

        void onTitleBack();

        void toNotApplyMainFragment();

        void toAppliedMainFragment();

        /**
         * The check result arrives here and decides which of the two fragments to open.
         */
        void onCheckApplyStateSucceded(AIPApplyCheckResultBean result);

        void onCheckApplyStateFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View> {

        void checkApplyState();

        void swithToADPOperationPage();
    }
}
