/*
 * Logs each Retrofit or Rx error and routes it to one of three hooks by exception type: socket
 * failures to onNetworkError; JSON parse errors, HTTP status errors, unknown hosts and
 * ServerException to onServerError; anything else to onOtherError. The hooks only log, so
 * subclasses override the ones they need.
 */
package com.ralsavan.country.framework.rx;

import android.content.Context;

import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.google.gson.JsonSyntaxException;

import java.net.SocketException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseHttpSubscriber<T> extends BaseSubscriber<T> {

    private static final String TAG = BaseHttpSubscriber.class.getSimpleName();

    public BaseHttpSubscriber(Context context) {
        super(context);
    }

    @Override
    public void onError(Throwable e) {
        LoggerUtils.e(TAG, "onError :  error : " + e + " , msg : " + e.getMessage());
        e.printStackTrace();

        if (e instanceof SocketException) {
            onNetworkError(e);
        } else if (e instanceof JsonSyntaxException){
            onServerError(e);
        } else if (e instanceof HttpException){
            onServerError(e);
        } else if (e instanceof UnknownHostException){ //域名解析错误
            onServerError(e);
        } else if (e instanceof ServerException){
            onServerError(e);
        } else {
            onOtherError(e);
        }
    }

    public void onNetworkError(Throwable e) {
        LoggerUtils.d(TAG, "onNetworkError : " + e);
    }

    public void onServerError(Throwable e) {
        LoggerUtils.d(TAG, "onServerError : " + e);
    }

    public void onOtherError(Throwable e) {
        LoggerUtils.d(TAG, "onOtherError : " + e);
    }
}
