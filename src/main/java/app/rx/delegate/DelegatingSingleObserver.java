package app.rx.delegate;

import io.reactivex.disposables.Disposable;
import rx.SingleObserver;

/**
 * Describes a {@link SingleObserver observer} that delegates to an underlying SingleObserver.
 *
 * @param <T> The type of the value emitted to the {@link SingleObserver observer}.
 */
public interface DelegatingSingleObserver<T> extends SingleObserver<T>, Disposable {

    /**
     * Returns the wrapped observer; its wildcard type lets consumers of any supertype of T fit.
     */
    SingleObserver<? super T> delegateObserver();

}
