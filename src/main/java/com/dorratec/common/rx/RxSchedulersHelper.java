/*
 * Transformers, applied with compose(), that run upstream work on the io scheduler and deliver
 * results on the Android main thread. Only the Observable variant can record each subscription in
 * a CompositeDisposable, so that clearing the container cancels the work.
 */
package com.dorratec.common.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulersHelper {

    public static <T> ObservableTransformer<T, T> transformer() {
        return transformer(null);
    }

    public static <T> ObservableTransformer<T, T> transformer(CompositeDisposable disposables) {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // A null container, as passed by the no-argument overload, just skips
                    // registration.
                    if (disposables != null) {
                        disposables.add(disposable);
                    }
                });
    }

    public static <T> FlowableTransformer<T, T> flowableTransformer() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> singleTransformer() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
