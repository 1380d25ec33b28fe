/*
 * Declares a single fetch of commission detail. The presenter takes a user id and a beneficial id,
 * and the view receives the resulting bean through getCommissionDetailSuccess. No failure callback
 * is declared.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.AMPCommissionDetailBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AMPCommissionDetailPresenter;

public class AMPCommissionDetailContact {

    public interface View extends IBaseView<AMPCommissionDetailPresenter> {

        void getCommissionDetailSuccess(AMPCommissionDetailBean commissionDetailBean);
    }

    public interface Presenter extends IBasePresenter<View> {
        void getCommissionDetail(long userId, int beneficialId);
    }
}
