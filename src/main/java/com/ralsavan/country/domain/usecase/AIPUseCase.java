package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AIPApplyCheckResultBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.AIPToApplyInfoResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * AIP（进口合作伙伴）用例：是否已申请、获取申请页信息、获取重新申请信息
 */
public class AIPUseCase extends UseCase<AIPUseCase.RequestValue, AIPUseCase.ResponseValue> {

    public static final int OPTION_CHECK_APPLIED = 1;//是否已申请
    public static final int OPTION_TO_APPLY = 2;//获取申请页信息
    public static final int OPTION_RE_APPLY_INFO = 5;//获取重新申请信息

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_CHECK_APPLIED:
                checkApplied(requestValue.userId);
                break;
            case OPTION_TO_APPLY:
                toApply(requestValue.userId);
                break;
            case OPTION_RE_APPLY_INFO:
                getReApplyInfo(requestValue.userId);
                break;
            default:
                break;
        }
    }

    private void begin(String method, long userId) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(method);
        httpCore.putBody("userId", userId);
    }

    public void checkApplied(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_PARTNER_TO_CHECK, userId);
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

    public void getReApplyInfo(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.IMPORTATION_GET_REAPPLY_INFO, userId);
        httpCore.doPost(new Callback<AIPReApplyInfoResultBean>(AIPReApplyInfoResultBean.class) {
            @Override
            public void onUISuccess(AIPReApplyInfoResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.reApplyInfoResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * 解析为clazz，失败交给用例回调的onError
     */
    private abstract class Callback<T> extends RequestCallback<T> {

        Callback(final Class<T> clazz) {
            super(new SingleResultParser<T>() {
                @Override
                public T parseResult(String resultData) {
                    return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
                }
            });
        }

        @Override
        public void onUIFailure(String error, IOException e) {
            getUseCaseCallback().onError(e);
        }
    }

    public static class RequestValue extends UseCase.RequestValue {
        public long userId;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public AIPApplyCheckResultBean aipApplyCheckResultBean;
        public AIPToApplyInfoResultBean aipToApplyInfoResultBean;
        public AIPReApplyInfoResultBean reApplyInfoResultBean;
    }
}
