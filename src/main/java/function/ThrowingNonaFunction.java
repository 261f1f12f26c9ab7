package function;

import annotations.NonNull2;

/**
 * Nine-argument function that may throw any checked exception; all nine arguments and the result
 * are marked NonNull2, matching the other arities in this package.
 */
public interface ThrowingNonaFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t1  the first function argument
     * @param t2  the second function argument
     * @param t3  the third function argument
     * @param t4  the fourth function argument
     * @param t5  the fifth function argument
     * @param t6  the sixth function argument
     * @param t7  the seventh function argument
     * @param t8  the eighth function argument
     * @param t9  the ninth function argument
     * @return the function result
     */
    public @NonNull2
    R apply(@NonNull2 T1 t1, @NonNull2 T2 t2, @NonNull2 T3 t3, @NonNull2 T4 t4, @NonNull2 T5 t5,
            @NonNull2 T6 t6, @NonNull2 T7 t7, @NonNull2 T8 t8, @NonNull2 T9 t9) throws Exception;
}
