/*
 * Observer base that keeps a Context for subclasses and turns onSubscribe into an optional onStart
 * hook; onComplete does nothing, and onNext and onError are left to subclasses.
 */
package com.ralsavan.country.framework.rx;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rx订阅者基类，持有Context
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    protected Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
