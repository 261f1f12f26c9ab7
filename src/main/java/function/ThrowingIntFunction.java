package function;

import annotations.NonNull2;

/**
 * Takes a primitive int and may throw any checked exception; the result is marked NonNull2.
 */
public interface ThrowingIntFunction<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    public @NonNull2
    T apply(int value) throws Exception;
}
