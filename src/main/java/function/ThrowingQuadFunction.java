package function;

import annotations.NonNull2;

/**
 * Four-argument function that may throw any checked exception; all four arguments and the result
 * are marked NonNull2.
 */
public interface ThrowingQuadFunction<T1, T2, T3, T4, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t1  the first function argument
     * @param t2  the second function argument
     * @param t3  the third function argument
     * @param t4  the fourth function argument
     * @return the function result
     */
    public @NonNull2
    R apply(@NonNull2 T1 t1, @NonNull2 T2 t2, @NonNull2 T3 t3, @NonNull2 T4 t4) throws Exception;
}
