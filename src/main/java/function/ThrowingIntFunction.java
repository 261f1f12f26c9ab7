package function;

import io.reactivex.annotations.NonNull;

/**
 * Takes a primitive int and may throw any checked exception; the result is marked NonNull.
 */
public interface ThrowingIntFunction<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    public @NonNull
    T apply(int value) throws Exception;
}
