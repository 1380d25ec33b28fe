/*
 * Turns OkHttp's Callback into parse-then-notify: a ResponseParser turns the body into T on
 * OkHttp's thread, and the outcome is posted through UIUtils.postTask to onUISuccess or
 * onUIFailure, which subclasses override.
 */
package com.ralsavan.country.framework.http.listener;

import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.base.ResponseParser;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp回调：后台线程解析结果，主线程回调onUISuccess/onUIFailure
 */
public abstract class RequestCallback<T> implements Callback {

    private final ResponseParser<T> mParser;

    /**
     * Wraps a string parser: body.string() reads the whole body into memory as text before
     * parseResult sees it.
     */
    public RequestCallback(final SingleResultParser<T> parser) {
        mParser = new ResponseParser<T>() {
            @Override
            public T parseResponse(ResponseBody body) throws Exception {
                return parser.parseResult(body.string());
            }
        };
    }

    //直接解析响应体，如InputStreamParser
    public RequestCallback(ResponseParser<T> parser) {
        mParser = parser;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Network-level failure such as a timeout or no connection; the error text is null when
        // the exception carries no message.
        postFailure(e.getMessage(), e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A non-2xx status skips parsing; error is the HTTP reason phrase and the exception
            // reads e.g. "HTTP 500".
            if (!response.isSuccessful()) {
                postFailure(response.message(), new IOException("HTTP " + response.code()));
                return;
            }
            final T result = mParser.parseResponse(response.body());
            UIUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    onUISuccess(result);
                }
            });
        } catch (Exception e) {
            // Any parser exception, runtime ones included, reaches onUIFailure as an IOException,
            // wrapped if needed.
            postFailure(e.getMessage(), e instanceof IOException ? (IOException) e : new IOException(e));
        } finally {
            // Closing in finally frees the connection on every path, so a parser must be done with
            // the body stream before parseResponse returns.
            response.close();
        }
    }

    private void postFailure(final String error, final IOException e) {
        UIUtils.postTask(new Runnable() {
            @Override
            public void run() {
                onUIFailure(error, e);
            }
        });
    }

    public void onUISuccess(T result) {
    }

    public void onUIFailure(String error, IOException e) {
    }
}
