package com.welbeno.deer.foundation.basic.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Delayed and repeated actions whose listener runs on the main thread. Dispose the returned
 * Disposable to stop them.
 */
public class RxOperationUtil {

    public static Disposable timer(long delayMillis, SimpleActionListener<Long> listener) {
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener, listener::onError);
    }

    /**
     * The listener gets 0, 1, 2 ... on each tick.
     */
    public static Disposable interval(long initialDelayMillis, long periodMillis, SimpleActionListener<Long> listener) {
        return Observable.interval(initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener, listener::onError);
    }

    /**
     * Override accept, and onError where a failure needs handling.
     */
    public static class SimpleActionListener<T> implements Consumer<T> {
        @Override
        public void accept(T t) {
        }

        public void onError(Throwable throwable) {
            Logger.error("RxOperationUtil - " + throwable);
        }
    }
}
