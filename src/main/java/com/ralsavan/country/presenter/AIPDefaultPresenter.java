/*
 * Decides which main AIP screen to open by asking the backend whether the current user has already
 * applied. checkApplyState runs AIPUseCase with OPTION_CHECK_APPLIED, stores the returned bean and
 * reports success or failure to the view. swithToADPOperationPage later reads that stored bean to
 * choose between the applied and not-applied fragments, so it must only be called after a
 * successful check.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AIPDefaultContract;
import com.ralsavan.country.data.bean.model.AIPApplyCheckResultBean;
import com.ralsavan.country.domain.usecase.AIPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;

public class AIPDefaultPresenter extends BasePresenter<AIPDefaultContract.View>
        implements AIPDefaultContract.Presenter {
    private static final String TAG = "AIPDefaultPresenter";
    private AIPUseCase checkApplyState;
    /**
     * Set in onSuccess whatever the result code is, and read later by swithToADPOperationPage.
     */
    private AIPApplyCheckResultBean aipApplyCheckResultBean;

    public AIPDefaultPresenter(Context mContext, AIPDefaultContract.View mView) {
        super(mContext, mView);
        checkApplyState = new AIPUseCase();
    }


    @Override
    public void start() {

    }

    @Override
    public void swithToADPOperationPage() {
        // Only isApplied == 1 counts as applied; 0 or any other value routes to the not-applied
        // fragment.
        if (aipApplyCheckResultBean.getIsApplied() == 1) {
            mView.toAppliedMainFragment();
        } else {
            mView.toNotApplyMainFragment();
        }
    }

    @Override
    public void checkApplyState() {
        AIPUseCase.RequestValue requestValue = new AIPUseCase.RequestValue();
        requestValue.option = AIPUseCase.OPTION_CHECK_APPLIED;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(checkApplyState, requestValue, new UseCase.UseCaseCallback<AIPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                // The loading page is shown here, but nothing in this presenter hides it again.
                // Replacing it is left to the view's success and failure callbacks.
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(AIPUseCase.ResponseValue response) {
                aipApplyCheckResultBean = response.aipApplyCheckResultBean;
                if (aipApplyCheckResultBean.getCode() == 1) {
                    mView.onCheckApplyStateSucceded(aipApplyCheckResultBean);
                } else {
                    mView.onCheckApplyStateFailed(new Exception("Check AIP Application failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onCheckApplyStateFailed(error);
            }
        });
    }
}
