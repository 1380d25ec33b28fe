/*
 * Drives the page that shows the current user's AIP application state and lets them apply again.
 * Each of the three request methods builds an AIPUseCase.RequestValue from an option constant and
 * the current user's id, runs it through mUseCaseHandler, and reports back through view callbacks.
 * A result code of 1 marks success, and any other code becomes a failure callback. queryAIPStatus
 * passes its successful result to initQueryStatePage, which picks one of three state pages from
 * the draft's audit status. Every request shows the loading dialog first and dismisses it
 * afterwards.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AIPApplyStatePageContract;
import com.ralsavan.country.data.bean.model.AIPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.AIPToApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.message.MessageAIPQueryStatusResult;
import com.ralsavan.country.domain.usecase.AIPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;

public class AIPApplyStatePagePresenter extends BasePresenter<AIPApplyStatePageContract.View>
    implements AIPApplyStatePageContract.Presenter{
    /**
     * One use case instance is reused by every request this presenter issues; only the option
     * field of each RequestValue selects the operation.
     */
    private AIPUseCase mAIPUseCase;
    /**
     * Holds the latest to-apply result from toReApplyADP. It is assigned before the code check, so
     * it also keeps responses whose code is not 1.
     */
    private AIPToApplyInfoResultBean aipToApplyInfoResultBean;

    public AIPApplyStatePagePresenter(Context mContext, AIPApplyStatePageContract.View mView) {
        super(mContext, mView);
        mAIPUseCase = new AIPUseCase();
    }


    @Override
    public void start() {
    }

    @Override
    public void initQueryStatePage(MessageAIPQueryStatusResult msg) {
        // The chained getters assume the message carries a result with data and a company draft; a
        // null anywhere in the chain throws here.
        AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft = msg.getAipQueryStatusResultBean().getData().getCompanyDraft();
        int auditStatus = companyDraft.getAuditStatus();
        // Maps audit status to a page: 0 shows the unapproved page, -1 shows the pending page, and
        // 1 and 2 share the approved page. Any other value matches no case, so the view is left
        // unchanged.
        switch (auditStatus) {
            case 0:
                mView.updateAIPUnapprovalStatePage(companyDraft);
                break;
            case -1:
                mView.updateAIPPendingApprovalStatePage(companyDraft);
                break;
            case 1:
            case 2:
                mView.updateAIPApprovalStatePage(companyDraft);
                break;
        }
    }

    @Override
    public void toReApplyADP() {
        AIPUseCase.RequestValue requestValue = new AIPUseCase.RequestValue();
        requestValue.option = AIPUseCase.OPTION_TO_APPLY;
        requestValue.userId = getUserInfo().getId();
        // The reapply button is disabled from onPreExecute until onPostExecute, so it cannot start
        // a second request while this one is running.
        mUseCaseHandler.execute(mAIPUseCase, requestValue, new UseCase.UseCaseCallback<AIPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableReApplyButton();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableReApplyButton();
            }

            @Override
            public void onSuccess(AIPUseCase.ResponseValue response) {
                aipToApplyInfoResultBean = response.aipToApplyInfoResultBean;
                // Only a code of 1 counts as success. Any other code becomes a generic exception,
                // so the server's message is not passed on here.
                if (aipToApplyInfoResultBean.getCode() == 1) {
                    mView.onApplyAIPInfoSecceded(aipToApplyInfoResultBean);
                } else {
                    mView.onApplyADPInfoFailed(new Exception("Apply for AIP failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onApplyADPInfoFailed(error);
            }
        });
    }

    @Override
    public void getAIPReApplyInfo() {
        AIPUseCase.RequestValue requestValue = new AIPUseCase.RequestValue();
        // Works like toReApplyADP but uses OPTION_RE_APPLY_INFO, and the result goes only to the
        // view rather than into a field.
        requestValue.option = AIPUseCase.OPTION_RE_APPLY_INFO;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(mAIPUseCase, requestValue, new UseCase.UseCaseCallback<AIPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableReApplyButton();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableReApplyButton();
            }

            @Override
            public void onSuccess(AIPUseCase.ResponseValue response) {
                AIPReApplyInfoResultBean aipReApplyInfoResultBean = response.reApplyInfoResultBean;
                if (aipReApplyInfoResultBean.getCode() == 1) {
                    mView.onGetAIPReApplyInfoSuccess(aipReApplyInfoResultBean);
                } else {
                    mView.onGetAIPReApplyInfoFailed(new Exception("Get Reapply info failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onGetAIPReApplyInfoFailed(error);
            }
        });
    }

    /**
     * 查询审核状态（option 4），按状态显示页面
     */
    @Override
    public void queryAIPStatus() {
        AIPUseCase.RequestValue requestValue = new AIPUseCase.RequestValue();
        requestValue.option = AIPUseCase.OPTION_QUERY_STATUS;
        requestValue.userId = getUserInfo().getId();
        // Unlike the two reapply requests, this one leaves the reapply button alone and only shows
        // the loading dialog.
        mUseCaseHandler.execute(mAIPUseCase, requestValue, new UseCase.UseCaseCallback<AIPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(AIPUseCase.ResponseValue response) {
                if (response.aipQueryStatusResultBean.getCode() == 1) {
                    // Wrapping the result in a message routes it through the same public
                    // initQueryStatePage entry point that other callers use with a
                    // MessageAIPQueryStatusResult.
                    initQueryStatePage(new MessageAIPQueryStatusResult(response.aipQueryStatusResultBean));
                } else {
                    // Here the server's own message becomes the exception text, unlike the fixed
                    // texts used by the reapply requests. Failures are reported through
                    // onApplyADPInfoFailed.
                    mView.onApplyADPInfoFailed(new Exception(response.aipQueryStatusResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onApplyADPInfoFailed(error);
            }
        });
    }
}
