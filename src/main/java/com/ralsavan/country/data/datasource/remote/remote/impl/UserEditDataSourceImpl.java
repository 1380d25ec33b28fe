/*
 * Sends user profile changes to the B2C API through an OkHttpCore held in a field. The avatar goes
 * as a multipart file post, and one or more profile fields go as a plain post. Every method calls
 * reset() first, then sets the URL and the method name, puts the user id under "id", adds its own
 * fields and posts. The result is reported to the caller's RequestCallback.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;

import java.util.List;
import java.util.Map;

/**
 * 用户资料修改远程数据源：上传头像、修改单项资料
 */
public class UserEditDataSourceImpl {

    /**
     * All three methods of an instance use this one core, and each call rebuilds the URL, method
     * and body on it before posting.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 上传头像：mapFilePaths的key是表单项名（如"imageFile"），value是本地文件路径
     */
    public void postHeader(long userId, Map<String, List<String>> mapFilePaths, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.USER_UPLOAD);
        httpCore.putBody("id", userId);
        httpCore.doPostFiles(mapFilePaths, requestCallback);
    }

    /**
     * 修改一项资料，如key为"birthday"、value为"1990-1-2 00:00:00"
     */
    public void post(long userId, String key, Object value, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.USER_EDIT);
        httpCore.putBody("id", userId);
        // The key and value go into the body exactly as given, beside "id". For the birthday
        // example the body holds id and birthday.
        httpCore.putBody(key, value);
        httpCore.doPost(requestCallback);
    }

    /**
     * 一次修改多项资料，如地址的address、otherAddress、postCode
     */
    public void post(long userId, Map<String, Object> values, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.USER_EDIT);
        httpCore.putBody("id", userId);
        // Entries are added in the map's own iteration order, after "id". An empty map posts only
        // the id.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
        httpCore.doPost(requestCallback);
    }
}
