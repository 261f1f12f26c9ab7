package function;

import io.reactivex.annotations.NonNull;

/**
 * One-argument predicate that may throw any checked exception; the argument is marked NonNull.
 */
public interface ThrowingPredicate<T> {

    public boolean test(@NonNull T t) throws Exception;

}
