package function;

import io.reactivex.annotations.NonNull;

/**
 * Two-argument function that may throw any checked exception; arguments and result are marked
 * NonNull.
 */
public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
