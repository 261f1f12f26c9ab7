package app.rx.delegate;

import io.reactivex.disposables.Disposable;
import rx.DisposableObserver;

/**
 * Describes a {@link DisposableObserver} that delegates to an
 * underlying {@link DisposableObserver}.
 */
public interface DelegatingDisposableObserver
        extends DisposableObserver, Disposable {

    /**
     * Returns the observer that receives every call this wrapper forwards.
     */
    DisposableObserver delegateObserver();

}
