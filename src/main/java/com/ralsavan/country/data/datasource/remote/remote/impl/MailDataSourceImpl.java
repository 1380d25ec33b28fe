/*
 * Sends a reply to an in-site mail as a multipart POST. The mail bean is flattened into body
 * fields, and the attached picture paths go under one file field. The single method takes the
 * shared request builder through reset, target URL, method name, body and file upload, in that
 * order.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站内信远程数据源
 */
public class MailDataSourceImpl {

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 回复一封站内信：body是被回复的信件（其content已换成回复内容），附图以"images"表单项上传
     */
    public void replyMail(MailContactBoxListItemBean mailBean, List<String> files, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.MAIL_CONTACT_SEND);
        // Round-trips the bean through Gson so each top-level JSON property becomes one body entry
        // under the same key. Nested objects stay as JsonElement values and are not flattened
        // further.
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(mailBean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
        Map<String, List<String>> mapFilePaths = new HashMap<>();
        mapFilePaths.put("images", files);
        httpCore.doPostFiles(mapFilePaths, requestCallback);
    }
}
