package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AMPPostBean;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.data.bean.model.ToAMPApplyResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AMP（营销合作伙伴）申请用例：查询申请状态，获取个人/企业申请页信息，提交个人/企业申请
 */
public class AMPUseCase extends UseCase<AMPUseCase.RequestValue, AMPUseCase.ResponseValue> {

    public static final int OPTION_QUERY_STATUS = 1;//查询我的申请状态
    public static final int OPTION_TO_PERSON_APPLY = 2;//获取个人申请页信息
    public static final int OPTION_PERSON_APPLY = 3;//提交个人申请
    public static final int OPTION_TO_COMPANY_APPLY = 4;//获取企业申请页信息
    public static final int OPTION_COMPANY_APPLY = 5;//提交企业申请

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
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

    private void begin(String method) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(method);
    }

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

    /**
     * 申请数据的每个字段作为body的一项；字段中的本地图片路径以同名表单项上传，不放入body
     */
    public void postApply(String method, AMPPostBean postDataBean) {
        begin(method);
        Map<String, List<String>> files = new HashMap<>();
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(postDataBean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            List<String> paths = localFiles(entry.getValue());
            if (paths != null) {
                files.put(entry.getKey(), paths);
            } else {
                httpCore.putBody(entry.getKey(), entry.getValue());
            }
        }
        httpCore.doPostFiles(files, new Callback<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.baseResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * 值是非空的字符串数组且每一项都是存在的本地文件时返回这些路径，否则返回null
     */
    private static List<String> localFiles(JsonElement value) {
        if (!value.isJsonArray() || value.getAsJsonArray().size() == 0) {
            return null;
        }
        JsonArray array = value.getAsJsonArray();
        List<String> paths = new ArrayList<>();
        for (JsonElement item : array) {
            if (!item.isJsonPrimitive() || !item.getAsJsonPrimitive().isString() || !new File(item.getAsString()).isFile()) {
                return null;
            }
            paths.add(item.getAsString());
        }
        return paths;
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
