/*
 * Runs the importation partner application flow, with the step chosen by requestValue.option. The
 * steps are: check whether the user applied, load the apply page, submit, query the audit status,
 * load the previous submission, and resubmit. The four queries go through a private begin overload
 * that sets up the inherited httpCore and adds userId in one call. Each then posts with an
 * inherited Callback and, on success, places the parsed bean in a ResponseValue for the use-case
 * callback. Submit and resubmit share the inherited postApply, whose ResponseValue comes from
 * newPostedResponse.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AIPApplyCheckResultBean;
import com.ralsavan.country.data.bean.model.AIPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.AIPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.AIPToApplyInfoResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;

/**
 * AIP（进口合作伙伴）用例：是否已申请、获取申请页信息、提交申请、查询审核状态、获取重新申请信息、重新申请
 */
public class AIPUseCase extends PartnerApplyUseCase<AIPUseCase.RequestValue, AIPUseCase.ResponseValue> {

    public static final int OPTION_CHECK_APPLIED = 1;//是否已申请
    public static final int OPTION_TO_APPLY = 2;//获取申请页信息
    public static final int OPTION_APPLY = 3;//提交申请
    public static final int OPTION_QUERY_STATUS = 4;//查询审核状态
    public static final int OPTION_RE_APPLY_INFO = 5;//获取重新申请信息
    public static final int OPTION_RE_APPLY = 6;//重新提交申请

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_CHECK_APPLIED:
                checkApplied(requestValue.userId);
                break;
            case OPTION_TO_APPLY:
                toApply(requestValue.userId);
                break;
            case OPTION_APPLY:
                // Apply and reapply both go through the inherited postApply and differ only in the
                // importation endpoint constant.
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_PARTNER_POST_APPLY, requestValue.postDataBean);
                break;
            case OPTION_QUERY_STATUS:
                queryStatus(requestValue.userId);
                break;
            case OPTION_RE_APPLY_INFO:
                getReApplyInfo(requestValue.userId);
                break;
            case OPTION_RE_APPLY:
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_PARTNER_POST_REAPPLY, requestValue.postDataBean);
                break;
            // An unknown option does nothing, and no callback fires.
            default:
                break;
        }
    }

    /**
     * Wraps the inherited begin(method) and then puts userId. The order matters: setup runs first,
     * and userId follows as the one body field of each query.
     */
    private void begin(String method, long userId) {
        begin(method);
        httpCore.putBody("userId", userId);
    }

    public void checkApplied(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_PARTNER_TO_CHECK, userId);
        // The result class is handed to the inherited Callback. Only onUISuccess is overridden, so
        // failures follow that Callback's own handling.
        httpCore.doPost(new Callback<AIPApplyCheckResultBean>(AIPApplyCheckResultBean.class) {
            @Override
            public void onUISuccess(AIPApplyCheckResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.aipApplyCheckResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public void toApply(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_PARTNER_TO_APPLY, userId);
        httpCore.doPost(new Callback<AIPToApplyInfoResultBean>(AIPToApplyInfoResultBean.class) {
            @Override
            public void onUISuccess(AIPToApplyInfoResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.aipToApplyInfoResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public void queryStatus(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_PARTNER_QUERY_AUDIT_STATUS, userId);
        httpCore.doPost(new Callback<AIPQueryStatusResultBean>(AIPQueryStatusResultBean.class) {
            @Override
            public void onUISuccess(AIPQueryStatusResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.aipQueryStatusResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public void getReApplyInfo(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_GET_REAPPLY_INFO, userId);
        httpCore.doPost(new Callback<AIPReApplyInfoResultBean>(AIPReApplyInfoResultBean.class) {
            @Override
            public void onUISuccess(AIPReApplyInfoResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                // The previous submission goes into reApplyInfoResultBean, the one field here
                // without the aip prefix.
                responseValue.reApplyInfoResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * An override of the base-class hook. It wraps a submission's BaseResultBean and leaves the
     * other fields null.
     */
    @Override
    protected ResponseValue newPostedResponse(BaseResultBean resultBean) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.baseResultBean = resultBean;
        return responseValue;
    }

    /**
     * OPTION_APPLY和OPTION_RE_APPLY读postDataBean，其余读userId
     */
    public static class RequestValue extends UseCase.RequestValue {
        /**
         * A primitive long defaults to 0 if left unset. The two submit options ignore it and read
         * only postDataBean.
         */
        public long userId;
        public AIPApplyPostDataBean postDataBean;
    }

    /**
     * Each response fills only the field of the option that ran, and the rest stay null.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public AIPApplyCheckResultBean aipApplyCheckResultBean;
        public AIPToApplyInfoResultBean aipToApplyInfoResultBean;
        public AIPQueryStatusResultBean aipQueryStatusResultBean;
        public AIPReApplyInfoResultBean reApplyInfoResultBean;
        public BaseResultBean baseResultBean;
    }
}
