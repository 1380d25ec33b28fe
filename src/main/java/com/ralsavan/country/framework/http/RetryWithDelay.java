/*
 * Handler for retryWhen: each upstream error either becomes a timer, whose tick makes retryWhen
 * resubscribe after the delay, or, once more than maxRetries errors have arrived, is passed on to
 * end the stream.
 */
package com.ralsavan.country.framework.http;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 出错后延时重试：最多重试maxRetries次，每次间隔retryDelayMillis毫秒，超过次数后把错误交给下游
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // Pre-increment counts this error first: with maxRetries 2, errors one and two
                // wait and retry, and the third fails, so the source runs at most three times.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
