/*
 * Turns a whole download into an in-memory stream for the callback.
 */
package com.ralsavan.country.parser;

import com.ralsavan.country.parser.base.ResponseParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 下载文件（如二维码图片）：把响应体读入内存，以InputStream交给回调
 */
public class InputStreamParser implements ResponseParser<InputStream> {

    @Override
    public InputStream parseResponse(ResponseBody body) throws Exception {
        // bytes() reads the full body at once, so a large file is held entirely in memory.
        return new ByteArrayInputStream(body.bytes());
    }
}
