package function;

import io.reactivex.annotations.NonNull;

/**
 * Six-argument function that may throw any checked exception; all six arguments and the result are
 * marked NonNull, as in the smaller arities.
 */
public interface ThrowingHexaFunction<T1, T2, T3, T4, T5, T6, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t1  the first function argument
     * @param t2  the second function argument
     * @param t3  the third function argument
     * @param t4  the fourth function argument
     * @param t5  the fifth function argument
     * @param t6  the sixth function argument
     * @return the function result
     */
    public @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5, @NonNull T6 t6) throws Exception;

}
