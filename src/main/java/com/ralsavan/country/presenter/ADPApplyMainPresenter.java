/*
 * Runs three server calls for the ADP application entry screen: fetching apply info, querying
 * status, and fetching the previous submission for a re-apply. Each goes through the same
 * ADPUseCase with a different option and the current user's id. Each call shows a loading dialog
 * and disables the apply button while it runs. A code-1 result is then handed to the view, and any
 * other code or error is reported as a failure. mApplyInFlight links the first two calls: a status
 * query that finishes leaves the button disabled while an apply-info request is still running.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.ADPApplyMainContract;
import com.ralsavan.country.data.bean.model.ADPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.domain.usecase.ADPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.LoggerUtils;

public class ADPApplyMainPresenter extends BasePresenter<ADPApplyMainContract.View> implements ADPApplyMainContract.Presenter {

    private ADPUseCase mADPUseCase;

    /**
     * Latest apply-info response, replaced on every onSuccess of toApplyADP.
     */
    private ADPToApplyInfoResultBean adpToApplyInfoResultBean;

    /**
     * True from toApplyADP's onPreExecute until its onPostExecute.
     */
    private boolean mApplyInFlight;

    public ADPApplyMainPresenter(Context context, ADPApplyMainContract.View mView) {
        super(context, mView);
        mADPUseCase = new ADPUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public void toApplyADP() {
        ADPUseCase.RequestValue requestValue = new ADPUseCase.RequestValue();
        requestValue.option = ADPUseCase.OPTION_TO_APPLY;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(mADPUseCase, requestValue, new UseCase.UseCaseCallback<ADPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mApplyInFlight = true;
                mView.disableApplyButton();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mApplyInFlight = false;
                mView.enableApplyButton();
            }

            @Override
            public void onSuccess(ADPUseCase.ResponseValue response) {
                adpToApplyInfoResultBean = response.adpToApplyInfoResultBean;
                // Only code 1 is passed on as success; any other code becomes a generic failure.
                if (adpToApplyInfoResultBean.getCode() == 1) {
                    mView.onApplyADPSecceded(adpToApplyInfoResultBean);
                } else {
                    mView.onApplyADPFailed(new Exception("Apply for ADP failed."));
                }

            }

            @Override
            public void onError(Exception error) {
                mView.onApplyADPFailed(error);
            }
        });
    }

    @Override
    public void toQueryADPStatus() {
        ADPUseCase.RequestValue requestValue = new ADPUseCase.RequestValue();
        requestValue.option = ADPUseCase.OPTION_QUERY_STATUS;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(mADPUseCase, requestValue, new UseCase.UseCaseCallback<ADPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableApplyButton();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                // Keeps the button disabled if toApplyADP is still running, so this query
                // finishing first does not re-enable it.
                if (!mApplyInFlight) {
                    mView.enableApplyButton();
                }
            }

            @Override
            public void onSuccess(ADPUseCase.ResponseValue response) {
                ADPQueryStatusResultBean adpQueryStatusResultBean = response.adpQueryStatusResultBean;
                // Logs the whole response under the "devlog" tag.
                LoggerUtils.d("devlog", getClass().getSimpleName() + "--onSuccess--response--" + response.toString());
                if (adpQueryStatusResultBean.getCode() == 1) {
                    mView.onQueryApplyStatueSuccess(adpQueryStatusResultBean);
                } else {
                    mView.onQueryApplyStatueFailed(new Exception("Server Error."));
                }

            }

            @Override
            public void onError(Exception error) {
                mView.onQueryApplyStatueFailed(error);
            }
        });
    }

    /**
     * 重新申请：取上次提交的资料（option 5），用来回填表单
     */
    @Override
    public void getADPReApplyInfo() {
        ADPUseCase.RequestValue requestValue = new ADPUseCase.RequestValue();
        requestValue.option = ADPUseCase.OPTION_RE_APPLY_INFO;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(mADPUseCase, requestValue, new UseCase.UseCaseCallback<ADPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableApplyButton();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableApplyButton();
            }

            @Override
            public void onSuccess(ADPUseCase.ResponseValue response) {
                if (response.adpReApplyInfoResultBean.getCode() == 1) {
                    mView.onGetADPReApplyInfoSuccess(response.adpReApplyInfoResultBean);
                } else {
                    // A failure here is reported through onApplyADPFailed, carrying the server's
                    // own message.
                    mView.onApplyADPFailed(new Exception(response.adpReApplyInfoResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onApplyADPFailed(error);
            }
        });
    }
}
