package com.ralsavan.country.framework.http;

import com.ralsavan.country.framework.http.listener.RequestCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp请求：按OkHttpConfig组装header/body后以JSON POST到接口
 */
public class OkHttpCore {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private final OkHttpConfig config = new OkHttpConfig();

    public static OkHttpCore obtainHttpCore() {
        return new OkHttpCore();
    }

    public OkHttpCore reset() {
        config.reset();
        return this;
    }

    public OkHttpCore setFullUrl(String fullUrl) {
        config.setFullUrl(fullUrl);
        return this;
    }

    public OkHttpCore setMethod(String method) {
        config.setMethod(method);
        return this;
    }

    public OkHttpCore putBody(String key, Object value) {
        config.putBody(key, value);
        return this;
    }

    public <T> void doPost(RequestCallback<T> callback) {
        Request request = new Request.Builder()
                .url(config.getFullUrl())
                .post(RequestBody.create(MEDIA_TYPE_JSON, config.buildJsonData()))
                .build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }
}
