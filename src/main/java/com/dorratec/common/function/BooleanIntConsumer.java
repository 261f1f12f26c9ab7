/*
 * Callback taking a boolean and an int together, returning nothing.
 */
package com.dorratec.common.function;

@FunctionalInterface
public interface BooleanIntConsumer {
    void accept(boolean boolValue, int intValue);
}
