/*
 * Callback consuming three values of independent types, returning nothing.
 */
package com.dorratec.common.function;

@FunctionalInterface
public interface ThreeConsumer<T, U, R> {
    void accept(T t, U u, R r);
}
