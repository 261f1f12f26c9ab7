/*
 * Creates a new String array of the requested length, for use where an IntFunction array generator
 * is expected.
 */
package app.arrays;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction<String[]> {

    public StringArrayFactory() {
    }

    @Override
    public String[] apply(int value) {
        return new String[value];
    }

    public StringArrayFactory(int value) {
    }
}
