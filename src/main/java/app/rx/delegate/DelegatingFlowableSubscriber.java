package app.rx.delegate;

import io.reactivex.disposables.Disposable;
import rx.FlowableSubscriber;
import streams.Subscriber;
import streams.Subscription;

/**
 * Describes a {@link FlowableSubscriber} that delegates to an
 * underlying {@link Subscriber}.
 *
 * @param <T> The type of the value emitted to the {@link FlowableSubscriber}.
 */
public interface DelegatingFlowableSubscriber<T>
        extends FlowableSubscriber<T>, Subscription, Disposable {

    /**
     * Returns the wrapped Subscriber; the wrapper itself also implements Subscription and
     * Disposable.
     */
    Subscriber<? super T> delegateSubscriber();

}
