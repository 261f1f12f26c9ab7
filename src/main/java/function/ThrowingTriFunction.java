package function;

import annotations.NonNull2;

/**
 * Three-argument function that may throw any checked exception; arguments and result are marked
 * NonNull2.
 */
public interface ThrowingTriFunction<T1, T2, T3, R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t1  the first function argument
     * @param t2  the second function argument
     * @param t3  the third function argument
     * @return the function result
     */
    @NonNull2
    R apply(@NonNull2 T1 t1, @NonNull2 T2 t2, @NonNull2 T3 t3) throws Exception;
}
