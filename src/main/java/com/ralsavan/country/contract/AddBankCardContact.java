/*
 * Pairs an add-bank-account screen with its presenter. The presenter supplies a
 * WithdrawInfoBean.BankList through getBank and submits with addBankAccount. The View is told of
 * success through addBankAccountSuccess.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AddBankCardPresenter;

public class AddBankCardContact {


    public interface View extends IBaseView<AddBankCardPresenter> {


        void addBankAccountSuccess();
    }

    public interface Presenter extends IBasePresenter<View> {

        WithdrawInfoBean.BankList getBank();

        void addBankAccount();



}
}
