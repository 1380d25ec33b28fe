/*
 * Collects bank account details for a withdrawal account and submits them once every required
 * field is filled. The constructor seeds a single BankList instance with the current user's name
 * and id. getBank hands that instance to the view, which writes its form values into it.
 * addBankAccount first runs isEmpty, which stops at the first blank field with a toast. It then
 * sends the object and either reports success to the view or shows the server or error message.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralsavan.country.contract.AddBankCardContact;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.data.datasource.IWithdrawDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.WithdrawDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.http.RetryWithDelay;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddBankCardPresenter extends BasePresenter<AddBankCardContact.View> implements AddBankCardContact.Presenter {


    /**
     * Lives as long as the presenter, so values set through getBank persist across repeated submit
     * attempts.
     */
    private WithdrawInfoBean.BankList bank = new WithdrawInfoBean().new BankList();

    private IWithdrawDataSource withdrawDataSource = new WithdrawDataSourceImpl();

    public AddBankCardPresenter(Context context, AddBankCardContact.View mView) {
        super(context, mView);
        // User info is read at construction time, so the name and id stay fixed for this
        // presenter's lifetime.
        bank.setUserName(getUserInfo().getUserName());
        bank.setUserId(getUserInfo().getId());
    }

    @Override
    public void start() {
    }


    @Override
    public void addBankAccount() {
        // Validation runs before any request, so nothing is sent while a field is blank.
        if (isEmpty()) {
            return;
        }
        // retryWhen passes request errors to RetryWithDelay(3, 3000), which decides whether to
        // resubscribe before the error reaches the subscriber.
        withdrawDataSource.addBankAccount(bank)
                .retryWhen(new RetryWithDelay(3, 3000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResultBean entity) {
                        // Code 1 means success; any other code shows the server's message and
                        // leaves the view unchanged.
                        if (entity.getCode() == 1) {
                            mView.addBankAccountSuccess();
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx skips onComplete after an error, so the dialog is dismissed here as
                        // well; the toast shows the throwable's message.
                        super.onError(e);
                        dimissLoadingDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }
                });
    }

    @Override
    public WithdrawInfoBean.BankList getBank() {
        return bank;
    }

    /**
     * Returns true when a required field is null or empty per TextUtils. Fields are checked in a
     * fixed order and only the first missing one is reported; for example, with both bank name and
     * swift code empty, only the bank name toast appears. User name and user id are not checked
     * here because the constructor sets them.
     */
    private boolean isEmpty() {

        if (TextUtils.isEmpty(bank.getAccountName())) {
            ToastUtils.show("Account Name is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getBankName())) {
            ToastUtils.show("Bank Name is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getSwiftCode())) {
            ToastUtils.show("Swift Code is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getBankAddress())) {
            ToastUtils.show("Bank Address is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getAccountNumber())) {
            ToastUtils.show("Bank Account is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getRealName())) {
            ToastUtils.show("Bank Account Name is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getContactName())) {
            ToastUtils.show("Contact Name is null");
            return true;
        }
        if (TextUtils.isEmpty(bank.getContactMobile())) {
            ToastUtils.show("Contact Mobile is null");
            return true;
        }
        return false;
    }
}
