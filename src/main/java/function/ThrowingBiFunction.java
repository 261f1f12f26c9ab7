package function;

import annotations.NonNull2;

/**
 * Two-argument function that may throw any checked exception; arguments and result are marked
 * NonNull2.
 */
public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull2
    R apply(@NonNull2 T1 t1, @NonNull2 T2 t2) throws Exception;
}
