package app.autodispose;

import com.uber.autodispose.OutsideScopeException;

import function.o_2;

/**
 * Maps a lifecycle event to the event at which the scope ends.
 */
public interface ScopeFunction<E> extends o_2<E, E> {
    /**
     * Returns the value to map to. Can throw an exception that indicates that
     * the scope end can't be computed.
     *
     * @param e the input value
     * @return the mapped value
     * @throws OutsideScopeException if the scope end can't be computed
     */
    @Override
    E apply(E e) throws OutsideScopeException;
}
