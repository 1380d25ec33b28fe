/*
 * Validates a cheque withdrawal account that the user entered and registers it through two chained
 * remote calls: first the cheque type by name, then the account itself. The single CheckList held
 * in check is pre-filled with the user's name and id at construction. It is handed to the view
 * through getCheck to be filled in, checked by isEmpty and finally posted by addCheckAccount.
 * addCheckType only reaches addCheckAccount after the server returns code 1 with the new type's
 * id, so that id is on check before the account is sent. getCheckTypeList is independent and only
 * passes the existing types to the view.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralsavan.country.contract.AddCheckContact;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.CheckTypeListBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.data.datasource.IWithdrawDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.WithdrawDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.http.RetryWithDelay;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddCheckPresenter extends BasePresenter<AddCheckContact.View> implements AddCheckContact.Presenter {

    /**
     * Shared, mutable request body: the view writes the form fields into this same instance via
     * getCheck, and it is what isEmpty validates and addCheckAccount posts.
     */
    private WithdrawInfoBean.CheckList check = new WithdrawInfoBean().new CheckList();

    /**
     * Cheque type name typed by the user, set through setName and sent by addCheckType.
     */
    private String name;

    private IWithdrawDataSource withdrawDataSource = new WithdrawDataSourceImpl();

    public AddCheckPresenter(Context c, AddCheckContact.View view) {
        super(c, view);
        // User name and id are copied once here, so check carries the identity of whoever was
        // logged in when the presenter was built.
        check.setUserName(getUserInfo().getUserName());
        check.setUserId(getUserInfo().getId());
    }

    @Override
    public void start() {

    }

    @Override
    public void addCheckType() {
        // A validation failure has already shown a toast, so nothing is sent and no loading dialog
        // appears.
        if (isEmpty()) {
            return;
        }
        // All three requests in this class are set up the same way: wrapped in RetryWithDelay(3,
        // 3000), run on the io scheduler, and observed on the main thread so the callbacks can
        // touch dialogs and the view.
        withdrawDataSource.addCheckType(getUserInfo().getId(), name)
                .retryWhen(new RetryWithDelay(3, 3000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<CheckTypeListBean>(mContext) {
                    // Set once the account request has been started from onNext; from then on that
                    // request owns the loading dialog.
                    private boolean accountRequested;

                    @Override
                    public void onComplete() {
                        // Skipping the dismissal here keeps one dialog visible across both calls;
                        // the nested account subscriber dismisses it in its own onComplete or
                        // onError.
                        if (!accountRequested) {
                            dimissLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(CheckTypeListBean entity) {
                        if (entity.getCode() == 1) {
                            // The id returned by the server replaces whatever type id check held,
                            // so the account is linked to the type just created.
                            check.setCheckTypeId(entity.getCheckType().getId());
                            accountRequested = true;
                            addCheckAccount();
                        } else {
                            // A code other than 1 ends the flow here with the server's message;
                            // onComplete then dismisses the dialog because accountRequested stayed
                            // false.
                            ToastUtils.show(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void getCheckTypeList() {
        withdrawDataSource.getCheckTypeList(getUserInfo().getId())
                .retryWhen(new RetryWithDelay(3, 3000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<CheckTypeListBean>(mContext) {
                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(CheckTypeListBean entity) {
                        if (entity.getCode() == 1) {
                            // Only code 1 reaches the view; any other code shows the server
                            // message instead.
                            mView.getCheckTypeListSuccess(entity.getCheckTypeList());
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void addCheckAccount() {
        // Posts check as the view filled it in, plus the type id set by addCheckType when called
        // from there.
        withdrawDataSource.addCheckAccount(check)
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
                        if (entity.getCode() == 1) {
                            mView.addCheckAccountSuccess();
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public WithdrawInfoBean.CheckList getCheck() {
        return check;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns true when the form is incomplete, after a toast naming the first missing field; the
     * checks run in a fixed order, so only one message appears. The type counts as given if the
     * type id is not -1 or a non-empty name was entered. For example, id -1 with name "" fails
     * with "Type of Check is null", while id -1 with name "Gold" passes on to the account name
     * check.
     */
    private boolean isEmpty() {
        if (!(check.getCheckTypeId() != -1 || !TextUtils.isEmpty(name))) {
            ToastUtils.show("Type of Check is null");
            return true;
        }

        if (TextUtils.isEmpty(check.getAccountName())) {
            ToastUtils.show("Account Name is null");
            return true;
        }
        if (TextUtils.isEmpty(check.getBankName())) {
            ToastUtils.show("Bank Name is null");
            return true;
        }
        if (TextUtils.isEmpty(check.getCheckTitle())) {
            ToastUtils.show("Cheque payable to is null");
            return true;
        }
        if (TextUtils.isEmpty(check.getContactName())) {
            ToastUtils.show("Contact Name is null");
            return true;
        }
        if (TextUtils.isEmpty(check.getContactMobile())) {
            ToastUtils.show("Contact Mobile is null");
            return true;
        }
        return false;
    }
}
