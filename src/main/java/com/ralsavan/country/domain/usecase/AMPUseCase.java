/*
 * Routes five partner-application requests by option: the status query and the personal or company
 * apply-page loads post the user id, and a personal or company submission posts an AMPPostBean
 * through the inherited postApply. Each request starts with begin(method), then fills httpCore's
 * body and posts. On success the parsed bean is wrapped in a new ResponseValue and passed to
 * getUseCaseCallback().onSuccess. Status and page loads fill their own ResponseValue fields, while
 * submissions come back as baseResultBean from newPostedResponse.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AMPPostBean;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.data.bean.model.ToAMPApplyResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;


/**
 * AMP（营销合作伙伴）申请用例：查询申请状态，获取个人/企业申请页信息，提交个人/企业申请
 */
public class AMPUseCase extends PartnerApplyUseCase<AMPUseCase.RequestValue, AMPUseCase.ResponseValue> {

    public static final int OPTION_QUERY_STATUS = 1;//查询我的申请状态
    public static final int OPTION_TO_PERSON_APPLY = 2;//获取个人申请页信息
    public static final int OPTION_PERSON_APPLY = 3;//提交个人申请
    public static final int OPTION_TO_COMPANY_APPLY = 4;//获取企业申请页信息
    public static final int OPTION_COMPANY_APPLY = 5;//提交企业申请

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        // An option outside 1 to 5 falls to default and does nothing, so neither onSuccess nor
        // onError is called for it.
        switch (requestValue.option) {
            case OPTION_QUERY_STATUS:
                queryStatus(requestValue.userId);
                break;
            case OPTION_TO_PERSON_APPLY:
                toApply(InterfaceConstants.ToAfricaApiNames_B2C.AMP_APPLY_TO_APPLY_PERSON, requestValue.userId);
                break;
            case OPTION_PERSON_APPLY:
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.AMP_APPLY_PERSON, requestValue.ampPostBean);
                break;
            case OPTION_TO_COMPANY_APPLY:
                toApply(InterfaceConstants.ToAfricaApiNames_B2C.AMP_APPLY_TO_APPLY_COMPANY, requestValue.userId);
                break;
            case OPTION_COMPANY_APPLY:
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.AMP_APPLY_COMPANY, requestValue.ampPostBean);
                break;
            default:
                break;
        }
    }

    /**
     * Only ampStatusResultBean is set on the response and the other two fields stay null, so a
     * caller tells results apart by the option it sent.
     */
    public void queryStatus(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_APPLY_STATUS_QUERY);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new Callback<AMPStatusResultBean>(AMPStatusResultBean.class) {
            @Override
            public void onUISuccess(AMPStatusResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.ampStatusResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * method picks the person or company page endpoint; both reply with ToAMPApplyResultBean,
     * which is stored in toAMPApplyResultBean.
     */
    public void toApply(String method, long userId) {
        begin(method);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new Callback<ToAMPApplyResultBean>(ToAMPApplyResultBean.class) {
            @Override
            public void onUISuccess(ToAMPApplyResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.toAMPApplyResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    @Override
    protected ResponseValue newPostedResponse(BaseResultBean resultBean) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.baseResultBean = resultBean;
        return responseValue;
    }

    /**
     * 查询状态和获取申请页读userId，提交申请读ampPostBean
     */
    public static class RequestValue extends UseCase.RequestValue {
        public long userId;
        public AMPPostBean ampPostBean;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public AMPStatusResultBean ampStatusResultBean;
        public ToAMPApplyResultBean toAMPApplyResultBean;
        public BaseResultBean baseResultBean;
    }
}
