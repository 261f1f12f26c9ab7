package app.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleEventMediatorLiveData<T> extends MediatorLiveData<T> {

    /**
     * Each setValue sets pending. The first wrapped observer to see it clears it, so one observer
     * gets each value.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public boolean skipNext = false;

    public SingleEventMediatorLiveData() {
    }

    public void skipNextUpdate() {
        skipNext = true;
    }

    @MainThread
    public <S> void addSourceSkippingInitial(@NonNull LiveData<S> source, @NonNull final Observer<? super S> observer, boolean skipFirstValueIfPresent) {

        // This is decided once, at add time. If the source holds null now, its first emission is
        // delivered.
        final boolean skipInitial = skipFirstValueIfPresent && source.getValue() != null;

        super.addSource(source, new DataObserver<>(observer, skipInitial));
    }

    @MainThread
    public void clearValue() {
        setValue(null);
    }

    @MainThread
    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // A wrapper is registered, so removeObserver with the original observer finds nothing.
        // observeForever is not wrapped and sees every value.
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    /**
     * Sets the value and marks it pending unless the next update is to be skipped.
     *
     * @param t The new value
     */
    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // After skipNextUpdate, the next value is stored but not delivered, then the flag resets.
        // postValue also lands here on the main thread.
        pending.set(!skipNext);
        skipNext = false;
        super.setValue(t);
    }

    private class DataObserver<S> implements Observer<S> {

        private final Observer<? super S> observer;
        private boolean skipInitial;
        private boolean first = true;

        public DataObserver(@NonNull Observer<? super S> observer, boolean skipInitial) {
            this.observer = observer;
            this.skipInitial = skipInitial;
        }

        @Override
        public void onChanged(S s) {
            // Only the very first change can be skipped. Later ones always pass through.
            if (first) {
                first = false;
                if (skipInitial) {
                    return;
                }
            }
            observer.onChanged(s);
        }
    }
}
