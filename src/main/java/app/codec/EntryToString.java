/*
 * Adapts ProtocolUtils.entryToString to a raw Function for joinMap's stream; the int constructor
 * ignores its argument.
 */
package app.codec;

import java.util.Map;
import java.util.function.Function;

public final class EntryToString implements Function {
    public EntryToString() {
    }

    @Override
    public final Object apply(Object entry) {
        return ProtocolUtils.entryToString((Map.Entry) entry);
    }

    public EntryToString(int unused) {
    }
}
