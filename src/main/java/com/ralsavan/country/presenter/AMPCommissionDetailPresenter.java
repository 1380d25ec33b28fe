/*
 * Fetches the details of one commission record for the current user and hands a successful reply
 * to the view. A loading dialog stays up while the request runs.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPCommissionDetailContact;
import com.ralsavan.country.data.bean.model.AMPCommissionDetailBean;
import com.ralsavan.country.data.datasource.IAMPCenterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.http.RetryWithDelay;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AMPCommissionDetailPresenter extends BasePresenter<AMPCommissionDetailContact.View> implements AMPCommissionDetailContact.Presenter {


    private IAMPCenterDataSource dataSource;

    public AMPCommissionDetailPresenter(Context context, AMPCommissionDetailContact.View view) {
        super(context, view);
        dataSource = new AMPCenterDataSourceImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCommissionDetail(long orderCommissionId, int commissionType) {
        // Reads the user id from getUserInfo on each call. retryWhen with RetryWithDelay(3, 3000)
        // resubscribes the request after a failure, so onError fires only once the retries end.
        // subscribeOn moves the whole chain, retries included, to the IO scheduler, whatever its
        // position in the chain.
        dataSource.getCommissionDetail(getUserInfo().getId(), orderCommissionId, commissionType)
                .retryWhen(new RetryWithDelay(3, 3000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<AMPCommissionDetailBean>(mContext) {
                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(AMPCommissionDetailBean entity) {

                        // A code of 1 marks success. Any other code shows the server's message as
                        // a toast, and the view's success callback is not called.
                        if (entity.getCode() == 1) {
                            mView.getCommissionDetailSuccess(entity);
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        // Dismisses the dialog here because onComplete is not called after an
                        // error, then shows the exception's message as a toast.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog stays up across retries, since onStart runs once for this
                        // subscriber, not once per retry.
                        showLoadingDialog();
                    }
                });
    }


}
