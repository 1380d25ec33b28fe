/*
 * Presenter that asks ADPUseCase whether the current user has applied, keeps the returned result,
 * and later uses it to choose which fragment the view shows. swithToADPOperationPage can route to
 * the applied page only after checkApplyState has stored a result. With no stored result it always
 * routes to the not-applied page.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.ADPDefaultContract;
import com.ralsavan.country.data.bean.model.ADPApplyCheckResultBean;
import com.ralsavan.country.domain.usecase.ADPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;

/**
 * ADP入口：检查用户的申请状态，决定打开已申请还是未申请页面
 */
public class ADPDefaultPresenter extends BasePresenter<ADPDefaultContract.View>
        implements ADPDefaultContract.Presenter {

    private ADPUseCase mCheckApplyState;
    /**
     * Last response from checkApplyState. It is null until a request succeeds, and it is
     * overwritten even when its code reports failure.
     */
    private ADPApplyCheckResultBean adpApplyCheckResultBean;

    public ADPDefaultPresenter(Context context, ADPDefaultContract.View view) {
        super(context, view);
        mCheckApplyState = new ADPUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public void swithToADPOperationPage() {
        // isApplied 1：已申请
        if (adpApplyCheckResultBean != null && adpApplyCheckResultBean.getIsApplied() == 1) {
            // Routing checks only isApplied, not the response code.
            mView.toAppliedMainFragment();
        } else {
            mView.toNotApplyMainFragment();
        }
    }

    @Override
    public void checkApplyState() {
        ADPUseCase.RequestValue requestValue = new ADPUseCase.RequestValue();
        // option 1：检查是否已申请ADP
        requestValue.option = ADPUseCase.OPTION_CHECK_APPLIED;
        // With no logged-in user, the request is sent with user id 0.
        requestValue.userId = getUserInfo() == null ? 0 : getUserInfo().getId();
        mUseCaseHandler.execute(mCheckApplyState, requestValue, new UseCase.UseCaseCallback<ADPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                // Both a loading dialog and the view's loading page are shown, but only the dialog
                // is dismissed in onPostExecute.
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(ADPUseCase.ResponseValue response) {
                adpApplyCheckResultBean = response.adpApplyCheckResultBean;
                // A response counts as success only when it is non-null and its code is 1;
                // otherwise the view receives a generic failure exception.
                if (adpApplyCheckResultBean != null && adpApplyCheckResultBean.getCode() == 1) {
                    mView.onCheckApplyStateSucceded(adpApplyCheckResultBean);
                } else {
                    mView.onCheckApplyStateFailed(new Exception("Check ADP Application failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onCheckApplyStateFailed(error);
            }
        });
    }
}
