package app.autodispose;

import a9.g_2;
import a9.z_2;

import com.uber.autodispose.a0_2;

import e9.c;

/**
 * Supplies lifecycle events and the mapping to the event that ends the scope.
 *
 * @see ScopeHelper
 */
@k2.a_2("Use TestLifecycleScopeProvider instead")
public interface ScopeProvider<E> extends a0_2 {
    /**
     * Gets the most recent lifecycle event, or null if none has been emitted yet.
     *
     * @return the last lifecycle event
     */
    @e9.f_2
    E lifecycleEvent();

    /**
     * Gets the stream of lifecycle events.
     *
     * @return the lifecycle event stream
     */
    @c
    z_2<E> lifecycleEvents();

    /**
     * Gets a mapper function of lifecycle event E to end on.
     *
     * @return lifecycle mapper function
     */
    @c
    ScopeFunction<E> lifecycleMapper();

    /**
     * Resolves with the outside-scope check on, so a LifecycleEndedException goes through the
     * handler branch in ScopeHelper.
     */
    @Override
    default g_2 a() {
        return ScopeHelper.resolveScopeChecked(this, true);
    }
}
