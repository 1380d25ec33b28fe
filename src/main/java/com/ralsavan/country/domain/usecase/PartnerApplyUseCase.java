package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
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
 * 合作伙伴（ADP/AMP）申请用例的共同部分：对B2C接口的请求、提交申请（含本地图片上传）、解析与失败回调
 */
public abstract class PartnerApplyUseCase<Q extends UseCase.RequestValue, P extends UseCase.ResponseValue> extends UseCase<Q, P> {

    protected OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 提交申请成功时交给用例回调的响应
     */
    protected abstract P newPostedResponse(BaseResultBean resultBean);

    /**
     * Must run before any putBody so the reset does not come after body items have been added.
     */
    protected void begin(String method) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(method);
    }

    /**
     * 申请数据的每个字段作为body的一项；字段中的本地图片路径以同名表单项上传，不放入body
     */
    public void postApply(String method, Object postDataBean) {
        begin(method);
        Map<String, List<String>> files = new HashMap<>();
        // Serializing the bean to a string and back yields its fields as JSON entries that the
        // loop below can sort one by one.
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(postDataBean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            List<String> paths = localFiles(entry.getValue());
            // Example: a field holding ["/sdcard/a.jpg"] where that file exists becomes a file
            // part; a field holding ["/sdcard/a.jpg", "abc"] where "abc" is not a file stays in
            // the body as a JSON array.
            if (paths != null) {
                files.put(entry.getKey(), paths);
            } else {
                httpCore.putBody(entry.getKey(), entry.getValue());
            }
        }
        httpCore.doPostFiles(files, new Callback<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                getUseCaseCallback().onSuccess(newPostedResponse(resultBean));
            }
        });
    }

    /**
     * 值是非空的字符串数组且每一项都是存在的本地文件时返回这些路径，否则返回null
     */
    private static List<String> localFiles(JsonElement value) {
        // Non-arrays and empty arrays return null, so they are sent as body items.
        if (!value.isJsonArray() || value.getAsJsonArray().size() == 0) {
            return null;
        }
        JsonArray array = value.getAsJsonArray();
        List<String> paths = new ArrayList<>();
        for (JsonElement item : array) {
            // A single non-string or missing path rejects the whole array, so files and body
            // values are never mixed within one field.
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
    protected abstract class Callback<T> extends RequestCallback<T> {

        Callback(final Class<T> clazz) {
            super(new SingleResultParser<T>() {
                @Override
                public T parseResult(String resultData) {
                    // clazz is captured here so one Callback class can parse any result type.
                    return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
                }
            });
        }

        @Override
        public void onUIFailure(String error, IOException e) {
            // Only the IOException reaches the use case; the error string is dropped.
            getUseCaseCallback().onError(e);
        }
    }
}
