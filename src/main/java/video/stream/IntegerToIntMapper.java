/*
 * Raw ToIntFunction that unboxes an Integer. Any other type fails the cast, and null fails the
 * unboxing.
 */
package video.stream;

import java.util.function.ToIntFunction;

public final class IntegerToIntMapper implements ToIntFunction {
    public IntegerToIntMapper() {
    }

    @Override
    public final int applyAsInt(Object obj) {
        return (Integer) obj;
    }

    public IntegerToIntMapper(int i) {
    }
}
