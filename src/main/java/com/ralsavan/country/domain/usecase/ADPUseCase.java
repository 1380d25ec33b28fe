package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.ADPApplyCheckResultBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ADPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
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
 * ADP（分销合作伙伴）申请用例：是否已申请、获取申请页信息、提交申请、查询审核状态、重新申请
 */
public class ADPUseCase extends UseCase<ADPUseCase.RequestValue, ADPUseCase.ResponseValue> {

    public static final int OPTION_CHECK_APPLIED = 1;//是否已申请
    public static final int OPTION_TO_APPLY = 2;//获取申请页信息
    public static final int OPTION_APPLY = 3;//提交申请
    public static final int OPTION_QUERY_STATUS = 4;//查询审核状态
    public static final int OPTION_RE_APPLY = 6;//重新提交申请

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
            case OPTION_APPLY:
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_POST_APPLY, requestValue.postDataBean);
                break;
            case OPTION_QUERY_STATUS:
                queryStatus(requestValue.userId);
                break;
            case OPTION_RE_APPLY:
                postApply(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_POST_REAPPLY, requestValue.postDataBean);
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

    public void checkApplied(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.DISTRIBUTION_PARTNER_TO_CHECK);
        httpCore.putBody("userId", userId);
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

    /**
     * 申请数据的每个字段作为body的一项；字段中的本地图片路径以同名表单项上传，不放入body
     */
    public void postApply(String method, ADPApplyPostDataBean postDataBean) {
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
     * OPTION_CHECK_APPLIED、OPTION_TO_APPLY和OPTION_QUERY_STATUS读userId，OPTION_APPLY和OPTION_RE_APPLY读postDataBean
     */
    public static class RequestValue extends UseCase.RequestValue {
        public long userId;
        public ADPApplyPostDataBean postDataBean;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public ADPApplyCheckResultBean adpApplyCheckResultBean;
        public ADPToApplyInfoResultBean adpToApplyInfoResultBean;
        public ADPQueryStatusResultBean adpQueryStatusResultBean;
        public BaseResultBean baseResultBean;
    }
}
