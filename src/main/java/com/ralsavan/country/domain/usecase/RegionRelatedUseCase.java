/*
 * Fetches region data from the B2C API through the shared OkHttpCore and returns it through the
 * use case callback. executeUsecase dispatches on option and passes one field of the request to
 * the matching method; any other option does nothing and calls back nothing. Each method resets
 * the core, sets URL and API method name, puts a single body item and posts. The response string
 * is parsed with Gson into a bean class. On success a new ResponseValue gets only the field for
 * that request; on failure the IOException goes to onError.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.DefaultCountryRegionResultBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 国家区域用例：下级区域列表（option 1），按国家编码查国家及其默认区域信息（option 3）
 */
public class RegionRelatedUseCase extends UseCase<RegionRelatedUseCase.RequestValue, RegionRelatedUseCase.ResponseValue> {

    /**
     * Only these two values are handled; any other option value, such as 2, produces no request
     * and no callback.
     */
    public static final int OPTION_SUB_REGION_LIST = 1;
    public static final int OPTION_DEFAULT_COUNTRY_INFO = 3;

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_SUB_REGION_LIST:
                // The request field parentUserId is sent to the server as parentId.
                getSubRegionList(requestValue.parentUserId);
                break;
            case OPTION_DEFAULT_COUNTRY_INFO:
                getDefaultCountryInfo(requestValue.countryCode);
                break;
            default:
                break;
        }
    }

    /**
     * parentId为0时返回全部国家，为国家id时返回其下的省，为省id时返回其下的市
     */
    public void getSubRegionList(long parentId) {
        // reset comes before the URL, method and body are set, so none of the settings made below
        // are cleared by it.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.CommonApiNames.REGION_LIST_SUB);
        // Sent under the key "parentId"; the default 0 asks for the top level of the region tree.
        httpCore.putBody("parentId", parentId);
        httpCore.doPost(new RequestCallback<ParseMultiCountryRegionBean>(new SingleResultParser<ParseMultiCountryRegionBean>() {
            @Override
            public ParseMultiCountryRegionBean parseResult(String resultData) {
                // The raw response string is parsed with Gson into the bean; the failure callback
                // below only ever sends the exception.
                return GsonUtils.fromJsonStringToJsonObject(resultData, ParseMultiCountryRegionBean.class);
            }
        }) {
            @Override
            public void onUISuccess(ParseMultiCountryRegionBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.parseMultiCountryRegionBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // The error string is not passed on; only the IOException reaches the caller.
                getUseCaseCallback().onError(e);
            }
        });
    }

    public void getDefaultCountryInfo(String countryCode) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.CommonApiNames.REGION_COUNTRY_INFO);
        // countryCode is put into the body as given, including when the caller left it null.
        httpCore.putBody("countryCode", countryCode);
        httpCore.doPost(new RequestCallback<DefaultCountryRegionResultBean>(new SingleResultParser<DefaultCountryRegionResultBean>() {
            @Override
            public DefaultCountryRegionResultBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, DefaultCountryRegionResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(DefaultCountryRegionResultBean resultBean) {
                // Only defaultCountryRegionResultBean is set, so parseMultiCountryRegionBean stays
                // null in this response.
                ResponseValue responseValue = new ResponseValue();
                responseValue.defaultCountryRegionResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * OPTION_SUB_REGION_LIST读parentUserId（上级区域id，默认0），OPTION_DEFAULT_COUNTRY_INFO读countryCode
     */
    public static class RequestValue extends UseCase.RequestValue {
        public long parentUserId;
        public String countryCode;
    }

    /**
     * One field per option; the field for the other option stays null.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public ParseMultiCountryRegionBean parseMultiCountryRegionBean;
        public DefaultCountryRegionResultBean defaultCountryRegionResultBean;
    }
}
