/*
 * Raw Function applied to joinMap's reduced string, casting it to String and returning
 * ProtocolUtils.copyString of it.
 */
package app.codec;

import java.util.function.Function;

public final class StringCopyFunction implements Function {
    public StringCopyFunction() {
    }

    @Override
    public final Object apply(Object string) {
        return ProtocolUtils.copyString((String) string);
    }

    public StringCopyFunction(int unused) {
    }
}
