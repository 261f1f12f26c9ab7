package app.livedata;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.AppExecutors;

import java.util.Objects;
import java.util.Optional;

public class LiveDataSetter {

    public static <T> boolean setValueIfChanged(MutableLiveData<T> liveData, T value) {
        if (liveData == null)
            return false;
        // Off the main thread, getValue still returns the old value until the queued set runs. Two
        // quick calls with "a" may then both be dispatched.
        if (!Objects.equals(value, liveData.getValue())) {
            setValueOnMainOrExecute(liveData, value);
            return true;
        }
        return false;
    }

    public static <T> boolean update(MutableLiveData<T> liveData, T value) {
        return setValueIfChanged(liveData, value);
    }


    /**
     * Sets the value through the main-thread executor.
     *
     * @param value The new value
     */
    public static <T> void postValueAsync(MutableLiveData<T> liveData, T value) {
        // Every call queues its own setValue. Unlike postValue, values posted in quick succession
        // are not coalesced.
        AppExecutors.getInstance().mainThread().execute(PostValueTask.of(liveData, value));
    }

    public static class PostValueTask<T> implements Runnable {

        public final T value;
        public final MutableLiveData<T> liveData;

        public PostValueTask(@NonNull MutableLiveData<T> liveData, T value) {
            this.liveData = liveData;
            this.value = value;
        }

        public static <T> PostValueTask<T> of(@NonNull MutableLiveData<T> liveData, T value) {
            return new PostValueTask<>(liveData, value);
        }

        @Override
        public void run() {
            liveData.setValue(value);
        }
    }

    /**
     * Can be called from any thread.
     */
    public static <T> void setValueOnMainOrExecute(MutableLiveData<T> liveData, T value) {

        if (liveData == null)
            return;

        // On the main thread the value is set synchronously, so observers run before this returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            postValueAsync(liveData, value);
        }
    }

    public static <T> boolean postValueIfChanged(MutableLiveData<T> liveData, T value) {
        if (liveData == null)
            return false;
        if (!Objects.equals(value, liveData.getValue())) {
            setValueOnMainOrPost(liveData, value);
            return true;
        }
        return false;
    }

    public static <T> void setValueOnMainOrPost(MutableLiveData<T> liveData, T value) {

        if (liveData == null)
            return;

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            // postValue keeps only the last value if several are posted before the main thread
            // runs.
            liveData.postValue(value);
        }
    }

    public static void removeSourceIfPresent(@NonNull MediatorLiveData combinerLiveData, @Nullable LiveData source) {
        if (combinerLiveData == null) return;
        // A null source does nothing.
        Optional.ofNullable(source).ifPresent(new SourceRemover(combinerLiveData, source));
    }

    /**
     * The third argument is ignored.
     */
    public static void removeSource(MediatorLiveData mediator, LiveData source, LiveData unused) {
        mediator.removeSource(source);
    }

}
