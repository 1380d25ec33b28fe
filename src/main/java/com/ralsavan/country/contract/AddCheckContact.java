/*
 * Pairs an add-check-account screen with its presenter. The presenter takes a name through setName
 * and exposes a WithdrawInfoBean.CheckList. It loads check types, which it hands to the View
 * through getCheckTypeListSuccess, and it offers addCheckType. Submitting with addCheckAccount
 * ends in the View's addCheckAccountSuccess.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.CheckTypeListBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AddCheckPresenter;

import java.util.List;

public class AddCheckContact {


    public interface View extends IBaseView<AddCheckPresenter> {


        void getCheckTypeListSuccess(List<CheckTypeListBean.CheckTypeBean> checkTypes);

        void addCheckAccountSuccess();
    }

    public interface Presenter extends IBasePresenter<View> {

        void setName(String name);

        WithdrawInfoBean.CheckList getCheck();

        void addCheckAccount();


        void getCheckTypeList();


        void addCheckType();



}
}
