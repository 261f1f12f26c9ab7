package function;

import annotations.NonNull2;

/**
 * One-argument function that may throw any checked exception; unlike the larger arities, its
 * result is not marked NonNull2.
 */
public interface ThrowingFunction<T, R> {
    R apply(@NonNull2 T t) throws Exception;
}
