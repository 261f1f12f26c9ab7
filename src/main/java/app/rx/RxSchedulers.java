/*
 * Helpers that subscribe an upstream on the io scheduler and deliver its signals on the Android
 * main thread, for Observable, Flowable and Single. The transformer factories wrap these helpers
 * so streams can apply them with compose. The Observable variants also hand each subscription's
 * Disposable to an optional CompositeDisposable.
 */
package app.rx;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;

import org.reactivestreams.Publisher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Each subscription's Disposable is added to the composite when one is given; a null composite
     * just skips that step, and disposal triggers no extra action.
     */
    public static ObservableSource subscribeSingle(
        CompositeDisposable compositeDisposable,
        Observable<?> upstream
    ) {
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnLifecycle(d -> {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }, Functions.EMPTY_ACTION);
    }

    public static Publisher flowableSchedulers(Flowable upstream) {
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public static SingleSource singleSchedulers(Single upstream) {
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw transformer cast to the generic type, which is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> flowableTransformer() {
        return new FlowableSchedulerTransformer(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<T, T> singleTransformer() {
        return new SingleSchedulerTransformer(0);
    }

    /**
     * Same scheduling as singleTransformerWith, but the subscription is not tracked anywhere.
     */
    public static <T> ObservableTransformer<T, T> singleTransformerNoDisposable() {
        return upstream -> subscribeSingle(null, upstream);
    }

    public static <T> ObservableTransformer<T, T> singleTransformerWith(CompositeDisposable compositeDisposable) {
        return upstream -> subscribeSingle(compositeDisposable, upstream);
    }
}
