package app.rx.delegate;

import io.reactivex.disposables.Disposable;
import rx.Observer2;

/**
 * Describes an {@link Observer2} that delegates to an underlying Observer2.
 *
 * @param <T> The type of the value emitted to the {@link Observer2}.
 */
public interface DelegatingMaybeObserver<T> extends Observer2<T>, Disposable {

    /**
     * Returns the wrapped Observer2, which may consume any supertype of T.
     */
    Observer2<? super T> delegateObserver();

}
