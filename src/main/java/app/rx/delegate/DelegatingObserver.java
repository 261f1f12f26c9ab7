package app.rx.delegate;

import io.reactivex.disposables.Disposable;
import rx.SingleObserverAdapter;

/**
 * Describes a {@link SingleObserverAdapter observer} that delegates to an underlying observer.
 *
 * @param <T> The type of the value emitted to the {@link SingleObserverAdapter observer}.
 */
public interface DelegatingObserver<T> extends SingleObserverAdapter<T>, Disposable {

    /**
     * Returns the wrapped observer, declared with ? super T so broader consumers can be wrapped.
     */
    SingleObserverAdapter<? super T> delegateObserver();

}
