/*
 * Small helpers for reporting errors and for running work on the Android main thread through
 * RxJava; reportError always logs before it calls the optional listener.
 */
package app.audio;

import app.log.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import callback.ErrorCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AsyncUtils {

    public static void reportError(@Nullable String msg,
                                   @Nullable Throwable cause,
                                   int errorCode,
                                   @Nullable ErrorCallback listener) {
        AppLogger.info(cause, "%s,errorCode:%s", msg, errorCode);

        if (listener != null) {
            listener.onError(msg, cause, errorCode);
        }
    }


    public static void runAsync(@NonNull final Runnable r) {
        // observeOn moves delivery to the main thread, so r runs there later rather than on the
        // caller's thread.
        Observable.just(r).observeOn(AndroidSchedulers.mainThread()).doOnNext(new RunnableConsumer()).subscribe();
    }


    public static void runIfPresent(@NonNull Runnable task, @Nullable Object target) {
        Observable.just(task).observeOn(AndroidSchedulers.mainThread()).doOnNext(value -> {
            if (target != null) {
                value.run();
            }
        }).subscribe();
    }
}
