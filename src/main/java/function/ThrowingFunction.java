package function;

import io.reactivex.annotations.NonNull;

/**
 * One-argument function that may throw any checked exception; unlike the larger arities, its
 * result is not marked NonNull.
 */
public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}
