/*
 * Callback with no arguments and no result, run only for effect.
 */
package com.dorratec.common.function;

@FunctionalInterface
public interface VoidConsumer {
    void accept();
}
