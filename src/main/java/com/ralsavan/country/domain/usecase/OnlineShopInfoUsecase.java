/*
 * Posts an edited online-shop profile to an update endpoint chosen by module. Unlike the use cases
 * that extend UseCase, it has no option or ResponseValue, and the caller's RequestCallback
 * receives the result directly.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.EshopBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 网店资料修改
 */
public class OnlineShopInfoUsecase {

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 提交到"/{module}/update"，如module为"eshop"时即"/eshop/update"；bean中非null的字段作为body的各项
     */
    public void postData(String module, EshopBean eshopBean, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/" + module + "/update");
        // The round trip through JSON turns the bean's serialized top-level fields into body
        // entries; nested objects stay as JsonElement values.
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(eshopBean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
        httpCore.doPost(requestCallback);
    }
}
