package function;

import annotations.NonNull2;

/**
 * Two-argument predicate that may throw any checked exception; both arguments are marked NonNull2.
 */
public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull2 T1 t1, @NonNull2 T2 t2) throws Exception;
}
