/*
 * An Rx transformer, applied with compose, that logs any upstream error under the
 * RetrofitCoreError tag with a prefix naming its kind, then re-emits the same throwable so
 * subscribers still get onError; it never recovers or replaces the error.
 */
package com.ralsavan.country.framework.rx;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;

public class HttpErrorHandleTransformer<T> implements ObservableTransformer<T,T> {

    @Override
    public Observable<T> apply(final Observable<T> upstream) {
        return upstream.onErrorResumeNext(new Function<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> apply(Throwable throwable) {
                // Subclasses such as SocketException and UnknownHostException also match this
                // first branch.
                if (throwable instanceof IOException){
                    Log.e("RetrofitCoreError","IOException"+throwable.getMessage());
                } else if (throwable instanceof JsonSyntaxException){
                    Log.e("RetrofitCoreError","JsonSyntaxException"+throwable.getMessage());
                } else if (throwable instanceof IllegalStateException){
                    Log.e("RetrofitCoreError","IllegalStateException"+throwable.getMessage());
                } else {
                    Log.e("RetrofitCoreError",""+throwable.getMessage());
                }
                return Observable.error(throwable);
            }
        });
    }
}
