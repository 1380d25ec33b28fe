/*
 * Builds one shared OkHttp client with a disk cache, request and response logging and
 * network-aware cache rules, and creates Retrofit services on it with a custom Gson converter and
 * an RxJava2 call adapter. Each instance from obtainRetrofitClient wraps its own OkHttpConfig, so
 * its chained setters fill per-request state that the build methods turn into a JSON string, a map
 * or a multipart form. The static client is created when the class loads and is reused by every
 * service.
 */
package com.ralsavan.country.framework.http;

import android.text.TextUtils;

import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitCore {

    private static final String TAG = RetrofitCore.class.getSimpleName();
    //设置缓存有效期为1天
    private static final long CACHE_STALE_SEC = 24 * 60 * 60;
    //查询网络的Cache-Control设置，期望读取缓存
    private static final String CACHE_CONTROL_CACHE = "public, only-if-cached, max-stale=" + CACHE_STALE_SEC;

    /**
     * Shared by every Retrofit built in createService; assigned only inside initOkHttpClient.
     */
    private static OkHttpClient mOkHttpClient;
    public static final MediaType MEDIA_TYPE_IMAGES = MediaType.parse("image/*");

    /**
     * Per-instance request state, not shared between RetrofitCore objects.
     */
    private OkHttpConfig config = new OkHttpConfig();

    public static RetrofitCore obtainRetrofitClient() {
        // A new object each time, so header and body maps from one request cannot carry into
        // another.
        return new RetrofitCore();
    }

    static {
        // Runs at class load, so FrameApplication must already have an instance before
        // RetrofitCore is first used.
        initOkHttpClient();
    }

    private static void initOkHttpClient() {
        // Double-checked under the class lock so only one client is built even if this method runs
        // again.
        if (mOkHttpClient == null) {
            synchronized (RetrofitCore.class) {
                if (mOkHttpClient == null) {
                    //设置Http缓存
                    Cache cache = new Cache(new File(FrameApplication.getInstance().getCacheDir(), "HttpCache"), 1024 * 1024 * 10);

                    // Uses a 10 MiB (1024 * 1024 * 10 bytes) cache under "HttpCache" in the app
                    // cache directory. CacheInterceptor is registered both as an application
                    // interceptor, which also sees cache hits, and as a network interceptor, which
                    // rewrites headers before OkHttp stores a response; the two loggers run ahead
                    // of it.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(
                                    new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                            .addInterceptor(
                                    new LoggingJsonInterceptor())
                            .addInterceptor(new CacheInterceptor())
                            .addNetworkInterceptor(new CacheInterceptor())
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS);

                    mOkHttpClient = builder.build();
                }
            }
        }
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        // A new Retrofit is built on every call, but all of them share mOkHttpClient and so its
        // cache, connections and interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        S service = retrofit.create(serviceClass);
        return service;
    }

    public RetrofitCore setFullUrl(String fullUrl) {
        config.setFullUrl(fullUrl);
        return this;
    }

    public String getFullUrl() {
        return config.getFullUrl();
    }

    public RetrofitCore setMethod(String method) {
        config.setMethod(method);
        return this;
    }

    public RetrofitCore putBody(String key, Object value) {
        config.putBody(key, value);
        return this;
    }

    public RetrofitCore putHeader(String key, Object value) {
        config.putHeader(key, value);
        return this;
    }

    public RetrofitCore reset() {
        config.reset();
        return this;
    }

    public String getConvert() {
        return config.getConverted();
    }

    public String buildPostJsonData() {
        // Goes through Gson via buildJsonData, which leaves getConvert unchanged; here only
        // buildPostJsonAndFiles updates that value.
        return config.buildJsonData();
    }

    public Object buildPostObjectData(){
        return config.buildObjectData();
    }

    public MultipartBody buildPostJsonAndFiles(Map<String, List<String>> mapFilePaths){

        // This path also stores the JSON text that getConvert returns afterwards.
        String jsonData = config.buildPostJsonData();
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("jsonData", jsonData);

        for (Map.Entry<String, List<String>> map : mapFilePaths.entrySet()) {
            // A null list fails the instanceof test and is skipped.
            if (map.getValue() instanceof List) {
                List<String> filePathList = map.getValue();
                String key = map.getKey();
                for (String path : filePathList) {
                    // For "/sdcard/pics/a.jpg" this gives "a.jpg"; with no separator lastIndexOf
                    // returns -1, so the whole path becomes the name.
                    String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
                    mBuilder.addFormDataPart(key, fileName, RequestBody.create(MEDIA_TYPE_IMAGES, new File(path)));
                }
            }
        }
        return mBuilder.build();
    }

    /**
     * 拦截器，在请求前后都回调一次
     */
    private static class LoggingJsonInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Default charset; it is replaced by the request's declared charset and then reused as
            // the starting point for the response.
            Charset UTF8 = Charset.forName("UTF-8");

            Request request = chain.request();
            RequestBody requestBody = request.body();

            if (requestBody != null) {
                // Writing into a separate buffer lets the body be read for logging while the
                // request itself is still sent as built.
                Buffer requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);

                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    UTF8 = contentType.charset(UTF8);
                }
                String body = requestBuffer.readString(UTF8);

                if (!TextUtils.isEmpty(body)) {
                    try {
                        // Falls back to the raw text if the body is not valid JSON, such as form
                        // or multipart data.
                        body = GsonUtils.formatJson(body);
                    } catch (Exception ignored) {
                    }
                    LoggerUtils.d(TAG, "===> Request json data : \n" + request.url() + "\n" + body);
                }
            }

            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Pulling the whole body into the source's buffer lets it be copied below without
            // consuming what the caller will read.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset UTF82 = UTF8;
            MediaType contentType2 = responseBody.contentType();
            if (contentType2 != null) {
                // An unsupported charset name stops logging here and hands back the response as
                // received.
                try {
                    UTF82 = contentType2.charset(UTF82);
                } catch (UnsupportedCharsetException e) {
                    LoggerUtils.d(TAG, "<=== Couldn't decode the response body; charset is likely malformed.");
                    return response;
                }
            }

            String responseJson = null;
            // Zero means a known empty body; -1, an unknown length, is still read.
            if (responseBody.contentLength() != 0) {
                // clone reads a copy, leaving the buffered bytes for the real consumer.
                responseJson = buffer.clone().readString(UTF82);
            }
            if (!TextUtils.isEmpty(responseJson)) {
                responseJson = GsonUtils.formatJson(responseJson);
                LoggerUtils.d(TAG, "<=== Response json data : \n" + request.url() + "\n" + responseJson);
            }
            return response;
        }
    }

    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = null;

            // Online requests skip the cache; offline ones may only be answered from it, and
            // OkHttp returns a 504 response when nothing usable is cached.
            if (NetworkUtils.isNetWorkActive()) {
                originalResponse = chain.proceed(request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build());
            } else {
                originalResponse = chain.proceed(request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build());
            }

            // Connectivity is checked again here, so it can differ from the state that chose the
            // request policy above.
            if (NetworkUtils.isNetWorkActive()) {
                //有网络时 设置缓存超时时间30秒
                int maxAge = 30;
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")//清除Pragma头信息
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                //无网络时，设置超时为1天
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", CACHE_CONTROL_CACHE)
                        .build();
            }
        }
    }
}
