package function;

import annotations.NonNull2;

/**
 * One-argument predicate that may throw any checked exception; the argument is marked NonNull2.
 */
public interface ThrowingPredicate<T> {

    public boolean test(@NonNull2 T t) throws Exception;

}
