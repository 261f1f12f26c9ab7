/*
 * Functional interface testing an int and one object argument, returning boolean.
 */
package com.dorratec.common.function;

@FunctionalInterface
public interface BiIntPredicate<T> {
    boolean test(int value, T param);
}
