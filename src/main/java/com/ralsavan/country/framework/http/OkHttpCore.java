/*
 * Sends HTTP requests through one OkHttpClient shared by all instances, while each instance has
 * its own OkHttpConfig that the chained setters fill with URL, method and body entries. doPost
 * sends the config's JSON, doPostFiles sends that JSON as a multipart field beside image files,
 * and doProgressGet fetches a plain URL. Every call is enqueued, so results reach the
 * RequestCallback on OkHttp's threads. post wraps the whole flow in an Observable that emits one
 * parsed object or an error.
 */
package com.ralsavan.country.framework.http;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp请求：按OkHttpConfig组装header/body后以JSON POST到接口
 */
public class OkHttpCore {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_FILE = MediaType.parse("image/*");

    /**
     * Static, so all requests share one connection pool and dispatcher; connecting may take up to
     * 30 seconds, each read or write up to 20.
     */
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Belongs to this instance only; post obtains a new core on every subscription, so its
     * parallel requests never mix settings.
     */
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
        // enqueue returns at once; OkHttp runs the call on its dispatcher threads and then calls
        // the callback's onFailure or onResponse.
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    //GET下载url（如图片），响应体交给callback的解析器
    public <T> void doProgressGet(String url, RequestCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 以multipart POST：表单项"jsonData"为header/body的JSON，其余每个文件一项，项名为map的key
     */
    public <T> void doPostFiles(Map<String, List<String>> mapFilePaths, RequestCallback<T> callback) {
        // The config JSON goes first as field jsonData, then each path adds one part named by its
        // map key, so a key with two paths, e.g. images → [a/x.jpg, b/y.png], yields two "images"
        // parts with filenames x.jpg and y.png. A null map or a null list adds no file parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("jsonData", config.buildJsonData());
        if (mapFilePaths != null) {
            for (Map.Entry<String, List<String>> entry : mapFilePaths.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                for (String path : entry.getValue()) {
                    File file = new File(path);
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MEDIA_TYPE_FILE, file));
                }
            }
        }
        Request request = new Request.Builder()
                .url(config.getFullUrl())
                .post(builder.build())
                .build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 订阅时向当前国家的接口根地址发POST，返回的JSON经Gson解析为clazz后发出（回调在主线程）
     */
    public static <T> Observable<T> post(final String method, final Map<String, Object> body, final Class<T> clazz) {
        // Cold Observable: nothing is sent until subscription, and each subscription sends its own
        // request.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
                httpCore.reset();
                // Each subscription targets the fixed base URL constant rather than a
                // caller-supplied one.
                httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
                httpCore.setMethod(UrlUtils.startWithSlash(method));
                for (Map.Entry<String, Object> entry : body.entrySet()) {
                    httpCore.putBody(entry.getKey(), entry.getValue());
                }
                httpCore.doPost(new RequestCallback<T>(new SingleResultParser<T>() {
                    @Override
                    public T parseResult(String resultData) {
                        // Runs inside RequestCallback.onResponse on OkHttp's thread, before the
                        // result is posted onward.
                        return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
                    }
                }) {
                    @Override
                    public void onUISuccess(T result) {
                        // A null parse result is turned into an error, because RxJava 2 rejects
                        // null items in onNext.
                        if (result == null) {
                            emitter.tryOnError(new IOException("empty response"));
                            return;
                        }
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        // tryOnError drops the error instead of routing it to RxJavaPlugins when
                        // the subscriber has already disposed.
                        emitter.tryOnError(e);
                    }
                });
            }
        });
    }
}
