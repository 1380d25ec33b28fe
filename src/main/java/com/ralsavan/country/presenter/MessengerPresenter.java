/*
 * Loads the logged-in user's customer service list from the remote customer data source and hands
 * it to the view, with a loading dialog shown while the request runs.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.MessengerContract;
import com.ralsavan.country.data.bean.model.CustomerServiceListModel;
import com.ralsavan.country.data.datasource.ICustomerDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.CustomerRmDsImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.http.RetryWithDelay;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessengerPresenter extends BasePresenter<MessengerContract.View> implements MessengerContract.Presenter {
    /**
     * Created in the constructor as the remote implementation; every request in this presenter
     * goes through it.
     */
    private ICustomerDataSource customerDataSource;

    public MessengerPresenter(Context context, MessengerContract.View view){
        super(context, view);
        customerDataSource = new CustomerRmDsImpl();
    }
    @Override
    public void start() {

    }

    @Override
    public void getCustomerServiceList() {
        // Without a logged-in user nothing is requested and the view gets no callback.
        if(getUserInfo() != null) {
            // The request is resubscribed under RetryWithDelay(3, 3000) before failures reach the
            // subscriber. It runs on the IO scheduler and delivers its callbacks on the main
            // thread, where the view and the dialog can be touched.
            customerDataSource.getCustomerServiceList(getUserInfo().getId())
                    .retryWhen(new RetryWithDelay(3, 3000))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpSubscriber<CustomerServiceListModel>(mContext){

                        @Override
                        public void onStart() {
                            // super.onStart() runs first, so the base subscriber's own setup
                            // happens before the dialog appears.
                            super.onStart();
                            showLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            dimissLoadingDialog();
                        }

                        @Override
                        public void onNext(CustomerServiceListModel customerServiceListModel) {
                            // Responses with a code other than 1 are dropped silently; the dialog
                            // is still closed in onComplete.
                            if(customerServiceListModel.getCode() == 1){
                                mView.customerServiceListSuccessfully(customerServiceListModel.getData());
                            }
                        }

                        @Override
                        public void onServerError(Throwable e) {
                            super.onServerError(e);
                            // The dialog is closed here because a stream that ends in failure does
                            // not reach onComplete.
                            dimissLoadingDialog();
                        }
                    });
        }
    }
}
