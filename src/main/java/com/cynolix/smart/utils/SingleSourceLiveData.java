/*
 * A MutableLiveData that mirrors one source LiveData, which can be swapped. setSource detaches the
 * old source and keeps the new one, and the shared observer copies each source value into this
 * LiveData. The source is observed only while this LiveData has active observers: it is attached
 * in onActive and detached in onInactive.
 */
package com.cynolix.smart.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> lastSource;

    private T lastData;

    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(@Nullable T t) {
            // Skips the same non-null object arriving again, for example when reattaching replays
            // the source's current value; null always passes.
            if (t != null && t == lastData) {
                return;
            }
            lastData = t;

            setValue(t);
        }
    };

    public void setSource(LiveData<T> source) {
        if (lastSource == source) {
            return;
        }

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }

        lastSource = source;

        // With no active observers yet, onActive attaches the source later.
        if (hasActiveObservers()) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();

        if (lastSource != null) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }
}
