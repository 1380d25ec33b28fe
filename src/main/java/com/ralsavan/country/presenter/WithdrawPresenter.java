/*
 * Runs the withdrawal flow. getWithdrawInfo and getWorktimeList fill the view, while the page
 * writes its form fields into the shared saveWithdrawBean and sets agreement. countWithdraw then
 * validates that form, asks the server whether a withdrawal is allowed, and on success calls
 * saveWithdraw to submit it. Every request is an RxJava stream subscribed on the io scheduler and
 * observed on the Android main thread; it shows the loading dialog in onStart and dismisses it on
 * completion or error. A code of 1 means success, and any other code shows the server message as a
 * toast.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralsavan.country.common.WithdrawType;
import com.ralsavan.country.contract.WithdrawContact;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.SaveWithdrawBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.data.datasource.IWithdrawDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.WithdrawDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * 提款：读取提款信息和网点工作时间，校验表单后提交提款申请
 */
public class WithdrawPresenter extends BasePresenter<WithdrawContact.View> implements WithdrawContact.Presenter {

    private IWithdrawDataSource withdrawDataSource = new WithdrawDataSourceImpl();

    /**
     * 页面通过getSaveWithdrawBean直接填写表单
     */
    private SaveWithdrawBean saveWithdrawBean = new SaveWithdrawBean();

    /**
     * This starts false, so checkInput refuses every submission until the view sets it to true.
     */
    private boolean agreement;

    public WithdrawPresenter(Context context, WithdrawContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * Returns the live bean, not a copy, so whatever the page writes into it is exactly what
     * saveWithdraw sends.
     */
    public SaveWithdrawBean getSaveWithdrawBean() {
        return saveWithdrawBean;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }

    @Override
    public void getWithdrawInfo() {
        withdrawDataSource.getWithdrawInfo(getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<WithdrawInfoBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(WithdrawInfoBean withdrawInfoBean) {
                        // A non-1 code only shows the message; the dialog is still dismissed in
                        // onComplete.
                        if (withdrawInfoBean.getCode() == 1) {
                            mView.getWithdrawInfoSuccess(withdrawInfoBean);
                        } else {
                            ToastUtils.show(withdrawInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }

    /**
     * 校验表单，再检查今天是否还能提款，可以则提交
     */
    @Override
    public void countWithdraw() {
        if (!checkInput()) {
            return;
        }
        withdrawDataSource.countWithdraw(getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        // On success the dialog is left up and saveWithdraw is called directly;
                        // its own onStart shows the dialog again and its completion dismisses it.
                        // Only the refusal path dismisses the dialog here.
                        if (resultBean.getCode() == 1) {
                            saveWithdraw();
                        } else {
                            dimissLoadingDialog();
                            ToastUtils.show(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    // Leaves the dialog alone, so the end of this check does not dismiss it while
                    // the submit request started from onNext is running.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveWithdraw() {
        // The user id is set just before sending, overriding anything the page may have put into
        // the bean.
        saveWithdrawBean.setWithdrawUserId(getUserInfo().getId());
        withdrawDataSource.saveWithdraw(saveWithdrawBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        if (resultBean.getCode() == 1) {
                            mView.saveWithdrawSuccess();
                        } else {
                            ToastUtils.show(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWorktimeList(long warehouseId) {
        withdrawDataSource.getWorktimeList(warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<WarehouseWorkListResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(WarehouseWorkListResultBean resultBean) {
                        // A success code with a null work list is treated as a failure and shows
                        // the message.
                        if (resultBean.getCode() == 1 && resultBean.getWorkList() != null) {
                            mView.getWorktimeListSuccess(resultBean.getWorkList());
                        } else {
                            ToastUtils.show(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }

    /**
     * 按当前提款方式检查必填项和金额范围，第一处不合格时提示并返回false
     */
    private boolean checkInput() {
        // Checks run in a fixed order: agreement, method, amount parsing, minimum, maximum, then
        // the fields for the chosen type. Only the first failure is shown.
        if (!agreement) {
            ToastUtils.show("Please read and agree to the withdrawal disclaimer.");
            return false;
        }
        WithdrawInfoBean.ItemList item = mView.getItem();
        if (item == null) {
            ToastUtils.show("This withdrawal method is not available.");
            return false;
        }
        String amount = saveWithdrawBean.getWithdrawAmount();
        BigDecimal withdrawAmount;
        try {
            // BigDecimal throws for null, empty or non-numeric text such as 12a, and every such
            // case is reported as a missing amount; 12.50 parses.
            withdrawAmount = new BigDecimal(amount);
        } catch (Exception e) {
            ToastUtils.show("Please enter withdrawal amount.");
            return false;
        }
        // The minimum applies only when set. compareTo ignores scale, so with a minimum of 10, the
        // amount 10.00 passes and 9.99 is refused.
        if (!TextUtils.isEmpty(item.getMinAmount()) && withdrawAmount.compareTo(new BigDecimal(item.getMinAmount())) < 0) {
            ToastUtils.show("The minimum withdrawal amount is " + item.getMinAmount());
            return false;
        }
        // The maximum is inclusive: with a maximum of 500, the amount 500 passes and 500.01 is
        // refused.
        if (!TextUtils.isEmpty(item.getMaxAmount()) && withdrawAmount.compareTo(new BigDecimal(item.getMaxAmount())) > 0) {
            ToastUtils.show("The maximum withdrawal amount is " + item.getMaxAmount());
            return false;
        }
        WithdrawType withdrawType = mView.getWithdrawType();
        // Cash withdrawals need a name, an address and an appointment time; every other type needs
        // only a receipt account.
        if (withdrawType == WithdrawType.CASH) {
            if (TextUtils.isEmpty(saveWithdrawBean.getUserName())) {
                ToastUtils.show("Please enter name.");
                return false;
            }
            if (TextUtils.isEmpty(saveWithdrawBean.getAddress())) {
                ToastUtils.show("Select address");
                return false;
            }
            if (TextUtils.isEmpty(saveWithdrawBean.getAppointmentTime())) {
                ToastUtils.show("Select time");
                return false;
            }
        } else if (TextUtils.isEmpty(saveWithdrawBean.getReceiptAccount())) {
            ToastUtils.show("Please enter receipt account.");
            return false;
        }
        return true;
    }
}
