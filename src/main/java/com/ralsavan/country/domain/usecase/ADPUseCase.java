/*
 * Runs the distribution partner application flow, with the step chosen by requestValue.option. The
 * steps are: check whether the user applied, load the apply page, submit, query the audit status,
 * load the previous submission, and resubmit. httpCore, begin, Callback and postApply are
 * inherited from PartnerApplyUseCase. Each query calls begin with its endpoint, adds userId,
 * posts, and on success wraps the parsed bean in a ResponseValue for the use-case callback. Submit
 * and resubmit share postApply, and newPostedResponse builds their ResponseValue.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.ADPApplyCheckResultBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ADPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;


/**
 * ADP（分销合作伙伴）申请用例：是否已申请、获取申请页信息、提交申请、查询审核状态、重新申请
 */
public class ADPUseCase extends PartnerApplyUseCase<ADPUseCase.RequestValue, ADPUseCase.ResponseValue> {

    /**
     * Option codes 1 to 6 are matched in executeUsecase; a caller puts one in requestValue.option
     * before executing.
     */
    public static final int OPTION_CHECK_APPLIED = 1;//是否已申请
    public static final int OPTION_TO_APPLY = 2;//获取申请页信息
    public static final int OPTION_APPLY = 3;//提交申请
    public static final int OPTION_QUERY_STATUS = 4;//查询审核状态
    public static final int OPTION_RE_APPLY_INFO = 5;//获取重新申请信息（上次提交的资料）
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
                // APPLY and RE_APPLY take the same path through the inherited postApply. Only the
                // endpoint constant differs.
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_POST_APPLY, requestValue.postDataBean);
                break;
            case OPTION_QUERY_STATUS:
                queryStatus(requestValue.userId);
                break;
            case OPTION_RE_APPLY_INFO:
                getReApplyInfo(requestValue.userId);
                break;
            case OPTION_RE_APPLY:
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_POST_REAPPLY, requestValue.postDataBean);
                break;
            // An unknown option does nothing, and no callback fires.
            default:
                break;
        }
    }

    public void checkApplied(long userId) {
        // As in every query here, begin runs before putBody, so userId is added after the request
        // is set up for this endpoint.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_TO_CHECK);
        httpCore.putBody("userId", userId);
        // The result class is handed to the inherited Callback. Only onUISuccess is overridden
        // here, so failures follow that Callback's own handling.
        httpCore.doPost(new Callback<ADPApplyCheckResultBean>(ADPApplyCheckResultBean.class) {
            @Override
            public void onUISuccess(ADPApplyCheckResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.adpApplyCheckResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public void toApply(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_TO_APPLY);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new Callback<ADPToApplyInfoResultBean>(ADPToApplyInfoResultBean.class) {
            @Override
            public void onUISuccess(ADPToApplyInfoResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.adpToApplyInfoResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public void queryStatus(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_QUERY_AUDIT_STATUS);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new Callback<ADPQueryStatusResultBean>(ADPQueryStatusResultBean.class) {
            @Override
            public void onUISuccess(ADPQueryStatusResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.adpQueryStatusResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public void getReApplyInfo(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_GET_REAPPLY_INFO);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new Callback<ADPReApplyInfoResultBean>(ADPReApplyInfoResultBean.class) {
            @Override
            public void onUISuccess(ADPReApplyInfoResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.adpReApplyInfoResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * An override of the base-class hook. It wraps a submission's BaseResultBean and leaves every
     * other field null.
     */
    @Override
    protected ResponseValue newPostedResponse(BaseResultBean resultBean) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.baseResultBean = resultBean;
        return responseValue;
    }

    /**
     * OPTION_CHECK_APPLIED、OPTION_TO_APPLY、OPTION_QUERY_STATUS和OPTION_RE_APPLY_INFO读userId，OPTION_APPLY和OPTION_RE_APPLY读postDataBean
     */
    public static class RequestValue extends UseCase.RequestValue {
        /**
         * A primitive long defaults to 0 if the caller never sets it.
         */
        public long userId;
        public ADPApplyPostDataBean postDataBean;
    }

    /**
     * Holds one slot per step. Each response fills only the slot of the option that ran and leaves
     * the rest null.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public ADPApplyCheckResultBean adpApplyCheckResultBean;
        public ADPToApplyInfoResultBean adpToApplyInfoResultBean;
        public ADPQueryStatusResultBean adpQueryStatusResultBean;
        public ADPReApplyInfoResultBean adpReApplyInfoResultBean;
        public BaseResultBean baseResultBean;
    }
}
