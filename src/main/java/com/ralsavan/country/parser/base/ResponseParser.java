/*
 * Converts one OkHttp response body into a typed result; parse errors propagate as exceptions.
 */
package com.ralsavan.country.parser.base;

import okhttp3.ResponseBody;

/**
 * 把OkHttp的响应体解析为结果对象（RequestCallback统一使用）
 */
public interface ResponseParser<T> {

    T parseResponse(ResponseBody body) throws Exception;
}
