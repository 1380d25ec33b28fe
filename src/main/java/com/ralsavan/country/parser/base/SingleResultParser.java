/*
 * Turns the response text into one object of type T; failures are thrown.
 */
package com.ralsavan.country.parser.base;

/**
 * 把接口返回的字符串解析为单个结果对象
 */
public interface SingleResultParser<T> {

    T parseResult(String resultData) throws Exception;
}
