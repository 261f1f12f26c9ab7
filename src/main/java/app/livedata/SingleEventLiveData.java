package app.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import logging2.Logger2;

public class SingleEventLiveData<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Sets the value and marks it pending for delivery to an observer.
     * <p>
     * This method must be called from the main thread.
     *
     * @param t The new value
     */
    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Set before dispatch so the wrappers inside super.setValue already see it. postValue also
        // ends up here.
        pending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void clearValue() {
        setValue(null);
    }

    @MainThread
    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        // Each value goes only to the first wrapper that clears pending. Other observers see
        // nothing.
        if (hasActiveObservers()) {
            Logger2.warn("Multiple observers registered but only one will be notified of changes.");
        }

        // The wrapper is registered, so removeObserver with the original observer finds nothing.
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }
}
