/*
 * Asks the server for the current user's AMP application status and moves the view between pages
 * as the request goes on. queryApplyStatus builds an AMPUseCase request and runs it through
 * mUseCaseHandler. The callbacks first show a loading dialog and page. They then show the data
 * page, the server-error page or the net-error page, and report the outcome through
 * onQueryStatusSuccess. Whatever the server returned is left in ampStatusResultBean for the view
 * to read. The lifecycle methods do nothing.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralsavan.country.contract.AMPApplyStatusContract;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.domain.usecase.AMPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;

/**
 * 查询AMP申请状态，结果保存在ampStatusResultBean，供页面决定加入AMP的去向
 */
public class AMPApplyStatusPresenter extends BasePresenter<AMPApplyStatusContract.View> implements AMPApplyStatusContract.Presenter {

    /**
     * Stays null until the first onSuccess. Every successful reply overwrites it, including one
     * whose code is not 1, so a failed reply replaces an earlier good result.
     */
    public AMPStatusResultBean ampStatusResultBean;

    private AMPUseCase ampUseCase;

    public AMPApplyStatusPresenter(Context context, AMPApplyStatusContract.View view) {
        super(context, view);
        ampUseCase = new AMPUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryApplyStatus() {
        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        // option 1：查询AMP申请状态
        requestValue.option = AMPUseCase.OPTION_QUERY_STATUS;
        // With no logged-in user the request is sent with user id 0 instead of failing.
        requestValue.userId = getUserInfo() == null ? 0 : getUserInfo().getId();

        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {
                ampStatusResultBean = response.ampStatusResultBean;
                // Code 1 is the only accepted status. A null bean counts as a server error, the
                // same as any other code.
                if (ampStatusResultBean != null && ampStatusResultBean.getCode() == 1) {
                    mView.showDataPage();
                    mView.onQueryStatusSuccess();
                } else {
                    mView.showServerErrorPage();
                    // The view tells the outcomes apart by the argument: onQueryStatusSuccess with
                    // no argument means success, and with an exception it means failure.
                    mView.onQueryStatusSuccess(new Exception("Query AMP status failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                // This error path dismisses the loading dialog itself. The net-error page
                // separates a failed request from a reply that came back with a bad code.
                dimissLoadingDialog();
                mView.showNetErrorPage();
                mView.onQueryStatusSuccess(error);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
