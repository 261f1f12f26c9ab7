/*
 * Mediator LiveData that delivers each value at most once. setValue raises a pending flag, and the
 * first wrapped observer to see it clears it, so later observers and re-deliveries on lifecycle
 * restart are skipped. abandonNextNotify stores the next value without notifying anyone, and
 * addSource can drop a value a source already held, which would otherwise arrive on first
 * observation.
 */
package com.dorratec.common.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class MediatorSingleLiveEvent<T> extends MediatorLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);
    private boolean mAbandonNextNotify = false;

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets exactly one observer consume the flag, so with several observers
            // only the first one notified receives the value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(@Nullable T value) {
        // A pending abandon stores the value but leaves nothing pending, and the flag then resets
        // so only that one setValue is silenced.
        mPending.set(!mAbandonNextNotify);
        mAbandonNextNotify = false;
        super.setValue(value);
    }

    public void call() {
        setValue(null);
    }

    public void abandonNextNotify() {
        mAbandonNextNotify = true;
    }

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged, boolean abandonPreValueIfExist) {
        // Decided once at registration: if the source held a non-null value then, its first
        // callback, which replays that value, is dropped.
        boolean finalAbandonFirstIfExist = abandonPreValueIfExist && source.getValue() != null;
        super.addSource(source, new Observer<S>() {
            boolean first = true;

            @Override
            public void onChanged(@Nullable S s) {
                if (first) {
                    first = false;
                    if (finalAbandonFirstIfExist) {
                        return;
                    }
                }
                onChanged.onChanged(s);
            }
        });
    }

}
