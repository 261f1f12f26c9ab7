package app.audio;

import app.log.AppLogger;

import observable.TimerObservable;
import callback.ErrorCallback;
import scheduler.MainThreadScheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AsyncUtils {

    /**
     * Always logs; the listener is notified only when present.
     */
    public static void reportError(@Nullable String msg,
                                   @Nullable Throwable cause,
                                   int errorCode,
                                   @Nullable ErrorCallback listener) {
        AppLogger.info(cause, "%s,errorCode:%s", msg, errorCode);

        if (listener != null) {
            listener.onError(msg, cause, errorCode);
        }
    }


    /**
     * Runs r once through MainThreadScheduler.mainThread(). The subscription is not kept, so it
     * cannot be cancelled.
     */
    public static void runAsync(@NonNull final Runnable r) {
        TimerObservable.just(r).observeOn(MainThreadScheduler.mainThread()).doOnNext(new RunnableConsumer()).subscribe();
    }


    /**
     * The task is skipped when target is null. target is otherwise never used.
     */
    public static void runIfPresent(@NonNull Runnable task, @Nullable Object target) {
        TimerObservable.just(task).observeOn(MainThreadScheduler.mainThread()).doOnNext(value -> {
            if (target != null) {
                value.run();
            }
        }).subscribe();
    }
}
