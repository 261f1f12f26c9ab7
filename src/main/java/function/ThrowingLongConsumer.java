/*
 * Consumes a primitive long and may throw any checked exception.
 */
package function;

public interface ThrowingLongConsumer {
    void accept(long value) throws Exception;
}
