/*
 * Wraps RxJava timer and interval streams, measured in milliseconds, and forwards each stream's
 * signals to a nullable OnRxListener. Each method returns a Task that holds the subscription's
 * Disposable. Every overload supplies an error consumer, so failures go to onError, or are dropped
 * when the listener is null, instead of being rethrown. Callbacks arrive on the Android main
 * thread unless a scheduler is passed, and some overloads tie disposal to a LifecycleOwner through
 * AutoDispose. Callers keep the Task and pass it to cancelTask or Task.cancel to stop a running
 * stream.
 */
package com.dorratec.common.util;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * rx timer、interval工具
 *
 */
public class TimerTaskUtil {

    /**
     * 主线程
     * @return
     */
    private static Scheduler getMainThread(){
        return AndroidSchedulers.mainThread();
    }
    /**
     * io线程
     * @return
     */
    private static Scheduler getIOThread(){
        return Schedulers.io();
    }

    /**
     * timer
     * 出错不抛异常，调用OnRxListener.onError方法
     * @param time
     * @param lis
     * @return
     */
    public static Task timerRx(long time, OnRxListener lis){
        // Observable.timer emits a single 0L after time ms on RxJava's computation scheduler, then
        // completes. observeOn moves onNext, onError and onComplete to the main thread, while the
        // onSubscribe consumer runs synchronously on the calling thread during subscribe.
        Disposable disposable = Observable.timer(time,TimeUnit.MILLISECONDS)
                .observeOn(TimerTaskUtil.getMainThread())
                .subscribe(aLong -> {
                    // Each callback checks lis for null, so passing no listener still runs the
                    // stream and silently discards its signals, errors included.
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    /**
     * timer that only reports its end, for a lambda.
     */
    public static Task timerRx(long time, OnRxTimerListener lis){
        // The cast is needed because without it the call resolves to this same, more specific
        // overload and recurses forever. A lambda given here becomes onComplete, since that is the
        // interface's only abstract method.
        return timerRx(time, (OnRxListener) lis);
    }

    /**
     * timer 自动随LifecycleOwner销毁
     * 出错不抛异常，调用OnRxListener.onError方法
     * @param time
     * @param lifecycleOwner
     * @param lis
     * @return
     */
    public static Task timerRx(long time, LifecycleOwner lifecycleOwner, OnRxListener lis){
        // AutoDispose disposes the subscription when the owner's lifecycle reaches the event that
        // ends the state current at subscription, for example ON_DESTROY after ON_CREATE. After
        // that point no callback fires, and the returned Task can still cancel earlier.
        Disposable disposable = Observable.timer(time,TimeUnit.MILLISECONDS)
                .observeOn(TimerTaskUtil.getMainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }


    /**
     * Works like the main-thread timer, but every callback except onSubscribe is delivered on the
     * given scheduler, for example Schedulers.io() for background work.
     */
    public static Task timerRx(long time, Scheduler scheduler, OnRxListener lis){
        Disposable disposable = Observable.timer(time,TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    /**
     * interval
     * 出错不抛异常，调用OnRxListener.onError方法
     * @param start
     * @param time
     * @param count
     * @param observeOn
     * @param lis
     * @return
     */
    public static Task intervalRx(long start, long time,int count,Scheduler observeOn,OnRxListener lis){
        // interval emits 0, 1, 2 and so on, first after start ms and then every time ms.
        // take(count) passes only the first count ticks and then completes, so count 0 completes
        // at once without any onNext.
        Disposable disposable = Observable.interval(start,time,TimeUnit.MILLISECONDS).take(count)
                .observeOn(observeOn)
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }
    /**
     * interval
     * 出错不抛异常，调用OnRxListener.onError方法
     * @param start
     * @param time
     * @param count
     * @param lis
     * @return
     */
    public static Task intervalRx(long start, long time,int count,OnRxListener lis){
        Disposable disposable = Observable.interval(start,time,TimeUnit.MILLISECONDS).take(count)
                .observeOn(TimerTaskUtil.getMainThread())
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    public static Task intervalRx(long start, long time, long duration, OnRxListener lis){
        // Here the limit is a time window measured from subscription, not a tick count. With start
        // 0, time 1000 and duration 3500, ticks 0 to 3 arrive at 0, 1000, 2000 and 3000 ms, and
        // onComplete comes at about 3500 ms.
        Disposable disposable = Observable.interval(start,time,TimeUnit.MILLISECONDS).take(duration, TimeUnit.MILLISECONDS)
                .observeOn(TimerTaskUtil.getMainThread())
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    /**
     * interval
     * 出错不抛异常，调用OnRxListener.onError方法
     * @param start
     * @param time
     * @param lis
     * @return
     */
    public static Task intervalRx(long start, long time,OnRxListener lis){
        // Without take the interval never completes, so onComplete is not reached in normal runs
        // and the caller must cancel the Task to stop it.
        Disposable disposable = Observable.interval(start,time,TimeUnit.MILLISECONDS)
                .observeOn(TimerTaskUtil.getMainThread())
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null)
                        lis.onError(throwable);
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    /**
     * 倒计时
     * @param start
     * @param intervalTime
     * @param count
     * @param lis
     * @return
     */
    public static Task countDownRx(long start, long intervalTime, int count, OnRxListener lis){
        // Counts down from count to 1. take(count + 1) lets ticks 0 to count through, map turns
        // them into count down to 0, and the filter drops the final 0, whose arrival still
        // triggers completion. With start 0, interval 1000 and count 3, onNext gets 3, 2 and 1 at
        // 0, 1000 and 2000 ms, and onComplete fires at 3000 ms.
        Disposable disposable = Observable.interval(start, intervalTime,TimeUnit.MILLISECONDS).take(count + 1)
                .map(aLong -> count - aLong)
                .filter(aLong -> aLong > 0)
                .observeOn(TimerTaskUtil.getMainThread())
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null){
                        lis.onError(throwable);
                    }
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    /**
     * 倒计时
     * @param start
     * @param intervalTime
     * @param count
     * @param lifecycleOwner
     * @param lis
     * @return
     */
    public static Task countDownRx(long start, long intervalTime, int count, LifecycleOwner lifecycleOwner, OnRxListener lis){
        // Runs the same countdown as the overload above, with the subscription also disposed by
        // AutoDispose at the owner's matching lifecycle event.
        Disposable disposable = Observable.interval(start,intervalTime,TimeUnit.MILLISECONDS).take(count + 1)
                .map(aLong -> count - aLong)
                .filter(aLong -> aLong > 0)
                .observeOn(TimerTaskUtil.getMainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(aLong -> {
                    if (lis != null)
                        lis.onNext(aLong);
                }, throwable -> {
                    if (lis != null){
                        lis.onError(throwable);
                    }
                }, () -> {
                    if (lis != null)
                        lis.onComplete();
                }, disposable1 -> {
                    if (lis != null)
                        lis.onSubscribe(disposable1);
                });
        return new Task(disposable);
    }

    /**
     * Null-tolerant shortcut for Task.cancel, so callers can cancel a Task field that was never
     * started.
     */
    public static void cancelTask(Task task) {
        if (task!=null){
            task.cancel();
        }
    }

    /**
     * Full callback set for every stream in this class. onSubscribe receives the Disposable before
     * any tick, and onNext receives the tick index, or the remaining count for countDownRx.
     */
    public interface OnRxListener {


        void onError(Throwable throwable);
        void onNext(Long aLong);
        void onComplete();
        void onSubscribe(Disposable disposable);
    }


    /**
     * 只处理onComplete方法
     */
    public interface OnRxTimerListener extends OnRxListener {

        /**
         * Empty defaults leave onComplete as the only abstract method, which lets this interface
         * be written as a lambda that runs once when a timer ends.
         */
        @Override
        default void onSubscribe(Disposable disposable) {
        }
        @Override
        default void onError(Throwable throwable){

        }
        @Override
        default void onNext(Long aLong){

        }
    }

    /**
     * 只处理onNext和onComplete方法
     */
    public interface OnRxIntervalListener extends OnRxListener {

        /**
         * onNext and onComplete both stay abstract here, so implementations must be written as
         * classes, not lambdas.
         */
        @Override
        default void onSubscribe(Disposable disposable) {
        }
        @Override
        default void onError(Throwable throwable){

        }
    }

    /**
     * Handle for one subscription, which the owner cancels to stop the stream early.
     */
    public static class Task {
        private Disposable mDisposable;
        public Task(Disposable disposable){
            mDisposable = disposable;
        }

        public boolean isDisposed() {
            // A Task built with null, or one already cancelled, reports true because cancel clears
            // the reference.
            return mDisposable == null ||mDisposable.isDisposed();
        }

        public void cancel(){
            if(mDisposable!=null){
                mDisposable.dispose();
                // Clearing the field after dispose makes repeated cancel calls no-ops and lets the
                // Disposable be garbage collected.
                mDisposable =null;
            }
        }
    }
}
