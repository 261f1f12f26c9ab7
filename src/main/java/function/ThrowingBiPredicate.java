package function;

import io.reactivex.annotations.NonNull;

/**
 * Two-argument predicate that may throw any checked exception; both arguments are marked NonNull.
 */
public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
