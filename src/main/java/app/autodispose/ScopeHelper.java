/*
 * Builds scope-end values from lifecycle event streams. resolveScopeChecked reads the provider's
 * latest event, maps it to an end event through the provider's ScopeFunction, and passes that end
 * event to untilEvent. untilEvent chooses ordered or exact matching and sends the stream through
 * untilEventCompared. A missing latest event or a failing mapper becomes either a thrown exception
 * or a returned error value.
 */
package app.autodispose;

import a9.g_2;
import a9.z_2;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.l_2;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleNotStartedException;

import function.r_2;

import java.util.Comparator;

public final class ScopeHelper {
    /**
     * untilEvent shares this one instance for every Comparable event.
     */
    public static final Comparator<Comparable<Object>> naturalOrder = new NaturalComparator();

    public ScopeHelper() {
        // Every construction throws, so the class is used only through its static members.
        throw new InstantiationError();
    }

    public static boolean isEqual(Object a, Object b) {
        // Uses b's equals, so a null b throws NullPointerException.
        return b.equals(a);
    }

    public static <T> g_2 untilEvent(z_2<T> lifecycle, T event) {
        // Comparable events such as Integer or enums get ordered matching, so any later-or-equal
        // event matches; all other events fall back to exact equality.
        final Comparator<T> comparator = (event instanceof Comparable) ? (Comparator<T>) naturalOrder : null;

        return untilEventCompared(lifecycle, event, comparator);
    }

    // Skips the current event and completes once the lifecycle reaches the given event
    public static <T> g_2 untilEventCompared(z_2<T> lifecycle, T event, @e9.f_2 Comparator<T> comparator) {
        // With a non-null comparator, items at or after the event match; with null,
        // EqualsPredicate needs an equal item.
        final r_2<? super T> predicate = (comparator != null)
                ? (
                new r_2<T>() {
                    public boolean test(T item) {
                        // Example with Integer events and event 3: item 2 gives a negative result
                        // and fails, while 3 gives zero and 5 gives a positive result, so both
                        // pass.
                        return 0 <= comparator.compare(item, event);
                    }
                }
        )
                : new EqualsPredicate(event);

        return lifecycle
                .t5(1L)
                .o6(predicate)
                .k3();
    }

    public static <E> g_2 resolveScope(ScopeProvider<E> provider) throws OutsideScopeException {
        return resolveScopeChecked(provider, true);
    }

    public static <E> g_2 resolveScopeChecked(ScopeProvider<E> provider, boolean checkOutsideScope) throws OutsideScopeException {
        // The latest event is read first, so a lifecycle that has not started fails before any
        // mapping runs.
        E lifecycleEvent = provider.lifecycleEvent();
        ScopeFunction<E> mapper = provider.lifecycleMapper();

        Object tapEvent;
        if (lifecycleEvent == null) {
            throw new LifecycleNotStartedException();
        }

        try {
            tapEvent = mapper.apply(lifecycleEvent);
        } catch (Exception lifecycleEndedException) {
            // Only a LifecycleEndedException with checking on takes the l_2.a path; any other
            // failure, or any failure with checkOutsideScope false, is returned through a9.a_2.V
            // instead of being thrown.
            if ((checkOutsideScope) && (lifecycleEndedException instanceof LifecycleEndedException)) {
                g9.g_2 handler = l_2.a;

                if (handler == null) {
                    // When l_2.a holds nothing, the original exception propagates to the caller.
                    throw lifecycleEndedException;
                }
                try {
                    handler.accept((LifecycleEndedException) lifecycleEndedException);

                    // the handler consumed the error, so the scope completes right away
                    return l9.a_2.O(io.reactivex.internal.operators.completable.f_2.a);
                } catch (Exception handlingException) {
                    // An exception thrown by accept replaces the original one in the returned
                    // value.
                    return a9.a_2.V(handlingException);
                }
            }

            return a9.a_2.V(lifecycleEndedException);
        }
        // The cast relies on the mapper returning an E, and the mapped end event becomes the
        // target that untilEvent waits for.
        return untilEvent(provider.lifecycleEvents(), (E) tapEvent);
    }
}
