package function;

import io.reactivex.annotations.NonNull;

/**
 * Four-argument function that may throw any checked exception; all four arguments and the result
 * are marked NonNull.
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
    public @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4) throws Exception;
}
