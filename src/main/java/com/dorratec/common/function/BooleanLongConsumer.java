/*
 * Callback taking a boolean and a long together, returning nothing.
 */
package com.dorratec.common.function;

@FunctionalInterface
public interface BooleanLongConsumer {
    void accept(boolean boolValue, long longValue);
}
