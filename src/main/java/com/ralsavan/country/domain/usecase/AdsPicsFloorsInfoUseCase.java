/*
 * Loads the home-page ad and brand floors data from one B2C endpoint and hands it to the use-case
 * callback. Options 3 and 4 both run the same request, so the caller gets the same
 * AdsWheelPicsFloorsInfoBean either way and picks out the part it needs.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 首页行业楼层（option 3）和品牌楼层（option 4）。两者来自同一个接口，结果里同时有行业楼层和品牌。
 */
public class AdsPicsFloorsInfoUseCase extends UseCase<AdsPicsFloorsInfoUseCase.RequestValue, AdsPicsFloorsInfoUseCase.ResponseValue> {

    public static final int OPTION_INDUSTRY_FLOORS = 3;
    public static final int OPTION_BRANDS_FLOORS = 4;

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        // Any other option does nothing and calls no callback.
        switch (requestValue.option) {
            case OPTION_INDUSTRY_FLOORS:
            case OPTION_BRANDS_FLOORS:
                getFloorsInfo();
                break;
            default:
                break;
        }
    }

    public void getFloorsInfo() {
        // httpCore is reused by every request of this instance, so it is reset before the URL and
        // method are set; no body entries are added.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.INFOS_OF_AD_BRAND_FLOORS);
        httpCore.doPost(new RequestCallback<AdsWheelPicsFloorsInfoBean>(new SingleResultParser<AdsWheelPicsFloorsInfoBean>() {
            @Override
            public AdsWheelPicsFloorsInfoBean parseResult(String resultData) {
                // Gson parses the raw response here, and the bean returned is what onUISuccess
                // receives.
                return GsonUtils.fromJsonStringToJsonObject(resultData, AdsWheelPicsFloorsInfoBean.class);
            }
        }) {
            @Override
            public void onUISuccess(AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.adsWheelPicsFloorsInfoBean = adsWheelPicsFloorsInfoBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Only the IOException is forwarded; the error string is dropped.
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Empty because the request needs no input beyond option.
     */
    public static class RequestValue extends UseCase.RequestValue {
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
    }
}
