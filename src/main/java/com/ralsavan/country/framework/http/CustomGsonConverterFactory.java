/*
 * Retrofit converter factory that passes every request and response body conversion to a stock
 * GsonConverterFactory built with a default Gson, so bodies are encoded and decoded with Gson's
 * default settings; string conversions for parameters are not overridden and fall back to
 * Converter.Factory's defaults.
 */
package com.ralsavan.country.framework.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的Gson转换器
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    /**
     * Created once per factory; create() returns a new factory, and so a new delegate, on each
     * call.
     */
    private final GsonConverterFactory mDelegate = GsonConverterFactory.create();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return mDelegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return mDelegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
