/*
 * Event bus on a serialized PublishSubject: send may be called from any thread, and subscribers
 * receive only events sent after they subscribed.
 */
package com.ralsavan.country.framework.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * RxJava简单发布-订阅模型
 */
public class RxBus {

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return mBus;
    }
}
