/*
 * Supplies a boolean and may throw any checked exception.
 */
package function;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
